/*
 * A pageable category read from JSON. It holds an id, tag, name, properties, nested child
 * categories and a page of CategoryLink items. The tag and code of each item are excluded from
 * JSON, so onDeserialized copies this category's tag and id into the data of every item. List
 * getters return an empty list in place of null, and the parcel form writes the superclass fields
 * first and then its own fields in a fixed order.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.json.ListAdapter2;
import app.json.PostDeserializable;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.entity.PageInfo;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasItems;
import eu.pelravex.vas.matchers.PageableData;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.SimpleProperty;

import listing.PositionListener;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;

@Json
public class Category extends PageableData<CategoryLink> implements HasCode, Named, PropertySource, PositionListener, HasItems<Category>, PostDeserializable {

	public static final Parcelable.Creator<Category> CREATOR = new ParcelCreator<>(Category.class);

	private String id;
	private String tag;
	private String name;
	private List<SimpleProperty<?>> properties;
	private List<Category> categories;
	@JsonAdapter(ListAdapter2.class)
	private List<CategoryLink> items;

	public Category() {
		// Starts with a fresh PageInfo; the remaining fields come from JSON or a parcel.
		super(new PageInfo(0, false));
	}

	@Override
	public List<Category> getItems6() {
		// Child categories; an empty list when none were given.
		return Lists.nonNullList(categories);
	}

	public Category(Parcel parcel) {
		super(parcel);

		id = parcel.readString();
		tag = parcel.readString();
		name = parcel.readString();
		properties = ParcelUtils.readTypedList(parcel, SimpleProperty.CREATOR);
		// Nested categories are read back with this class's own CREATOR, which recurses through
		// the tree.
		categories = ParcelUtils.readTypedList(parcel, CREATOR);
		// Items are read with their own classes because they can be different CategoryLink types.
		items = ParcelUtils.readParcelableList(parcel);
	}

	@Override
	public void setItems(List<CategoryLink> items) {
		this.items = items;
	}

	@Override
	public String getCode() {
		// The code is the tag, not the id.
		return tag;
	}

	public String getId() {
		return id;
	}

	@Override
	public List<CategoryLink> getData() {
		return Lists.nonNullList(items);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<? extends Property2<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(id);
		dest.writeString(tag);
		dest.writeString(name);
		dest.writeTypedList(properties);
		dest.writeTypedList(categories);
		ParcelUtils.writeParcelableList(items, dest);
	}

	// Passes this category's tag and id on to the data of every item
	@Override
	public void onDeserialized() {
		// With no items, or a null list, nothing is copied.
		if (!CollectionUtils.isNullOrEmpty(items)) {
			for (CategoryLink categoryLink : items) {
				// Every item must have non-null category data, or the setters below throw.
				CategoryData categoryData = categoryLink.getCategoryData();
				categoryData.setCategoryTag(tag);
				// The id becomes each item's category code, while getCode returns the tag.
				categoryData.setCategoryCode(id);
			}
		}
	}
}
