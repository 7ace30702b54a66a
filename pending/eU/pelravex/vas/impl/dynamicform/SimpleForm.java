/*
 * Holds a form as a list of item groups, read from XML as an element list and copied through a
 * Parcel as a typed list of SimpleItemsGroup.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.GroupsHolder;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class SimpleForm implements Parcelable, GroupsHolder<SimpleItemsGroup> {

    public static final String SIMPLE_FORM_TYPE = "simpleForm";
    public static final Creator<SimpleForm> CREATOR = new ClassParcelableCreator<>(SimpleForm.class);

    @ElementList
    private List<SimpleItemsGroup> groups;

    public SimpleForm() {
    }

    protected SimpleForm(Parcel in) {
        this.groups = ParcelUtils.readTypedList(in, SimpleItemsGroup.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.groups);
    }

    @Override
    public List<SimpleItemsGroup> getGroups() {
        return groups;
    }

    /**
     * Flattens all groups into a new list, group by group in list order; groups of 2 and 3 items
     * give 5 items, with the first group's items first. groups must be non-null.
     */
    public List<SimpleFormItem> getItems() {
        List<SimpleFormItem> items = new ArrayList<>();
        for (SimpleItemsGroup group : groups) {
            items.addAll(group.getItems());
        }
        return items;
    }
}
