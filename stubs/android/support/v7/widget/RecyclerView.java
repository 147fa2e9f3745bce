/*
 * Stand-in for the support library's RecyclerView, which no registry here serves: a scrolling
 * grid that creates and binds a view for each item through its adapter, in the layout manager's
 * number of columns.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /**
     * The flag is ignored in this stub, whereas the support library keeps it to skip relayout when
     * adapter changes cannot alter the view's size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        fill();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        rows.removeAllViews();
        if (adapter == null || layout == null) {
            return;
        }
        int columns = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            // Creates a new holder for every item and never recycles one, unlike the support
            // library, which creates holders only for visible items and reuses them while
            // scrolling.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int empty = adapter.getItemCount() % columns; empty > 0 && empty < columns; empty++) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (view != null && view.adapter == this) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
