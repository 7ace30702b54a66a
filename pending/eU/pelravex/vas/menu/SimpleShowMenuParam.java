/*
 * Carries a request to show a menu as a SHOW_MENU action tied to a set of contexts. The menu is
 * named by a menu id, with an optional filter code and item properties. It can be built directly,
 * read from XML (root showMenuAction, child menuId, inline Property elements) or from JSON, or
 * passed as a Parcelable. When parceled, it writes the superclass state first and then the menu
 * id, filter code and properties in that order. swapContexts makes a copy under new contexts.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.properties.ItemProperty;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import unnamed.PermissionList;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = SimpleShowMenuParam.SHOW_MENU_ACTION)
public class SimpleShowMenuParam extends ContextedDynamicAction implements ShowMenuParam {

    public static final String SHOW_MENU_ACTION = "showMenuAction";
    private static final String MENU_ID = "menuId";

    public static final Parcelable.Creator<SimpleShowMenuParam> CREATOR = new ClassParcelableCreator<>(SimpleShowMenuParam.class);

    @Element(name = MENU_ID)
    private String menuId;

    @JsonField
    private String filterCode;

    @ElementList(inline = true, required = false, type = Property.class)
    private List<Property> properties;

    public SimpleShowMenuParam(AllContexts allContexts, String menuId, String filterCode) {
        super(allContexts, ActionType.SHOW_MENU);
        this.menuId = menuId;
        this.filterCode = filterCode;
    }

    public SimpleShowMenuParam(AllContexts allContexts, String menuId) {
        this(allContexts, menuId, null);
    }

    /**
     * Sets only the action type; the menu id, filter code and properties stay null.
     */
    protected SimpleShowMenuParam() {
        super(ActionType.SHOW_MENU);
    }

    public SimpleShowMenuParam(Parcel in) {
        super(in);
        menuId = in.readString();
        filterCode = in.readString();
        // Reads the three fields after the superclass data, in the same order writeToParcel writes
        // them.
        properties = ParcelUtils.readTypedList(in, Property.CREATOR);
    }

    @Override
    public String getMenuId() {
        return menuId;
    }

    @Override
    public String getFilterCode() {
        return filterCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(menuId);
        dest.writeString(filterCode);
        dest.writeTypedList(properties);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof ShowMenuParam)) {
            result = false;
        } else if (!super.equals(o)) {
            result = false;
        } else {
            ShowMenuParam that = (ShowMenuParam) o;
            // Checks the filter code first and then the menu id. Each check is null-safe, so two
            // nulls match.
            if (filterCode != null ? filterCode.equals(that.getFilterCode()) : that.getFilterCode() == null) {
                result = menuId != null ? menuId.equals(that.getMenuId()) : that.getMenuId() == null;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (menuId != null ? menuId.hashCode() : 0);
        result = 31 * result + (filterCode != null ? filterCode.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public AppIdParam swapContexts(AllContexts allContexts) {
        // Builds a new instance from the menu id and filter code under the given contexts.
        // Properties are not carried over.
        return new SimpleShowMenuParam(allContexts, menuId, filterCode);
    }

    @Override
    public List<? extends ItemProperty> getProperties() {
        return PermissionList.orEmpty(properties);
    }
}
