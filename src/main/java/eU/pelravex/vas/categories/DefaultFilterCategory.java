/*
 * Category filter whose action type is supplied by the caller, marked as both ShowFilterSettings
 * and CategoryFilterSettings. It adds no state and relies on FilterCategoryBase for parceling and
 * setOperation, whose copies therefore come back as the base class.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import filters.FilterParams;

@Json
public class DefaultFilterCategory extends FilterCategoryBase implements ShowFilterSettings, CategoryFilterSettings {

	public static final Parcelable.Creator<DefaultFilterCategory> CREATOR = new ParcelCreator<DefaultFilterCategory>(DefaultFilterCategory.class);

	public DefaultFilterCategory(LocationAwareContext currentContext, Category category, ActionType actionType, FilterParams filterParams) {
		super(currentContext, category, actionType, filterParams);
	}

	protected DefaultFilterCategory(Parcel in) {
		super(in);
	}
}
