/*
 * Describes one notification action button, with an icon, a title and a PendingIntent to fire, and
 * turns it into a NotificationCompat.Action through toNotificationAction. It is Parcelable and
 * carries a skipPendingIntent flag, written first; when the flag is set, writeToParcel leaves the
 * PendingIntent out. Equality and hash code use the icon, the title and that flag only, so the
 * intent never affects them.
 */
package eu.pelravex.vas.notifications;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class NotificationConfigAction implements Parcelable {

    /**
     * Only the package-private constructor sets this; the public constructors leave it false.
     */
    private boolean skipPendingIntent = false;

    private final int icon;
    private final String title;
    private final PendingIntent intent;

    public NotificationConfigAction(@NonNull final String title, @NonNull final PendingIntent intent) {
        // Without an icon argument the icon resource id is 0.
        this(0, title, intent);
    }

    public NotificationConfigAction(int icon, @NonNull String title, @NonNull PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    /**
     * Internal used from parcelable only.
     */
    NotificationConfigAction(boolean skipPendingIntent, int icon, String title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.skipPendingIntent = skipPendingIntent;
    }

    public NotificationConfigAction(Parcel source) {
        // Java evaluates arguments left to right, so the fields are read in the same order
        // writeToParcel writes them: flag, icon, title, intent.
        this(ParcelUtils.readBoolean(source), source.readInt(), source.readString(), PendingIntent.readPendingIntentOrNullFromParcel(source));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(skipPendingIntent, dest);
        dest.writeInt(icon);
        dest.writeString(title);
        if (!skipPendingIntent) {
            PendingIntent.writePendingIntentOrNullToParcel(intent, dest);
        }
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public PendingIntent getIntent() {
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationConfigAction that = (NotificationConfigAction) o;

        // Two actions with the same icon, title and flag are equal even when their intents differ.
        // title is dereferenced directly, so it must be non-null, as the constructors' annotations
        // ask.
        if (icon != that.icon) return false;
        if (skipPendingIntent != that.skipPendingIntent) return false;
        return title.equals(that.title);

    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, which keeps hashing consistent with
        // equality.
        int result = icon;
        result = 31 * result + title.hashCode();
        result = 31 * result + (skipPendingIntent ? 1 : 0);
        return result;
    }

    public static final Creator<NotificationConfigAction> CREATOR = new ClassParcelableCreator<NotificationConfigAction>(
            NotificationConfigAction.class);

    public NotificationCompat.Action toNotificationAction() {
        return new NotificationCompat.Action(icon, title, intent);
    }
}
