/*
 * Action that dismisses a notification by id through the NotificationService, which is resolved
 * once at construction.
 */
package eu.pelravex.vas.notifications;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.notificationui.NotificationId;

public class NotificationDismisser implements ValueAction<NotificationId> {
    private final NotificationService service;

    public NotificationDismisser(Context context) {
        service = NotificationService.Provider.get(context);
    }

    @Override
    public void execute(NotificationId value) {
        service.dismiss(value);
    }
}
