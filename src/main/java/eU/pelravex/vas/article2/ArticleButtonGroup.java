/*
 * Adds a description and an icon to an action group. Both are parcelled after the group's own
 * data, and the icon is exposed as getLabel4.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;

@Json
public class ArticleButtonGroup extends ActionGroup implements HasLabel, WithDescription {

	public static final Creator<ArticleButtonGroup> CREATOR = new ParcelCreator<>(ArticleButtonGroup.class);

	private String description;
	private String icon;

	protected ArticleButtonGroup(Parcel source) {
		super(source);
		// The icon is read before the description, the same order writeToParcel uses. Swapping
		// either side would exchange the two values.
		icon = source.readString();
		description = source.readString();
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(icon);
		dest.writeString(description);
	}

	@Override
	public String getLabel4() {
		// The icon string serves as this item's getLabel4 value.
		return icon;
	}
}
