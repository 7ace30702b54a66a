/*
 * Holds a titled, typed group of form items and copies it through a Parcel, writing title, group
 * type, tag and items in the order the Parcel constructor reads them. The group's code is kept in
 * tag: getCode and setCode read and write it, and the full constructor copies the code into it.
 * Subclasses supply the creator that builds the concrete item type.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.types.GroupType;

import java.util.List;

import org.simpleframework.xml.Element;

import eu.pelravex.vas.matchers.HasCode;
import com.dorrebex.android.toolkit.model.DataCollection;
import unnamed.Group;
import unnamed.ItemsHolder;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public abstract class AbsItemsGroup<F extends AbsFormItem> extends AbsItem implements Group, HasCode, DataCollection<F>, ItemsHolder<F> {
    @Element
    private String title;
    @Element
    private GroupType groupType;
    @Element(required = false)
    private String tag;

    private List<F> items;

    public AbsItemsGroup(Parcel in, Parcelable.Creator<F> creator) {
        super(in);
        this.title = in.readString();
        this.groupType = ParcelUtils.readEnum(in, GroupType.VALUES);
        this.tag = in.readString();
        this.items = ParcelUtils.readTypedList(in, creator);
    }

    public AbsItemsGroup(String code, boolean required, List<F> items, String title, GroupType groupType) {
        super(code, required);
        this.title = title;
        this.groupType = groupType;
        // Seeds tag with the code, so getCode returns the same value that was passed to super.
        this.tag = code;
        this.items = items;
    }

    public AbsItemsGroup() {
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeString(this.title);
        ParcelUtils.writeEnum(p, this.groupType);
        p.writeString(this.tag);
        p.writeTypedList(this.items);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public GroupType getGroupType() {
        return this.groupType;
    }

    @Override
    public List<F> getItems() {
        return this.items;
    }

    @Override
    public List<F> getData() {
        return getItems();
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getCode() {
        return this.tag;
    }

    @Override
    public void setCode(String code) {
        this.tag = code;
    }

    /**
     * Counts the items through getData, which returns the same list as getItems.
     */
    @Override
    public int getCount() {
        return getData().size();
    }
}
