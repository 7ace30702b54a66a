/*
 * A category list that can be read from JSON and passed as a Parcel. Each Category can hold its
 * own subcategories, so the list forms a tree. Both classes write their fields to a Parcel and
 * read them back in the same order, and nested lists are read again through Category.CREATOR.
 */
package eu.pelravex.vas.categories2;

import android.os.Parcel;
import android.os.Parcelable;

import app.category.CategoryData;

import app.collections3.Lists;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.entity.NamedEntity;

import eu.pelravex.vas.matchers.HasNullableId;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class CategoryList implements Parcelable, DataCollection<CategoryList.Category> {

	private List<Category> categories;

	public CategoryList() {
	}

	/**
	 * Reads the list written by writeToParcel, so the two must stay in step.
	 */
	protected CategoryList(Parcel source) {
		categories = ParcelUtils.readTypedList(source, Category.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<Category> getCategories() {
		// Returned as stored, so it can be null; getData returns the same list.
		return categories;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(categories);
	}

	@Override
	public List<Category> getData() {
		return getCategories();
	}

	@Json
	public static class Category extends NamedEntity implements CategoryData, HasNullableId {

		private Long id;
		private String icon;
		private int productsCount;
		private boolean visible;
		private List<Category> subCategories;

		protected Category() {
		}

		protected Category(Parcel source) {
			super(source);
			// The read order matches writeToParcel: id, icon, count, visible, subcategories.
			// Changing one side without the other breaks the read.
			id = (Long) source.readValue(getClass().getClassLoader());
			icon = source.readString();
			productsCount = source.readInt();
			visible = ParcelUtils.readBoolean(source);
			subCategories = ParcelUtils.readTypedList(source, CREATOR);
		}

		@Override
		public Long getId() {
			return id;
		}

		@Override
		public String getLabel4() {
			return icon;
		}

		@Override
		public List<Category> getSubCategories() {
			// Callers get the list through Lists.nonNullList, while writeToParcel writes the raw
			// field.
			return Lists.nonNullList(subCategories);
		}

		@Override
		public Integer getCount() {
			// The int count is boxed, so this never returns null.
			return productsCount;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// writeValue keeps a null id distinct, which matches readValue in the Parcel
			// constructor.
			dest.writeValue(id);
			dest.writeString(icon);
			dest.writeInt(productsCount);
			ParcelUtils.writeBoolean(visible, dest);
			dest.writeTypedList(subCategories);
		}

		public static final Creator<Category> CREATOR = new ParcelCreator<>(Category.class);

	}

	public static final Creator<CategoryList> CREATOR = new ParcelCreator<>(CategoryList.class);
}
