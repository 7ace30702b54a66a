/*
 * Holds an order-status answer read from the server and passes it between Android components as a
 * Parcelable. Only status is a required element; statusName, properties, nextCheckTime and
 * subStatus may be absent, and then they stay null. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them, so the two must change together.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;

import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ListUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.StatusWithProperties;

@Json
public class CheckOrderStatusResult implements Parcelable, StatusWithProperties {
    public static final String RESULT_ELEMENT_NAME = "checkOrderStatusResult";
    public static final Creator<CheckOrderStatusResult> CREATOR = new ClassParcelableCreator<>(CheckOrderStatusResult.class);

    @Element(required = false)
    private String statusName;
    @Element
    private String status;
    @Element(required = false)
    private List<Property> properties;
    /**
     * This is boxed so that a missing value stays null, which is what hasNextCheckTime reports.
     */
    @Element(required = false)
    private Integer nextCheckTime;
    @Element(required = false)
    private String subStatus;

    public CheckOrderStatusResult() {

    }

    public CheckOrderStatusResult(String statusName, String status, List<Property> properties, Integer nextCheckTime, String subStatus) {
        this.statusName = statusName;
        this.status = status;
        this.properties = properties;
        this.nextCheckTime = nextCheckTime;
        this.subStatus = subStatus;
    }

    protected CheckOrderStatusResult(Parcel in) {
        statusName = in.readString();
        status = in.readString();
        properties = ParcelUtils.readTypedList(in, Property.CREATOR);
        // readValue pairs with writeValue in writeToParcel and gives back null when null was
        // written. This lets an absent next check time survive a parcel round trip.
        nextCheckTime = (Integer) in.readValue(getClass().getClassLoader());
        subStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusName);
        dest.writeString(status);
        dest.writeTypedList(properties);
        dest.writeValue(nextCheckTime);
        dest.writeString(subStatus);
    }

    @Override
    public boolean hasNextCheckTime() {
        return nextCheckTime != null;
    }

    public String getStatusName() {
        return statusName;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getSubStatus() {
        return subStatus;
    }

    @Override
    public Integer getNextCheckTime() {
        return nextCheckTime;
    }

    /**
     * The field is null when the element was absent. Callers get the result of ListUtils.wrap, not
     * the field itself, typed as a list of ItemProperty.
     */
    @Override
    public List<? extends ItemProperty> getProperties() {
        return ListUtils.wrap(properties);
    }
}
