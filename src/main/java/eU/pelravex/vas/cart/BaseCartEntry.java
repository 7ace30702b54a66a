/*
 * Holds one cart entry's variant id, quantity and free-form parameters, serialisable as JSON (with
 * a map adapter for the parameters) and as a Parcel. The Parcel constructor and writeToParcel must
 * keep the same field order: variant id, quantity, then parameters. CartUpdateData.CartEntryData
 * extends it and appends its own entry id after these fields. Equality and hashing cover all three
 * fields.
 */
package eu.pelravex.vas.cart;

import app.collections3.Lists;
import app.json.MapAdapter;
import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.Map;

@Json
public class BaseCartEntry implements Parcelable, QuantityEditor, Parametrized {
    public static final Parcelable.Creator<BaseCartEntry> CREATOR = new ParcelCreator<>(BaseCartEntry.class);
    private Long variantId;
    private BigDecimal quantity;
    @JsonAdapter(MapAdapter.class)
    private Map<String, Object> params;

    protected BaseCartEntry() {}

    /**
     * Reads in the order writeToParcel writes; readValue restores a null variant id, since
     * writeValue records nulls.
     */
    public BaseCartEntry(Parcel in) {
        this.variantId = (Long) in.readValue(Long.class.getClassLoader());
        this.quantity = ParcelUtils.readBigDecimal(in);
        this.params = ParcelUtils.readStringMap(in);
    }

    public BaseCartEntry(Long variantId,BigDecimal quantity,Map<String, Object> params) {
        this.variantId = variantId;
        this.quantity = quantity;
        this.params = params;
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getVariantId() {
        return this.variantId;
    }

    @Override
    public boolean equals(Object o1) {
        // getClass comparison means a base entry never equals a CartEntryData with the same
        // fields.
        if (this == o1) {
            return true;
        } else if ((o1 == null) || (this.getClass() != o1.getClass())) {
            return false;
        }

        BaseCartEntry that = (BaseCartEntry) o1;

        if ((this.params != null) ? !this.params.equals(that.params) : (that.params != null)) {
            return false;
        } else if ((this.quantity != null) ? (this.quantity.compareTo(that.quantity) != 0) : (that.quantity != null)) {
            return false;
        } else {
            return (this.variantId != null) ? this.variantId.equals(that.variantId) : (that.variantId == null);
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        // Callers get the map through Lists.nonNullMap instead of the raw field, which may be null
        // after the no-argument constructor.
        return Lists.nonNullMap(this.params);
    }

    @Override
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    @Override
    public int hashCode() {
        int result = (this.variantId != null) ? this.variantId.hashCode() : 0;

        result = (31 * result) + ((this.quantity != null) ? this.quantity.hashCode() : 0);
        result = (31 * result) + ((this.params != null) ? this.params.hashCode() : 0);

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.variantId);
        ParcelUtils.writeBigDecimal(this.quantity, dest);
        ParcelUtils.writeStringMap(this.params, dest);
    }
}
