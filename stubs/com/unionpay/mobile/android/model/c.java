package com.unionpay.mobile.android.model;

/**
 * Stand-in for the card payment plug-in's list item (com.unionpay): c() is its label, d() its kind,
 * where 0 marks an item that takes the list's icon.
 */
public class c {
    private final String label;
    private final int kind;

    public c(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    public final String c() {
        return label;
    }

    public final int d() {
        return kind;
    }
}
