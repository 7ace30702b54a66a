/*
 * Is the FAQ variant of the articles menu item. It has the SHOW_FAQ_LIST action type and inherits
 * all fields and parcel handling.
 */
package eu.pelravex.vas.article;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.model.json.Json;

@Json
public class FaqMenuItem extends ArticlesMenuItem implements FaqListScreen {

	public static final Creator<FaqMenuItem> CREATOR = new ParcelCreator<FaqMenuItem>(FaqMenuItem.class);

	public FaqMenuItem() {
		super(ActionType.SHOW_FAQ_LIST);
	}

	protected FaqMenuItem(Parcel source) {
		// All reading is delegated, so the parent restores groupCode and categoryId.
		super(source);
	}

}
