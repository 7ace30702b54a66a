/*
 * Holds one notification button (an action id, a label and the PendingIntent it fires) and turns
 * it into a NotificationCompat.Action for a builder. It travels inside NotificationConfig through
 * parcels. The parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package eu.pelravex.vas.notificationui;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import app.parcel.ParcelCreator;

public class NotificationAction implements Parcelable {

    public static final Creator<NotificationAction> CREATOR = new ParcelCreator<>(NotificationAction.class);
    private final int actionId;
    private final String label;
    private final PendingIntent pendingIntent;

    public NotificationAction(int actionId, String label, PendingIntent pendingIntent) {
        this.actionId = actionId;
        this.label = label;
        this.pendingIntent = pendingIntent;

    }

    public NotificationAction(Parcel in) {
        // Reads the int, then the string, then the nullable PendingIntent, which is the order
        // writeToParcel uses. Changing only one side would misread every later field.
        this(in.readInt(), in.readString(), PendingIntent.readPendingIntentOrNullFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * actionId is passed as NotificationCompat.Action's icon argument, so it must be a drawable
     * resource id.
     */
    public NotificationCompat.Action toCompatAction() {
        return new NotificationCompat.Action(
                actionId, label, pendingIntent);
    }

    /**
     * Equality uses only actionId and label, so two actions that differ only in PendingIntent are
     * equal. Both equals and hashCode dereference label, so label must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationAction that = (NotificationAction) o;

        if (actionId != that.actionId) return false;
        if (!label.equals(that.label)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = actionId;
        result = 31 * result + label.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionId);
        dest.writeString(label);
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, dest);
    }
}
