/*
 * Describes how a list can be shown: its level info, its filter modes and the sort modes it
 * offers, and answers sort-mode lookups for the ListInfo interface. findSortMode and
 * findDefaultSortMode forward to findSortModeById and getDefaultSortMode, which scan the sortModes
 * list in order and return the first match or null. The outer object parcels the level info,
 * filter and sort modes in that order. Each nested type parcels its own fields after those of its
 * superclass.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.impl.model.ItemWithIdName;
import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.items.model.FilterMode;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;
import adapter2.ListFilter;
import unnamed.ListInfo;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

/**
 * Generic implementation of list info.
 * 
 */
@Json
public abstract class AbsListInfo<LI extends AbsListInfo.AbsLevelInfo> implements Parcelable, ListInfo {

	@Override
	public eu.pelravex.vas.sort.SortMode findSortMode(long id) {
		return findSortModeById(id);
	}

	@Override
	public eu.pelravex.vas.sort.SortMode findDefaultSortMode() {
		return getDefaultSortMode();
	}

	/**
	 * Equality and hash add the default flag to the id-based equality of ItemWithIdName, so two
	 * modes with the same id but different flags are not equal.
	 */
	@Json
	public static class SortMode extends ItemWithIdName implements eu.pelravex.vas.sort.SortMode {
		public static final Creator<SortMode> CREATOR = new ClassParcelableCreator<SortMode>(SortMode.class);

		public SortMode(Parcel parcel) {
			super(parcel);
			this.isDefault = ParcelUtils.readBoolean(parcel);
		}

		public SortMode(long id, String name, boolean isDefault) {
			super(name, id);
			this.isDefault = isDefault;
		}

		public SortMode(long id, String name) {
			this(id, name, false);
		}

		public SortMode() {
		}

		/**
		 * Maps the JSON key "default", which is a reserved word in Java and cannot be used as the
		 * field name.
		 */
		@SerializedName("default")
		private boolean isDefault;

		/**
		 * @return true if this sort mode is default
		 */
		public boolean isDefault() {
			return isDefault;
		}

		public void setDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		@Override
		public int hashCode() {
			// Starts from superHashCode and mixes in the flag with the usual factor 31; for
			// example, a super hash of 10 with isDefault true gives 31 * 10 + 1 = 311.
			int result = superHashCode();
			result = 31 * result + (isDefault ? 1 : 0);
			return result;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			// Comparing getClass rather than using instanceof keeps a subclass from equalling a
			// plain SortMode, which keeps equals symmetric.
			if (o == null || getClass() != o.getClass())
				return false;

			SortMode sortMode = (SortMode) o;

			return equalsWithId(sortMode) && isDefault == sortMode.isDefault;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(isDefault, dest);
		}

	}

	/**
	 * clazz only gives the class loader for the concrete level info; the reads follow the
	 * writeToParcel order: level info, filter, sort modes.
	 */
	public AbsListInfo(Parcel parcel, Class<LI> clazz) {
		this.levelInfo = parcel.readParcelable(clazz.getClassLoader());
		filter = parcel.readParcelable(Filter.class.getClassLoader());
		sortModes = ParcelUtils.readTypedList(parcel, SortMode.CREATOR);
	}

	public AbsListInfo() {
	}

	private LI levelInfo;
	private Filter filter;
	private List<SortMode> sortModes;

	/**
	 * Package-private, so only code in this package can replace the sort modes.
	 */
	void setSortModes(List<SortMode> sortModes) {
		this.sortModes = sortModes;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(levelInfo, flags);
		dest.writeParcelable(filter, flags);
		dest.writeTypedList(sortModes);
	}

	public LI getLevelInfo() {
		return levelInfo;
	}

	public void setLevelInfo(LI levelInfo) {
		this.levelInfo = levelInfo;
	}

	@Json
	public static class AbsLevelInfo extends ItemWithName {

		public static final Creator<AbsLevelInfo> CREATOR = new ClassParcelableCreator<AbsLevelInfo>(
				AbsLevelInfo.class);

		public AbsLevelInfo(Parcel parcel) {
			super(parcel);
			this.viewType = parcel.readString();
		}

		public AbsLevelInfo() {
		}

		protected AbsLevelInfo(String name, String viewType) {
			super(name);
			this.viewType = viewType;
		}

		private String viewType;

		protected String getViewType() {
			return viewType;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(viewType);
		}

	}

	@Json
	public static class Filter implements Parcelable, ListFilter {

		public static final Creator<Filter> CREATOR = new ClassParcelableCreator<Filter>(Filter.class);

		public Filter(Parcel parcel) {
			this.textMode = ParcelUtils.readEnum(parcel, FilterMode.VALUES);
			this.geoMode = ParcelUtils.readEnum(parcel, FilterMode.VALUES);
			this.advMode = ParcelUtils.readEnum(parcel, FilterMode.VALUES);
			// Read with readValue to match writeValue and to keep a null id as null.
			this.advFilterId = (Long) parcel.readValue(this.getClass().getClassLoader());
		}

		public Filter() {
		}

		private FilterMode textMode;
		private FilterMode geoMode;
		private FilterMode advMode;

		private Long advFilterId;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeEnum(dest, textMode);
			ParcelUtils.writeEnum(dest, geoMode);
			ParcelUtils.writeEnum(dest, advMode);
			dest.writeValue(advFilterId);
		}

		@Override
		public FilterMode getTextMode() {
			return textMode;
		}

		@Override
		public FilterMode getGeoMode() {
			return geoMode;
		}

		@Override
		public Long getAdvFilterId() {
			return advFilterId;
		}

		@Override
		public FilterMode getAdvMode() {
			return advMode;
		}

	}

	@Override
	public ListFilter getFilter() {
		return filter;
	}

	@Override
	public List<SortMode> getSortModes() {
		return PermissionList.orEmpty(sortModes);
	}

	/**
	 * Iterates the raw field, so it needs sortModes to be non-null; when several modes are flagged
	 * as default, the first one in list order wins.
	 */
	public SortMode getDefaultSortMode() {
		for (SortMode sortMode : sortModes) {
			if (sortMode.isDefault()) {
				return sortMode;
			}
		}
		return null;
	}

	@Override
	public boolean hasDefaultSortMode() {
		// The null-or-empty check runs first, so getDefaultSortMode is reached only with a
		// non-empty list.
		return !CollectionUtils.isNullOrEmpty(sortModes) && getDefaultSortMode() != null;
	}

	/**
	 * A linear scan by id returns the first mode whose id matches, or null when none does; like
	 * getDefaultSortMode, it needs sortModes to be non-null.
	 */
	public SortMode findSortModeById(long id) {
		for (SortMode sortMode : sortModes) {
			if (sortMode.getId() == id) {
				return sortMode;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
