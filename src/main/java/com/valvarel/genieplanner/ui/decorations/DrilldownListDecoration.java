/*
 * Adds vertical gaps between the rows of a RecyclerView list. Every row except the first gets top
 * spacing and every row except the last gets bottom spacing, so the list's outer edges stay flush.
 */
package com.valvarel.genieplanner.ui.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DrilldownListDecoration extends RecyclerView.ItemDecoration {
    private final int topVerticalIntervalHeight;
    private final int bottomVerticalIntervalHeight;

    public DrilldownListDecoration(int topVerticalIntervalHeight, int bottomVerticalIntervalHeight) {
        this.topVerticalIntervalHeight = topVerticalIntervalHeight;
        this.bottomVerticalIntervalHeight = bottomVerticalIntervalHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with top 8, bottom 4 and three items: item 0 gets bottom 4, item 1 gets top 8
        // and bottom 4, and item 2 gets top 8. Neighbouring rows are therefore 12 apart.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = topVerticalIntervalHeight;
        }
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomVerticalIntervalHeight;
        }
    }
}
