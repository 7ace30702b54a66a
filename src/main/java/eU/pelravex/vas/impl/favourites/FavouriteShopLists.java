/*
 * Extends the favourites payload with shop-list and window entries, each holding an inherited item
 * id. The parcel layout is the parent's two lists followed by shop lists and then windows, and the
 * constructor reads them back in that same order.
 */
package eu.pelravex.vas.impl.favourites;

import app.json.MapAdapter;

import app.parcel.ParcelCreator;

import com.google.gson.annotations.JsonAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;
import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.util.List;
import java.util.Map;

@Json
public class FavouriteShopLists extends FavouriteItems{

	public FavouriteShopLists(Parcel in) {
		super(in);
		// Read after the parent's lists, matching writeToParcel.
		shopLists = ParcelUtils.readTypedList(in, ShopListItem.CREATOR);
		windows = ParcelUtils.readTypedList(in, WindowItem.CREATOR);
	}

	public FavouriteShopLists(){}
	
	/**
	 * These fields are declared after the constructor; Java assigns them without regard to source
	 * position.
	 */
	private List<ShopListItem> shopLists;
	private List<WindowItem> windows;
	
	public static final Parcelable.Creator<FavouriteShopLists> CREATOR = new ParcelCreator<FavouriteShopLists>(FavouriteShopLists.class);
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(shopLists);
		dest.writeTypedList(windows);
	}
	
	@Json
	public static class ShopListItem extends ItemReference {

		@ParcelField
		private long shopListId;

		public ShopListItem(){}

		/**
		 * Reads the inherited item id first, then the annotated shop-list id.
		 */
		private ShopListItem(Parcel in) {
			super(in);
			ParcelFieldUtils.readFields(in, this, ShopListItem.class);
		}

		public static final Parcelable.Creator<ShopListItem> CREATOR = new ParcelCreator<ShopListItem>(ShopListItem.class);
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelFieldUtils.writeFields(dest, this, ShopListItem.class);
		}
	}
	
	@Json
	public static class WindowItem extends ItemReference {

		@ParcelField
		private String windowType;
		
		@JsonAdapter(MapAdapter.class)
		private Map<String, Object> params;

		public WindowItem(){}
		
		private WindowItem(Parcel in) {
			super(in);
			ParcelFieldUtils.readFields(in, this, WindowItem.class);
			// The map is read last, matching writeToParcel.
			params = ParcelUtils.readStringMap(in);
		}

		public static final Parcelable.Creator<WindowItem> CREATOR = new ParcelCreator<WindowItem>(WindowItem.class);
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelFieldUtils.writeFields(dest, this, WindowItem.class);
			ParcelUtils.writeStringMap(params, dest);
		}
	}
}
