package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Stand-in for the card payment plug-in's second action of a row (com.unionpay): reports the row's
 * position to the list's listener.
 */
final class c implements View.OnClickListener {

    c(a_2.ItemAdapter adapter) {
    }

    @Override
    public final void onClick(View v) {
        d row = (d) v.getParent();
        ((a_2) row.getParent()).listener.b(row.position);
    }
}
