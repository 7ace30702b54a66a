/*
 * Wraps a Command together with its name, a version timestamp, a validity period and a mode, and
 * moves as JSON or through a Parcel. In JSON the name lives on the envelope, not inside the
 * Command, so onDeserialized copies it into the inner Command after parsing. Parcel fields are
 * written and read in one fixed order.
 */
package eu.pelravex.vas.paging;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.PostDeserializable;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;

@Json
public class CommandEnvelope implements Parcelable, HasCommand, PostDeserializable {
	private String commandName;
	private Command params;
	private Calendar versionTimestamp;
	private long validFor;
	private int mode;
	
	public CommandEnvelope() {
	}
	
	/**
	 * Reads name, command, timestamp, validFor, mode: the exact order writeToParcel uses.
	 */
	public CommandEnvelope(Parcel dest) {
		this.commandName = dest.readString();
		this.params = dest.readParcelable(Command.class.getClassLoader());
		this.versionTimestamp = ParcelUtils.readCalendar(dest);
		this.validFor = dest.readLong();
		this.mode = dest.readInt();
	}

	@Override
	public Command getCommand() {
		return params;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public int getMode() {
		return mode;
	}

	public long getValidFor() {
		return validFor;
	}

	public Calendar getVersionTimestamp() {
		return versionTimestamp;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags) {
		dest.writeString(commandName);
		dest.writeParcelable(params, 0);
		ParcelUtils.writeCalendar(versionTimestamp, dest);
		dest.writeLong(validFor);
		dest.writeInt(mode);
	}

	@Override
	public void onDeserialized() {
		params.setCommandName(commandName);
	}

	public static final Creator<CommandEnvelope> CREATOR = new ParcelCreator<CommandEnvelope>(CommandEnvelope.class);
}
