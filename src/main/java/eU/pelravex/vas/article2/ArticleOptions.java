/*
 * Extends a sortable listing keyed by LevelInfo with a list of options, parcelled after the
 * listing's own data. Each nested option is an action holder with a title and two icon strings,
 * written in the same order its parcel constructor reads them.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.entity.ActionHolder;
import eu.pelravex.vas.list.SortableListing;
import eu.pelravex.vas.list.SortableListing.LevelInfo;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class ArticleOptions extends SortableListing<LevelInfo> {
	public static final Creator<ArticleOptions> CREATOR = new ParcelCreator<ArticleOptions>(ArticleOptions.class);
	/**
	 * ArticlesListFragment reads this list to append one row per option after the categories and
	 * entries.
	 */
	private List<ArticleOption> options;

	public ArticleOptions(Parcel src) {
		// LevelInfo.class tells the superclass which level type to read. That level's name becomes
		// the list screen's title.
		super(src, LevelInfo.class);
		options = ParcelUtils.readTypedList(src, ArticleOption.CREATOR);
	}

	public List<ArticleOption> getOptions() {
		return options;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(options);
	}

	@Json
	public static class ArticleOption extends ActionHolder implements HasLabel, Titled {

		/**
		 * The CREATOR is what ParcelUtils.readTypedList uses to rebuild each option in
		 * ArticleOptions.
		 */
		public static final Parcelable.Creator<ArticleOption> CREATOR = new ParcelCreator<>(ArticleOption.class);

		private String title;
		private String icon;
		private String iconPressed;

		public ArticleOption() {
			super();
		}

		public ArticleOption(Parcel parcel) {
			super(parcel);
			title = parcel.readString();
			icon = parcel.readString();
			// The read order is title, icon, iconPressed, which must stay in step with
			// writeToParcel.
			iconPressed = parcel.readString();
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(title);
			dest.writeString(icon);
			dest.writeString(iconPressed);
		}

		@Override
		public String getLabel4() {
			// The plain icon is the label, and iconPressed is not used here.
			return icon;
		}
	}
}
