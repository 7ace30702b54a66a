/*
 * Parcelable singleton that supplies the filter accepting non-empty data collections from
 * CollectionPredicates.
 */
package app.collections3;

import android.os.Parcelable;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.functional.AbstractParcelable;
import eu.pelravex.vas.util.ConstantParcelCreator;

/**
 * @see EventFilter
 */
public final class DataCollectionFilter<E> extends AbstractParcelable<EventFilter<? super DataCollection<E>>> {

    /**
     * One raw instance serves every element type; CREATOR is built around it.
     */
    private static final DataCollectionFilter instance = new DataCollectionFilter();

    public static final Parcelable.Creator<DataCollectionFilter> CREATOR = new ConstantParcelCreator<>(
            DataCollectionFilter.class, instance);

    /**
     * The private constructor leaves the static instance as the only object of this class.
     */
    private DataCollectionFilter() {
    }

    public static <E> DataCollectionFilter<E> getInstance() {
        return instance;
    }

    @Override
    public EventFilter<? super DataCollection<E>> get() {
        // The filter is obtained on each call from nonEmptyDataCollectionFilter rather than being
        // stored.
        return CollectionPredicates.nonEmptyDataCollectionFilter();
    }

}
