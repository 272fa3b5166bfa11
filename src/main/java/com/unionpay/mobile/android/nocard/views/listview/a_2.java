package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public final class a_2 extends LinearLayout {
    private static final int a = com.unionpay.mobile.android.global.a_2.y;
    private Context            b       = null;
    private List<com.unionpay.mobile.android.model.c> c = null;
    private a_3                d_2     = null;
    private int                e       = -1;
    b                          f       = null;
    private Drawable           g       = null;
    private List<Drawable>     h       = null;
    private Drawable           i       = null;

    public interface b {
        public void a(int pos);

        public void b(int pos);
    }

    public a_2(Context context, List<com.unionpay.mobile.android.model.c> items, b listener) {
        super(context);
        this.b = context;
        this.c = items;
        this.f = listener;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This rebuilds every row from scratch. d_2 must already be set, which b() does, or getCount
     * throws.
     */
    public final void a() {
        this.removeAllViews();
        LayoutParams params = null;
        int itemCount = this.d_2.getCount();
        // A height of -1 means none was set, and the rows then take the default a.
        int itemHeight = this.e;
        if (itemHeight == -1) {
            itemHeight = a;
        }

        params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        for (int i = 0; i < itemCount; i++) {
            // With a null parent the adapter skips the focus blocking, and with no convert view
            // every row is newly built.
            View v = d_2.getView(i, null, null);
            v.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));

            this.addView(v, params);
            Drawable drawable = null;
            Drawable dd2 = null;
            // A single row uses d.a(true) and d.a(false). With several rows the first, last and
            // middle rows each pass their own second argument to d.b.
            if (itemCount == 1) {
                drawable = com.unionpay.mobile.android.utils.d.a(true);
                dd2 = com.unionpay.mobile.android.utils.d.a(false);
            } else {
                if (i == 0) {
                    drawable = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 3);
                    dd2 = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 3);
                } else if (i == itemCount - 1) {
                    drawable = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 12);
                    dd2 = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 12);
                } else {
                    drawable = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 0);
                    dd2 = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 0);
                }
            }
            v.setBackgroundDrawable(com.unionpay.mobile.android.utils.d.a(
                    drawable, dd2));
        }
    }

    /**
     * This clears g and i. Only h.get(0) is ever read, so the list must hold at least one drawable
     * when some item's d() is 0.
     */
    public final void a(List<Drawable> drawables) {
        this.g = null;
        this.h = drawables;
        this.i = null;
    }

    public final void b() {
        // The adapter is created once and then reused on later calls.
        if (d_2 == null) {
            d_2 = new a_3();
        }

        a();
    }

    final class a_3 extends BaseAdapter {

        private a_3() {

        }

        @Override
        public final int getCount() {
            // A null or empty list both give 0 rows.
            if (c != null && c.size() > 0) {
                return c.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int pos) {
            return null;
        }

        @Override
        public final long getItemId(int pos) {
            return 0;
        }

        @Override
        public final View getView(int index, View convert, ViewGroup parent) {
            View view = convert;

            if (parent != null) {
                parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            d item = null;
            if (view == null) {
                // An item gets the icon only when its d() is 0 and h is set.
                Drawable d = c.get(index).d() == 0 ? (h != null ? h.get(0)
                        : null) : null;
                item = new d(b, g, d, i);
                view = item;

                item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                item = (d) view;
            }

            view.setTag(index);
            item.a(c.get(index).c());

            item.a(new c(this));

            item.a(index);
            return view;
        }
    }
}
