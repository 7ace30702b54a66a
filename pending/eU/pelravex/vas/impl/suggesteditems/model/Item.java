/*
 * Models one suggested item, adding to the action state kept by BaseActionItem a name, an optional
 * description, an icon URL and properties, plus the tag and id of the category it belongs to.
 * Name, description, icon and properties come from XML elements. The category tag and id are JSON
 * fields only, and they are set either through the public constructor or by Category after
 * deserialization. The parcel constructor and writeToParcel must keep the same field order.
 * Product extends both by adding its own fields after these.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.impl.model.BaseActionItem;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.properties.ItemProperty;

import java.util.List;

import org.simpleframework.xml.Element;

import unnamed.PermissionList;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.CategoryBound;
import unnamed.PropertyHolder;
import unnamed.IconUrlProvider;

@Json
public class Item extends BaseActionItem implements CategoryBound, PropertyHolder, IconUrlProvider {
    public static final Creator<Item> CREATOR = new ClassParcelableCreator<>(Item.class);

    @Element(name = "name")
    private String name;
    @Element(name = "description", required = false)
    private String description;
    @Element(name = "icon", required = false)
    private String icon;
    @Element(name = "properties", required = false)
    private List<Property> properties;
    @JsonField
    private String categoryTag;
    @JsonField
    private String categoryId;

    /**
     * Used by the deserializers and by Product's constructor; every field stays null until it is
     * parsed or set.
     */
    protected Item() {
    }

    public Item(@NonNull String name, @Nullable String description, @Nullable String iconUrl, @Nullable List<Property> properties,
            @Nullable ParcelableDynamicAction action, @NonNull String categoryTag, @NonNull String categoryId) {
        super(action);
        this.name = name;
        this.description = description;
        this.icon = iconUrl;
        this.properties = properties;
        this.categoryTag = categoryTag;
        this.categoryId = categoryId;
    }

    /**
     * Mirrors writeToParcel: the superclass state, then name, description, icon, properties,
     * category tag and category id.
     */
    public Item(Parcel source) {
        super(source);
        this.name = source.readString();
        this.description = source.readString();
        this.icon = source.readString();
        this.properties = ParcelUtils.readTypedList(source, Property.CREATOR);
        this.categoryTag = source.readString();
        this.categoryId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeTypedList(this.properties);
        // The category fields are written last, and Product's fields follow them in the parcel, so
        // any new field added here shifts what Product reads.
        dest.writeString(this.categoryTag);
        dest.writeString(this.categoryId);

    }

    @Override
    public String getIconUrl() {
        return this.icon;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public List<? extends ItemProperty> getProperties() {
        return PermissionList.orEmpty(this.properties);
    }

    public String getCategoryTag() {
        return this.categoryTag;
    }

    /**
     * Category.onDeserialized calls this for each of its items, overwriting any tag already
     * present.
     */
    public void setCategoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }
}
