/*
 * Carries an action that opens a category, optionally with filter settings, and can be built in
 * code, read from XML or JSON, or passed through a Parcel. In code the Category object is supplied
 * or built directly. From XML the flat categoryId and categoryName elements are read, and
 * onDeserialized assembles a Category from them, which the getters then use. Filtering comes
 * either as a FilterParams object or as a filter id plus a map of filter values. swapContexts
 * copies everything into a new instance bound to different contexts.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.filters.FilterParams;
import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Deserializable;
import app.json.MapAdapter;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = "showCategoryAction")
class BaseShowCategoryParam extends ContextedDynamicAction implements ShowCategoryWithFilterParam, Deserializable {

    public static final Parcelable.Creator<BaseShowCategoryParam> CREATOR = new ClassParcelableCreator<BaseShowCategoryParam>(BaseShowCategoryParam.class);

    /**
     * Element names used by the XML annotations below, visible to subclasses.
     */
    protected static final String CATEGORY_NAME = "categoryName";
    protected static final String CATEGORY_ID = "categoryId";
    protected static final String FILTER_VALUES = "filterValues";
    protected static final String FILTER_ID = "filterId";

    @JsonField
    private Category category;
    @JsonField
    private FilterParams filterParams;

    /**
     * Not set by any constructor: XML fills categoryId and categoryName, and onDeserialized turns
     * them into category, which the rest of the class reads instead.
     */
    @Element(name = CATEGORY_ID, required = false)
    private Long categoryId;

    @Element(name = CATEGORY_NAME, required = false)
    private String categoryName;

    @Element(name = FILTER_ID, required = false)
    private Long filterId;

    @JsonAdapter(MapAdapter.class)
    @Element(name = FILTER_VALUES, required = false)
    @Convert(SimpleDynamicMapConverter.class)
    private Map<String, Object> filterValues;

    public BaseShowCategoryParam(AllContexts allContexts, Category category, ActionType type, FilterParams filterParams) {
        this(allContexts, type, category, filterParams, null, null);
    }

    /**
     * Builds the category from a bare id and name and passes no FilterParams. The protected
     * constructor takes the action type second, unlike this public one, which takes it last.
     */
    public BaseShowCategoryParam(AllContexts allContexts, Long categoryId, String categoryName, Map<String, Object> filterValues, Long filterId, ActionType type) {
        this(allContexts, type, new Category(categoryId, categoryName, null), null, filterId, filterValues);
    }

    protected BaseShowCategoryParam(AllContexts allContexts, ActionType type, Category category, FilterParams filterParams, Long filterId, Map<String, Object> filterValues) {
        super(allContexts, type);
        this.category = category;
        this.filterParams = filterParams;
        this.filterId = filterId;
        this.filterValues = filterValues;
    }

    /**
     * Reads the superclass state first, then category, filter params, filter id and filter values,
     * matching writeToParcel's order. filterId goes through readValue so that a null survives the
     * round trip.
     */
    protected BaseShowCategoryParam(Parcel in) {
        super(in);
        category = in.readParcelable(Category.class.getClassLoader());
        filterParams = in.readParcelable(FilterParams.class.getClassLoader());
        filterId = (Long) in.readValue(getClass().getClassLoader());
        filterValues = ParcelUtils.readMap(in);
    }

    /**
     * Starts with null contexts and no category; getCategoryId and getCategoryName need category,
     * so they cannot be used until onDeserialized has set it.
     */
    protected BaseShowCategoryParam(ActionType type) {
        super(null, type);
    }

    @Override
    public void onDeserialized() {
        // Replaces any existing category with one made from the XML id and name. For example,
        // categoryId 7 and categoryName "Cars" give new Category(7, "Cars", null).
        this.category = new Category(categoryId, categoryName, null);
    }

    /**
     * Both helpers read through category, so they require it to be non-null.
     */
    Long getCategoryId() {
        return category.getId();
    }

    String getCategoryName() {
        return category.getName();
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(category, 0);
        dest.writeParcelable(filterParams, 0);
        dest.writeValue(filterId);
        ParcelUtils.writeMap(filterValues, dest);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Accepts any ShowCategoryWithFilterParam, not only this class, and compares through its
        // getters. After the superclass check, only the category and the filter id are compared.
        if (!(o instanceof ShowCategoryWithFilterParam))
            return false;

        if (!super.equals(o))
            return false;

        ShowCategoryWithFilterParam that = (ShowCategoryWithFilterParam) o;

        if (category != null ? !category.equals(that.getCategory()) : that.getCategory() != null)
            return false;
        return !(filterId != null ? !filterId.equals(that.getFilterId()) : that.getFilterId() != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (filterId != null ? filterId.hashCode() : 0);
        result = 31 * result + (filterValues != null ? filterValues.hashCode() : 0);
        return result;
    }

    @Override
    public Map<String, Object> getAdvFiltersValues() {
        return filterValues;
    }

    @Override
    public FilterParams getFilterParams() {
        return filterParams;
    }

    @Override
    public Long getFilterId() {
        return filterId;
    }

    /**
     * Keeps the same type, category and filter settings and changes only the contexts; the filter
     * value map is the same object in both instances.
     */
    @Override
    public AppIdParam swapContexts(AllContexts newContext) {
        return new BaseShowCategoryParam(newContext, getType(), category, filterParams, filterId, filterValues);
    }
}
