package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the card payment plug-in's list row (com.unionpay): the icon when one is given, the
 * label, and the image i of the row's second action when one is given.
 */
final class d extends LinearLayout {
    private final TextView a;
    int b;
    private ImageView e;

    d(Context context, Drawable g, Drawable icon, Drawable i) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            addView(iconView);
        }
        a = new TextView(context);
        addView(a, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (i != null) {
            e = new ImageView(context);
            e.setImageDrawable(i);
            addView(e);
        }
    }

    final void a(String label) {
        a.setText(label);
    }

    final void a(int pos) {
        b = pos;
    }

    final void a(c handler) {
        if (e != null) {
            e.setOnClickListener(handler);
        }
    }
}
