/*
 * Draws a filled bar under every list row except the last, and reserves room for it. The Builder
 * collects a colour and a thickness and passes both to the private constructor. getItemOffsets
 * adds that thickness below each row, and onDraw paints a bar of that height into the gap. Both
 * skip the rows that isLast marks, so the space and the bars always match.
 */
package com.evbebex.weather.views.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour and thickness between the rows of a vertical list, none after the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is offset. With a size of 3, every row except the last gets 3 px of
        // extra space below it.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Bars span the list's width inside its horizontal padding, not each child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts just under the child's bottom margin and follows its translationY, so
            // it moves with a row that is being animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position counts as last and gets no divider. With 5 items,
        // position 4 is last.
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    public static class Builder {
        private int color;
        private int size = 1;

        /** A builder for a list of the context. */
        public Builder(@NonNull Context context) {
        }

        /** The colour of the line (ARGB). */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** The thickness of the line in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
