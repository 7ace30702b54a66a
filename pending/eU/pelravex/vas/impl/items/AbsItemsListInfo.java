/*
 * Adds a list-or-grid view type to the level info of a list description. After JSON
 * deserialization, the string view type kept by AbsLevelInfo is turned into the enum, with LIST as
 * the default. The enum is then parcelled after the superclass fields.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DeserializationListener;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Generic implementation of items list info.
 *
 */
@Json
public abstract class AbsItemsListInfo extends AbsListInfo<AbsItemsListInfo.LevelInfo> {

	@Json
	public static class LevelInfo extends AbsListInfo.AbsLevelInfo implements DeserializationListener {

		public static final Creator<LevelInfo> CREATOR = 
				new ClassParcelableCreator<LevelInfo>(LevelInfo.class);

		@Override
		public void onDeserialized() {
			// Uses valueOf, so a stored string must exactly match LIST or GRID or an
			// IllegalArgumentException is thrown; a null string gives LIST.
			viewType = (getViewType() != null ? LevelViewType.valueOf(getViewType()) : LevelViewType.LIST);
		}

		public LevelInfo(Parcel parcel) {
			super(parcel);
			// Read after the superclass fields, matching writeToParcel.
			this.viewType = ParcelUtils.readEnum(parcel, LevelViewType.VALUES);
		}

		public LevelInfo() {
		}

		public static enum LevelViewType{
			LIST,
			GRID;
			private static final LevelViewType[] VALUES = values();
		}
		
		@JsonField
		private LevelViewType viewType;

		public LevelViewType getLevelViewType() {
			return viewType;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeEnum(dest, viewType);
		}

	}
	/**
	 * Passes LevelInfo.class so the level info is rebuilt with its class loader.
	 */
	public AbsItemsListInfo(Parcel parcel) {
		super(parcel, LevelInfo.class);
	}

	public AbsItemsListInfo() {
	}
}
