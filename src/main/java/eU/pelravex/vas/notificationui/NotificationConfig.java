/*
 * Gathers what is needed to post one notification and turns it into a NotificationCompat.Builder:
 * the id, title and text, icon, accent colour, channel choice, grouping, buttons, priority and
 * content intent. Configs are made through the nested NotificationConfigBuilder, whose
 * with-methods call setters on one config that build() then hands out. The config is Parcelable so
 * it can travel in an Intent through NotificationConfigIntentManipulator. The parcel constructor
 * and writeToParcel must keep the same field order. toNotificationBuilder asks intentBuilder for
 * the content PendingIntent, so intentBuilder must be set before it runs.
 */
package eu.pelravex.vas.notificationui;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.alarm.PendingIntentBuilder;

import java.util.LinkedList;
import java.util.List;

public class NotificationConfig implements Parcelable {

    private NotificationId notificationId;
    private String title;
    private String text;
    private int iconResourceId;
    private int accentColor;
    private String groupKey;
    /**
     * Applied only when groupKey is non-null, and marks this notification as the summary of its
     * group.
     */
    private boolean shouldSetSummaryGroup;
    /**
     * Chooses the channel. True picks the important channel and false the non-intrusive one, and
     * both ids match the channels NotificationDisplayer creates.
     */
    private boolean intrusive;
    private boolean ongoing;
    private List<NotificationAction> actions;
    /**
     * Stays at PRIORITY_DEFAULT unless withPriority or setPriority changes it.
     */
    private int priority = Notification.PRIORITY_DEFAULT;

    private PendingIntentBuilder intentBuilder;
    private boolean autoCancel;

    /**
     * Only the builder calls this. It starts with an empty action list, so withAction and the
     * action loop in toNotificationBuilder always have a list to work with.
     */
    private NotificationConfig() {
        actions = new LinkedList<>();
    }

    public static final Creator<NotificationConfig> CREATOR = new ParcelCreator<>(NotificationConfig.class);

    /**
     * Reads fields in exactly the order writeToParcel writes them. The NotificationId is read with
     * its own class loader, the actions through NotificationAction.CREATOR, and intentBuilder with
     * this class's loader.
     */
    protected NotificationConfig(Parcel in) {
        notificationId = in.readParcelable(NotificationId.class.getClassLoader());
        title = in.readString();
        text = in.readString();
        intrusive = ParcelUtils.readBoolean(in);
        ongoing = ParcelUtils.readBoolean(in);
        iconResourceId = in.readInt();
        accentColor = in.readInt();
        groupKey = in.readString();
        shouldSetSummaryGroup = ParcelUtils.readBoolean(in);
        actions = Lists.nonNullList(ParcelUtils.readTypedList(in, NotificationAction.CREATOR));
        intentBuilder = (PendingIntentBuilder) in.readParcelable(getClass().getClassLoader());
        autoCancel = ParcelUtils.readBoolean(in);
        priority = in.readInt();
    }

    /**
     * Applied by ofActivity to an intent that has no flags. An existing instance of the target
     * activity is reused and any activities above it are cleared.
     */
    public static int defaultIntentFlags() {
        return Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
    }

    public NotificationId getNotificationId() {
        return notificationId;
    }

    void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a fresh builder on each call. Nothing is cached, so setters called between calls show
     * up in the next result.
     */
    public NotificationCompat.Builder toNotificationBuilder(Context context) {

        String channelId;
        if (intrusive) {
            channelId = "com.dorrebex.vas.notification.important_channel";
        } else {
            channelId = "com.dorrebex.vas.notification.non_intrusive_channel";
        }
        // setAutoCancel is called twice, and the later call with the autoCancel field wins.
        // intentBuilder.toPendingIntent runs here on every call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(false)
                .setSmallIcon(iconResourceId)
                .setOngoing(ongoing)
                .setColor(accentColor)
                .setShowWhen(false)
                .setPriority(priority)
                .setContentIntent(intentBuilder.toPendingIntent(context))
                .setAutoCancel(autoCancel);

        // Without a group key, neither the group nor the summary flag is set, whatever
        // shouldSetSummaryGroup holds.
        if (groupKey != null) {
            builder.setGroup(groupKey);
            builder.setGroupSummary(shouldSetSummaryGroup);
        }
        // Buttons are added in the order withAction was called, and duplicates are kept.
        for (NotificationAction action : actions) {
            builder.addAction(action.toCompatAction());
        }
        return builder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setIntentBuilder(PendingIntentBuilder intentBuilder) {
        this.intentBuilder = intentBuilder;
    }

    /**
     * Makes a list if actions is null, then appends.
     */
    public void addAction(NotificationAction action) {
        if (actions == null) {
            actions = new LinkedList<>();
        }
        actions.add(action);
    }

    public void setNotificationId(NotificationId notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Returns the Intent held by intentBuilder. It needs intentBuilder to be set, just as
     * toNotificationBuilder does.
     */
    public Intent createIntent() {
        return intentBuilder.getIntent();
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setIntrusive(boolean intrusive) {
        this.intrusive = intrusive;
    }

    void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    @Override
    public String toString() {
        return "NotificationConfig{" +
                "notificationId=" + notificationId +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", iconResourceId=" + iconResourceId +
                ", accentColor=" + accentColor +
                ", groupKey='" + groupKey + '\'' +
                ", shouldSetSummaryGroup=" + shouldSetSummaryGroup +
                ", intrusive=" + intrusive +
                ", ongoing=" + ongoing +
                ", actions=" + actions +
                ", intentBuilder=" + intentBuilder +
                ", autoCancel=" + autoCancel +
                ", priority=" + priority +
                '}';
    }

    void setText(String text) {
        this.text = text;
    }

    /**
     * The field order here is the contract with the Parcel constructor. Any new field must be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(notificationId, 0);
        dest.writeString(title);
        dest.writeString(text);
        ParcelUtils.writeBoolean(intrusive, dest);
        ParcelUtils.writeBoolean(ongoing, dest);
        dest.writeInt(iconResourceId);
        dest.writeInt(accentColor);
        dest.writeString(groupKey);
        ParcelUtils.writeBoolean(shouldSetSummaryGroup, dest);
        // Each action is written through its own writeToParcel. The reader rebuilds them with
        // NotificationAction.CREATOR.
        dest.writeTypedList(actions);
        dest.writeParcelable(intentBuilder, 0);
        ParcelUtils.writeBoolean(autoCancel, dest);
        dest.writeInt(priority);
    }

    public void setShouldSetSummaryGroup(boolean shouldSetSummaryGroup) {
        this.shouldSetSummaryGroup = shouldSetSummaryGroup;
    }

    /**
     * Fluent setup for NotificationConfig. Start with of or ofActivity, chain with-calls, then
     * call build().
     */
    public static final class NotificationConfigBuilder {
        /**
         * One config per builder. build() returns this same object, so with-calls made after build
         * still change the config that was handed out.
         */
        private NotificationConfig config = new NotificationConfig();

        /**
         * Only title, text and the content intent are set here. The notification id comes from of
         * through withNotificationId.
         */
        private NotificationConfigBuilder(String title, String text, PendingIntentBuilder intentBuilder) {
            this.config.setIntentBuilder(intentBuilder);
            this.config.setText(text);
            this.config.setTitle(title);
        }

        /**
         * Wraps the intent in an activity PendingIntentBuilder whose request code is the
         * notification's int id. An intent with flags 0 gets defaultIntentFlags, and an intent
         * with any flags keeps them. This changes the caller's Intent object.
         */
        public static NotificationConfigBuilder ofActivity(String title, String text, Intent intent, NotificationId notificationId) {
            PendingIntentBuilder intentBuilder = new PendingIntentBuilder(PendingIntentBuilder.Kind2.ACTIVITY, intent, notificationId.getId());
            if (intent.getFlags() == 0) {
                intent.setFlags(NotificationConfig.defaultIntentFlags());
            }
            return of(title, text, intentBuilder, notificationId);
        }

        /**
         * Both entry points end here. This creates the builder and sets the notification id.
         */
        public static NotificationConfigBuilder of(String title, String text, PendingIntentBuilder intentBuilder, NotificationId notificationId) {
            return new NotificationConfigBuilder(title, text, intentBuilder)
                    .withNotificationId(notificationId);
        }

        public NotificationConfigBuilder withAccentColor(int accentColor) {
            this.config.setAccentColor(accentColor);
            return this;
        }

        public NotificationConfigBuilder withAction(NotificationAction notificationAction) {
            this.config.addAction(notificationAction);
            return this;
        }

        public NotificationConfigBuilder withNotificationId(NotificationId notificationId) {
            this.config.setNotificationId(notificationId);
            return this;

        }

        public NotificationConfigBuilder withGroupKey(String groupKey) {
            this.config.setGroupKey(groupKey);
            return this;
        }

        public NotificationConfigBuilder withIntrusive(boolean intrusive) {
            this.config.setIntrusive(intrusive);
            return this;
        }

        /**
         * Returns the shared config itself, not a copy.
         */
        public NotificationConfig build() {
            return config;
        }

        public NotificationConfigBuilder withIconResourceId(int iconResourceId) {
            this.config.setIconResourceId(iconResourceId);
            return this;
        }

        public NotificationConfigBuilder withAutoCancel(boolean autoCancel) {
            this.config.setAutoCancel(autoCancel);
            return this;
        }

        public NotificationConfigBuilder withOngoing(boolean ongoing) {
            this.config.setOngoing(ongoing);
            return this;
        }

        public NotificationConfigBuilder withPriority(int priority) {
            this.config.setPriority(priority);
            return this;
        }

        public NotificationConfigBuilder withShouldSetSummaryGroup(boolean shouldSetSummaryGroup) {
            this.config.setShouldSetSummaryGroup(shouldSetSummaryGroup);
            return this;
        }
    }
}
