/*
 * Makes the generic form item concrete with ChoiceOption options, so form items can be built from
 * the mapped data or a Parcel; all state and behaviour sit in AbsFormItem.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.types.ItemType;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class SimpleFormItem extends AbsFormItem<ChoiceOption> {

    public static final Parcelable.Creator<SimpleFormItem> CREATOR = new ClassParcelableCreator<>(SimpleFormItem.class);

    protected SimpleFormItem(Parcel in) {
        // Passes ChoiceOption.CREATOR, so the option list is read back as ChoiceOption objects.
        super(in, ChoiceOption.CREATOR);
    }

    public SimpleFormItem() {
    }

    public SimpleFormItem(String code, boolean required, List<ChoiceOption> options, String tag, String title, Object value, Object maxValue, Object minValue, ItemType itemType, List<Property> properties) {
        super(code, required, options, tag, title, value, maxValue, minValue, itemType, properties);
    }
}
