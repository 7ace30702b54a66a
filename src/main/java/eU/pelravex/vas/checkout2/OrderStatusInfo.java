/*
 * Order status as parsed from JSON: status and sub-status codes, a status name, a list of
 * properties and an optional next-check time. getStatusText is built by StatusTexts from this
 * object, and getProperties passes the list through Lists.nonNullList. The Parcel constructor
 * reads fields in the order writeToParcel writes them.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import app.collections3.Lists;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.SimpleProperty;
import unnamed.StatusWithProperties;
import unnamed.StatusTexts;

import java.util.List;

@Json
public class OrderStatusInfo implements Parcelable, StatusWithProperties {

    private String statusName;
    private String status;
    private List<SimpleProperty<?>> properties;
    /**
     * Nullable. Null means no next-check time, and hasNextCheckTime tests exactly that.
     */
    private Integer nextCheckTime;
    private String subStatus;

    public OrderStatusInfo() {

    }

    protected OrderStatusInfo(Parcel in) {
        statusName = in.readString();
        status = in.readString();
        // Pairs with writeTypedList and rebuilds each property through SimpleProperty.CREATOR.
        properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
        // readValue restores either null or the Integer written by writeValue, so an absent
        // next-check time stays null after parceling.
        nextCheckTime = (Integer) in.readValue(getClass().getClassLoader());
        subStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public Integer getNextCheckTime() {
        return nextCheckTime;
    }

    @Override
    public boolean hasNextCheckTime() {
        return nextCheckTime != null;
    }

    @Override
    public List<? extends Property2<?>> getProperties() {
        return Lists.nonNullList(properties);
    }

    @Override
    public String getStatusText() {
        return StatusTexts.build(this);
    }

    @Override
    public String getSubStatus() {
        return subStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusName);
        dest.writeString(status);
        dest.writeTypedList(properties);
        dest.writeValue(nextCheckTime);
        dest.writeString(subStatus);
    }

    public static final Creator<OrderStatusInfo> CREATOR = new ParcelCreator<>(OrderStatusInfo.class);
}
