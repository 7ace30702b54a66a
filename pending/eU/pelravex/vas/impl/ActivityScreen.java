/*
 * Builds the activity-scoped collaborators of the scoped helper from the held FragmentActivity.
 * Fragments come from the activity's support fragment manager, lifecycle events from the
 * activity's own lifecycle, and permission checks and intent launches go through activity-bound
 * wrappers. The constructor only forwards its four arguments to the superclass; each create hook
 * builds a new object around getActivity().
 */
package eu.pelravex.vas.impl;

import eu.pelravex.vas.navigation.ActivityHolder;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.collect.Factory;
import app.image.CacheProvider;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleNotifierKt;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.permissions.ActivityPermissionChecker;
import eu.pelravex.android.permissions.PermissionChecker;
import eu.pelravex.vas.location2.ActivityIntentSenderLauncher;
import eu.pelravex.vas.location2.IntentSenderLauncher;

import launcher.ActivityIntentLauncher;
import launcher.IntentLauncher;

public class ActivityScreen extends ActivityScopedHelper {

    public ActivityScreen(ActivityHolder bridge, FragmentActivity activity, Factory<? extends Lifecycle2,
            ? super BaseAppComponentHelper> subscriberFactory, CacheProvider cacheProvider) {
        super(bridge, activity, subscriberFactory, cacheProvider);
    }

    @Override
    protected FragmentManager createFragmentManager() {
        // Uses the activity-level manager, whereas the fragment bridge uses its host fragment's
        // child fragment manager.
        return getActivity().getSupportFragmentManager();
    }

    @Override
    protected IntentSenderLauncher createStateStore() {
        return new ActivityIntentSenderLauncher(getActivity());
    }

    @Override
    protected void registerLifecycleEvents(final EventPropagator<? super LifecycleEvent> listener) {
        // Listeners follow the activity's lifecycle rather than that of any fragment it hosts.
        ArchLifecycleNotifierKt.registerLifecycleListener(getActivity(), listener);
    }

    @Override
    protected PermissionChecker createPermissionsStrategy() {
        return new ActivityPermissionChecker(getActivity());
    }

    @Override
    protected IntentLauncher createStateSource() {
        return new ActivityIntentLauncher(getActivity());
    }
}
