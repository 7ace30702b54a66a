/*
 * Small helpers that query or update paging and list components. Each one first checks its
 * argument for null, so callers can pass components that are not set yet. A null argument yields 0
 * or false, or the call does nothing.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.model.CountProvider;

import listing.InfiniteListSource;
import listing.ItemCounter;
import listing.PositionListener;

import java.util.List;

public final class PageUtils {

    public static int sizeOf(CountProvider data) {
        return data == null ? 0 : data.getCount();
    }

    public static int positionOf(ItemCounter data) {
        // A null counter gives 0. A PageableData with no page gives -1 from count().
        return data == null ? 0 : data.count();
    }

    public static void setPageOf(PositionListener listener, int currentPage) {
        if (listener != null) {
            listener.onPositionChanged(currentPage);
        }
    }

    /**
     * The intersection bound restricts dataSource to paged list sources. setItems comes to it from
     * ItemsReceiver through Pageable.
     */
    public static <Paginated, R extends InfiniteListSource & CountProvider & Pageable<Paginated>> void setItemsOf(List<Paginated> items, R dataSource) {
        if (dataSource != null) {
            dataSource.setItems(items);
        }
    }

    public static void setLoadingOf(boolean loading, Pageable<?> dataSource) {
        if (dataSource != null) {
            dataSource.setLoading(loading);
        }
    }

    public static boolean hasMoreOf(HasMoreInfoProvider item) {
        // This is false for a null provider, so callers stop requesting more pages when there is
        // no source.
        return item != null && item.hasMore();
    }
}
