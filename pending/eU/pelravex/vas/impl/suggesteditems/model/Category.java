/*
 * Models one category of suggested items, read from XML through Simple XML annotations or from
 * JSON, and passed between Android components as a Parcel. A category holds an id, an optional
 * tag, a name, properties, nested subcategories and a list of items, which may mix Product and
 * plain Item entries. When onDeserialized runs, it copies the category's tag and id onto each of
 * its items. The parcel constructor reads fields in the same order that writeToParcel writes them,
 * so the two must change together. mergePrevious combines the item and subcategory lists of an
 * earlier page into this one.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.impl.model.PageResult;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.BasePaginableData;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import eu.pelravex.android.utils.collection.CollectionUtils;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Mergeable;
import unnamed.ListMerger;
import com.dorrebex.android.toolkit.model.Named;
import unnamed.Categorized;
import unnamed.Pageable;
import unnamed.Dataset;
import unnamed.ItemListAdapter;
import unnamed.PropertyHolder;

@Json
@Root(name = Category.CATEGORY)
public class Category extends BasePaginableData<Item> implements Mergeable<Category>, Named, Categorized, Pageable<Category>, Dataset, PropertyHolder {
    public static final String CATEGORY = "category";
    /**
     * The parcel constructor also passes this creator to readTypedList for the nested categories,
     * so each subcategory is rebuilt through the same constructor, down to any depth.
     */
    public static final Creator<Category> CREATOR = new ClassParcelableCreator<>(Category.class);

    @Element(name = "id")
    private String id;
    @Element(name = "tag", required = false)
    private String tag;
    @Element(name = "name")
    private String name;
    @Element(name = "properties", required = false)
    private List<Property> properties;
    @ElementList(name = "categories", entry = Category.CATEGORY, required = false, empty = false)
    private List<Category> categories;
    /**
     * The union lets one inline list under the items path hold two element names: each product
     * entry is parsed as a Product and each actionItem entry as a plain Item.
     */
    @ElementListUnion({
            @ElementList(entry = "product", inline = true, empty = false, required = false, type = Product.class),
            @ElementList(entry = "actionItem", inline = true, empty = false, required = false, type = Item.class) })
    @Path("items")
    @JsonAdapter(ItemListAdapter.class)
    private List<Item> items;

    public Category(@NonNull String id, @NonNull String name, @NonNull PageResult pageResult, @Nullable String tag, @Nullable List<Property> properties,
            @Nullable List<Category> categories, @Nullable List<Item> items) {
        super(pageResult);
        this.id = id;
        this.tag = tag;
        this.name = name;
        this.properties = properties;
        this.categories = categories;
        this.items = items;
    }

    /**
     * No-argument constructor for the deserializers; it starts with a page result of 0 and false
     * and leaves every field null until parsing fills it.
     */
    public Category() {
        super(new PageResult(0, false));
    }

    /**
     * Reads in the order writeToParcel writes: the superclass state, then id, tag, name,
     * properties, categories and items.
     */
    public Category(Parcel source) {
        super(source);
        this.id = source.readString();
        this.tag = source.readString();
        this.name = source.readString();
        this.properties = ParcelUtils.readTypedList(source, Property.CREATOR);
        this.categories = ParcelUtils.readTypedList(source, CREATOR);
        this.items = ParcelUtils.readParcelableList(source);
    }

    @Override
    public void onDeserialized() {
        // Item elements carry no category fields of their own in XML, so each item takes this
        // category's tag and id here; a null or empty item list is skipped.
        if (!CollectionUtils.isNullOrEmpty(this.items)) {
            for (Item item : this.items) {
                item.setCategoryTag(this.tag);
                item.setCategoryId(this.id);
            }
        }
    }

    public String getId() {
        return this.id;
    }

    @Override
    public List<Category> getCategories() {
        return PermissionList.orEmpty(this.categories);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.tag);
        dest.writeString(this.name);
        dest.writeTypedList(this.properties);
        dest.writeTypedList(this.categories);
        // Items may be Product or Item, so they are not written as a typed list, which stores no
        // class per entry and is read back with a single creator.
        ParcelUtils.writeParcelableList(this.items, dest);
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List<? extends ItemProperty> getProperties() {
        return PermissionList.orEmpty(this.properties);
    }

    @Override
    public List<Item> getData() {
        return PermissionList.orEmpty(this.items);
    }

    @Override
    public void setData(List<Item> data) {
        // The new list is stored as given; its items are not stamped with this category's tag and
        // id the way onDeserialized stamps them.
        this.items = data;
    }

    @Override
    public void mergePrevious(Category previous) {
        // previous must not be null, because its fields are read directly.
        ListMerger.merge(this.items, previous.items);
        ListMerger.merge(this.categories, previous.categories);
    }
}
