/*
 * Carries a value with a display name, a description and a selected flag. writeToParcel writes
 * them in the same order the Parcel constructor reads them: selected, value, name, description.
 * Equality and hashing use only the flag and the value, so two entries that differ only in name or
 * description are equal.
 */
package adapter2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

public class SelectableValue<T>
        implements Parcelable, Selectable, Named, WithDescription {

    public static final Creator<SelectableValue> CREATOR = new ParcelCreator<>(SelectableValue.class);
    /**
     * Final, while name and description are set only by the constructors.
     */
    private final T value;
    private String name;
    private String description;
    private boolean selected;

    public SelectableValue(Parcel in) {
        selected = ParcelUtils.readBoolean(in);
        value = ParcelUtils.readObject(in);
        name = in.readString();
        description = in.readString();
    }

    /**
     * The selected flag starts false until setSelected is called.
     */
    public SelectableValue(T value,
                           String name,
                           String description) {
        this.value = value;
        this.name = name;
        this.description = description;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectableValue<?> that = (SelectableValue<?>) o;

        // A null value equals only a null value; otherwise the value's equals decides.
        return selected == that.selected &&
                !(value != null ? !value.equals(that.value) : that.value != null);
    }

    @Override
    public boolean isSelected() {
        return selected;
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
    public int hashCode() {
        // Example: selected, with a value hash of 5, gives 31 + 5 = 36.
        int result = (selected ? 1 : 0) * 31;
        result += value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Returns null when no name was given.
        return getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(selected, dest);
        ParcelUtils.writeObject(value, dest);
        dest.writeString(name);
        dest.writeString(description);
    }
}
