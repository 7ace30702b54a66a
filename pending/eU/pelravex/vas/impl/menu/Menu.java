/*
 * Menu data model: an Info header plus a list of MenuItem entries, readable from JSON and passable
 * across Android Parcels. Parcel order is fixed, with info first and then the typed item list, and
 * the Parcel constructor reads in the same order writeToParcel writes. Code and title come from
 * Info, and getData exposes the item list.
 */
package eu.pelravex.vas.impl.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CodeItem;
import unnamed.DataItem;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TitleItem;

@Json
public class Menu implements Parcelable, CodeItem, TitleItem, DataItem<MenuItem> {

    public static final Parcelable.Creator<Menu> CREATOR = new ClassParcelableCreator<>(Menu.class);

    private Info info;
    /**
     * Defaults to an empty immutable list, so a Menu built by the no-argument constructor yields
     * no items rather than null.
     */
    private List<MenuItem> menuItems = Collections.emptyList();

    public Menu() {
    }

    public Menu(Parcel in) {
        this.info = in.readParcelable(Info.class.getClassLoader());
        this.menuItems = ParcelUtils.readTypedList(in, MenuItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeTypedList(menuItems);
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public List<MenuItem> getData() {
        return getMenuItems();
    }

    /**
     * Requires info to be set, because the no-argument constructor leaves it null; getTitle has
     * the same requirement.
     */
    @Override
    public String getCode() {
        return info.getCode();
    }

    @Override
    public String getTitle() {
        return info.getTitle();
    }
}
