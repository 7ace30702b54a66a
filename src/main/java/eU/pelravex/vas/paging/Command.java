/*
 * A parcelable, JSON-annotated command made of a location context, a parameter map and a name. The
 * name is excluded from JSON, so after parsing it is filled in through the package-private
 * setCommandName, which CommandEnvelope calls. Equality treats a null context like an empty one
 * and a null map like an empty one. The parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package eu.pelravex.vas.paging;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.json.MapAdapter;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

import java.util.Collections;
import java.util.Map;

@Json
public class Command implements Parcelable, ParamSource {
	private LocatedContext contexts;
	@JsonAdapter(MapAdapter.class)
	private Map<String, Object> commandParams;
	@JsonExclude
	private String commandName;

	public Command() {
	}

	public Command(LocatedContext contexts, Map<String, Object> commandParams, String commandName) {
		this.contexts = contexts;
		this.commandParams = commandParams;
		this.commandName = commandName;
	}

	/**
	 * Treats null and empty contexts as equal, which matches hashCode hashing both to 0.
	 */
	private boolean contextsMatch(Command another) {
		if ((contexts == null || contexts.isEmpty()) && (another.contexts == null || another.contexts.isEmpty()))
			return true;
		return contexts != null && another.contexts != null && contexts.equals(another.contexts);
	}

	public String getCommandName() {
		return commandName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Command))
			return false;

		Command command = (Command) o;

		// Goes through getCommandParams, so a null map equals an empty one; hashCode agrees
		// because an empty Map hashes to 0.
		return contextsMatch(command)
				&& getCommandParams().equals(command.getCommandParams())
				&& (commandName != null ? commandName.equals(command.commandName) : command.commandName == null);
	}

	void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	@Override
	public int hashCode() {
		int result = contexts != null && !contexts.isEmpty() ? contexts.hashCode() : 0;
		result = 31 * result + (commandParams != null ? commandParams.hashCode() : 0);
		result = 31 * result + (commandName != null ? commandName.hashCode() : 0);
		return result;
	}

	public Map<String, Object> getCommandParams() {
		// Never returns null; with no map it returns an immutable empty map, so callers must not
		// modify the result.
		return commandParams != null ? commandParams : Collections.emptyMap();
	}

	@Override
	public LocatedContext getParam(){
		return contexts;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags) {
		// Writes contexts, then the params map, then the name; the Parcel constructor reads them
		// back in this same order.
		dest.writeParcelable(contexts, 0);
		ParcelUtils.writeStringMap(commandParams, dest);
		dest.writeString(commandName);
	}
	
	/**
	 * The LocatedContext class loader lets the nested parcelable be recreated; the read order
	 * mirrors writeToParcel.
	 */
	public Command(android.os.Parcel dest){
		contexts = dest.readParcelable(LocatedContext.class.getClassLoader());
		commandParams = ParcelUtils.readStringMap(dest);
		commandName = dest.readString();
	}
	
	public static final Creator<Command> CREATOR = new ParcelCreator<Command>(Command.class);
}
