/*
 * A category-display parameter fixed to the SHOW_PLACES_CATEGORY action type; every constructor
 * forwards to the base class with that type filled in. swapContexts rebuilds an equivalent
 * parameter bound to another context, and the class carries a Simple XML root name.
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

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleShowPlacesCategoryParam.SHOW_PLACES_CATEGORY_ACTION)
public class SimpleShowPlacesCategoryParam extends BaseShowCategoryParam implements ShowPlacesCategoryParam {
    public static final String SHOW_PLACES_CATEGORY_ACTION = "showPlacesCategoryAction";
    public static final Parcelable.Creator<SimpleShowPlacesCategoryParam> CREATOR = new ClassParcelableCreator<SimpleShowPlacesCategoryParam>(SimpleShowPlacesCategoryParam.class);

    /**
     * Sets only the action type; category and filters stay as the base class leaves them.
     */
    public SimpleShowPlacesCategoryParam() {
        super(ActionType.SHOW_PLACES_CATEGORY);
    }

    public SimpleShowPlacesCategoryParam(AllContexts ctx, Long categoryId, String categoryName, Map<String, Object> filter, Long filterId) {
        super(ctx, categoryId, categoryName, filter, filterId, ActionType.SHOW_PLACES_CATEGORY);
    }

    public SimpleShowPlacesCategoryParam(AllContexts context, Category category, FilterParams params) {
        super(context, category, ActionType.SHOW_PLACES_CATEGORY, params);
    }

    protected SimpleShowPlacesCategoryParam(Parcel in) {
        super(in);
    }

    @Override
    public AppIdParam swapContexts(AllContexts ctx) {
        // Copies the category id and name plus the advanced filter values and filter id into a new
        // instance, so getCategory() must not return null here.
        return new SimpleShowPlacesCategoryParam(ctx, getCategory().getId(), getCategory().getName(), getAdvFiltersValues(), getFilterId());
    }
}
