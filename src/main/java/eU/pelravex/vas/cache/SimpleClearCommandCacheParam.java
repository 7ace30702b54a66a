/*
 * Implements the clear-command-cache action as a plain list of command ids on top of a contexted
 * dynamic action, always with type CLEAR_COMMAND_CACHE. It can be read from XML under the
 * clearCommandCacheAction root, serialized as JSON, or passed through a Parcel after the
 * superclass state. swapContexts produces a copy with the same ids bound to new contexts.
 */
package eu.pelravex.vas.cache;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Root(name = SimpleClearCommandCacheParam.CLEAR_COMMAND_CACHE_ACTION)
@Json
public class SimpleClearCommandCacheParam extends ContextedDynamicAction implements ClearCommandCacheParam {

    public static final Parcelable.Creator<SimpleClearCommandCacheParam> CREATOR = new ClassParcelableCreator<SimpleClearCommandCacheParam>(SimpleClearCommandCacheParam.class);
    public static final String CLEAR_COMMAND_CACHE_ACTION = "clearCommandCacheAction";

    /**
     * In XML the ids sit in a commandIds element with one id entry each; the element is optional,
     * so a missing list leaves commandIds null.
     */
    @ElementList(name = "commandIds", entry = "id", type = String.class, empty = false, required = false)
    private List<String> commandIds;

    public SimpleClearCommandCacheParam(AllContexts allContexts, List<String> commandIds) {
        super(allContexts, ActionType.CLEAR_COMMAND_CACHE);
        this.commandIds = commandIds;
    }

    protected SimpleClearCommandCacheParam(Parcel in) {
        super(in);
        this.commandIds = ParcelUtils.readStringList(in);
    }

    /**
     * Fixes the type but gives no contexts; commandIds starts null.
     */
    protected SimpleClearCommandCacheParam() {
        super(ActionType.CLEAR_COMMAND_CACHE);
    }

    @Override
    public List<String> getCommandsIds() {
        return commandIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(commandIds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Compares against any ClearCommandCacheParam through its getter, after the superclass
        // equality check; two null id lists count as equal.
        if (!(o instanceof ClearCommandCacheParam))
            return false;

        if (!super.equals(o))
            return false;

        ClearCommandCacheParam that = (ClearCommandCacheParam) o;

        return !(commandIds != null ? !commandIds.equals(that.getCommandsIds()) : that.getCommandsIds() != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (commandIds != null ? commandIds.hashCode() : 0);
        return result;
    }

    @Override
    public AppIdParam swapContexts(AllContexts newContext) {
        // The new instance shares the same id list object.
        return new SimpleClearCommandCacheParam(newContext, commandIds);
    }

}
