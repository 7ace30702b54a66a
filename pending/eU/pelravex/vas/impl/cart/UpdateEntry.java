/*
 * Holds one cart update line: an optional variant id, a quantity and an optional parameter map. It
 * is bound to XML through Simple annotations, to JSON through Gson with a dynamic-map adapter for
 * params, and carried across Parcels. The Parcel constructor and writeToParcel must move the three
 * fields in the same order. equals and hashCode both cover all three fields.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DynamicMapTypeAdapter;
import unnamed.ParameterizedEntry;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.QuantityEntry;

@Json
@Order(elements = {"variantId", "quantity", "params"})
public class UpdateEntry implements Parcelable, QuantityEntry, ParameterizedEntry {
	public static final Parcelable.Creator<UpdateEntry> CREATOR = new ClassParcelableCreator<>(UpdateEntry.class);
	@Element(name = "variantId", required = false)
	private Long variantId;
	@Element(name = "quantity")
	private BigDecimal quantity;
	@JsonAdapter(value = DynamicMapTypeAdapter.class)
	@Element(name = "params", required = false)
	@Convert(SimpleDynamicMapConverter.class)
	private Map<String, Object> params;

	public UpdateEntry(Long variantId, BigDecimal quantity, Map<String, Object> params) {
		this.variantId = variantId;
		this.quantity = quantity;
		this.params = params;
	}

	// Reads the fields in the order writeToParcel writes them: the nullable Long through
	// readValue, then the quantity, then the map. Changing one side without the other shifts every
	// later field.
	public UpdateEntry(Parcel in) {
		variantId = (Long) in.readValue(Long.class.getClassLoader());
		quantity = ParcelUtils.readBigDecimal(in);
		params = ParcelUtils.readMap(in);
	}

	public UpdateEntry() {

	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	@Override
	public Map<String, Object> getParameters() {
		return params;
	}

	public Long getVariantId() {
		return variantId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(variantId);
		ParcelUtils.writeBigDecimal(quantity, dest);
		ParcelUtils.writeMap(params, dest);
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes with the usual multiplier 31, counting a null field as
		// 0.
		int result = variantId != null ? variantId.hashCode() : 0;
		result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
		return 31 * result + (params != null ? params.hashCode() : 0);
	}

	/**
	 * Compares all fields; quantities are compared by value, regardless of scale.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		UpdateEntry that = (UpdateEntry) o;

		// params follows Map.equals, so two maps match when they hold the same keys with equal
		// values, whatever the map class. variantId uses Long.equals.
		return (params != null ? params.equals(that.params) : that.params == null)
				&& (quantity != null ? quantity.compareTo(that.quantity) == 0 : that.quantity == null)
				&& (variantId != null ? variantId.equals(that.variantId) : that.variantId == null);

	}

}
