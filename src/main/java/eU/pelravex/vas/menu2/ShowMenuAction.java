/*
 * A parcelable, JSON-mapped action that asks for a menu to be shown. On top of the context held by
 * ContextualActionBase, it carries a menu id, an optional filter code and optional properties. It
 * moves through a Parcel in a fixed field order, and setOperation rebinds it to a new context.
 */
package eu.pelravex.vas.menu2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.SimpleProperty;

import java.util.List;

@Json
public class ShowMenuAction extends ContextualActionBase implements MenuRequest
{

    public static final Parcelable.Creator<ShowMenuAction> CREATOR = new ParcelCreator<>(ShowMenuAction.class);
    private String menuId;
    @JsonExclude
    private String filterCode;
    private List<SimpleProperty<?>> properties;

    /**
     * Sets only the action type; menuId, filterCode and properties stay null.
     */
    protected ShowMenuAction()
    {
        super(ActionType.SHOW_MENU);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, after the base class has read its
     * own part; if one order changes and the other does not, every later field is read wrongly.
     */
    public ShowMenuAction(Parcel parcel)
    {
        super(parcel);
        menuId = parcel.readString();
        filterCode = parcel.readString();
        properties = ParcelUtils.readTypedList(parcel, SimpleProperty.CREATOR);
    }

    public ShowMenuAction(LocationAwareContext context, String menuId)
    {
        this(context, menuId, null);
    }

    public ShowMenuAction(LocationAwareContext context, String menuId, String filterCode)
    {
        this(context, menuId, filterCode, null);
    }
    
    public ShowMenuAction(LocationAwareContext context, String menuId, String filterCode, List<SimpleProperty<?>> properties)
    {
        super(context, ActionType.SHOW_MENU);
        this.menuId = menuId;
        this.filterCode = filterCode;
        this.properties = properties;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context)
    {
        // The copy keeps menuId and filterCode but not the properties, so its properties field is
        // null.
        return new ShowMenuAction(context, menuId, filterCode);
    }

    @Override
    public String getMenuId()
    {
        return menuId;
    }

    @Override
    public boolean equals(Object o)
    {
        // Accepts any MenuRequest, not only ShowMenuAction. After the base check it compares
        // filter code and menu id through the getters; properties play no part in equality.
        if (this == o)
            return true;
        if (!(o instanceof MenuRequest))
            return false;
        if (!super.equals(o))
            return false;

        MenuRequest showMenuAction = (MenuRequest) o;

        if (filterCode != null ? !filterCode.equals(showMenuAction.getFilterCode()) : showMenuAction.getFilterCode() != null)
            return false;
        if (menuId != null ? !menuId.equals(showMenuAction.getMenuId()) : showMenuAction.getMenuId() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from the super hash and folds in menu id, filter code and properties with
        // multiplier 31, counting each null as 0. Example: with super hash h and only menuId set,
        // the result is 31 * (31 * (31 * h + menuId.hashCode())).
        int result = super.hashCode();
        result = 31 * result + (menuId != null ? menuId.hashCode() : 0);
        result = 31 * result + (filterCode != null ? filterCode.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public List<? extends Property2<?>> getProperties()
    {
        return Lists.nonNullList(properties);
    }

    @Override
    public String getFilterCode()
    {
        return filterCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Writes base data first, then menuId, filterCode and properties, in the order the Parcel
        // constructor reads them back.
        super.writeToParcel(parcel, i);
        parcel.writeString(menuId);
        parcel.writeString(filterCode);
        parcel.writeTypedList(properties);
    }
}
