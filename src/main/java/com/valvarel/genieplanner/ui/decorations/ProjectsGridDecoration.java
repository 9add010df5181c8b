/*
 * Spaces the cells of a grid RecyclerView evenly, splitting each horizontal gap between the two
 * neighbouring cells by column. The first headerNum adapter positions are treated as headers and
 * get no offsets. With includeEdge, the outer left, right, top and bottom edges also receive
 * spacing. Without it, only the gaps between cells do.
 */
package com.valvarel.genieplanner.ui.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ProjectsGridDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerNum;

    public ProjectsGridDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Shifting by headerNum makes the first grid cell position 0, so column and first-row
        // checks ignore the headers.
        int position = parent.getChildAdapterPosition(view) - headerNum; // item position

        if(position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3, spacing 30: columns 0, 1 and 2 get left/right of
                // 30/10, 20/20 and 10/30. Each inner gap then sums to 30, the same as the outer
                // edges. Integer division may drop a pixel when spacing isn't divisible by
                // spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: columns get 0/20, 10/10 and 20/0, so inner gaps are
                // still 30 and outer edges are 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            // Offsets are set explicitly, so header rows never inherit any spacing.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

}
