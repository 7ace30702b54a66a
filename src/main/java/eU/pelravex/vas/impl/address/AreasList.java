/*
 * Areas list that adds a list of Area items to the prefix kept by BaseAreasList and carries both
 * through parcels. Each Area extends the base id-and-name item with a selectable flag and an
 * optional level. For both the list and each Area, the parent's data goes into the parcel first
 * and the subclass's data after it.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class AreasList extends BaseAreasList<AreasList.Area> {

	public static final Parcelable.Creator<AreasList> CREATOR = new
                                                             ClassParcelableCreator<AreasList>(AreasList.class);

	/**
	 * Null when built with the no-argument constructor; getItems then returns null.
	 */
	private List<Area> areas;

	public AreasList(Parcel source) {
		super(source);
		// Read after super, so the prefix comes first, mirroring writeToParcel.
		areas = ParcelUtils.readTypedList(source, Area.CREATOR);
	}

	public AreasList() {
	}

	public AreasList(List<Area> areas) {
		this.areas = areas;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must follow super.writeToParcel so the order matches the Parcel constructor.
		dest.writeTypedList(areas);
    }

	@Override
	public List<Area> getItems() {
		return areas;
	}

	@Json
	public static class Area extends BaseAreasList.BaseArea {

		public static final Parcelable.Creator<Area> CREATOR = new
                                                            ClassParcelableCreator<Area>(Area.class);

		private boolean selectable;

		private Integer level;

		public Area(Parcel source) {
			super(source);
			// selectable uses the ParcelUtils boolean helpers on both sides; level may be null, so
			// it goes through readValue and is cast back to Integer.
			selectable = ParcelUtils.readBoolean(source);
			level = (Integer) source.readValue(getClass().getClassLoader());
		}

		public Area() {
		}

		public Area(String name, long id, boolean selectable, Integer level) {
			super(name, id);
			this.selectable = selectable;
			this.level = level;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(selectable, dest);
			dest.writeValue(level);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			Area area = (Area) o;
			// Base equality plus level; selectable takes no part in equals or hashCode.
			return super.equals(area) && !(level != null ? !level.equals(area.level) : area.level != null);
		}

		@Override
		public int hashCode() {
			// Starts from superHashCode, the same value BaseArea.hashCode returns, then mixes in
			// level; a null level gives 31 times that base value.
			int result = superHashCode();
			result = 31 * result + (level != null ? level.hashCode() : 0);
			return result;
		}

	}

}
