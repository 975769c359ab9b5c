/*
 * RecyclerView holder that can collapse or restore its row. hideViews sets the item view and its
 * direct children to GONE, and showViews sets them all to VISIBLE.
 */
package com.evbebex.weather.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@org.jetbrains.annotations.NotNull View view) {
        super(view);
    }

    /**
     * Only direct children change. Deeper descendants keep their own visibility, so a grandchild
     * hidden elsewhere stays hidden after showViews.
     */
    protected final void hideViews() {
        View view = this.itemView;
        // 8 is View.GONE, which also frees the row's layout space, unlike INVISIBLE.
        view.setVisibility(8);
        View viewRoot = this.itemView;
        if ((viewRoot instanceof ViewGroup)) {
            int childCount = ((ViewGroup) viewRoot).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((ViewGroup) viewRoot).getChildAt(i);
                childAt.setVisibility(8);
            }
        }
    }

    protected void showViews() {
        View view = this.itemView;
        // 0 is View.VISIBLE. Unlike hideViews, this method is not final, so subclasses may
        // override it.
        view.setVisibility(0);
        View viewRoot = this.itemView;
        if ((viewRoot instanceof ViewGroup)) {
            int childCount = ((ViewGroup) viewRoot).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((ViewGroup) viewRoot).getChildAt(i);
                childAt.setVisibility(0);
            }
        }
    }
}
