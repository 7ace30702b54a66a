package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import listing.InfiniteListSource;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

/**
 * Offset and availability of more items of a paged list
 */
@Json
public class PageInfo implements Parcelable, InfiniteListSource {

    public static final Parcelable.Creator<PageInfo> CREATOR = new ParcelCreator<PageInfo>(PageInfo.class);
    private int offset;
    private boolean hasMore;

    /**
     * Used for json
     */
    public PageInfo() {
    }

    /**
     * @param offset the offset of the page
     * @param hasMore true if there's more to load after this offset
     */
    public PageInfo(int offset, boolean hasMore) {
        this.offset = offset;
        this.hasMore = hasMore;
    }

    /**
     * @param source from parcel
     */
    protected PageInfo(Parcel source) {
        // Reads offset and then hasMore, the same order writeToParcel uses. Changing one side
        // alone breaks unparcelling.
        this.offset = source.readInt();
        this.hasMore = ParcelUtils.readBoolean(source);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PageInfo pageInfo = (PageInfo) o;

        // Equal only when both offset and hasMore match, consistent with hashCode.
        if (offset != pageInfo.offset) {
            return false;
        }
        if (hasMore != pageInfo.hasMore) {
            return false;
        }

        return true;
    }

    @Override
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public int hashCode() {
        // Combines both fields. For example, offset 20 with hasMore true gives 31 * 20 + 1 = 621.
        int result = offset;
        result = 31 * result + (hasMore ? 1 : 0);
        return result;
    }

    public int getOffset() {
        return this.offset;
    }

    /** The item count of InfiniteListSource: the number of items before this page, its offset. */
    @Override
    public int count() {
        return this.offset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offset);
        ParcelUtils.writeBoolean(this.hasMore, dest);
    }
}
