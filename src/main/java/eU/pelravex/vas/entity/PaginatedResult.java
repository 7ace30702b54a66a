package eu.pelravex.vas.entity;

import android.os.Parcel;

import com.dorrebex.android.toolkit.model.CountProvider;

import app.collections3.Lists;
import listing.InfiniteListSource;

import eu.pelravex.vas.matchers.PageUtils;
import eu.pelravex.vas.matchers.Pageable;

import java.util.List;

/**
 * Base result delegating paging to its paginated result
 *
 */
public abstract class PaginatedResult<R extends InfiniteListSource & CountProvider & Pageable<Paginated>, Paginated>
    extends TypedResponse<R> implements Pageable<Paginated>, CountProvider {

    protected PaginatedResult() {
    }

    /**
     * @param parcel Parcel to be parsed in construction
     */
    protected PaginatedResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void setLoading(boolean loading) {
        // This result keeps no paging state of its own. Every paging call goes through PageUtils
        // to the wrapped result as getResult() returns it at that moment.
        PageUtils.setLoadingOf(loading, getResult());
    }

    @Override
    public void onPositionChanged(int offset) {
        PageUtils.setPageOf(getResult(), offset);
    }

    @Override
    public void setItems(List<Paginated> list) {
        PageUtils.setItemsOf(list, getResult());
    }

    /**
     * @return Count of items to show
     */
    @Override
    public int getCount() {
        // The count comes from the wrapped result. Replacing the result changes the count without
        // any setter here being called.
        return PageUtils.sizeOf(getResult());
    }

    /**
     * @return items to show
     */
    @Override
    public List<Paginated> getData() {
        // Items are read from the wrapped result through Lists.dataOrEmpty rather than PageUtils.
        return Lists.dataOrEmpty(getResult());
    }

    /**
     * @return true if it is possible to load more items
     */
    @Override
    public boolean hasMore() {
        return PageUtils.hasMoreOf(getResult());
    }

    @Override
    public int count() {
        // The offset reported here is PageUtils' position of the wrapped result.
        return PageUtils.positionOf(getResult());
    }
}
