/*
 * Stores a paging window as an offset and a limit, and carries it through an Android Parcel.
 * Shared constants cover the default and empty windows. The class exposes only getters, so a
 * window does not change once it is built.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class PageInfo implements Parcelable {
    public static final Parcelable.Creator<PageInfo> CREATOR = new ParcelCreator<>(PageInfo.class);
    /**
     * DEFAULT starts at offset 0 and holds 20 items. NONE starts at offset 0 and holds 0 items.
     * getDefault and getNone return these same instances on every call.
     */
    private static final PageInfo DEFAULT = new PageInfo(0, 20);
    private static final PageInfo NONE = new PageInfo(0, 0);

    private int offset;
    private int limit;

    /**
     * Leaves both offset and limit at 0 until they are filled in.
     */
    protected PageInfo() {
    }

    public PageInfo(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    protected PageInfo(Parcel in) {
        // The read order (offset, then limit) must match writeToParcel.
        offset = in.readInt();
        limit = in.readInt();
    }

    public static PageInfo getDefault() {
        return DEFAULT;
    }

    public static PageInfo getNone() {
        return NONE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this check uses instanceof, a subclass instance with the same offset and limit
        // compares equal.
        if (!(o instanceof PageInfo)) return false;

        PageInfo pageInfo = (PageInfo) o;

        if (offset != pageInfo.offset) return false;
        return limit == pageInfo.limit;

    }

    public int getLimit() {
        return limit;
    }

    @Override
    public int hashCode() {
        int result = offset;
        result = 31 * result + offset;
        return result;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        // For the default window this prints PageInfo{offset=0, limit=20}.
        return "PageInfo{" +
                "offset=" + offset +
                ", limit=" + limit +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeInt(limit);
    }
}
