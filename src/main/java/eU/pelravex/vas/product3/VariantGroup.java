/*
 * Groups a set of variants under a described category with a numeric id. It exposes the variants
 * through ItemsSource and the id through Identifiable2, and parcels the parent category first,
 * then the id, then the variants.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.dorrerex.ItemsSource;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class VariantGroup extends DescribedCategory implements Identifiable2, ItemsSource<Variant> {

    public static final Parcelable.Creator<VariantGroup> CREATOR = new ParcelCreator<>(VariantGroup.class);
    private long id;
    private List<Variant> variants;

    protected VariantGroup() {
    }

    protected VariantGroup(Parcel in) {
        super(in);
        // Read after the parent state and before the variants, matching writeToParcel.
        id = in.readLong();
        variants = ParcelUtils.readTypedList(in, Variant.CREATOR);
    }

    @Override
    public List<Variant> getItems() {
        // Returned as stored, so it can be null after the no-arg constructor.
        return variants;
    }


    @Override
    public long getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeTypedList(variants);
    }
}
