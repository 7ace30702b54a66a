/*
 * Represents one selectable option of a form item, with a display name, a read-only flag, an
 * optional value and whether it starts checked. Name, read-only flag and value come from XML or
 * JSON, while checkedOnStart is set afterwards by the owning item's onDeserialized. All four
 * fields travel through a Parcel after CodeEntry's fields, in the same order on write and read.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.form.ItemOption;
import eu.pelravex.vas.impl.model.CodeEntry;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.TypedValueAdapter;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Valued;

@Json
public class ChoiceOption extends CodeEntry implements ItemOption, Valued<Object> {

    public static final Parcelable.Creator<ChoiceOption> CREATOR = new ClassParcelableCreator<>(ChoiceOption.class);

    @Element
    private String name;
    /**
     * Not annotated for XML, but still written to the Parcel, so the starting selection survives
     * the copy.
     */
    private boolean checkedOnStart;
    @Element
    private boolean readOnly;
    @Element(required = false)
    @JsonAdapter(TypedValueAdapter.class)
    private Object value;

    public ChoiceOption(Parcel in) {
        super(in);
        this.name = in.readString();
        this.checkedOnStart = ParcelUtils.readBoolean(in);
        this.readOnly = ParcelUtils.readBoolean(in);
        this.value = ParcelUtils.readObject(in);
    }

    public ChoiceOption() {
    }

    public ChoiceOption(String code, String name, boolean readOnly) {
        super(code);
        this.name = name;
        this.readOnly = readOnly;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheckedOnStart() {
        return checkedOnStart;
    }

    public void setCheckedOnStart(boolean checkedOnStart) {
        this.checkedOnStart = checkedOnStart;
    }

    /**
     * Editability is the inverse of readOnly, so a default-constructed option, whose readOnly is
     * false, is editable.
     */
    @Override
    public boolean isEditable() {
        return !readOnly;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeString(this.name);
        ParcelUtils.writeBoolean(this.checkedOnStart, p);
        ParcelUtils.writeBoolean(this.readOnly, p);
        ParcelUtils.writeObject(this.value, p);
    }

    @Override
    public String toString() {
        // Returns only the name, so the option appears as its name wherever it is turned into
        // text.
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        // Compares code, name, readOnly and checkedOnStart but not value, so two options that
        // differ only in value are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChoiceOption that = (ChoiceOption) o;

        if (checkedOnStart != that.checkedOnStart) return false;
        if (readOnly != that.readOnly) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return isSameCode(that);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares and, like equals, leaves value out.
        int result = getCodeHash();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (checkedOnStart ? 1 : 0);
        result = 31 * result + (readOnly ? 1 : 0);
        return result;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
