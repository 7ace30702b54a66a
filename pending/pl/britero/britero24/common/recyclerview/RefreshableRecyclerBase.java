/*
 * Wraps a RecyclerView in a vertical pull-to-refresh container and drives paged loading through a
 * CurrencyListView supplied by setPageData. A pull gesture runs RefreshTask, which asks pageLoader
 * for page 1 again and then ends the refresh. onScrolledToEnd, installed as the LoadListener,
 * either starts LoadNextPageTask to show a progress footer and request the next page, or removes
 * the footer when the PageDescriptor reports no more pages. Both paths use pageDescriptor and
 * pageLoader, so setPageData must come first, and the recycler's adapter must be an
 * ExchangeRateAdapter because the footer calls cast to it.
 */
package pl.britero.britero24.common.recyclerview;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import pl.britero.britero24.R;

import unnamed.CurrencyListView;
import unnamed.ExchangeRateAdapter;
import unnamed.ResourceIdProvider;
import unnamed.ScrollListener2;

/**
 * Pull to refresh recycler view.
 * All scroll detection is computed here, no need to recalculate at activity level.
 */
public class RefreshableRecyclerBase extends PullToRefreshBase<RecyclerView> {
    protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(recyclerId);
        // Every pull gesture starts a new RefreshTask through onPullRefresh.
        setOnRefreshListener(this::onPullRefresh);
        return recyclerView;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    private void onPullRefresh(PullToRefreshBase pullView) {
        (new RefreshTask()).execute();
    }

    class RefreshTask extends AsyncTask<Void, Void, String> {
        private RefreshTask() {}

        @Override
        protected String doInBackground(Void... params) {
            return fetchRefresh(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onRefreshLoaded(s);
        }

        protected String fetchRefresh(Void... params) {
            return "";
        }

        /**
         * Runs on the main thread after the empty background step: reloading always restarts from
         * page 1, and onRefreshComplete then lets the header retract.
         */
        protected void onRefreshLoaded(String result) {
            pageLoader.loadPage(1);
            onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /**
     * Default scroll listener
     */
    RecyclerView.OnScrollListener scrollListener = new ScrollListener2(this);

    @IdRes
    int recyclerId = ResourceIdProvider.getInstance().generateId();

    /**
     * Flag for checking if next page is already loading
     */
    public boolean pageLoading = false;

    private LoadListener loadListener;

    /**
     * Interface for loading next page
     */
    public interface LoadListener {
        void load();
    }

    private PageDescriptor pageDescriptor;

    private CurrencyListView pageLoader;

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    /**
     * Each constructor attaches scrollListener once the base class has created the recycler, so
     * scroll detection works with any constructor.
     */
    public RefreshableRecyclerBase(Context context) {
        super(context);
        getRefreshableView().addOnScrollListener(scrollListener);
    }

    public RefreshableRecyclerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().addOnScrollListener(scrollListener);
    }

    public RefreshableRecyclerBase(Context context, Mode mode) {
        super(context, mode);
        getRefreshableView().addOnScrollListener(scrollListener);
    }

    public RefreshableRecyclerBase(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        getRefreshableView().addOnScrollListener(scrollListener);
    }

    /**
     * True for an empty list, or when adapter item 0 is the first child and its top equals the top
     * padding. Example: with padding 8 and child top 8 a pull may start; after scrolling 1px the
     * top is 7 and it may not.
     */
    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getChildCount() > 0 ? getRefreshableView().getChildAdapterPosition(getRefreshableView().getChildAt(0))==0 && getRefreshableView().getChildAt(0).getTop() == getRefreshableView().getPaddingTop(): true;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Needs a shown child whose adapter position is the last one (19 of 20 items) and whose
        // bottom is at or above the recycler's bottom; unlike the start check, an empty list gives
        // false.
        return getRefreshableView().getChildCount() != 0 && getRefreshableView().getChildAdapterPosition(getRefreshableView().getChildAt(getRefreshableView().getChildCount() - 1)) >= getRefreshableView().getAdapter().getItemCount() -1 ? getRefreshableView().getChildAt(getRefreshableView().getChildCount()-1).getBottom() <= getRefreshableView().getBottom() : false;
    }

    /**
     * Resets pageLoading, drops any footer left from earlier paging and installs onScrolledToEnd
     * as the load listener.
     */
    public void setPageData(PageDescriptor pageDescriptor, CurrencyListView pageLoader) {
        this.pageDescriptor = pageDescriptor;
        this.pageLoader = pageLoader;
        this.pageLoading = false;
        ((ExchangeRateAdapter) getRefreshableView().getAdapter()).removeFooter();
        this.loadListener = this::onScrolledToEnd;
    }

    /**
     * Creates and executes task which loads next page of data, or removes the footer when there are no more pages
     */
    private void onScrolledToEnd() {
        if (hasMorePages()) {
            (new LoadNextPageTask()).execute();
        } else {
            ((ExchangeRateAdapter) getRefreshableView().getAdapter()).removeFooter();
        }
    }

    private boolean hasMorePages() {
        // A null descriptor means no paging and an unknown page count (null) means more pages.
        // Otherwise page 2 of 5 gives true, while page 5 of 5 and page 1 of 1 give false.
        return pageDescriptor != null && (pageDescriptor.getNumberOfPages()==null || (pageDescriptor.getNumberOfPages() != null && pageDescriptor.getNumberOfPages() > 1 && pageDescriptor.getPageNo() < pageDescriptor.getNumberOfPages()));
    }

    public class LoadNextPageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            return fetchPage(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onNextPageLoaded(s);
        }

        protected String fetchPage(Void... params) {
            return "";
        }

        protected void onNextPageLoaded(String result) {
            ((ExchangeRateAdapter) getRefreshableView().getAdapter()).addFooter(LayoutInflater.from(getContext()).inflate(R.layout.progress_view_layout, null, true));
            // pageDescriptor is non-null here because onScrolledToEnd starts this task only after
            // hasMorePages passed. Page 3 leads to loadPage(4).
            int currentPageNo = pageDescriptor.getPageNo();
            pageLoader.loadPage(currentPageNo + 1);
            super.onPostExecute(result);
        }
    }
}
