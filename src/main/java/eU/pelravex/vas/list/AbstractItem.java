package eu.pelravex.vas.list;

import app.filters.SearchParams;
import app.collect.Converter;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;
import listing.ItemSourceProvider;

/**
 * {@link QueryRequest} of an item whose source handle is kept under the query of {@link #getType()}.
 */
@Json
public abstract
    class AbstractItem extends QueryRequest
    implements ItemSourceProvider {

    public static final Parcelable.Creator<AbstractItem> CREATOR = new ParcelCreator<AbstractItem>(AbstractItem.class);

    protected AbstractItem(Parcel in) {
        super(in);
    }

    protected AbstractItem(QueryBase... records) {
        super(records);
    }

    /**
     * Writes all search params into the handle-bearing query of innerType and the category and paging
     * params into the outerType query. The converter gets both in the order outer query, then inner query.
     */
    protected static <T> T applyToSections(SearchParams searchParams, PageInfo handle, ScreenType2 innerType, ScreenType2 outerType, Converter<QueryBase[],T> converter) {

        PageQuery pageQuery = new PageQuery(innerType, handle);
        searchParams.accept(pageQuery);

        PageQuery resultPageQuery = new PageQuery(outerType);
        searchParams.writeCategory(resultPageQuery);

        return converter.convert(new QueryBase[] {resultPageQuery, pageQuery});
    }

    /**
     * Selects the query whose handle setItemSource writes and getItemSource reads. The two stay
     * consistent only if this always returns the same type.
     */
    protected abstract ScreenType2 getType();

    @Override
    public void setItemSource(PageInfo handle) {
        setHandleOf(handle, getType());
    }

    @Override
    public PageInfo getItemSource() {
        return getHandleOf(getType());
    }
}
