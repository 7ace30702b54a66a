/*
 * Abstract JSON-mapped price entry built on Code. It adds a name and a price description and
 * exposes them through the Named, WithDescription and ValueGetter views.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.entity.Code;
import eu.pelravex.vas.model.json.Json;

@Json
abstract class PriceItem extends Code implements Named, WithDescription, ValueGetter<String> {

    private String name;

    private String priceDesc;

    protected PriceItem() {
    }

    /**
     * Reads the name and then the description after the superclass state, the same order
     * writeToParcel writes them.
     */
    protected PriceItem(Parcel in) {
        super(in);
        this.name = in.readString();
        this.priceDesc = in.readString();
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    /**
     * The value is Code's text, not the name or the price description.
     */
    @Override
    public String getValue() {
        return getText();
    }

    @Override
    public String getDescription() {
        return getPriceDesc();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Appends the name and the description after the superclass data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(priceDesc);
    }
}
