/*
 * Rated entity model that adds an average mark, a description, string marks and typed properties
 * to IconEntity. These fields are parcelled after the superclass fields.
 */
package eu.pelravex.vas.list;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.availability.LabelledItems;
import eu.pelravex.vas.availability.Priced;
import eu.pelravex.vas.entity.IconEntity;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import java.math.BigDecimal;
import java.util.List;

@Json
public class Evaluation extends IconEntity implements Priced, WithDescription, LabelledItems, PropertySource {

	public static final Parcelable.Creator<Evaluation> CREATOR = new ParcelCreator<Evaluation>(Evaluation.class);

	/**
	 * Exposed through getPrice for the Priced interface, so price readers receive the average
	 * mark.
	 */
	private BigDecimal avgMark;
	private String description;
	private List<String> marks;
	private List<SimpleProperty<?>> properties;

	protected Evaluation() {
	}

	/**
	 * CategoryItem and DocumentDetails call this first and then read their own fields.
	 */
	protected Evaluation(Parcel src) {
		super(src);
		avgMark = ParcelUtils.readBigDecimal(src);
		description = src.readString();
		marks = ParcelUtils.readStringList(src);
		properties = ParcelUtils.readTypedList(src, SimpleProperty.CREATOR);
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Marks and properties are returned through Lists.nonNullList, while the description and the
	 * average mark are returned as stored.
	 */
	@Override
	public List<String> getLabels() {
		return Lists.nonNullList(marks);
	}

	@Override
	public List<SimpleProperty<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

	@Override
	public BigDecimal getPrice() {
		return avgMark;
	}
		
	/**
	 * Write order must match the Parcel constructor: average mark, description, marks, properties.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBigDecimal(avgMark, dest);
		dest.writeString(description);
		dest.writeStringList(marks);
		dest.writeTypedList(properties);
	}

}
