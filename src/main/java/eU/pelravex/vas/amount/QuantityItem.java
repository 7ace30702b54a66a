/*
 * Named entity with a quantity and a parcelable unit config. Unlike its siblings, it parcels these
 * two by hand: quantity through ParcelUtils, then the unit as a parcelable, after the NamedEntity
 * data.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.amount2.ParcelableQuantityConfig;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantitySetter;

import java.math.BigDecimal;

public class QuantityItem extends NamedEntity implements Item, QuantityHolder, QuantitySetter {
	public static final Creator<QuantityItem> CREATOR = new ParcelCreator<>(QuantityItem.class);
	/**
	 * Not annotated; written and read explicitly in writeToParcel and the parcel constructor.
	 */
	private ParcelableQuantityConfig unit;
	private BigDecimal quantity;

    protected QuantityItem(Parcel in) {
        super(in);
        // Order matters: NamedEntity data, then quantity, then unit, exactly as writeToParcel
        // writes them.
        quantity = ParcelUtils.readBigDecimal(in);
        // Uses the class loader of QuantityConfig to rebuild the stored ParcelableQuantityConfig.
        unit = in.readParcelable(QuantityConfig.class.getClassLoader());
    }

    public QuantityItem(NamedItem namedItem, BigDecimal quantity, ParcelableQuantityConfig config) {
		// Name, id, linked id and parameters come from namedItem through NamedEntity.
		super(namedItem);
		this.quantity = quantity;
		unit = config;
	}

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public ParcelableQuantityConfig getConfig() {
		return unit;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBigDecimal(quantity, dest);
        // Parcelable flags of 0 are passed for the nested unit write.
        dest.writeParcelable(unit, 0);
    }
}
