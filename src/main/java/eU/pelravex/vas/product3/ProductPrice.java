/*
 * Pairs a price with a list of item options, serving both as an amount and as the source of those
 * options. It is JSON-mapped and parcelable, writes the price before the options, and compares
 * prices by numeric value rather than scale.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.pricing.ItemOption;
import eu.pelravex.vas.pricing.ItemOptionsSource;

import java.math.BigDecimal;
import java.util.List;

@Json
public class ProductPrice implements ItemOptionsSource, Parcelable, HasAmount {
    public static final Creator<ProductPrice> CREATOR = new ParcelCreator<>(ProductPrice.class);
    private BigDecimal price;
    /**
     * May be null; getItems returns it as stored.
     */
    private List<ItemOption> items;


    public ProductPrice() {
    }

    public ProductPrice(Parcel in) {
        this.price = ParcelUtils.readBigDecimal(in);
        this.items = ParcelUtils.readTypedList(in, ItemOption.CREATOR);
    }

    @Override
    public BigDecimal getValue3() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProductPrice that = (ProductPrice) o;

        // Fails when exactly one price is null, or when both are set but differ numerically; 5.0
        // and 5.00 pass because compareTo returns 0.
        if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) {
            return false;
        }
        // The options are compared with List.equals, element by element in order.
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public List<ItemOption> getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        int result = price != null ? price.hashCode() : 0;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeBigDecimal(price, dest);
        dest.writeTypedList(items);
    }
}
