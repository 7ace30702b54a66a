/*
 * SortableListing whose level info also carries a parsed view mode, either list or grid.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.json.PostDeserializable;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

@Json
public abstract class ViewableListing extends SortableListing<ViewableListing.ViewTypeInfo> {


	protected ViewableListing() {
	}

	protected ViewableListing(Parcel source) {
		super(source, ViewTypeInfo.class);
	}

	@Json
	public static class ViewTypeInfo extends LevelInfo implements PostDeserializable {

		public static final Parcelable.Creator<ViewTypeInfo> CREATOR = new ParcelCreator<ViewTypeInfo>(ViewTypeInfo.class);

		public enum ViewMode {LIST, GRID}

		/**
		 * Excluded from JSON; it is derived from the raw string in onDeserialized and parcelled
		 * after the LevelInfo fields.
		 */
		@JsonExclude
		private ViewMode viewType;

		public ViewTypeInfo() {
		}

		public ViewTypeInfo(Parcel source) {
			super(source);
			viewType = ParcelUtils.readEnum(source, ViewMode.class);
		}

		public ViewMode getViewMode() {
			return viewType;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeEnum(dest, viewType);
		}

		/**
		 * ViewMode.valueOf accepts only the exact names LIST or GRID and throws
		 * IllegalArgumentException for anything else; a missing raw value defaults to LIST.
		 */
		@Override
		public void onDeserialized() {
			viewType = getViewType() != null ? ViewMode.valueOf(getViewType()) : ViewMode.LIST;
		}
	}
}
