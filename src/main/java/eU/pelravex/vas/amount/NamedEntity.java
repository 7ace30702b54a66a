/*
 * Parametrized item with a name, parcelled field by field through annotations. The superclass
 * writes its fields first and this class appends its own, and reading follows the same order.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.matchers.Identifiable2;

import java.util.Map;

public class NamedEntity extends ParamItem implements Named, Identifiable2 {
	public static final Creator<NamedEntity> CREATOR = new ParcelCreator<>(NamedEntity.class);
	@ParcelField
	private String name;

    public NamedEntity(Parcel in) {
        super(in);
        // Reads after the superclass constructor has consumed its fields, matching the write order
        // in writeToParcel.
        ParcelFieldUtils.readFields(in, this, NamedEntity.class);
	}

	public NamedEntity(NamedItem item) {
		super(item);
		// Copies the name; id, linked id and parameters come from the superclass copy constructor.
		name = item.getName();
	}

    public NamedEntity(long id, String name, Long linkedId, Map<String, Object> parameters) {
        super(id, linkedId, parameters);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes only this class's annotated fields, after the superclass's, so the parcel
        // constructor can read them in the same order.
        ParcelFieldUtils.writeFields(dest, this, NamedEntity.class);
    }
}
