/*
 * Defines the shared state of a form field (value, bounds, type, properties and choice options),
 * mapped from XML or JSON through the annotations and copied through a Parcel. After
 * deserialization, onDeserialized normalises the item: a CHOICE item limited to one selection
 * becomes SINGLE_CHOICE, a missing option list becomes empty, and a list value marks which options
 * start checked. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, after the superclass's own fields. Subclasses fix the option type by passing its
 * Parcelable creator.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;
import eu.pelravex.vas.types.ItemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Element;

import unnamed.Deserializable;
import com.dorrebex.android.toolkit.model.DataCollection;
import eu.pelravex.vas.dynamicform.FormElement;
import app.json.TypedValueAdapter;
import unnamed.OptionsHolder;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;
import unnamed.Valued;

@Json
public abstract class AbsFormItem<T extends ChoiceOption> extends AbsItem implements Valued<Object>, DataCollection<T>, FormElement, Deserializable, OptionsHolder<T> {
    @Element(required = false)
    private String tag;
    @Element(required = false)
    private String title;
    @Element(required = false)
    @JsonAdapter(TypedValueAdapter.class)
    private Object value;
    @Element(required = false)
    @JsonAdapter(TypedValueAdapter.class)
    private Object maxValue;
    @Element(required = false)
    @JsonAdapter(TypedValueAdapter.class)
    private Object minValue;
    @Element
    private ItemType itemType;
    @Element(required = false)
    private List<Property> properties;

    private List<T> options;

    /**
     * The read order must match writeToParcel field for field; the creator decides which option
     * class is built for each entry.
     */
    public AbsFormItem(Parcel in, Parcelable.Creator<T> creator) {
        super(in);
        this.tag = in.readString();
        this.title = in.readString();
        this.value = ParcelUtils.readObject(in);
        this.maxValue = ParcelUtils.readObject(in);
        this.minValue = ParcelUtils.readObject(in);
        this.itemType = ParcelUtils.readEnum(in, ItemType.VALUES);
        this.properties = ParcelUtils.readTypedList(in, Property.CREATOR);
        this.options = ParcelUtils.readTypedList(in, creator);
    }

    public AbsFormItem() {
    }

    public AbsFormItem(String code, boolean required, List<T> options, String tag, String title, Object value, Object maxValue, Object minValue, ItemType itemType, List<Property> properties) {
        super(code, required);
        this.tag = tag;
        this.title = title;
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.itemType = itemType;
        this.properties = properties;
        this.options = options;
    }

    @Override
    public void onDeserialized() {
        // Runs before the choice check below, so that check sees the rewritten type. Example:
        // CHOICE with maxValue 1.0 gives intValue 1 and becomes SINGLE_CHOICE, while maxValue 2 or
        // the string "1" leaves it CHOICE.
        if (isSingleChoice()) {
            this.itemType = ItemType.SINGLE_CHOICE;
        }
        // Guarantees a non-null list for the loop below and for findOption.
        if (this.options == null) {
            this.options = new ArrayList<>(0);
        }
        // a list value holds the codes of the options selected initially
        if (ItemType.isChoiceType(this.itemType) && this.value instanceof List) {
            // The cast assumes string codes. For value ["A","C"] and options A, B and C, A and C
            // start checked and B does not.
            Collection<String> selectedOptions = (Collection<String>) this.value;
            for (T option : this.options) {
                option.setCheckedOnStart(selectedOptions.contains(option.getCode()));
            }
        }
    }

    private boolean isSingleChoice() {
        // intValue truncates, so a maxValue of 1.9 also counts as a single choice.
        return this.itemType == ItemType.CHOICE && this.maxValue instanceof Number && ((Number) this.maxValue).intValue() == 1;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeString(this.tag);
        p.writeString(this.title);
        ParcelUtils.writeObject(this.value, p);
        ParcelUtils.writeObject(this.maxValue, p);
        ParcelUtils.writeObject(this.minValue, p);
        ParcelUtils.writeEnum(p, this.itemType);
        p.writeTypedList(this.properties);
        p.writeTypedList(this.options);
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getMinValue() {
        return this.minValue;
    }

    @Override
    public Object getMaxValue() {
        return this.maxValue;
    }

    @Override
    public Object getType() {
        return getItemType();
    }

    public ItemType getItemType() {
        return this.itemType;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    public List<T> getOptions() {
        return PermissionList.wrap(this.options);
    }

    @Override
    public Collection getOptionList() {
        return getOptions();
    }

    @Override
    public List<? extends ItemProperty> getProperties() {
        return PermissionList.wrap(this.properties);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Unlike getOptions, returns the field itself without passing it through PermissionList.wrap.
     */
    @Override
    public List<T> getData() {
        return this.options;
    }

    /**
     * Scans in list order and returns the first option whose code matches, or null if none does;
     * optionCode must be non-null because equals is called on it.
     */
    public T findOption(String optionCode) {
        for (T option : options) {
            if (optionCode.equals(option.getCode())) {
                return option;
            }
        }
        return null;
    }
}
