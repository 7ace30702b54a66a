/*
 * Base for list results that arrive with paging data. Subclasses supply the items through getData,
 * while the shared page object answers whether more items exist and tracks the current offset. The
 * page is read from the XML element page and is the only state this class parcels. Subclass
 * parceling must therefore handle the page first and add its own fields after it.
 */
package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PageResult;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.toolkit.model.CountProvider;
import unnamed.DataContainer;
import unnamed.OffsetAware;
import unnamed.Paginable;

/**
 * EN<br/>
 * Base class for paged list.
 * <p/>
 * PL<br/>
 * Klasa bazowa dla list stronicowanych.
 * @Param<T> EN - content type/ PL - typ zawartości.
 * @see PageResult
 */
@Json
public abstract class BasePaginableData<T> implements Parcelable, Paginable, OffsetAware, DataContainer<T>, CountProvider {

    protected static final String PAGE = "page";

    @Element(name = PAGE)
    private PageResult page;

    public BasePaginableData() {
        super();
    }

    public BasePaginableData(PageResult page) {
        this.page = page;
    }

    public BasePaginableData(Parcel in) {
        page = in.readParcelable(PageResult.class.getClassLoader());
    }

    @Override
    public boolean hasMore() {
        // With no page, there are no further pages.
        return page != null && page.hasMore();
    }

    @Override
    public int getCount() {
        List<T> data = getData();
        // Counts the items returned by getData, treating a null list as 0.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getCurrentOffset() {
        // Returns -1 to signal that no page is present.
        return page == null ? -1 : page.getCurrentOffset();
    }

    @Override
    public void setCurrentOffset(int currentOffset) {
        // With no page, the new offset is dropped without any error.
        if (page != null) {
            page.setOffset(currentOffset);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page, 0);
    }
}
