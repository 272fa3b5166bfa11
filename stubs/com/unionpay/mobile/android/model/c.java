package com.unionpay.mobile.android.model;

/**
 * Stand-in for the card payment plug-in's list item (com.unionpay): c() is its label, d() its kind,
 * where 0 marks an item that takes the list's icon.
 */
public class c {
    private final String a;
    private final int b;

    public c(String label, int kind) {
        this.a = label;
        this.b = kind;
    }

    public final String c() {
        return a;
    }

    public final int d() {
        return b;
    }
}
