/*
 * Scroll listener that does two jobs on each scroll event: it calls hide or show once the user has
 * scrolled far enough in one direction, and it calls onLoadMore when the last loaded item comes
 * within five rows of view. The recycler must use a LinearLayoutManager, because the first visible
 * position is read through that cast.
 */
package com.cyrerex.pro.load_more;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int mPreviousTotal = 0;
    private boolean mLoading = true;
    public abstract void onLoadMore();
    public abstract void hide();
    public abstract void show();

    int scrollDist = 0;
    private static final float HIDE_THRESHOLD = 100;
    private static final float SHOW_THRESHOLD = 50;
    private boolean isVisible = true;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // scrollDist only grows in the current direction, so hide fires after more than 100 px of
        // downward scrolling and show after more than 50 px of upward scrolling.
        if (isVisible && scrollDist > HIDE_THRESHOLD) {
            hide();
            scrollDist = 0;
            isVisible = false;
        }
        else if (!isVisible && scrollDist < -SHOW_THRESHOLD) {
            show();
            scrollDist = 0;
            isVisible = true;
        }

        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrollDist += dy;
        }

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }

        if (!mLoading) {
            // Example: with 20 items, 6 on screen and the first visible at 9, 14 <= 14 holds, so a
            // load starts; mLoading then blocks further loads until the item count exceeds the
            // previous total.
            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {
                onLoadMore();
                mLoading = true;
            }
        }
    }
}
