/*
 * Holds one locally stored item: a name, tags, an image reference, an app context, several dates,
 * a property list, an order id, and removal and refresh flags. It is filled through the full
 * constructor or from a Parcel, while the no-argument constructor leaves every field at its
 * default. Several interface getters map to fields with other names: getTitle returns tags,
 * getLabel4 the static image, getCalendar validTo, getEventDate visibleTo and getNumericId
 * orderId. The storage class writes its columns through these getters.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.localitems.model.HasCalendar;
import eu.pelravex.vas.localitems.model.HasEventDate;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.HasTitle;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import order.HasNumber;

import java.util.Calendar;
import java.util.List;

@Json
public class LocalItem implements Parcelable, Identifiable2, Named, PropertySource, HasLabel, HasCalendar, HasEventDate, ContextProvider2, HasTitle, HasNumber {
    public static final Parcelable.Creator<LocalItem> CREATOR = new ParcelCreator<>(LocalItem.class);
    private String name;
    private String tags;
    private String staticImage;
    private SimpleContext embAppContext;
    private Calendar validFrom;
    private Calendar validTo;
    private Calendar visibleTo;
    private Calendar nextSyncTime;
    /**
     * Can be null, for example after the no-argument constructor; getProperties passes it through
     * Lists.nonNullList before returning it.
     */
    private List<SimpleProperty<?>> properties;
    private long orderId;
    @JsonExclude
    private Calendar timestamp;
    @JsonExclude
    private long id;
    @JsonExclude
    private boolean removed;
    private boolean refreshRequired;

    public LocalItem(long id, Calendar timestamp, String name, String tags, AppContext embAppContext, Calendar validFrom, Calendar validTo, Calendar visibleTo, Calendar nextSyncTime, String staticImage, List<SimpleProperty<?>> properties, boolean removed, long orderId, boolean refreshRequired) {
        this.id = id;
        this.timestamp = timestamp;
        this.name = name;
        this.tags = tags;
        // Converted with ContextUtils.simpleContextOf because the field is declared as
        // SimpleContext, while callers pass any AppContext.
        this.embAppContext = ContextUtils.simpleContextOf(embAppContext);
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.visibleTo = visibleTo;
        this.nextSyncTime = nextSyncTime;
        this.staticImage = staticImage;
        this.properties = properties;
        this.removed = removed;
        this.orderId = orderId;
        this.refreshRequired = refreshRequired;
    }

    public LocalItem(Parcel in) {
        // Reads values in exactly the order writeToParcel writes them: id, timestamp, name, tags,
        // context, validFrom, validTo, visibleTo, nextSyncTime, staticImage, properties, removed,
        // orderId, refreshRequired. A change on one side must be mirrored on the other.
        this(in.readLong(), ParcelUtils.readCalendar(in), in.readString(), in.readString(), (AppContext) in.readParcelable(AppContext.class.getClassLoader()), ParcelUtils.readCalendar(in), ParcelUtils.readCalendar(in), ParcelUtils.readCalendar(in), ParcelUtils.readCalendar(in), in.readString(), ParcelUtils.readTypedList(in, SimpleProperty.CREATOR), ParcelUtils.readBoolean(in), in.readLong(), ParcelUtils.readBoolean(in));
    }

    @Override
    public long getNumericId() {
        return this.orderId;
    }

    @Override
    public AppContext getAppContext() {
        return this.embAppContext;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    /**
     * Package-private, so only classes in this package can set the flag; it is stored in the
     * removed column and reported by the sync wrapper as isDeleted.
     */
    void markRemoved() {
        this.removed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        ParcelUtils.writeCalendar(this.timestamp, dest);
        dest.writeString(this.name);
        dest.writeString(this.tags);
        // Written as a parcelable and read back as AppContext, then passed through the
        // constructor, which converts it to SimpleContext again.
        dest.writeParcelable(this.embAppContext, 0);
        ParcelUtils.writeCalendar(this.validFrom, dest);
        ParcelUtils.writeCalendar(this.validTo, dest);
        ParcelUtils.writeCalendar(this.visibleTo, dest);
        ParcelUtils.writeCalendar(this.nextSyncTime, dest);
        dest.writeString(this.staticImage);
        // A null list is written as a null marker by writeTypedList; the matching read uses
        // SimpleProperty.CREATOR.
        dest.writeTypedList(this.properties);
        ParcelUtils.writeBoolean(this.removed, dest);
        dest.writeLong(this.orderId);
        ParcelUtils.writeBoolean(this.refreshRequired, dest);
    }

    @Override
    public List<SimpleProperty<?>> getProperties() {
        return Lists.nonNullList(this.properties);
    }

    @Override
    public String getLabel4() {
        return this.staticImage;
    }

    public Calendar getValidFrom() {
        return this.validFrom;
    }

    @Override
    public Calendar getCalendar() {
        return this.validTo;
    }

    @Override
    public Calendar getEventDate() {
        return this.visibleTo;
    }

    public Calendar getTimestamp() {
        return this.timestamp;
    }

    public Calendar getNextSyncTime() {
        return this.nextSyncTime;
    }

    public boolean isRefreshRequired() {
        return this.refreshRequired;
    }

    public LocalItem() {
    }

    @Override
    public String getTitle() {
        return this.tags;
    }

    @Override
    public String getName() {
        return this.name;
    }

    void setId(long id) {
        this.id = id;
    }

    void setTimestamp(Calendar timestamp) {
        this.timestamp = timestamp;
    }
}
