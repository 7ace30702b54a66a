/*
 * Availability option that adds a display message, parceled after the AvailableOption state and
 * shown through getDisplayName.
 */
package eu.pelravex.vas.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.availability.AvailableOption;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.model.json.Json;

@Json
public class StatusMessage extends AvailableOption implements HasDisplayName {

    public static final Creator<StatusMessage> CREATOR = new ParcelCreator<StatusMessage>(
            StatusMessage.class);

    private final String message;

    protected StatusMessage(Parcel parcel) {
        super(parcel);
        message = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Parent state must match first; the message is then compared null-safely, with two null
        // messages counting as equal.
        if (!super.equals(o)) {
            return false;
        }

        StatusMessage that = (StatusMessage) o;

        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public String getDisplayName() {
        return message;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null message contributes 0, so with parent hash 2 the result is 31 * 2 = 62.
        return (31 * result) + (message != null ? message.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parent fields go first, matching super(parcel) in the constructor.
        super.writeToParcel(out, flags);
        out.writeString(message);
    }

}
