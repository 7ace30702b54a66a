/*
 * Represents a selectable choice option that also carries a price, exposed through getValue3.
 * Parcelling appends the price after the parent option state.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.dynamicform.ChoiceOption;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.pricing.PricedOption;

import java.math.BigDecimal;

@Json
public class ParamOption extends ChoiceOption implements PricedOption {

    public static final Parcelable.Creator<ParamOption> CREATOR = new ParcelCreator<>(ParamOption.class);
    private BigDecimal price;

    public ParamOption() {
    }

    public ParamOption(Parcel in) {
        super(in);
        // Read after the parent state, mirroring writeToParcel.
        price = ParcelUtils.readBigDecimal(in);
    }

    public ParamOption(String id, String displayName, boolean selected, BigDecimal price) {
        // The two trailing parent arguments are passed as null; only the id, name and selection
        // state come from the caller.
        super(id, displayName, selected, null, null);
        this.price = price;
    }

    @Override
    public BigDecimal getValue3() {
        return price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ParamOption that = (ParamOption) o;

        // Prices are compared with compareTo, so scale is ignored: 2.0 and 2.00 count as equal,
        // while a null price matches only another null price.
        return price != null ? that.price != null && price.compareTo(that.price) == 0 : that.price == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (price != null ? price.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBigDecimal(price, dest);
    }
}
