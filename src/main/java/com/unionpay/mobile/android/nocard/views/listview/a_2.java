/*
 * Builds a vertical LinearLayout that holds one row per entry in the items list, using an inner
 * BaseAdapter only as a row factory instead of a ListView. b() creates the adapter once and calls
 * a(), which removes every child and adds the rows again. Each row's background pairs a normal and
 * a pressed drawable, chosen by whether the row is the only one, the first, the last or in
 * between. a(List) sets the icons and clears g and i, and all three take effect on the next
 * rebuild.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public final class a_2 extends LinearLayout {
    private static final int DEFAULT_ITEM_HEIGHT = com.unionpay.mobile.android.global.a_2.y;
    private Context            context = null;
    private List<com.unionpay.mobile.android.model.c> items = null;
    private ItemAdapter        adapter = null;
    private int                itemHeight = -1;
    /**
     * Package-private rather than private, so other classes in this package can reach it through
     * an instance.
     */
    b                          listener = null;
    private Drawable           g       = null;
    private List<Drawable>     icons   = null;
    private Drawable           i       = null;

    /**
     * Two callbacks, each given a row position.
     */
    public interface b {
        public void a(int pos);

        public void b(int pos);
    }

    public a_2(Context context, List<com.unionpay.mobile.android.model.c> items, b listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This rebuilds every row from scratch. adapter must already be set, which b() does, or
     * getCount throws.
     */
    public final void a() {
        this.removeAllViews();
        LayoutParams params = null;
        int itemCount = this.adapter.getCount();
        // A height of -1 means none was set, and the rows then take DEFAULT_ITEM_HEIGHT.
        int itemHeight = this.itemHeight;
        if (itemHeight == -1) {
            itemHeight = DEFAULT_ITEM_HEIGHT;
        }

        // One LayoutParams object is shared by every row: full width, itemHeight tall.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        for (int i = 0; i < itemCount; i++) {
            // A null convert view forces a fresh row each time, and the null parent makes getView
            // skip its focus-blocking step.
            View v = adapter.getView(i, null, null);
            // Each row gets its own click listener built with this container.
            v.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));

            this.addView(v, params);
            Drawable normal = null;
            Drawable pressed = null;
            // For a single row d.a(true) and d.a(false) are used; otherwise d.b gets a color and
            // 3, 0 or 12 by position. With 3 rows, row 0 gets 3, row 1 gets 0 and row 2 gets 12;
            // with 2 rows there is no middle row.
            if (itemCount == 1) {
                normal = com.unionpay.mobile.android.utils.d.a(true);
                pressed = com.unionpay.mobile.android.utils.d.a(false);
            } else {
                if (i == 0) {
                    normal = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 3);
                    pressed = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 3);
                } else if (i == itemCount - 1) {
                    normal = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 12);
                    pressed = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 12);
                } else {
                    normal = com.unionpay.mobile.android.utils.d.b(0xFFF3F9FD, 0);
                    pressed = com.unionpay.mobile.android.utils.d.b(0xFF3F9FDF, 0);
                }
            }
            // The normal and pressed drawables are combined into one background for the row.
            v.setBackgroundDrawable(com.unionpay.mobile.android.utils.d.a(
                    normal, pressed));
        }
    }

    /**
     * This clears g and i. Only icons.get(0) is ever read, so the list must hold at least one
     * drawable when some item's d() is 0.
     */
    public final void a(List<Drawable> drawables) {
        this.g = null;
        this.icons = drawables;
        this.i = null;
    }

    public final void b() {
        // The adapter keeps the list passed to the constructor, not a copy, so calling b() again
        // re-reads the list's current contents.
        if (adapter == null) {
            adapter = new ItemAdapter();
        }

        a();
    }

    final class ItemAdapter extends BaseAdapter {

        private ItemAdapter() {

        }

        @Override
        public final int getCount() {
            // A null or empty list gives 0 rows, and a() then only clears the layout.
            if (items != null && items.size() > 0) {
                return items.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int pos) {
            // a() uses only getCount and getView, so these two return fixed values.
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
            // From a() convert is always null, so this branch runs for every row; the else branch
            // needs convert to be a d.
            if (view == null) {
                // An item gets the icon only when its d() is 0 and icons is set.
                Drawable icon = items.get(index).d() == 0 ? (icons != null ? icons.get(0)
                        : null) : null;
                item = new d(context, g, icon, i);
                view = item;

                item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                item = (d) view;
            }

            // The row index is stored as the tag so it can be read back from the view later.
            view.setTag(index);
            // Reused and new rows alike get the item's c() value, a new c built with this adapter,
            // and the index.
            item.a(items.get(index).c());

            item.a(new c(this));

            item.a(index);
            return view;
        }
    }
}
