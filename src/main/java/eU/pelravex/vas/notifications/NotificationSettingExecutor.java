/*
 * Action that turns a NotificationConfig into a builder and updates that notification.
 */
package eu.pelravex.vas.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.notificationui.NotificationConfig;

/**
 * Executor for updating given notification.
 */
public class NotificationSettingExecutor implements ValueAction<NotificationConfig> {

    private final NotificationService service;
    /**
     * Kept so each execute can build the notification, while the service is resolved only once, in
     * the constructor.
     */
    private Context context;

    public NotificationSettingExecutor(Context context) {
        this.context = context;
        service = NotificationService.Provider.get(context);
    }

    @Override
    public void execute(NotificationConfig value) {
        NotificationCompat.Builder builder = value.toNotificationBuilder(context);
        service.update(value.getNotificationId(), builder);
    }
}
