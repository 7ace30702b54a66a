/*
 * Carries a gross price and a hint text returned by product verification, exposing them as an
 * amount and a display name. It is JSON-mapped and parcelable, writing the price before the hint.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.HasAmount;

import java.math.BigDecimal;

@Json
public class ProductHint implements Parcelable, HasAmount, HasDisplayName {

    public static final Parcelable.Creator<ProductHint> CREATOR = new ParcelCreator<>(ProductHint.class);

    private BigDecimal priceGross;
    private String hint;

    /**
     * Private, so code outside the class must supply both values through the public constructor.
     */
    private ProductHint() {
    }

    protected ProductHint(Parcel in) {
        // Read in the same order writeToParcel writes them: price first, then hint.
        this.priceGross = ParcelUtils.readBigDecimal(in);
        this.hint = in.readString();
    }

    public ProductHint(BigDecimal priceGross, String hint) {
        this.priceGross = priceGross;
        this.hint = hint;
    }

    @Override
    public BigDecimal getValue3() {
        return priceGross;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDisplayName() {
        return hint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBigDecimal(priceGross, dest);
        dest.writeString(hint);
    }
}
