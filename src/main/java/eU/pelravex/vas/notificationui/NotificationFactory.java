/*
 * Builds actions that remove a notification. Each sends a broadcast that carries the
 * NotificationId to NotificationDismissingReceiver, either through a scheduled executor or later
 * through the alarm scheduler. Both paths share createDismissIntent. It fixes the request code,
 * flags, intent and kind of the PendingIntent whatever value is passed in.
 */
package eu.pelravex.vas.notificationui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.alarm.AndroidAlarmScheduler;
import eu.pelravex.vas.alarm.PendingIntentBuilder;
import eu.pelravex.vas.alarm.PendingIntentProvider;
import eu.pelravex.vas.alarm.ScheduledExecutors;
import eu.pelravex.vas.functional.CombinedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LiftingOps;
import eu.pelravex.vas.notifications.NotificationDismisser;
import eu.pelravex.vas.notifications.NotificationDismissingReceiver;

import time.TimeFunctions;

public final class NotificationFactory {

    /**
     * The extra is written before the provider is made. Every input then maps to the same
     * settings: request code equal to the notification's int id, FLAG_ONE_SHOT and broadcast kind.
     * For example, id 7 gives request code 7.
     */
    private static Converter<Object, PendingIntentBuilder> createDismissIntent(NotificationId notificationId, Context context) {
        Intent intent = new Intent(context, NotificationDismissingReceiver.class);
        new NotificationRemovingIntentManipulator(notificationId).writeToIntent(intent);
        return PendingIntentProvider.of(
                Functions.constant(notificationId.getId()),
                Functions.constant(PendingIntent.FLAG_ONE_SHOT),
                Functions.constant(intent),
                Functions.constant(PendingIntentBuilder.Kind2.BROADCAST));
    }

    /**
     * Reuses the dismiss PendingIntent settings from createDismissIntent for this notification id.
     */
    public static VoidAction createDismissAction(Context context, NotificationId notificationId) {
        VoidAction emptyAction = ActionCallbacks.<Object>emptyAction(
                ScheduledExecutors.create(NotificationFactory.createDismissIntent(notificationId, context), context)
        );
        return emptyAction;
    }

    /**
     * Returns a NotificationDismisser bound to the given context.
     */
    public static ValueAction<NotificationId> createNotificationRepository(Context context) {
        return new NotificationDismisser(context);
    }

    /**
     * The converter from createDismissIntent takes Object, so it accepts any T. The cast only
     * widens what the generic type says. The delay converter receives the same value that is
     * passed to the returned action.
     */
    public static <T> ValueAction<T> createScheduledRepository(Context context, NotificationId notificationId, Converter<? super T, Long> delayTime) {
        Context applicationContext = context;
        Converter<Object, PendingIntentBuilder> builderProvider = createDismissIntent(notificationId, context);
        // the dismiss broadcast fires at the current time plus the given delay
        return ScheduledExecutors.<T>createDelayed(AndroidAlarmScheduler.create(applicationContext), (Converter<? super T, PendingIntentBuilder>) builderProvider,
                CombinedFunction.of(TimeFunctions.currentTime(), delayTime, LiftingOps.liftBinary(LiftingOps.sumLongs())), 1);
    }
}
