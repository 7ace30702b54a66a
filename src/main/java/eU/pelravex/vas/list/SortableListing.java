/*
 * Parcelable, JSON-annotated catalog of sort modes with level information and a filter set.
 * Sort-mode lookups scan the list in order: getItemById matches by id, and getFirstItem returns
 * the first mode flagged default. A listing therefore counts as loaded only when it has at least
 * one mode and one of them is default. The nested models parcel their own fields in a fixed order.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.availability.AvailabilityFilter;
import eu.pelravex.vas.availability.AvailabilityStatus;
import eu.pelravex.vas.entity.IdentifiedNamedEntity;
import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.model.json.Json;

import catalog.CatalogItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Json
public abstract class SortableListing<LI extends SortableListing.LevelInfo> implements AvailabilityCatalog, Parcelable {

	private LI levelInfo;
	private FilterSet filter;
	private List<SortMode> sortModes;

	protected SortableListing() {
	}

	/**
	 * levelInfoClass supplies the class loader for the level info; the read order levelInfo,
	 * filter, sortModes mirrors writeToParcel.
	 */
	protected SortableListing(Parcel source, Class<LI> levelInfoClass) {
		levelInfo = source.readParcelable(levelInfoClass.getClassLoader());
		filter = source.readParcelable(FilterSet.class.getClassLoader());
		sortModes = ParcelUtils.readTypedList(source, SortMode.CREATOR);
	}

	/**
	 * Returns the first mode whose id equals itemId, or null when none matches; for example, with
	 * modes of ids 3 and 7, an itemId of 7 returns the second.
	 */
	@Override
	public SortMode getItemById(long itemId) {
		for (SortMode t : sortModes) {
			if (t.getId() == itemId) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Example: modes A (not default) and B (default) count as loaded via B, while modes with no
	 * default flag give null from getFirstItem and so false.
	 */
	@Override
	public boolean isLoaded() {
		return !CollectionUtils.isNullOrEmpty(sortModes) && getFirstItem() != null;
	}

	@Override
	public List<SortMode> getItems() {
		return Lists.nonNullList(sortModes);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the first mode flagged default, not simply the first element of the list, and null
	 * when none is flagged.
	 */
	@Override
	public SortMode getFirstItem() {
		for (SortMode t : sortModes) {
			if (t.isDefault())
				return t;
		}
		return null;
	}

	@Override
	public AvailabilityFilter getFilter() {
		return filter;
	}

	public LI getLevelInfo() {
		return levelInfo;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(levelInfo, flags);
		dest.writeParcelable(filter, flags);
		dest.writeTypedList(sortModes);
	}

	@Json
	public static class LevelInfo extends NamedEntity {

		public static final Parcelable.Creator<LevelInfo> CREATOR = new ParcelCreator<LevelInfo>(LevelInfo.class);

		/**
		 * Raw view type string; ViewableListing.ViewTypeInfo reads it through getViewType after
		 * deserialization.
		 */
		private String viewType;

		public LevelInfo() {
		}

		public LevelInfo(Parcel source) {
			super(source);
			viewType = source.readString();
		}

		protected String getViewType() {
			return viewType;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(viewType);
		}
	}

	/**
	 * Each getter returns one field: default availability is textMode, selected availability is
	 * geoMode, maximum availability is advMode and the event id is advFilterId.
	 */
	@Json
	public static class FilterSet implements Parcelable, AvailabilityFilter {

		public static final Parcelable.Creator<FilterSet> CREATOR = new ParcelCreator<FilterSet>(FilterSet.class);

		private AvailabilityStatus textMode;
		private AvailabilityStatus geoMode;
		private AvailabilityStatus advMode;
		private Long advFilterId;

		public FilterSet() {
		}

		/**
		 * Read order textMode, geoMode, advMode, advFilterId must match writeToParcel, and
		 * readValue keeps a null id.
		 */
		public FilterSet(Parcel source) {
			textMode = ParcelUtils.readEnum(source, AvailabilityStatus.class);
			geoMode = ParcelUtils.readEnum(source, AvailabilityStatus.class);
			advMode = ParcelUtils.readEnum(source, AvailabilityStatus.class);
			advFilterId = (Long) source.readValue(getClass().getClassLoader());
		}

		@Override
		public AvailabilityStatus getDefaultAvailability() {
			return textMode;
		}

		@Override
		public AvailabilityStatus getSelectedAvailability() {
			return geoMode;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public AvailabilityStatus getMaxAvailability() {
			return advMode;
		}

		@Override
		public Long getEventId() {
			return advFilterId;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			ParcelUtils.writeEnum(out, textMode);
			ParcelUtils.writeEnum(out, geoMode);
			ParcelUtils.writeEnum(out, advMode);
			out.writeValue(advFilterId);
		}
	}

	@Json
	public static class SortMode extends IdentifiedNamedEntity implements CatalogItem {

		public static final Parcelable.Creator<SortMode> CREATOR = new ParcelCreator<SortMode>(SortMode.class);

		/**
		 * Maps the JSON key default, a Java keyword, to this field.
		 */
		@SerializedName("default")
		private boolean isDefault;

		public SortMode() {
		}

		public SortMode(Parcel source) {
			super(source);
			isDefault = ParcelUtils.readBoolean(source);
		}

		/**
		 * Two modes are equal when they share a class, equalsWithId holds and their default flags
		 * match. hashCode multiplies computeHash by 31 and adds 1 for a default mode, so a hash of
		 * 10 gives 311 when default and 310 otherwise.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			SortMode sortMode = (SortMode) o;

			if (!equalsWithId(sortMode)) {
				return false;
			}

			return isDefault == sortMode.isDefault;
		}

		@Override
		public int hashCode() {
			return (computeHash() * 31) + (isDefault ? 1 : 0);
		}

		public boolean isDefault() {
			return isDefault;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(isDefault, dest);
		}
	}
}
