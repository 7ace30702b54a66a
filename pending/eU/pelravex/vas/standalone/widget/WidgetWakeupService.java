/*
 * Keeps the suggested-items widget up to date. enqueueService starts it, for example from the
 * reboot receiver. Each run first checks whether a widget receiver marked in its meta-data has
 * placed instances; if none has, nothing is scheduled. Otherwise it builds one chain from a shared
 * wakeup schedule at 4, 12 and 24 hours and the last known location. The chain runs behind a fine
 * or coarse location permission check. The static bridges at the end let outside classes reach the
 * private helpers: building this service's pending intent, computing a wake time, triggering a
 * location sync and running a callback.
 */
package eu.pelravex.vas.standalone.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.pelravex.vas.alarms.PendingIntentBuilder;
import eu.pelravex.vas.base.Optional;
import eu.pelravex.vas.broadcast.BaseIntentService;
import eu.pelravex.vas.locations.model.LatLngWrapper;
import eu.pelravex.vas.permissions.PermissionActionParam;
import eu.pelravex.vas.permissions.SimplePermissionActionParam;
import eu.pelravex.vas.standalone.R;

import java.util.Calendar;
import java.util.List;

import unnamed.ActionPair;
import eu.pelravex.vas.action2.ActionRunner;
import unnamed.Callback2;
import eu.pelravex.android.utils.collection.CollectionUtils;
import unnamed.Calendars;
import com.dorrebex.android.toolkit.ContextProvider;
import unnamed.DelaySource;
import unnamed.DependencyProvider;
import unnamed.IntervalSource;
import unnamed.LastLocationSource;
import unnamed.LocationIntentCodec;
import unnamed.LocationObservables;
import unnamed.LocationSyncAction;
import unnamed.ObservableSum;
import unnamed.Observables;
import unnamed.PermissionAction;
import unnamed.PermissionChecker;
import unnamed.PermissionConfig;
import unnamed.PermissionList;
import unnamed.Procedure;
import unnamed.ServiceCallBuilder;
import unnamed.ServiceIntent;
import unnamed.SyncScheduler;
import unnamed.ValueMapper;

public class WidgetWakeupService extends BaseIntentService {

    /**
     * Three tiers, in hours, are derived from one shared schedule in handleIntent.
     */
    private static final long SHORT_INTERVAL_HOURS = 4;
    private static final long MEDIUM_INTERVAL_HOURS = 12;
    private static final long LONG_INTERVAL_HOURS = 24;
    /**
     * A fixed request code, so every PendingIntentBuilder made here describes the same service
     * request.
     */
    private static final int PENDING_INTENT_REQUEST_CODE = 5432;

    public WidgetWakeupService() {
        super(WidgetWakeupService.class.getName());
    }

    public static void enqueueService(Context context) {
        Intent intent = createServiceIntent(context);
        // Uses plain startService on an explicit intent for this service.
        context.startService(intent);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {

        // only schedule syncs while a suggested-items widget is placed
        if (!hasNoActiveWidgets()) {

            ContextProvider contextProvider = DependencyProvider.forContext(this);
            PermissionChecker permissionChecker = ServiceCallBuilder.getInstance().get(PermissionChecker.class, PermissionConfig.DEFAULT);

            // One base schedule, built from the interval and delay sources with a count of 1,
            // feeds all three interval tiers below.
            Procedure scheduledWakeups = SyncScheduler.schedule(contextProvider, intervalSource(), delaySource(), 1);

            // location sync every SHORT_INTERVAL_HOURS
            Procedure locationSource = locationSource();
            Procedure shortIntervalWakeups = ObservableSum.withInterval(scheduledWakeups, SHORT_INTERVAL_HOURS);
            // The last-location source is merged with the 4-hour wakeups.
            Procedure shortSyncLocation = ObservableSum.merge(new Procedure[]{locationSource, shortIntervalWakeups});

            // suggestions sync every MEDIUM_INTERVAL_HOURS
            Procedure mediumIntervalWakeups = ObservableSum.withInterval(scheduledWakeups, MEDIUM_INTERVAL_HOURS);
            // The merged 4-hour stream is combined with the 12-hour wakeups and wrapped in a
            // LocationSyncAction bound to this service.
            LocationSyncAction mediumSync = new LocationSyncAction(this, Observables.combine(shortSyncLocation, mediumIntervalWakeups));

            // every LONG_INTERVAL_HOURS
            Procedure longIntervalWakeups = ObservableSum.withInterval(scheduledWakeups, LONG_INTERVAL_HOURS);
            Procedure projectAsVoid = LocationObservables.from(mediumSync);
            // The projected sync is combined with the 24-hour wakeups, and the PermissionAction
            // uses the checker obtained above.
            Procedure<PermissionActionParam> longSync = new PermissionAction(Observables.combine(projectAsVoid, longIntervalWakeups),
                    this, permissionChecker);

            // starts the chain behind a location permission check
            longSync
                    .execute(new SimplePermissionActionParam(null, null,
                            PermissionList.of("android.permission.ACCESS_FINE_LOCATION",
                                    new String[]{"android.permission.ACCESS_COARSE_LOCATION"})));

        }
    }

    private static void runCallback(Callback2<Void> x, Void y) {
        // The Void argument is ignored; only the callback is run.
        x.invoke();
    }

    // true when no widget receiver flagged with the suggested-items meta-data has placed instances
    private boolean hasNoActiveWidgets() {

        Intent widgetIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Limiting the query to this package keeps other apps' widget receivers out of the check.
        widgetIntent.setPackage(getPackageName());
        PackageManager packageManager = getPackageManager();
        // GET_META_DATA is needed so that activityInfo.metaData is filled; without it, the
        // metaData check below would never pass.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(widgetIntent, PackageManager.GET_META_DATA);

        if (!CollectionUtils.isNullOrEmpty(receivers)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

            // The meta-data key is read from a string resource, so receivers mark themselves under
            // that resource's value.
            String widgetRegistrationTag = getString(R.string.vas_suggested_item_widget);
            for (ResolveInfo info : receivers) {
                ActivityInfo activityInfo = info.activityInfo;
                Bundle receiverMetaData = activityInfo.metaData;
                // A receiver counts only if its meta-data flag is true and it has at least one
                // placed widget id. For example, a flagged receiver with zero ids is skipped.
                if (receiverMetaData != null && receiverMetaData.getBoolean(widgetRegistrationTag, false)
                        && appWidgetManager.getAppWidgetIds(new ComponentName(this, activityInfo.name)).length > 0) {
                    return false;
                }
            }
        }

        // Also reached when the query returns no receivers at all.
        return true;
    }

    private Procedure<Location> locationSource() {
        return LastLocationSource.create(this);
    }

    private void triggerSuggestionsSync(Location location) {
        ServiceIntent intent = new ServiceIntent(this, SuggestedItemsSyncService.class);
        // The location is reduced to latitude and longitude, and the codec carries it in the
        // intent for SuggestedItemsSyncService.
        LocationIntentCodec codec = new LocationIntentCodec(new LatLngWrapper(location.getLatitude(), location
                .getLongitude()));
        new ActionRunner(this, new ActionPair(intent, codec)).run();
    }

    private ValueMapper<Long, ? extends PendingIntentBuilder> intervalSource() {
        return IntervalSource.create(this);
    }

    private PendingIntentBuilder buildPendingIntent(Long x) {
        Intent intent = createServiceIntent(this);
        // The Long argument is not used; every call targets this service with the same intent and
        // request code.
        return new PendingIntentBuilder(PendingIntentBuilder.Target2.SERVICE, intent, PENDING_INTENT_REQUEST_CODE);
    }

    @NonNull
    private static Intent createServiceIntent(Context context) {
        return new Intent(context, WidgetWakeupService.class);
    }

    private static ValueMapper<Long, ? extends Optional<Long>> delaySource() {
        return DelaySource.create();
    }

    private static Optional nextWakeTime(Long hours) {
        Calendar calendar = Calendars.now();
        // Adds whole hours to the current time. For example, 4 at 10:00 gives the millis for
        // 14:00; a value beyond the int range would wrap through intValue.
        calendar.add(Calendar.HOUR, hours.intValue());
        return Optional.of(calendar.getTimeInMillis());
    }

    /**
     * This static bridge and the three below it let other classes call the private instance and
     * static helpers.
     */
    public static PendingIntentBuilder buildPendingIntentFor(WidgetWakeupService x, Long y) {
        return x.buildPendingIntent(y);
    }

    public static Optional computeNextWakeTime(Long x) {
        return nextWakeTime(x);
    }

    public static void triggerSync(WidgetWakeupService x, Location y) {
        x.triggerSuggestionsSync(y);
    }

    public static void invokeCallback(Callback2<Void> x, Void y) {
        runCallback(x, y);
    }

}
