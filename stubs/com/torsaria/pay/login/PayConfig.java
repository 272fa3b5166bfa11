package com.torsaria.pay.login;

/**
 * Stand-in for the payment service's configuration type (com.torsaria.pay.login), which
 * RechargeFragment only holds.
 */
public class PayConfig {
}
