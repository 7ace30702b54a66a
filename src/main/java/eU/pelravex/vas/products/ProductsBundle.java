/*
 * Carries a list of id-only entries as a JSON-mapped Parcelable whose parcel form is just the
 * typed list.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.entity.IdEntity;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.List;

@Json
public class ProductsBundle implements Parcelable{

	public static final Parcelable.Creator<ProductsBundle> CREATOR = new ParcelCreator<>(ProductsBundle.class);
	/**
	 * Starts as an empty list for the no-argument constructor, and the Parcel constructor replaces
	 * it with the list it reads.
	 */
	private List<Entry> products = new ArrayList<>();

	public ProductsBundle() {
	}

	public ProductsBundle(Parcel in) {
		products = ParcelUtils.readTypedList(in, Entry.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the entry list is written, matching the single read in the Parcel constructor.
		dest.writeTypedList(products);
	}

	/**
	 * Adds nothing to IdEntity beyond the JSON marker and its own parcel creator.
	 */
	@Json
	public static class Entry extends IdEntity{
		public static final Parcelable.Creator<Entry> CREATOR = new ParcelCreator<>(Entry.class);

		public Entry() {
		}

		public Entry(Parcel in) {
			super(in);
		}
	}
}
