/*
 * Extends a selectable value with a mutable checked flag that takes part in equality, hashing and
 * parcelling. The Parcel constructor and writeToParcel both handle the superclass fields first and
 * the flag last, so the two stay in step.
 */
package adapter2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class CheckableItem<T>
        extends SelectableValue<T> {

    public static final Creator<CheckableItem> CREATOR = new ParcelCreator<>(CheckableItem.class);
    private boolean checked;

    public CheckableItem(Parcel in) {
        super(in);
        // Read after the superclass fields because writeToParcel writes the flag after them.
        checked = ParcelUtils.readBoolean(in);
    }

    public CheckableItem(
            T value,
            String name,
            String description
    ) {
        super(value, name, description);
        checked = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o))
            return false;
        CheckableItem<?> that = (CheckableItem<?>) o;

        return checked == that.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int hashCode() {
        // Example: a superclass hash of 36 with checked true gives 36 * 31 + 1 = 1117.
        return super.hashCode() * 31 + (checked ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        ParcelUtils.writeBoolean(checked, out);
    }
}
