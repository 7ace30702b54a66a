/*
 * Parcelable, JSON-annotated page of list items plus a list of category entries, where subclasses
 * supply the items through fetchItems. Both lists are read through Lists.nonNullList, and getCount
 * and getData both go through getListItems.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.availability.Capacitated;
import eu.pelravex.vas.entity.IdEntity;
import eu.pelravex.vas.matchers.HasItems;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.PageableData;
import eu.pelravex.vas.model.json.Json;

import listing.PositionListener;

import java.util.List;

@Json
public abstract class CategoryGroup<A extends CategoryGroup<A, C, I>, C extends CategoryGroup.CategoryInfo, I extends CategoryGroup.CategoryItem>
		extends PageableData<I> implements PositionListener, HasItems<C> {

	/**
	 * Written after the superclass fields in writeToParcel and read back in the same order by the
	 * Parcel constructor.
	 */
	private List<C> categories;

	protected CategoryGroup() {
	}

	/**
	 * theCreator rebuilds each category entry; subclasses pass the creator of their concrete
	 * category type.
	 */
	protected CategoryGroup(Parcel source, Parcelable.Creator<C> theCreator) {
		super(source);
		categories = ParcelUtils.readTypedList(source, theCreator);
	}

	@Override
	public List<C> getItems6() {
		return Lists.nonNullList(categories);
	}

	public List<I> getListItems() {
		return Lists.nonNullList(fetchItems());
	}

	/**
	 * Counts the items from fetchItems, not the categories.
	 */
	@Override
	public int getCount() {
		return getListItems().size();
	}

	@Override
	public List<I> getData() {
		return getListItems();
	}

	protected abstract List<I> fetchItems();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(categories);
	}

	/**
	 * Adds a long id to the Evaluation fields, written and read after the superclass data.
	 */
	@Json
	public static abstract class CategoryItem extends Evaluation implements Identifiable2 {

		private long id;

		protected CategoryItem() {
		}

		protected CategoryItem(Parcel source) {
			super(source);
			id = source.readLong();
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeLong(id);
		}

	}

	/**
	 * Category entry with an optional item count and marks; the marks are parcelled but have no
	 * getter here.
	 */
	@Json
	public static class CategoryInfo extends IdEntity implements Capacitated {

		public static final Parcelable.Creator<CategoryInfo> CREATOR = new ParcelCreator<CategoryInfo>(CategoryInfo.class);

		private Integer itemsCount;
		private List<String> marks;

		public CategoryInfo() {
		}

		public CategoryInfo(Parcel source) {
			super(source);
			// readValue pairs with writeValue, so a null itemsCount survives the parcel round
			// trip.
			itemsCount = (Integer) source.readValue(getClass().getClassLoader());
			marks = ParcelUtils.readStringList(source);
		}

		@Override
		public Integer getCapacity() {
			return itemsCount;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeValue(itemsCount);
			dest.writeStringList(marks);
		}
	}

}
