package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.list.ContentListData;

/**
 * Pairs ProductList content with a ProductsListInfo filter inside the generic content list. The
 * two screen types passed to the base tell it which section is which.
 */
public class ProductsListPage extends ContentListData<ProductList, Product> {

	public static final Parcelable.Creator<ProductsListPage> CREATOR = new ParcelCreator<>(ProductsListPage.class);

	public ProductsListPage() {
		// Both constructors must pass the same content and info types, or a parcelled page would
		// be read back with different sections.
		super(ScreenType2.ProductsListContent, ScreenType2.ProductsListInfo);
	}

	public ProductsListPage(Parcel in) {
		super(in, ScreenType2.ProductsListContent, ScreenType2.ProductsListInfo);
	}

	@Override
	public ProductsListInfo getFilter() {
		// Throws ClassCastException if the base filter is not a ProductsListInfo.
		return (ProductsListInfo)super.getFilter();
	}
}
