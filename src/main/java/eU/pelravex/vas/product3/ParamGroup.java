/*
 * Models a form item whose choices are priced ParamOption entries and which carries a PriceMode
 * for pricing. It parcels the parent form state, including options rebuilt through
 * ParamOption.CREATOR, before the price mode.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.dynamicform.FormItem;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.pricing.PriceMode;
import eu.pelravex.vas.pricing.Priceable;

@Json
public class ParamGroup extends FormItem<ParamOption> implements Priceable {
    public static final Parcelable.Creator<ParamGroup> CREATOR = new ParcelCreator<>(ParamGroup.class);
    private PriceMode priceMode;

    public ParamGroup() {
    }

    public ParamGroup(Parcel in) {
        super(in, ParamOption.CREATOR);
        // Read after the parent state, mirroring writeToParcel, which writes the enum last.
        this.priceMode = ParcelUtils.readEnum(in, PriceMode.class);
    }

    @Override
    public PriceMode getPriceMode() {
        return priceMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, priceMode);
    }
}
