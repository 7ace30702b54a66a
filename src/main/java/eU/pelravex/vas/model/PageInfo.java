package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * EN<br/>
 * Pagination method for the collection.
 * <ul>
 * <li> offset - EN - specifies which element in the collection to start. PL - informuje jaki element w kolekcji bedzie przypisanz jako pierwszy.
 * <li> limit - EN - maximum collection size. PL - maksymalna wielkość kolekcji.
 * </ul>
 * PL<br/>
 * Metody stronicowania kolejcji.
 * <ul>
 * <li> offset - informuje jaki element w kolekcji bedzie przypisanz jako pierwszy.
 * <li> limit - maksymalna wielkość kolekcji.
 * </ul>
 */
@Json
@Order(elements = {PageInfo.OFFSET, PageInfo.LIMIT})
public class PageInfo implements Parcelable {

    // These name the XML elements, and @Order fixes them as offset, then limit.
    protected static final String OFFSET = "offset";
    protected static final String LIMIT = "limit";

    public static final Parcelable.Creator<PageInfo> CREATOR = new ClassParcelableCreator<>(PageInfo.class);
    // A limit of 0 means no pagination; noElements() also uses limit 0.
    public static final int PAGE_SIZE_NO_PAGINATION = 0;
    public static final int PAGE_SIZE_DEFAULT = 20;

    // Shared instances are fine because nothing here changes offset or limit after construction.
    private static final PageInfo DEFAULT_SIZE_PAGE = new PageInfo(0, PAGE_SIZE_DEFAULT);
    private static final PageInfo NO_ELEMENTS_PAGE = new PageInfo(0, 0);

    @Element(name = OFFSET)
    private int offset;
    @Element(name = LIMIT)
    private int limit;

    public PageInfo(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    protected PageInfo(Parcel in) {
        this.offset = in.readInt();
        this.limit = in.readInt();
    }

    protected PageInfo() { //EN: needs for Simple XML / PL: wymagana dla Simple XML
    }

    @NonNull
    public static PageInfo noElements() {
        return NO_ELEMENTS_PAGE;
    }

    public static PageInfo defaultSize() {
        return DEFAULT_SIZE_PAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof PageInfo)) {
            result = false;
        } else {
            PageInfo page = (PageInfo) o;
            if (offset != page.offset) {
                result = false;
            } else {
                result = limit == page.limit;
            }
        }
        return result;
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

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "offset=" + offset +
                ", limit=" + limit +
                '}';
    }
}
