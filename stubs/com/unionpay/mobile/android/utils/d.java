package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for the card payment plug-in's backgrounds (com.unionpay): rounded rows in a colour, and
 * a drawable that shows another while pressed.
 */
public final class d {
    private static final float RADIUS = 12f;

    /** Corner bits: 1 top left, 2 top right, 4 bottom right, 8 bottom left. */
    public static Drawable b(int colour, int corners) {
        float[] radii = new float[8];
        for (int k = 0; k < 4; k++) {
            if ((corners & (1 << k)) != 0) {
                radii[2 * k] = RADIUS;
                radii[2 * k + 1] = RADIUS;
            }
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colour);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /** A single row, rounded all round: the normal colour for true, the pressed colour for false. */
    public static Drawable a(boolean normal) {
        return b(normal ? 0xFFF3F9FD : 0xFF3F9FDF, 15);
    }

    public static Drawable a(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[0], normal);
        return drawable;
    }
}
