package com.torsaria.pay.login;

/**
 * Stand-in for the payment service's result handler (com.torsaria.pay.login), which RechargeFragment
 * only holds.
 */
public class PayResultHandlerImpl implements PayResultHandler {

	public PayResultHandlerImpl(RechargeFragment fragment) {
	}
}
