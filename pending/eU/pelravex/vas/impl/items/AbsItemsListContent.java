/*
 * Holds one page of a paginated item list together with its categories, and merges another page
 * into it. Subclasses supply the backing item list through getRawItems; getItems, getData and
 * getCount all go through it, while the categories are kept in a field here. Parcel data is
 * written by the superclass first and then the category list, and the Parcel constructor takes the
 * category creator so that it can rebuild the concrete C type. Category adds an item count and
 * marks to a name, icon and id, and Item adds a long id to the fields of AbsItem.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.ItemNameIconRequiredId;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.BasePaginableData;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import unnamed.CategoriesHolder;
import unnamed.CategoryWithCount;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.IdentifiableItem;
import unnamed.Mergeable;
import unnamed.PaginationUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

/**
 * Implementation of paginable list of items. 
 *
 * @param <A> AbsItemsListContent
 * @param <C> Category
 * @param <I> Item
 */
@Json
public abstract class AbsItemsListContent<A extends AbsItemsListContent<A, C, I>, C extends AbsItemsListContent.Category, I extends AbsItemsListContent.Item>
		extends BasePaginableData<I> implements Mergeable, CategoriesHolder<C> {

	/**
	 * Constant name of category list field.
	 */
	public static final String CATEGORIES_KEY = "Categories";

	/**
	 * categoryCreator must build the same C type that writeToParcel wrote, or the typed list
	 * cannot be rebuilt.
	 */
	public AbsItemsListContent(Parcel parcel, Creator<C> categoryCreator) {
		super(parcel);
		this.categories = ParcelUtils.readTypedList(parcel, categoryCreator);
	}

	public AbsItemsListContent() {
	}

	private List<C> categories;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(categories);
	}

	@Override
	public List<C> getCategories() {
		return PermissionList.orEmpty(categories);
	}

	public void setCategories(List<C> categories) {
		this.categories = categories;
	}

	/**
	 * Category of items.
	 */
	@Json
	public static class Category extends ItemNameIconRequiredId implements CategoryWithCount {
		public static final Creator<Category> CREATOR = 
				new ClassParcelableCreator<Category>(Category.class);

		public Category(Parcel parcel) {
			super(parcel);
			// readValue matches writeValue below and keeps a null count as null, which a plain
			// readInt could not do.
			itemsCount = (Integer) parcel.readValue(this.getClass().getClassLoader());
			marks = ParcelUtils.readStringList(parcel);
		}
		
		public Category(){			
		}

		private Integer itemsCount;
		private List<String> marks;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeValue(itemsCount);
			dest.writeStringList(marks);
		}

		@Override
		public Integer getItemsCount() {
			return itemsCount;
		}

		/**
		 * Returned as stored, so it is null for a Category made with the no-argument constructor
		 * and never filled; it is not passed through orEmpty the way getCategories is.
		 */
		public List<String> getMarks() {
			return marks;
		}
	}

	/**
	 * Abstract item class.
	 */
	@Json
	public static abstract class Item extends AbsItem implements IdentifiableItem {

		/**
		 * Item writes its id after the AbsItem fields, so the id is read last here.
		 */
		public Item(Parcel parcel) {
			super(parcel);
			id = parcel.readLong();
		}
		
		public Item(){			
		}

		public Item(long id, String name, String iconUrl, BigDecimal avgMark,
				String description, List<String> marks, List<Property> properties) {
			super(name, iconUrl, avgMark, description, marks, properties);
			this.id = id;
		}

		private long id;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeLong(id);
		}

		@Override
		public long getId() {
			return id;
		}

	}

	/**
	 * List of items.
	 */
	public List<I> getItems() {
		return PermissionList.orEmpty(getRawItems());
	}

	public abstract List<I> getRawItems();

	/**
	 * Hands this object's raw item list and its categories field, together with the other page's
	 * items and categories, to PaginationUtils.mergeLists. The raw lists are used here rather than
	 * the orEmpty views.
	 */
	public void mergeContent(A content) {
		PaginationUtils.mergeLists(getRawItems(), content.getItems());
		PaginationUtils.mergeLists(categories, content.getCategories());
	}

	@Override
	public List<I> getData() {
		return getItems();
	}

	/**
	 * Counts the items through getItems, so a null raw list goes through the orEmpty wrap before
	 * size is taken.
	 */
	@Override
	public int getCount() {
		return getItems().size();
	}

	/**
	 * The cast to A is unchecked; at runtime only its erased bound AbsItemsListContent is checked,
	 * so a caller must pass content of the same concrete type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void mergePrevious(Object o) {
			mergeContent((A)o);
		
	}
}
