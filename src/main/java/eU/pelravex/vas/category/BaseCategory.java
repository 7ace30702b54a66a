/*
 * Base category data holding a tag and a code. Both are excluded from JSON and set later through
 * the setters, as Category.onDeserialized does, but both are parcelled. Equality and hashing use
 * only these two fields and the exact runtime class, and the object returns itself as its own
 * category data.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public abstract class BaseCategory implements CategoryData {

	public static final Parcelable.Creator<BaseCategory> CREATOR = new ParcelCreator<>(BaseCategory.class);

	/**
	 * Excluded from JSON; filled in through setCategoryTag.
	 */
	@JsonExclude
	private String categoryTag;
	@JsonExclude
	private String categoryCode;

	protected BaseCategory() {
	}

	/**
	 * Reads tag, then code, the same order writeToParcel writes them.
	 */
	protected BaseCategory(Parcel parcel) {
		this.categoryTag = parcel.readString();
		this.categoryCode = parcel.readString();
	}

	protected BaseCategory(String categoryTag, String categoryCode) {
		super();
		this.categoryTag = categoryTag;
		this.categoryCode = categoryCode;
	}

	@Override
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	@Override
	public void setCategoryTag(String categoryTag) {
		this.categoryTag = categoryTag;
	}

	@Override
	public String getCategoryCode() {
		return categoryCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing exact classes means a subclass is never equal to an object of a different
		// class, even with the same tag and code; subclass fields are not compared.
		if (o == null || getClass() != o.getClass()) return false;

		BaseCategory that = (BaseCategory) o;

		if (categoryTag != null ? !categoryTag.equals(that.categoryTag) : that.categoryTag != null) return false;
		if (categoryCode != null ? !categoryCode.equals(that.categoryCode) : that.categoryCode != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Example: tag null and code "x" give 31 * 0 + "x".hashCode(), which is 120.
		int result = categoryTag != null ? categoryTag.hashCode() : 0;
		result = 31 * result + (categoryCode != null ? categoryCode.hashCode() : 0);
		return result;
	}

	@Override
	public String getCategoryTag() {
		return categoryTag;
	}

	@Override
	public CategoryData getCategoryData() {
		// A BaseCategory is its own category data, so it can stand where a link is expected.
		return this;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(categoryTag);
		dest.writeString(categoryCode);
	}
}
