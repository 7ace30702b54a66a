/*
 * Extends DefaultUnit with a start quantity and a minimum quantity, and reports its step as the
 * unit's interval. Simple binds the two quantities as fields and binds the name through the
 * annotated getter and setter. In a parcel the superclass data comes first, then the start and
 * minimum quantities. ParcelUtils writes and reads them in that same order.
 */
package eu.pelravex.vas.product.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.quantity.DefaultUnit;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = ProductUnit.TAG_NAME)
public class ProductUnit extends DefaultUnit implements Unit {

    public static final String TAG_NAME = "productUnit";

    public static final Parcelable.Creator<ProductUnit> CREATOR = new ClassParcelableCreator<ProductUnit>(ProductUnit.class);

    @Element
    private BigDecimal startQuantity;
    @Element
    private BigDecimal minQuantity;

    public ProductUnit() {
    }

    public ProductUnit(final Parcel in) {
        // super(in) must come first because writeToParcel writes the superclass data before the
        // two quantities.
        super(in);
        startQuantity = ParcelUtils.readBigDecimal(in);
        minQuantity = ParcelUtils.readBigDecimal(in);
    }

    public ProductUnit(final @NonNull String reason, final @NonNull BigDecimal interval, final @NonNull BigDecimal startQuantity, final @NonNull BigDecimal minQuantity) {
        // reason and interval go to DefaultUnit unchanged.
        super(reason, interval);
        this.startQuantity = startQuantity;
        this.minQuantity = minQuantity;
    }

    public BigDecimal getStartQuantity() {
        return startQuantity;
    }

    public BigDecimal getMinQuantity() {
        return minQuantity;
    }

    /**
     * The step of an order line in this unit is the unit's interval (OrderLineUtils.createSummary
     * passes the unit on as the quantity's Unit).
     */
    @Override
    public BigDecimal getStep() {
        return getInterval();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBigDecimal(startQuantity, dest);
        ParcelUtils.writeBigDecimal(minQuantity, dest);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            // A null or different-class argument is not rejected here; the answer comes from
            // DefaultUnit.equals.
            return super.equals(o);
        }

        final ProductUnit that = (ProductUnit) o;

        // BigDecimal.equals counts scale, so 1.0 and 1.00 are different quantities here.
        if (minQuantity != null ? !minQuantity.equals(that.minQuantity) : (that.minQuantity != null)) {
            return false;
        }
        return !(startQuantity != null ? !startQuantity.equals(that.startQuantity) : (that.startQuantity != null));

    }

    @Override
    public int hashCode() {
        // Starts from the DefaultUnit hash and mixes in both quantities with factor 31.
        int result = super.hashCode();
        result = 31 * result + (startQuantity != null ? startQuantity.hashCode() : 0);
        result = 31 * result + (minQuantity != null ? minQuantity.hashCode() : 0);
        return result;
    }

    @Override
    @Element
    public void setName(String name) {
        super.setName(name);
    }

    @Override
    @Element
    public String getName() {
        return super.getName();
    }

    @Override
    public void setInterval(BigDecimal interval) {
        super.setInterval(interval);
    }

    @Override
    public BigDecimal getInterval() {
        return super.getInterval();
    }
}
