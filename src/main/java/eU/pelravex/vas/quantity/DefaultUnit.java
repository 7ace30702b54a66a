/*
 * A named quantity unit with a step interval. The interval is read from JSON through Gson and from
 * XML under the key "quantityStep". It travels in a Parcel after the parent's fields. Equality
 * accepts any QuantityUnit with the same name and interval.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.IntervalUnit;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.util.ObjectUtils;

@Json
public class DefaultUnit extends ItemWithName implements QuantityUnit, IntervalUnit {

    public static final Parcelable.Creator<DefaultUnit> CREATOR = new ClassParcelableCreator<>(DefaultUnit.class);
    /**
     * One constant names the step in both JSON and XML, so the two formats cannot drift apart.
     */
    static final String QUANTITY_STEP = "quantityStep";

    @SerializedName(value = QUANTITY_STEP)
    @Element(name = QUANTITY_STEP)
    private BigDecimal interval;

    /**
     * The interval stays null here until deserialization or setInterval fills it.
     */
    public DefaultUnit() {

    }

    public DefaultUnit(String name, BigDecimal interval) {
        super(name);
        this.interval = interval;
    }

    public DefaultUnit(Parcel parcel) {
        super(parcel);
        interval = ParcelUtils.readBigDecimal(parcel);
    }

    @Override
    public BigDecimal getInterval() {
        return interval;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBigDecimal(interval, dest);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuantityUnit)) {
            return false;
        }

        final QuantityUnit that = (QuantityUnit) other;

        if (!ObjectUtils.equal(that.getName(), this.getName())) {
            return false;
        }
        // BigDecimal.equals counts scale, so intervals of 0.5 and 0.50 make units unequal.
        if (interval != null ? !interval.equals(that.getInterval()) : that.getInterval() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = superHashCode();
        // The usual 31-multiplier combination of the parent hash with the interval's hash; a null
        // interval contributes 0.
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        return result;
    }

    public void setInterval(BigDecimal interval) {
        this.interval = interval;
    }

    @Override
    public String getUnitName() {
        return getName();
    }

}
