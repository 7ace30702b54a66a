/*
 * Holds a product's parameter groups and its variants, as returned when a product is loaded. It
 * exposes the groups through Groupable and the variants through ItemsSource, and parcels the
 * groups before the variants.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;
import app.dorrerex.ItemsSource;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;
import grouping.Groupable;

import java.util.List;

@Json
public class ProductStructure implements Parcelable, ItemsSource<Variant>, Groupable<ParamGroupList> {
    public static final Creator<ProductStructure> CREATOR = new ParcelCreator<>(ProductStructure.class);
    private List<ParamGroupList> groups;

    private List<Variant> variants;


    public ProductStructure() {
    }

    public ProductStructure(Parcel in) {
        groups = ParcelUtils.readTypedList(in, ParamGroupList.CREATOR);
        variants = ParcelUtils.readTypedList(in, Variant.CREATOR);
    }

    public ProductStructure(List<ParamGroupList> groups, List<Variant> variants) {
        this.groups = groups;
        this.variants = variants;
    }

    @Override
    public List<ParamGroupList> getGroups() {
        // Passed through Lists.nonNullList, whereas getItems returns the variants field as stored,
        // possibly null.
        return Lists.nonNullList(groups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<Variant> getItems() {
        return variants;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Groups go first, and the Parcel constructor reads them back in the same order, so both
        // sides must stay in step.
        dest.writeTypedList(groups);
        dest.writeTypedList(variants);
    }
}
