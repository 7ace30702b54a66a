/*
 * Holds one page of article button groups plus the categories shown with them. The pageable
 * contract maps onto a single entries list: setItems replaces it, and getData and getEntries both
 * return it. Categories are kept separately. In the parcel, entries are written before categories,
 * the order the parcel constructor reads them.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.availability.Capacitated;
import eu.pelravex.vas.categories.NamedIconItem;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.PageableData;
import eu.pelravex.vas.model.json.Json;
import listing.PositionListener;

import java.util.List;

@Json
public class ArticlesListData extends PageableData<ArticleButtonGroup> implements PositionListener {

	@SuppressWarnings({ "unused" })
	public static final Creator<ArticlesListData> CREATOR = new ParcelCreator<ArticlesListData>(ArticlesListData.class);

	/**
	 * This is the only backing list for the pageable items. Replacing it through setItems changes
	 * what getData and getEntries return.
	 */
	private List<ArticleButtonGroup> entries;
	private List<ArticleCategory> categories;

	public ArticlesListData() {
		super();
	}

	public List<ArticleCategory> getCategories() {
		return categories;
	}

	public ArticlesListData(Parcel source) {
		super(source);
		// Entries are read before categories, mirroring writeToParcel, after the superclass has
		// consumed its part.
		entries = ParcelUtils.readTypedList(source, ArticleButtonGroup.CREATOR);
		categories = ParcelUtils.readTypedList(source, ArticleCategory.CREATOR);
	}

	/* (non-Javadoc)
	 * @see eu.pelravex.vas.matchers.PageableData#setItems(java.util.List)
	 */
	@Override
	public void setItems(List<ArticleButtonGroup> items) {
		// The reference is stored as given, so the caller's list becomes the entries list.
		entries = items;
	}

	/* (non-Javadoc)
	 * @see eu.pelravex.vas.matchers.PageableData#getData()
	 */
	@Override
	public List<ArticleButtonGroup> getData() {
		return entries;
	}

	public List<ArticleButtonGroup> getEntries() {
		return entries;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see eu.pelravex.vas.matchers.PageableData#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(entries);
		// Categories are written last, matching the read order.
		dest.writeTypedList(categories);
	}

	@Json
	public static class ArticleCategory extends NamedIconItem implements Capacitated, Identifiable2 {
		public static final Creator<ArticleCategory> CREATOR = new ParcelCreator<>(ArticleCategory.class);

		private long id;

		public ArticleCategory() {
			super();
		}

		public ArticleCategory(Parcel parcel) {
			super(parcel);
			// The id follows the superclass data in the parcel, and writeToParcel writes it in the
			// same place.
			id = parcel.readLong();
		}

		@Override
		public Integer getCapacity() {
			// It always returns null, so categories carry no capacity value.
			return null;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public String getName() {
			return super.getName();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeLong(id);
		}

		@Override
		public String getLabel4() {
			return super.getLabel4();
		}
	}
}
