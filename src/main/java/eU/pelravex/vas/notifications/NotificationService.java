/*
 * Contract for showing or changing a notification from a builder and for dismissing it by id, with
 * Provider resolving the implementation.
 */
package eu.pelravex.vas.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import eu.pelravex.vas.notificationui.NotificationDisplayer;
import eu.pelravex.vas.notificationui.NotificationId;
import eu.pelravex.vas.util.ServiceLocator;

/**
 * Representation of controller for displaying / editing notifications through builder
 */
public interface NotificationService {
    void update(NotificationId notificationId, NotificationCompat.Builder builder);

    void dismiss(NotificationId notificationId);

    final class Provider {
        public static NotificationService get(Context context) {
            // Asks the ServiceLocator to intercept the NotificationService lookup, offering a new
            // NotificationDisplayer for the context.
            return ServiceLocator.getInstance().intercept(NotificationService.class, new NotificationDisplayer(context));
        }
    }
}
