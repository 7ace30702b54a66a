/*
 * Wires up swipe-to-refresh layouts. It colours them with the theme's default colour. On each
 * refresh it first sends a true validation holder and then the layout itself to the refresh
 * propagator. bindToActivity finds the layout by widget id in an activity and applies both actions
 * to it. bindResume instead registers a ScrollUpInstaller that runs on every lifecycle resume,
 * looks up the fragment's RefreshHost layout and installs a scroll-up check for the given content
 * view.
 */
package eu.pelravex.vas.refresh;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKtKt;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.matchers.BooleanHolder;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;
import eu.pelravex.vas.util.ResourceUtils;

import app.events.filter.Consumers;
import kotlin.jvm.functions.Function0;
import listeners.ListenerLookup;
import refreshing.RefreshHost;
import app.android.resource.WidgetIds;
import app.view2.ViewProviders;

public final class SwipeRefreshSetup {

    public static int getColorRes() {
        // bindToActivity uses this value as the view id it looks up, not as a colour.
        return WidgetIds.itemR3;
    }

    public static ValueAction<SwipeRefreshLayout> colorSchemeFor(Context context) {
        // The scheme has a single colour, the theme default from loadColors.
        return new ColorSchemeAction(loadColors(context));
    }

    @SuppressWarnings("unchecked")
    public static ValueAction<FixedSwipeRefreshLayout> fixedLayoutFor(Context ctx,
                                                                      final EventPropagator<? super Validatable> validation,
                                                                      final EventPropagator<? super SwipeRefreshLayout> refresh) {
        // The colour scheme and the refresh binding become one action applied to the same layout.
        return ActionCallbacks.combine(
                colorSchemeFor(ctx),
                new ValueAction<SwipeRefreshLayout>() {
                    @Override
                    public void execute(SwipeRefreshLayout layout) {
                        bindRefresh(validation, refresh, layout);
                    }
                }
        );
    }

    private static FixedSwipeRefreshLayout layoutOf(Fragment fragment) {
        // Returns null when ListenerLookup finds no RefreshHost for the fragment;
        // ScrollUpInstaller then skips installing.
        RefreshHost host = ListenerLookup.find(fragment, RefreshHost.class);
        return host != null ? host.getRefreshLayout() : null;
    }

    public static void bindToActivity(final EventPropagator<? super Validatable> validation,
                                      Activity activity,
                                      final EventPropagator<? super SwipeRefreshLayout> refresh) {
        // mapped resolves the layout from the activity by its id and hands it to the combined
        // action, and execute applies it at once.
        ActionCallbacks.mapped(fixedLayoutFor(activity, validation, refresh),
                        ViewProviders.<FixedSwipeRefreshLayout>activityView(getColorRes()))
                .execute(activity);
    }

    private static void propagateEvents(EventPropagator<? super Validatable> validation,
                                        EventPropagator<? super SwipeRefreshLayout> refresh,
                                        SwipeRefreshLayout layout) {
        // Validation is signalled before the refresh event, so validation listeners see the true
        // holder first.
        validation.propagateEvent(BooleanHolder.createTrue());
        refresh.propagateEvent(layout);
    }

    public static void bindResume(LifecycleNotifier listeners, Function0<? extends View> contentLayout, final Fragment fragment) {
        // Looks the layout up on every invocation instead of capturing it now, so a RefreshHost
        // that appears later is still found.
        Function0<FixedSwipeRefreshLayout> fixedLayoutProvider = new Function0<FixedSwipeRefreshLayout>() {
            @Override
            public FixedSwipeRefreshLayout invoke() {
                return layoutOf(fragment);
            }
        };
        // Each RESUME reruns the installer, which reapplies the same checker to whatever layout is
        // current.
        listeners.getLifecycleBus()
                .registerListener(LifecycleUtilsKtKt.RESUME, Consumers.runAction(new ScrollUpInstaller(fixedLayoutProvider, contentLayout)));
    }

    public static int loadColors(Context ctx) {
        return ResourceUtils.getDefaultThemeColor(ctx);
    }

    private static void bindRefresh(final EventPropagator<? super Validatable> validation,
                                    final EventPropagator<? super SwipeRefreshLayout> refresh,
                                    final SwipeRefreshLayout layout) {
        // Replaces any refresh listener already set on this layout; the captured propagators stay
        // reachable as long as the listener does.
        layout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        onRefreshClicked(validation, refresh, layout);
                    }
                }
        );
    }

    private static void onRefreshClicked(EventPropagator<? super Validatable> validation,
                                         EventPropagator<? super SwipeRefreshLayout> refresh,
                                         SwipeRefreshLayout layout) {
        // Each swipe sends both events, so a refresh without the validation signal cannot happen
        // through this path.
        propagateEvents(validation, refresh, layout);
    }
}
