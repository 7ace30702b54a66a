/*
 * Holds a caption plus a list of Area entries, the type carried by a region lookup result. Its
 * parcel layout is the base prefix followed by the typed area list, and each Area appends a
 * selectable flag and an optional level after its base fields. Area equality adds level on top of
 * the inherited id-based check, and its hash folds level into computeHash.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class Region2 extends ItemCollection<Region2.Area> {


	public static final Parcelable.Creator<Region2> CREATOR = new ParcelCreator<>(Region2.class);

	/**
	 * Stays null for an instance built with the no-argument constructor until something assigns
	 * it; getItems and getData return it as is.
	 */
	private List<Area> areas;

	public Region2() {
	}


	public Region2(Parcel parcel) {
		super(parcel);
		// Read after super so the order matches writeToParcel, which writes prefix first and then
		// the list.
		areas = ParcelUtils.readTypedList(parcel, Area.CREATOR);
	}

	@Override
	public List<Area> getItems() {
		return areas;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(areas);
	}

	@Json
	public static class Area extends ItemCollection.CollectionItem {

		public static final Parcelable.Creator<Area> CREATOR = new ParcelCreator<>(Area.class);
		/**
		 * Parcelled but left out of equals and hashCode, so two areas that differ only in this
		 * flag compare equal.
		 */
		private boolean selectable;
		private Integer level;

		public Area() {
		}

		public Area(Parcel parcel) {
			super(parcel);
			selectable = ParcelUtils.readBoolean(parcel);
			// readValue keeps a null level distinct from 0.
			level = (Integer) parcel.readValue(getClass().getClassLoader());
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			if (!super.equals(o)) {
				return false;
			}

			Area area = (Area) o;

			// Compares level null-safely: two null levels match, and a null against a value does
			// not.
			if (level != null ? !level.equals(area.level) : area.level != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result = computeHash();
			// Example: computeHash() = 5 and level = 2 give 5*31+2 = 157; a null level gives 155.
			result = result * 31 + (level != null ? level.hashCode() : 0);
			return result;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(selectable, dest);
			dest.writeValue(level);
		}
	}
}
