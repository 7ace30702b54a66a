/*
 * Combines the roles a paged list source needs: receiving items, reporting its position count,
 * taking position updates, telling whether more data exists and switching its loading state.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;

import listing.ItemCounter;
import listing.PositionListener;

public interface Pageable<T> extends ItemsReceiver<T>, ItemCounter, PositionListener, HasMoreInfoProvider {
    void setLoading(boolean loading);
}
