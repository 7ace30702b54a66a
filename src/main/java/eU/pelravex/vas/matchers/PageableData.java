/*
 * Base for parcelable paged lists. It forwards loading and position updates to a held page object
 * and answers position and has-more questions from it. The item count comes from the data list
 * that subclasses supply. Every page-based call tolerates a missing page.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.CountProvider;

import eu.pelravex.vas.entity.PageInfo;
import eu.pelravex.vas.model.json.Json;

import listing.InfiniteListSource;

import java.util.List;

@Json
public abstract class PageableData<T> implements Parcelable, InfiniteListSource, CountProvider, Pageable<T> {
    /**
     * The explicit import makes this the entity-package PageInfo, not the PageInfo in this
     * package; a single-type import shadows a same-package type.
     */
    private PageInfo page;

    protected PageableData() {

    }

    protected PageableData(PageInfo page) {
        this.page = page;
    }

    protected PageableData(Parcel in) {
        // The page's class loader is passed so the parceled page can be rebuilt. writeToParcel
        // writes the same single value.
        this.page = in.readParcelable(PageInfo.class.getClassLoader());
    }

    @Override
    public void setLoading(boolean loading) {
        // With no page, loading updates are dropped. Otherwise the flag is passed to the page's
        // setHasMore.
        if (page != null) {
            page.setHasMore(loading);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        if (page != null) {
            page.setOffset(position);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getCount() {
        // A null data list counts as 0 items instead of throwing.
        List<T> items = getData();
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public boolean hasMore() {
        return page != null && page.hasMore();
    }

    @Override
    public int count() {
        // -1 marks that no page is present, which keeps it apart from a real count of 0.
        return page == null ? -1 : page.count();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page, 0);
    }
}
