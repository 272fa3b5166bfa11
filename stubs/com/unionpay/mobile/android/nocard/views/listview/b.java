package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Stand-in for the card payment plug-in's row click (com.unionpay): reports the row's position, its
 * tag, to the list's listener.
 */
final class b implements View.OnClickListener {
    private final a_2 list;

    b(a_2 list) {
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        list.listener.a((Integer) v.getTag());
    }
}
