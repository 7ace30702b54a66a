/*
 * Base link holding a single CategoryData item. The item is written to JSON with a typed-value
 * adapter so its concrete class can be rebuilt, and it is parcelled first so subclasses write
 * their own fields after it.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;

import app.json.TypedValueAdapter;

import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

@Json
public abstract class ItemLink implements CategoryLink {

	@JsonAdapter(TypedValueAdapter.class)
	private CategoryData item;

	protected ItemLink() {
	}

	protected ItemLink(Parcel parcel) {
		// Uses the class loader of the runtime subclass to rebuild the item.
		item = parcel.readParcelable(getClass().getClassLoader());
	}

	protected ItemLink(CategoryData item) {
		super();
		this.item = item;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CategoryData getCategoryData() {
		return item;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(item, 0);
	}
}
