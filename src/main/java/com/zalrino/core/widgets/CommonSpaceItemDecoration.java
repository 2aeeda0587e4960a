/*
 * Sets pixel gaps around RecyclerView items according to the layout manager. Grid items get the
 * gap on every side except the top of the first row and the bottom of the last row. Vertical lists
 * get it above and below each item except at the two ends, and horizontal lists get a left gap on
 * every item but the first. Any other layout manager leaves every offset at zero.
 */
package com.zalrino.core.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description RecyclerView 内边距装饰
 */
public class CommonSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int space;

    public CommonSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The default implementation zeroes all four offsets, so any side not set below stays at
        // zero.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;

            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int currentLine = parent.getChildAdapterPosition(view) / spanCount;
            if (currentLine < 1) {
                outRect.top = 0;
            }

            // The last row index comes from integer division. With spanCount 3 and 7 items,
            // maxLine = 6 / 3 = 2, so position 6 loses its bottom gap while positions 3 to 5 keep
            // theirs.
            int maxLine = (parent.getAdapter().getItemCount() - 1) / spanCount;
            if (parent.getChildAdapterPosition(view) / spanCount == maxLine) {
                outRect.bottom = 0;
            }
        } else if (manager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.left = space;
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.left = 0;
                }

                // Only the last item gets a right gap. It also keeps its left gap unless it is the
                // first item as well.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = space;
                }
            } else {
                outRect.bottom = space;
                outRect.top = space;
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = 0;
                }

                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        }
    }
}
