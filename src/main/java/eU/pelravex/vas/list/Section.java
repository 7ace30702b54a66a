/*
 * Parcelable, JSON-mapped tree node: an identified named entity with a pricing type and a list of
 * child sections. The parcel constructor reads the enum and then the children, in the same order
 * writeToParcel writes them after the superclass fields. Children are read back through this
 * class's own CREATOR, so the nesting recurses to any depth.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.availability.HasPricing;
import eu.pelravex.vas.entity.IdentifiedNamedEntity;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.productsections.ProductSection;

import java.util.LinkedList;
import java.util.List;

/**
 * A section definition with a type and sub-sections, used with {@link SectionLoader}
 */
@Json
public class Section extends IdentifiedNamedEntity implements HasPricing {

    private ProductSection type;
    /**
     * Starts as an empty list, so a section built without a parcel has no children rather than
     * null.
     */
    private List<Section> subSections = new LinkedList<Section>();

    public static final Parcelable.Creator<Section> CREATOR = new ParcelCreator<Section>(Section.class);

    public Section() {
    }

    public Section(Parcel parcel) {
        super(parcel);
        type = ParcelUtils.readEnum(parcel, ProductSection.class);
        subSections = ParcelUtils.readTypedList(parcel, CREATOR);
    }

    public long getSectionId() {
        return getId();
    }

    public List<Section> getSubSections() {
        return subSections;
    }

    @Override
    public ProductSection getPricing() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, type);
        // The typed list is written through each child's writeToParcel, which recurses into the
        // children's own subsections.
        dest.writeTypedList(subSections);
    }
}
