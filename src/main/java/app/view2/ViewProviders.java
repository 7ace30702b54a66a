package app.view2;

import android.app.Activity;
import android.view.View;

import app.collect.Converter;
import com.dorrebex.android.toolkit.view.ViewProvidersKt;
import eu.pelravex.vas.util.ViewUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static factories for providers and converters that find views by id.
 */
public final class ViewProviders {
    /**
     * Provider of the view with given id found in the view returned by {@code src}.
     *
     * @return view provider
     */
    public static <V> Function0<V> identifiedProvider(int viewId, Function0<? extends View> src) {
        return ViewProvidersKt.identified(viewId, src);
    }

    /**
     * View provider returning an element of an activity identified by resource id.
     *
     * @return activity view provider
     * @see #activityView(int)
     */
    public static <V> Function0<V> activityProvider(int resId, Activity src) {
        // The lookup runs on every invoke, not when the provider is created, so each call sees the
        // activity's current view hierarchy.
        return () -> findActivityView(src, resId);
    }

    @SuppressWarnings("unchecked")
    private static <V> V findActivityView(Activity activity, int resId) {
        // The cast to a type variable is not checked at run time. A view of the wrong type fails
        // only where the caller assigns the result.
        return (V) ViewUtils.findViewInActivity(activity, resId);
    }

    public static <V> Function1<View, V> identifiedView(int viewId) {
        return ViewProvidersKt.identified(viewId);
    }

    private static Object findView(int viewId, Activity activity) {
        return ViewUtils.findViewInActivity(activity, viewId);
    }

    /**
     * Converter finding the view with given id in an activity.
     *
     * @see #activityProvider(int, Activity)
     */
    @SuppressWarnings("unchecked")
    public static <V> Converter<Activity, V> activityView(int viewId) {
        // This is the same deferred, unchecked lookup as activityProvider, but the activity is
        // given per conversion.
        return activity -> (V) findView(viewId, activity);
    }
}
