package com.elbedor.ui.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the list scrolls near its end. After each call, no further call happens
 * until the item count has grown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager mlayoutManager;


    private int previousTotal = 0; // The total number of items in the dataset after the last load

    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    protected EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mlayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();


        int totalItemCount = mlayoutManager.getItemCount();

        int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.
        int firstVisibleItem;

        // Classes are compared by exact name, so only a plain StaggeredGridLayoutManager takes
        // this branch, and the first span's position is used. Any other manager, subclasses
        // included, is cast to LinearLayoutManager.
        if ((mlayoutManager.getClass().getName()).equals(StaggeredGridLayoutManager.class.getName())) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mlayoutManager;
            int[] firstVisibleItems = new int[5];
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
            firstVisibleItem = firstVisibleItems[0];
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mlayoutManager;
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }
        // While loading, a total above previousTotal means the page has arrived. The new total is
        // stored.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Loads when 2 or fewer items lie past the visible window. For example, with 40 items, 8
        // visible and the first visible at 30: 40 - 8 = 32 <= 30 + 2, so a load starts.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
                onLoadMore();
                loading = true;
        }
    }

    /**
     * Needed after the list is cleared. Otherwise a total at or below the old one never ends the
     * loading state. The loading flag itself is not changed.
     */
    public void setPreviousTotal() {
        this.previousTotal = 0;
    }
    public abstract void onLoadMore();
}
