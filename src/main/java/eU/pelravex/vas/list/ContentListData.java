/*
 * Query response that works as a pageable, countable list by delegating to two named values it
 * holds. The content value is looked up by contentDefinition's name, and the filter value by
 * infoDefinition's name. Paging, loading, item and count calls are passed on to the content
 * through PageUtils, Lists and ItemsReceiver. The response counts as failed when the status under
 * either name reports failure.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;

import app.collections3.Lists;
import app.filters.FailableResult;
import app.filters.FilterSource;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.QueryResult;
import eu.pelravex.vas.matchers.ItemsReceiver;
import eu.pelravex.vas.matchers.PageUtils;
import eu.pelravex.vas.matchers.Pageable;
import listing.InfiniteListSource;

import java.util.List;

public abstract class ContentListData<Content extends Pageable<E> & InfiniteListSource & CountProvider, E>
    extends QueryResponse
    implements FailableResult, FilterSource, HasMoreInfoProvider, CountProvider, Pageable<E> {

    /**
     * Its name keys both the content value and the status checked in isFailed.
     */
    private Named contentDefinition;
    private Named infoDefinition;

    protected ContentListData(Parcel in, Named contentDefinition, Named infoDefinition) {
        super(in);
        this.contentDefinition = contentDefinition;
        this.infoDefinition = infoDefinition;

    }

    protected ContentListData(Named contentDefinition, Named infoDefinition) {
        this.contentDefinition = contentDefinition;
        this.infoDefinition = infoDefinition;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean isFailedStatus(Named definition) {
        QueryResult result = findStatusByName(definition.getName());
        if (result == null) {
            return false;
        }
        return result.getSize() == 2;
    }

    @Override
    public void setLoading(boolean loading) {
        PageUtils.setLoadingOf(loading, getContent());
    }

    @Override
    public void onPositionChanged(int position) {
        PageUtils.setPageOf(getContent(), position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setItems(List<E> data) {
        // When there is no content value, this call does nothing instead of failing.
        ItemsReceiver receiver = getContent();
        if (receiver != null) {
            receiver.setItems(data);
        }
    }

    @Override
    public int getCount() {
        return PageUtils.sizeOf((CountProvider)getContent());
    }

    @Override
    public List<E> getData() {
        return Lists.dataOrEmpty(getContent());
    }

    @Override
    public boolean hasMore() {
        return PageUtils.hasMoreOf(getContent());
    }

    @SuppressWarnings("unchecked")
    public Content getContent() {
        return (Content) getValueByName(contentDefinition.getName());
    }

    @Override
    public SortableListing<?> getFilter() {
        // The cast is unchecked, so a value of another type under this name fails only where the
        // filter is used.
        return (SortableListing) getValueByName(infoDefinition.getName());
    }

    @Override
    public boolean isFailed() {
        // Failure under either name marks the whole response failed; the content status is checked
        // first.
        return isFailedStatus(contentDefinition) || isFailedStatus(infoDefinition);
    }

    @Override
    public int count() {
        // count() returns the current page position, while getCount() returns the size.
        return PageUtils.positionOf(getContent());
    }
}
