/*
 * A category-display parameter fixed to the SHOW_CATEGORY action type, counting only as a products
 * category param. Its constructors forward to the base class with that type, and swapContexts
 * copies the current category and filters into a new instance for another context.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.filters.FilterParams;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class SimpleShowProductsCategoryParam extends BaseShowCategoryParam implements ShowProductsCategoryParam {
    public static final String SHOW_CATEGORY_ACTION = "showCategoryAction";
    public static final Parcelable.Creator<SimpleShowProductsCategoryParam> CREATOR = new ClassParcelableCreator<SimpleShowProductsCategoryParam>(
	    SimpleShowProductsCategoryParam.class);

    /**
     * Protected, so only subclasses and same-package code can build one with just the action type
     * set.
     */
    protected SimpleShowProductsCategoryParam() {
	super(ActionType.SHOW_CATEGORY);
    }

    public SimpleShowProductsCategoryParam(final AllContexts ctx, final Long categoryId, final String categoryName, final Map<String, Object> filter, final Long filterId) {
	super(ctx, categoryId, categoryName, filter, filterId, ActionType.SHOW_CATEGORY);
    }

    public SimpleShowProductsCategoryParam(AllContexts context, Category category, FilterParams params) {
	super(context, category, ActionType.SHOW_CATEGORY, params);
    }

    protected SimpleShowProductsCategoryParam(Parcel in) {
	super(in);
    }

    @Override
    public AppIdParam swapContexts(AllContexts ctx) {
	// Rebuilds from the category's id and name rather than passing the Category itself, so
	// getCategory() must be non-null; the filter map is passed on as the getter returns it.
	return new SimpleShowProductsCategoryParam(ctx, getCategory().getId(), getCategory().getName(), getAdvFiltersValues(), getFilterId());
    }
}
