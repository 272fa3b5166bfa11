package com.torsaria.pay.login;

/**
 * Stand-in for the payment service's result handler type (com.torsaria.pay.login), which
 * RechargeFragment only holds.
 */
public interface PayResultHandler {
}
