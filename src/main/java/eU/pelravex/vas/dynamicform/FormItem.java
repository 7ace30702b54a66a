/*
 * Single form field built from JSON or a parcel, holding a tag, title, typed value, min and max
 * bounds, field type, properties and choice options. After JSON parsing, onDeserialized turns a
 * CHOICE with a maximum of one into SINGLE_CHOICE. It also makes sure the option list exists and
 * marks as checked on start each option whose text appears in a list value. Parcelling writes the
 * fields in a fixed order that the parcel constructor reads back in that same order.
 */
package eu.pelravex.vas.dynamicform;

import app.collections3.Lists;
import app.json.PostDeserializable;
import app.json.TypedValueAdapter;
import com.google.gson.annotations.JsonAdapter;

import app.form.OptionHolder;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This is subclass of {@link FormElement} used for deserialization of json
 *
 * @param <T> option type
 */
@Json
public abstract class FormItem<T extends ChoiceOption> extends FormElement implements OptionHolder<T>, PropertySource, DataCollection<T>, PostDeserializable,
        ValueAccessor<Object> {

	/**
	 * Form item code
	 */
	private String tag;

	/**
	 * Form item title
	 */
	private String title;

	/**
	 * Form item value
	 */
	@JsonAdapter(TypedValueAdapter.class)
	private Object value;

	/**
	 * Maximum form item value
	 */
	@JsonAdapter(TypedValueAdapter.class)
	private Object maxValue;

	/**
	 * Minimum form item value
	 */
	@JsonAdapter(TypedValueAdapter.class)
	private Object minValue;

	/**
	 * Form item type
	 */
	private FieldType itemType;

	/**
	 * list of form item properties
	 */
	private List<SimpleProperty<?>> properties;

	/**
	 * Possible choice options
	 */
	private List<T> options;

	/**
	 * Creates new empty instance of {@link FormItem}
	 */
	protected FormItem() {
		// intentionally empty
	}

	/**
	 * Creates new instance of {@link FormItem} using given parcel
	 */
	protected FormItem(Parcel source, Parcelable.Creator<T> creator) {
		// Read order mirrors writeToParcel field by field; changing one side without the other
		// shifts every later field.
		super(source);
		tag = source.readString();
		title = source.readString();
		value = ParcelUtils.readObject(source);
		maxValue = ParcelUtils.readObject(source);
		minValue = ParcelUtils.readObject(source);
		itemType = ParcelUtils.readEnum(source, FieldType.class);
		properties = ParcelUtils.readTypedList(source, SimpleProperty.CREATOR);
		options = ParcelUtils.readTypedList(source, creator);
	}

	/**
	 * True only for CHOICE fields whose maxValue is a Number with int value 1, so 1 or 1.0 from
	 * JSON match, while 2 or the string "1" do not.
	 */
	private boolean isSingleSelect() {
		return itemType == FieldType.CHOICE && maxValue instanceof Number && ((Number) maxValue).intValue() == 1;
	}

	@Override
	public Object getMaxValue() {
		return maxValue;
	}

	@Override
	public List<T> getOptions() {
		// Unlike getData, this never hands out null, even before onDeserialized has filled in a
		// missing option list.
		return Lists.nonNullList(options);
	}

	@Override
	public FieldType getItemType() {
		return itemType;
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public Object getMinValue() {
		return minValue;
	}

	@Override
	public List<T> getData() {
		// Returns the raw list, which stays null for a parsed item until onDeserialized runs.
		return options;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	@SuppressWarnings({"unchecked"})
	public List<? extends Property2<?>> getProperties() {
		return Lists.nonNullList(properties);
	}

	@Override
	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		super.writeToParcel(dest, i);
		dest.writeString(tag);
		dest.writeString(title);
		ParcelUtils.writeObject(value, dest);
		ParcelUtils.writeObject(maxValue, dest);
		ParcelUtils.writeObject(minValue, dest);
		ParcelUtils.writeEnum(dest, itemType);
		dest.writeTypedList(properties);
		dest.writeTypedList(options);
	}

	@Override
	public void onDeserialized() {
		// The type is rewritten before the choice check below, so that check sees the updated
		// type.
		if (isSingleSelect()) {
			itemType = FieldType.SINGLE_CHOICE;
		}
		// A missing options array becomes an empty list, so the loop below and later callers of
		// getData do not meet null.
		if (options == null) {
			options = new ArrayList<T>(0);
		}
		// Each option is checked on start only if its text is in the value list; value ["A","C"]
		// over options A, B, C checks A and C and leaves B unchecked. Elements that are not
		// strings simply never match.
		if (FieldType.isChoice(itemType) && value instanceof List) {
			@SuppressWarnings({"unchecked"}) Collection<String> values = (Collection<String>) value;
			for (T option : options) {
				option.setCheckedOnStart(values.contains(option.getText()));
			}
		}
	}
}
