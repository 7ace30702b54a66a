/*
 * A category-display parameter that counts as both a places and a products category param and,
 * unlike the fixed-type variants, takes its action type from the caller. Each constructor only
 * forwards its arguments unchanged to the base class, so all state and parcelling logic live
 * there.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.filters.FilterParams;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class SimpleShowCategoryParam extends BaseShowCategoryParam implements ShowPlacesCategoryParam, ShowProductsCategoryParam {
    /**
     * Android's Parcelable contract looks up this public static CREATOR field by name when
     * unparceling, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SimpleShowCategoryParam> CREATOR = new ClassParcelableCreator<SimpleShowCategoryParam>(SimpleShowCategoryParam.class);

    public SimpleShowCategoryParam(AllContexts context, Category category, ActionType actionType, FilterParams filterParams) {
	super(context, category, actionType, filterParams);
    }

    public SimpleShowCategoryParam(AllContexts context, Long categoryId, String categoryName, Map<String, Object> advFilterValues, Long filterId, ActionType actionType) {
	super(context, categoryId, categoryName, advFilterValues, filterId, actionType);
    }

    protected SimpleShowCategoryParam(AllContexts context, ActionType action, Category category, FilterParams filterParams, Long id, Map<String, Object> advFilterValues) {
	super(context, action, category, filterParams, id, advFilterValues);
    }

    protected SimpleShowCategoryParam(Parcel in) {
	super(in);
    }
}
