package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Category represents a structure used for example to classify places stored in the system.<br>
 * Note: The 'id' field may by <strong>null</strong> if you want to represent "root" category.
 * 
 */
public class Category extends NamedIconItem {

	public static final Parcelable.Creator<Category> CREATOR = new ParcelCreator<Category>(Category.class);

	private Long id;

	public Category(Long id, String name, String icon) {
		super(name, icon);
		this.id = id;
	}

	protected Category() {}

	/**
	 * Reads id after the NamedIconItem fields, matching writeToParcel.
	 */
	protected Category(Parcel in) {
		super(in);
		id = (Long) in.readValue(getClass().getClassLoader());
	}

	public Long getId() {
		return id;
	}

	/**
	 * Compares by id only, so name and icon are ignored. Two root categories (null id) are equal,
	 * and a subclass instance never equals a plain Category.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Category category = (Category) o;

		if (id != null ? !id.equals(category.id) : category.id != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	public static boolean isNullId(Long id) {
		return id == null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
	}
}
