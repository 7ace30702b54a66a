/*
 * Menu entry that pairs an inherited dynamic action with a code and a free-form property map, and
 * reuses the code as its tag. The parcel layout extends the base item's: the base action first,
 * then the code, then the map. The Parcel constructor reads in that order.
 */
package eu.pelravex.vas.impl.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.impl.model.BaseActionItem;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CodeItem;
import app.json.MapAdapter;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PropertiesItem;
import unnamed.TagItem;

@Json
public class MenuItem extends BaseActionItem implements CodeItem, PropertiesItem, TagItem {

    /**
     * Key names a caller can look up in the properties map; nothing in this class reads them.
     */
    public static final String TITLE = "Title";
    public static final String TEXT = "Text";

    public static final Parcelable.Creator<MenuItem> CREATOR = new ClassParcelableCreator<>(MenuItem.class);

    private String code;

    /**
     * Gson reads and writes this map through MapAdapter rather than its default map handling.
     */
    @JsonAdapter(value = MapAdapter.class)
    private Map<String, Object> properties;

    public MenuItem(Parcel in) {
        // The action is read first so the stream position matches what super.writeToParcel wrote.
        super(in);
        this.code = in.readString();
        this.properties = ParcelUtils.readMap(in);
    }

    public MenuItem(ParcelableDynamicAction action, String code, Map<String, Object> properties) {
        super(action);
        this.code = code;
        this.properties = properties;
    }

    public MenuItem() {
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        ParcelUtils.writeMap(this.properties, dest);
    }

    @Override
    public String getTag() {
        // Tag and code are the same value, so two items with equal codes share a tag.
        return getCode();
    }
}
