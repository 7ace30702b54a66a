/*
 * JSON-mapped price option pairing a description with a discounted price. It exposes both through
 * PriceDescriptor and carries them through a parcel.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.pricing.PriceDescriptor;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

@Json
public class PriceOption implements Parcelable, PriceDescriptor {

    public static final Creator<PriceOption> CREATOR = new ParcelCreator<>(PriceOption.class);

    private String description;

    private BigDecimal discountedPrice;

    public PriceOption() {
    }

    /**
     * Reads the description and then the BigDecimal, the order writeToParcel writes them; the
     * price goes through ParcelUtils.
     */
    public PriceOption(Parcel in) {
        description = in.readString();
        discountedPrice = ParcelUtils.readBigDecimal(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * The description is written first and the BigDecimal second; the parcel constructor depends
     * on this order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        ParcelUtils.writeBigDecimal(discountedPrice, dest);
    }
}
