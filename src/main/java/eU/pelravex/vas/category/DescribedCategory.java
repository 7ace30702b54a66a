/*
 * Category data that adds a name, description, icon, properties and a map of related category
 * lists to the tag and code of BaseCategory. The parcel constructor reads the base fields, then
 * name, description, icon, properties and the related map, in the order writeToParcel writes them.
 * The icon is exposed as the label, and equality still depends only on tag and code.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.json.MapAdapter;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.SimpleProperty;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Map;

@Json
public class DescribedCategory extends BaseCategory implements Named, HasLabel, PropertySource, WithDescription, RelatedCategoriesSource {

	public static final Parcelable.Creator<DescribedCategory> CREATOR = new ParcelCreator<>(DescribedCategory.class);

	private String name;
	private String description;
	private String icon;

	private List<SimpleProperty<?>> properties;
	/**
	 * The map adapter handles JSON parsing of each key's string list.
	 */
	@JsonAdapter(MapAdapter.class)
	private Map<String, List<String>> relatedCategories;

	protected DescribedCategory() {
	}

	protected DescribedCategory(Parcel parcel) {
		super(parcel);
		this.name = parcel.readString();
		this.description = parcel.readString();
		this.icon = parcel.readString();
		this.properties = ParcelUtils.readTypedList(parcel, SimpleProperty.CREATOR);
		// Read with the string-map helper that matches the writer used in writeToParcel.
		this.relatedCategories = ParcelUtils.readStringMap(parcel);
	}

	public DescribedCategory(
			String name, String description, String icon,
			List<SimpleProperty<?>> properties,
			Map<String, List<String>> relatedCategories,
			String categoryTag, String categoryCode) {
		super(categoryTag, categoryCode);
		this.name = name;
		this.description = description;
		this.icon = icon;
		this.properties = properties;
		this.relatedCategories = relatedCategories;
	}

	@Override
	public Map<String, List<String>> getRelatedCategories() {
		// Returned as stored, so it can be null, unlike getProperties.
		return relatedCategories;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<? extends Property2<?>> getProperties() {
		// An empty list in place of null.
		return Lists.nonNullList(properties);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeString(icon);
		dest.writeTypedList(properties);
		// Written last, so subclasses such as PricedCategory add their fields after it.
		ParcelUtils.writeStringMap(relatedCategories, dest);
	}

	@Override
	public String getLabel4() {
		return this.icon;
	}
}
