/*
 * Describes a clear-command-cache action that carries a list of command ids and can be written to
 * and read from a Parcel. The Parcel constructor reads the base fields first and the id list
 * second, the same order writeToParcel uses, so both must change together.
 */
package eu.pelravex.vas.cache;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class ClearCommandCacheCommand extends ContextualActionBase implements CommandCacheRequest {

    public static final Parcelable.Creator<ClearCommandCacheCommand> CREATOR =
            new ParcelCreator<ClearCommandCacheCommand>(ClearCommandCacheCommand.class);

    private List<String> commandIds;

    /**
     * Sets only the action type; the id list stays null.
     */
    protected ClearCommandCacheCommand() {
        super(ActionType.CLEAR_COMMAND_CACHE);
    }

    protected ClearCommandCacheCommand(Parcel in) {
        super(in);
        commandIds = ParcelUtils.readStringList(in);
    }

    public ClearCommandCacheCommand(LocationAwareContext param, List<String> commandIds) {
        super(param, ActionType.CLEAR_COMMAND_CACHE);
        this.commandIds = commandIds;
    }

    @Override
    public List<String> getCommandIds() {
        return commandIds;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        // Rebinds to another context by building a new action that shares the same id list
        // reference.
        return new ClearCommandCacheCommand(context, commandIds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any CommandCacheRequest can compare equal, not just this class, as long as the base
        // comparison passes and the id lists are equal or both null.
        if (!(o instanceof CommandCacheRequest)) return false;
        if (!super.equals(o)) return false;

        CommandCacheRequest command = (CommandCacheRequest) o;

        List<String> that = command.getCommandIds();
        return !(commandIds != null ? !commandIds.equals(that) : that != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the id list hash the same way equals compares the lists, with null counting as
        // 0.
        result = 31 * result + (commandIds != null ? commandIds.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(commandIds);
    }
}
