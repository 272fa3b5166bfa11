package com.unionpay.mobile.android.global;

/**
 * Stand-in for the card payment plug-in's global sizes (com.unionpay): y is the row height in
 * pixels that the card list uses when none is set.
 */
public final class a_2 {
    public static final int y = 60;
}
