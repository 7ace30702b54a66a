/*
 * Makes the generic items group concrete for SimpleFormItem; this is the group type that
 * SimpleForm lists and parcels.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.types.GroupType;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class SimpleItemsGroup extends AbsItemsGroup<SimpleFormItem> {

    public static final Parcelable.Creator<SimpleItemsGroup> CREATOR = new ClassParcelableCreator<>(SimpleItemsGroup.class);

    protected SimpleItemsGroup(Parcel in) {
        // Passes SimpleFormItem.CREATOR, so the items list is read back as SimpleFormItem objects.
        super(in, SimpleFormItem.CREATOR);
    }

    public SimpleItemsGroup() {
    }

    public SimpleItemsGroup(String code, boolean required, List<SimpleFormItem> items, String title, GroupType groupType) {
        super(code, required, items, title, groupType);
    }
}
