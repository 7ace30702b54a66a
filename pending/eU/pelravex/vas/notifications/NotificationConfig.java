/*
 * Holds what is needed to build an Android notification: id, texts, icon, colour, grouping,
 * actions, content intent and cancel behaviour. It can be carried across processes as a
 * Parcelable. Instances are usually assembled through the nested Builder, which starts from the
 * private empty constructor, fills fields through setters, and returns that same object from
 * build. toNotificationBuilder turns the stored values into a NotificationCompat.Builder, which
 * the caller still has to build and post. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package eu.pelravex.vas.notifications;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;

import eu.pelravex.vas.alarms.PendingIntentBuilder;

import java.util.LinkedList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

public class NotificationConfig implements Parcelable {

    private NotificationId notificationId;
    private String title;
    private String text;
    private boolean useDefaults;
    private boolean ongoing;

    @DrawableRes
    private int smallIcon;

    @ColorInt
    private int color;

    private String group;
    private boolean groupSummary;
    private List<NotificationConfigAction> actions;
    private PendingIntentBuilder contentIntentBuilder;
    private boolean autoCancel;

    /**
     * autoCancel is not a parameter here, so it stays false for objects made this way. The action
     * list is passed through PermissionList.copyOf rather than stored as given.
     */
    public NotificationConfig(NotificationId notificationId, String title, String text, boolean useDefaults, boolean ongoing,
            @DrawableRes int smallIcon, @ColorInt int color, String group, boolean groupSummary, List<NotificationConfigAction> actions,
            PendingIntentBuilder contentIntentBuilder) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
        this.useDefaults = useDefaults;
        this.ongoing = ongoing;
        this.smallIcon = smallIcon;
        this.color = color;
        this.group = group;
        this.groupSummary = groupSummary;
        this.contentIntentBuilder = contentIntentBuilder;
        this.actions = PermissionList.copyOf(actions);
    }

    private NotificationConfig() {
        // Starts with an empty list so the Builder's withAction can append. Every other field
        // keeps its Java default: null strings, 0 for ints and false for flags.
        this.actions = new LinkedList<NotificationConfigAction>();
    }

    protected NotificationConfig(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Adding or moving a field
        // in one method needs the same change in the other, or every later field is misread.
        this.notificationId = in.readParcelable(NotificationId.class.getClassLoader());
        this.title = in.readString();
        this.text = in.readString();
        this.useDefaults = ParcelUtils.readBoolean(in);
        this.ongoing = ParcelUtils.readBoolean(in);
        this.smallIcon = in.readInt();
        this.color = in.readInt();
        this.group = in.readString();
        this.groupSummary = ParcelUtils.readBoolean(in);
        this.actions = PermissionList.copyOf(ParcelUtils.readTypedList(in, NotificationConfigAction.CREATOR));
        this.contentIntentBuilder = in.readParcelable(getClass().getClassLoader());
        this.autoCancel = ParcelUtils.readBoolean(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is mirrored by the Parcel constructor; autoCancel is written last and read
        // last.
        dest.writeParcelable(notificationId, 0);
        dest.writeString(this.title);
        dest.writeString(this.text);
        ParcelUtils.writeBoolean(useDefaults, dest);
        ParcelUtils.writeBoolean(ongoing, dest);
        dest.writeInt(smallIcon);
        dest.writeInt(color);
        dest.writeString(group);
        ParcelUtils.writeBoolean(groupSummary, dest);
        dest.writeTypedList(actions);
        dest.writeParcelable(contentIntentBuilder, 0);
        ParcelUtils.writeBoolean(autoCancel, dest);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isUseDefaults() {
        return useDefaults;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    @DrawableRes
    public int getSmallIcon() {
        return smallIcon;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public NotificationId getNotificationId() {
        return notificationId;
    }

    public String getGroup() {
        return group;
    }

    public boolean isGroupSummary() {
        return groupSummary;
    }

    public List<NotificationConfigAction> getActions() {
        return actions;
    }

    public PendingIntentBuilder getContentIntentBuilder() {
        return contentIntentBuilder;
    }

    public NotificationCompat.Builder toNotificationBuilder(Context ctx) {
        // setAutoCancel is called twice and the last call wins, so the result follows the
        // autoCancel field. createPendingIntent is called on contentIntentBuilder, so a config
        // without one fails here with a NullPointerException. setShowWhen(false) hides the
        // timestamp.
        NotificationCompat.Builder b = new android.support.v7.app.NotificationCompat.Builder(ctx).setContentTitle(title)
                .setContentText(text).setAutoCancel(false)
                .setSmallIcon(smallIcon).setOngoing(ongoing).setColor(color).setShowWhen(false)
                .setContentIntent(contentIntentBuilder.createPendingIntent(ctx)).setAutoCancel(autoCancel);
        if (useDefaults) {
            // DEFAULT_ALL asks for the system default sound, vibration and lights.
            b.setDefaults(Notification.DEFAULT_ALL);
        }
        // The group and the summary flag are applied only together; with a null group,
        // groupSummary is ignored.
        if (group != null) {
            b.setGroup(group);
            b.setGroupSummary(groupSummary);
        }
        // Action buttons are added in list order.
        for (NotificationConfigAction action : actions) {
            b.addAction(action.toNotificationAction());
        }
        return b;
    }

    public Intent getContentIntent() {
        // Like toNotificationBuilder, this needs a non-null content intent builder.
        return contentIntentBuilder.getIntent();
    }

    public void setNotificationId(NotificationId notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Each Builder owns one config from the start, and build returns that very instance without
     * copying. Calling Builder methods after build therefore changes the config already handed
     * out.
     */
    public static final class Builder {
        private NotificationConfig config = new NotificationConfig();

        private Builder(String title, String text, PendingIntentBuilder contentIntentBuilder) {
            config.setContentIntentBuilder(contentIntentBuilder);
            config.setText(text);
            config.setTitle(title);
        }

        public static Builder createForIntent(String title, String text, Intent intent, NotificationId id) {
            // The notification code doubles as the PendingIntent request code.
            PendingIntentBuilder contentIntentBuilder = new PendingIntentBuilder(PendingIntentBuilder.Target.ACTIVITY, intent, id.getCode());
            // Defaults are applied only when the intent has no flags at all. An intent with flags
            // 0 gets CLEAR_TOP plus SINGLE_TOP, while an intent that already has NEW_TASK keeps
            // just that. The flags are set on the same Intent object already given to the
            // PendingIntentBuilder.
            if (intent.getFlags() == 0) {
                intent.setFlags(getDefaultIntentFlags());
            }
            return create(title, text, contentIntentBuilder, id);
        }

        public static Builder create(String title, String text, PendingIntentBuilder contentIntentBuilder, NotificationId id) {
            return new Builder(title, text, contentIntentBuilder).withNotificationId(id);
        }

        public Builder withUseDefaults(boolean useDefaults) {
            config.setUseDefaults(useDefaults);
            return this;
        }

        public Builder withOngoing(boolean ongoing) {
            config.setOngoing(ongoing);
            return this;
        }

        public Builder withSmallIcon(@DrawableRes int smallIcon) {
            config.setSmallIcon(smallIcon);
            return this;
        }

        public Builder withColor(@ColorInt int color) {
            config.setColor(color);
            return this;
        }

        public Builder withGroup(String group) {
            config.setGroup(group);
            return this;
        }

        public Builder withGroupSummary(boolean groupSummary) {
            config.setGroupSummary(groupSummary);
            return this;
        }

        public Builder withAction(NotificationConfigAction action) {
            config.addAction(action);
            return this;
        }

        public Builder withNotificationId(NotificationId notificationId) {
            config.setNotificationId(notificationId);
            return this;
        }

        public Builder withIntentFlags(int flags) {
            // setFlags replaces all flags on the content intent, including defaults set by
            // createForIntent, instead of adding to them.
            config.getContentIntentBuilder().getIntent().setFlags(flags);
            return this;
        }

        public Builder withAutoCancel(boolean autoCancel) {
            config.setAutoCancel(autoCancel);
            return this;
        }

        public NotificationConfig build() {
            return config;
        }
    }

    public static final Creator<NotificationConfig> CREATOR = new ClassParcelableCreator<NotificationConfig>(NotificationConfig.class);

    /* package */ void setTitle(String title) {
        this.title = title;
    }

    /* package */ void setText(String text) {
        this.text = text;
    }

    public void setUseDefaults(boolean useDefaults) {
        this.useDefaults = useDefaults;
    }

    /* package */ void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setSmallIcon(@DrawableRes int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupSummary(boolean groupSummary) {
        this.groupSummary = groupSummary;
    }

    public void setContentIntentBuilder(PendingIntentBuilder contentIntentBuilder) {
        this.contentIntentBuilder = contentIntentBuilder;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void addAction(NotificationConfigAction action) {
        // Creates the list on demand when actions is null, then appends in call order.
        if (this.actions == null) {
            this.actions = new LinkedList<NotificationConfigAction>();
        }
        this.actions.add(action);
    }

    public static int getDefaultIntentFlags() {
        // Together these flags bring an existing instance of the target activity to the top and
        // hand it the intent instead of starting a second instance.
        return Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    }
}
