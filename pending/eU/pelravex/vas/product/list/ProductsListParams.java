/*
 * Extends item list parameters with a nullable filtering tab id and a nullable second category id,
 * both written to the parcel after the superclass data. When a request is built, only the
 * filtering tab id is added beyond the superclass parameters. categoryId2 travels only through the
 * parcel and its accessors.
 */
package eu.pelravex.vas.product.list;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.items.list.ItemsListParams;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import parameters.ParameterizedRequest;

public class ProductsListParams extends ItemsListParams {

    public static final Parcelable.Creator<ProductsListParams> CREATOR = new ClassParcelableCreator<ProductsListParams>(ProductsListParams.class);
    static final String filteringTabIdParam = "FilteringTabID";

    private Long filteringTabId = null;

    private Long categoryId2;

    @Override
    public ItemsListParams setSortModeId(final Long sortModeId) {
        // Goes through withCategoryId, which hands the value to the superclass setSortModeId and
        // returns this same instance.
        ProductsListParams returned = this.withCategoryId(sortModeId);
        return returned;
    }

    public ProductsListParams() {
    }

    protected ProductsListParams(final Parcel in) {
        super(in);
        // readValue keeps nulls distinct from numbers. The two reads must stay in the order
        // writeToParcel writes them.
        filteringTabId = (Long) in.readValue(getClass().getClassLoader());
        categoryId2 = (Long) in.readValue(getClass().getClassLoader());
    }

    public ProductsListParams(final Long categoryId) {
        super();
        this.categoryId2 = categoryId;
    }

    public void setCategoryId2(final Long categoryId2) {
        this.categoryId2 = categoryId2;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(filteringTabId);
        dest.writeValue(categoryId2);
    }

    public Long getFilteringTabId() {
        return filteringTabId;
    }

    public void setFilteringTabId(final Long filteringTabId) {
        this.filteringTabId = filteringTabId;
    }

    @Override
    public void addParameters(final ParameterizedRequest client) {
        // A null client adds nothing, not even the superclass parameters.
        if (client != null) {
            super.addParameters(client);
            client.addParameter(filteringTabIdParam, filteringTabId);
        }
    }

    public Long getCategoryId2() {
        return categoryId2;
    }

    public ProductsListParams withCategoryId(final Long categoryId) {
        super.setSortModeId(categoryId);
        return this;
    }
}
