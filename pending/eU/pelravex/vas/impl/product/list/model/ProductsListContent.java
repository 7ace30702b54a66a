/*
 * Holds the page of Product items for a products list, while the base class handles the category
 * part. Parcelling writes the base content first and then the product list, and the Parcel
 * constructor reads them in that same order. setData stores the given list reference and
 * getRawItems returns that same field. The list stays null after the no-argument constructor until
 * setData is called.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListContent;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class ProductsListContent extends AbsItemsListContent<ProductsListContent, AbsItemsListContent.Category, Product> {

    private List<Product> products;

	public ProductsListContent(Parcel in) {
        // The base content must be read first, using the Category creator, so that the product
        // list that follows starts at the right parcel position.
        super(in, AbsItemsListContent.Category.CREATOR);
		this.products = ParcelUtils.readTypedList(in, Product.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.products);
	}

	public ProductsListContent() {
	}

    @Override
    protected List<Product> getRawItems() {
        return products;
    }

    @Override
    public void setData(List<Product> rawItems) {
        // The reference is stored as given, so later changes to the caller's list show up here.
        products = rawItems;
    }

    public static final Parcelable.Creator<ProductsListContent> CREATOR = new ClassParcelableCreator<>(ProductsListContent.class);
}
