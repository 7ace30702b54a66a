/*
 * Reads device facts from a Context: display sizes in pixels, the real screen width of the default
 * display, and whether a network connection is up. Display values come from the resources'
 * DisplayMetrics, so they follow the current configuration. The online check is built as a
 * ContextPredicate and passed through the ServiceLocator first, so a registered interceptor can
 * replace the real connectivity lookup.
 */
package eu.pelravex.vas.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import utils.DensityUtils;
import common.Sdk;

/**
 * Narzędzia obsługi urządzenia
 *
 */
public final class DeviceUtils {

    public static int getDimen(int id, Context context) {
        return DensityUtils.toPixels(id, context.getResources());
    }

    public static void runActivityTask(Activity activity) {
        ActivityViews.hideKeyboardAction(activity).execute();
    }

    protected static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight(Context ctx) {
        return getDisplayMetrics2(ctx).heightPixels;
    }

    public static int getScreenWidth(Context ctx) {
        return getDisplayMetrics2(ctx).widthPixels;
    }

    /**
     * Picks the shorter side regardless of orientation; for example, a 1080×2340 screen gives 1080
     * in both portrait and landscape.
     */
    public static int getSmallestScreenSide(Context ctx) {
        int width = getDisplayMetrics2(ctx).widthPixels;
        int height = getDisplayMetrics2(ctx).heightPixels;
        return width > height ? height : width;
    }

    public static int getRealScreenWidth(Context c) {
        int width = 0;
        // Returns 0 when no WindowManager is available.
        WindowManager winMan = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        if (winMan != null) {
            width = Sdk.getRealSize(winMan.getDefaultDisplay()).x;
        }
        return width;
    }

    /**
     * @return czy dostępne jest połączenie z siecią
     */
    public static boolean isOnline(Context context) {

        // If no interceptor is registered for ContextPredicate.class, the default predicate below
        // is returned unchanged, and it checks the ConnectivityManager.
        ContextPredicate connectionCheck = ServiceLocator.getInstance().intercept(ContextPredicate.class,
                new ContextPredicate() {

                    @Override
                    public boolean test(Context context) {
                        return isNetworkConnected(context);
                    }
                });
        return connectionCheck.test(context);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline. A
        // network that exists but is not connected also gives false.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return (info != null && info.isConnected());
    }
}
