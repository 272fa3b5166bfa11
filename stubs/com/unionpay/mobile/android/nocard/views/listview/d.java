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
    private final TextView label;
    int position;
    private ImageView action;

    d(Context context, Drawable g, Drawable icon, Drawable i) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            addView(iconView);
        }
        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (i != null) {
            action = new ImageView(context);
            action.setImageDrawable(i);
            addView(action);
        }
    }

    final void a(String text) {
        label.setText(text);
    }

    final void a(int pos) {
        position = pos;
    }

    final void a(c handler) {
        if (action != null) {
            action.setOnClickListener(handler);
        }
    }
}
