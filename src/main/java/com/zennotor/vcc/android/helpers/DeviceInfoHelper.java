/*
 * Collects device, display, network and CPU facts for the rest of the app, keeps configuration
 * flags copied from a configuration object, and runs a repeating CPU and memory status printout.
 * Nearly all state is static and shared by every caller. The application context must be stored
 * through setApplicationContext before any method that reads it, and before the package-private
 * constructor, which hooks display updates into the static display field. readCpuUsage keeps the
 * previous /proc/stat snapshot between calls, and the doPrinting flag set by init and cleared by
 * stopPrintingCpuAndMemoryAndGcStatus controls the self-reposting Handler loop.
 */
package com.zennotor.vcc.android.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.AcousticEchoCanceler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.google.libvpx.LibVpxCom;
import com.zennotor.util.StringUtils;
import com.zennotor.vcc.AppResources;
import com.zennotor.vcc.android.DisplayHelperProvider;
import com.zennotor.vcc.android.activities.IncomingSmsReceiver;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults;
import com.zennotor.vcc.shared.media.video.VideoResolution;

import app.pelvitor.PelvitorConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Every member is static except the constructor and isOnline, so an instance is only needed to
 * register the display listener or to call isOnline.
 */
public class DeviceInfoHelper {

    private static final String ABI_X86 = "x86";
    /**
     * Matches a literal single space; getBuildModel uses it to turn every space in the model name
     * into a hyphen.
     */
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ", Pattern.LITERAL);
    /**
     * Null until setApplicationContext is called; the no-argument helpers that go through
     * getApplicationContext depend on it being set first.
     */
    private static Context applicationContext;
    private static CpuAndMemoryAndGcStatusAsyncTask cpuAndMemoryAndGcStatusAsyncTask;

    /**
     * Each snapshot is a two-element list: index 0 holds per-core idle counters and index 1 holds
     * per-core busy counters, both read from /proc/stat.
     */
    private static List<long[]> cpuBefore;
    private static List<long[]> cpuNow;

    /**
     * Set only by the callback registered in the constructor; while it is null the Context
     * overloads of getScreenHeight and getScreenWidth return 0.
     */
    private static Display display;
    /**
     * A null list turns off the model-list check in checkDeviceCompatibility.
     */
    private static List<String> lowEndDevices;
    private static boolean running = false;

    /**
     * Delay in milliseconds between runs of the repeating status printout, so 10000 means one
     * printout every 10 seconds.
     */
    private static long printCpuAndMemoryAndGcStatusInHandlerDelay = 10000;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first loads this
     * class, so all posted printouts run on that thread.
     */
    private final static Handler handler = new Handler();
    /**
     * Checked at the start of each run of the repeating printout; the loop keeps reposting only
     * while this is true.
     */
    private static boolean doPrinting = false;
    private static VideoResolution videoResolution;

    /**
     * Lazily filled by getBuildModel so the space replacement is done once.
     */
    private static String buildModel = null;
    /**
     * These boxed flags stay null until setConfiguration runs, so their getters may return null
     * and callers that unbox them need a value set first.
     */
    private static Boolean tryTcp;
    private static Boolean brokenTcp;
    private static Boolean brokenWebsocket;
    private static Boolean brokenHttpPolling;
    private static Boolean brokenWebrtcUdp;
    private static Boolean brokenWebrtcTls;
    private static Boolean brokenWebrtcTcp;
    private static Boolean shouldRotationBeFlipped = null;

    /**
     * Replaces a null Build.MODEL with an empty string so the equalsIgnoreCase and regex calls
     * below never get null.
     */
    private static String BUILD_MODEL = Build.MODEL == null ? "" : Build.MODEL;
    public static final String BUILD_MODEL_HUAWEI_P9_LITE[] = new String[]{
            "HUAWEI-VNS-L31",
            "HUAWEI-VNS-L21",
            "HUAWEI-VNS-L22",
            "HUAWEI-VNS-L23",
            "HUAWEI-VNS-L53",
            "PRA-LA1",
            "PRA-LX2",
            "PRA-LX1",
            "PRA-LX3"};
    private static NetworkDiagnosticResults networkDiagnosticResults;

    /**
     * Returns the default display's height in the current orientation, unlike the Context
     * overload, which always returns the smaller dimension; a null activity gives 0.
     */
    public static int getScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * @deprecated Relies on the hidden status_bar_height resource.
     */
    @Deprecated
    public static int getScreenHeightWithoutStatusBar(Context context) {
        // Goes to the Context overload, which ignores its argument and returns the smaller side of
        // the cached display, e.g. 1080 for a 1080x1920 screen, from which a 63 px status bar
        // leaves 1017.
        int screenHeight = getScreenHeight(context);
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource is not found, so the status bar height then
        // stays 0 and the full height is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        TraceLog.trace("Getting screen height without status bar:%s", screenHeight - statusBarHeight);
        return screenHeight - statusBarHeight;

    }

    /**
     * Returns the width in the current orientation; a null activity gives 0.
     */
    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static boolean isOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Reads the stored application context, so setApplicationContext must have been called first.
     */
    public static boolean isOrientationPortrait() {
        return applicationContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * @deprecated Returns the smaller display dimension regardless of screen orientation.
     */
    @Deprecated
    public static int getScreenHeight(Context context) {
        // The context argument is not used; for a 1080x2340 display this returns 1080 whether the
        // device is held upright or sideways.
        if (display == null) {
            return 0;
        }
        int width = display.getWidth();
        int height = display.getHeight();
        int minimum = width < height ? width : height;
        TraceLog.trace("Getting screen height:%s, display:%s", minimum, display.toString());
        return minimum;
    }

    /**
     * @deprecated Returns the larger display dimension regardless of screen orientation.
     */
    @Deprecated
    public static int getScreenWidth(Context context) {
        // Same cached display as the height overload, so a 1080x2340 display gives 2340 in either
        // orientation.
        if (display == null) {
            return 0;
        }
        int width = display.getWidth();
        int height = display.getHeight();
        int maximum = height > width ? height : width;
        TraceLog.trace("Getting screen width:%s, display:%s", maximum, display.toString());
        return maximum;
    }

    /**
     * Uses the activity's own display height in the current orientation, minus the status bar
     * height when that resource exists.
     */
    public static int getScreenHeightWithoutStatusBar(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return screenHeight - statusBarHeight;

    }

    /**
     * @deprecated See {@link #getScreenHeight(Context)}.
     */
    @Deprecated
    public static int getScreenHeight() {
        // The overload it calls ignores its argument, so a null application context still gives
        // the cached display value.
        return getScreenHeight(getApplicationContext());
    }

    /**
     * @deprecated See {@link #getScreenWidth(Context)}.
     */
    @Deprecated
    public static int getScreenWidth() {
        return getScreenWidth(getApplicationContext());
    }

    /**
     * Registers a listener that replaces the static display each time the helper reports one; if
     * the provider gives no helper, display stays null and the deprecated size methods return 0.
     */
    DeviceInfoHelper() {
        DisplayHelper displayHelper = DisplayHelperProvider.INSTANCE.getDisplayHelper(applicationContext);
        if (displayHelper != null) {
            displayHelper.register(d -> display = d);
        }
    }

    static boolean isDoPrinting() {
        return doPrinting;
    }

    static Handler getHandler() {
        return handler;
    }
    /**
     * Returns true when the model is one that must not use the audio streamer, matched
     * case-insensitively against a single model string; the log prints the inverse as
     * compatibility.
     */
    public static boolean checkDeviceAudioStreamerNoCompatibility(){

        String deviceInfo = String.format("[%s/%s/%s/%s/%s/%s]", Build.BRAND, Build.DEVICE, Build.HARDWARE, Build.MANUFACTURER, BUILD_MODEL, Build.PRODUCT);
        boolean value = BUILD_MODEL.equalsIgnoreCase("GT-S7580");

        Timber.d("checkDeviceAudioStreamerNoCompatibility deviceInfo:%s", deviceInfo);
        Timber.d("checkDeviceAudioStreamerNoCompatibility model:%s, compatibility?:%s", BUILD_MODEL, !value);
        return value;
    }

     /**
      * Runs four checks in a fixed order and returns false at the first one that flags the device:
      * the low-end model list, the OS version, the CPU core count, then the OpenGL model check;
      * true only if none flags it.
      */
     public static boolean checkDeviceCompatibility() {
        String deviceInfo = String.format("[%s/%s/%s/%s/%s/%s]", Build.BRAND, Build.DEVICE, Build.HARDWARE, Build.MANUFACTURER, BUILD_MODEL, Build.PRODUCT);
        String deviceModel = BUILD_MODEL;
        Timber.d("checkDeviceCompatibility deviceInfo:%s", deviceInfo);
        Timber.d("checkDeviceCompatibility model:%s", deviceModel);
        if(checkDeviceIsLowEnd(deviceModel)){
            Timber.d("checkDeviceCompatibility lowEndDevice from list detected");
            return false;
        }
         if (checkDeviceOsVersionNoCompatibility()) {
             Timber.d("checkDeviceCompatibility lowEndDevice by api version detected");
             return false;
         }
         if (checkDeviceProcessorCoresNoCompatibility()) {
             Timber.d("checkDeviceCompatibility lowEndDevice by cpu cores detected");
             return false;
         }
         if (checkDeviceOpenGlNoCompatibility()){
             Timber.d("checkDeviceCompatibility lowEndDevice by opengl detected");
             return false;
         }
         Timber.d("checkDeviceCompatibility lowEndDevice no lowEndDevice detected");
        return true;
    }


    /**
     * Exact, case-insensitive match of the model against each list entry; a null or empty list
     * gives false.
     */
    private static boolean checkDeviceIsLowEnd(String modelNo){
        if(lowEndDevices == null){
            return false;
        }
        for (String model : lowEndDevices) {
            if (modelNo.equalsIgnoreCase(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags the same single model as checkDeviceAudioStreamerNoCompatibility, so for that model
     * both checks return true.
     */
    public static boolean checkDeviceOpenGlNoCompatibility(){

        String deviceInfo = String.format("[%s/%s/%s/%s/%s/%s]", Build.BRAND, Build.DEVICE, Build.HARDWARE, Build.MANUFACTURER, BUILD_MODEL, Build.PRODUCT);
        boolean value = BUILD_MODEL.equalsIgnoreCase("GT-S7580");

        Timber.d("checkDeviceOpenGlNoCompatibility deviceInfo:%s", deviceInfo);
        Timber.d("checkDeviceOpenGlNoCompatibility model:%s, compatibility?:%s", BUILD_MODEL, !value);
        return value;
    }

    /**
     * Always false, so the OS version step in checkDeviceCompatibility never rejects a device.
     */
    private static boolean checkDeviceOsVersionNoCompatibility() {
        return false;
    }

    /**
     * A single-core device gives 1 < 2, so it is reported as not compatible.
     */
    private static boolean checkDeviceProcessorCoresNoCompatibility() {
        int cores = Runtime.getRuntime().availableProcessors();
        return cores < 2;
    }

    static long getPrintCpuAndMemoryAndGcStatusInHandlerDelay() {
        return printCpuAndMemoryAndGcStatusInHandlerDelay;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static Boolean getBrokenHttpPolling() {
        return brokenHttpPolling;
    }

    public static Boolean getBrokenTcp() {
        return brokenTcp;
    }

    public static Boolean getBrokenWebrtcTcp() {
        return brokenWebrtcTcp;
    }

    public static Boolean getBrokenWebrtcTls() {
        return brokenWebrtcTls;
    }

    public static Boolean getBrokenWebrtcUdp() {
        return brokenWebrtcUdp;
    }

    public static Boolean getBrokenWebsocket() {
        return brokenWebsocket;
    }

    /**
     * For example a model of "Pixel 4 XL" becomes "Pixel-4-XL"; the value is cached after the
     * first call.
     */
    public static String getBuildModel() {
        if (buildModel == null) {
            buildModel = SPACE_PATTERN.matcher(BUILD_MODEL).replaceAll(Matcher.quoteReplacement("-"));
            Timber.d("getBuildModel: %s", buildModel);
        }
        return buildModel;
    }

    /**
     * Uses the resource display metrics of the application context, which follow the current
     * orientation, and returns 0 when the context or its resources are null.
     */
    public static int getDisplayHeight() {
        DisplayMetrics displayMetrics = getDisplayMetrics(getApplicationContext());
        if (displayMetrics == null) {
            return 0;
        }
        int height = displayMetrics.heightPixels;
        TraceLog.trace("Getting screen height:%s, display:%s", height, displayMetrics.toString());
        return height;
    }

    /**
     * Returns null instead of throwing when the context or its resources are missing, so callers
     * check for null.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        }
        if (context.getResources() == null) {
            return null;
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        DisplayMetrics displayMetrics = getDisplayMetrics(getApplicationContext());
        if (displayMetrics == null) {
            return 0;
        }
        int width = displayMetrics.widthPixels;
        TraceLog.trace("Getting screen width:%s, display:%s", width, displayMetrics.toString());
        return width;
    }

    /**
     * Queries content providers with no process or uid filter and keeps an authority only if it
     * contains both the file provider suffix and this package name; if several match, the last one
     * wins, and "empty" is returned when none do.
     */
    public static String getFileProviderAuthorities() {
        String result = "empty";

        // This call sits outside the try block, so the application context must already be set.
        Timber.d("getFileProviderAuthorities, package: %s", getApplicationContext().getPackageName());

        try {
            List<ProviderInfo> providers = getApplicationContext().getPackageManager().queryContentProviders(null, 0, 0);
            for (ProviderInfo x : providers) {
                String authority = x.authority;

                if (authority.contains(".vcc.file.provider")) {
                    Timber.d("getFileProviderAuthorities, Pelvitor candidate: %s", authority);

                    if (authority.contains(getApplicationContext().getPackageName())) {
                        Timber.d("getFileProviderAuthorities, Pelvitor candidate tested: %s", authority);

                        result = authority;
                    }
                }
            }
        } catch (RuntimeException e) {
            Timber.w(e, "getFileProviderAuthorities exception");
        }

        Timber.d("getFileProviderAuthorities, result: %s", result);

        return result;
    }

    /**
     * Returns the stored code only when it is present and non-empty; a missing code, an empty code
     * or any exception gives null, and the stored number is only logged.
     */
    public static String getIncomingSmsCode(Context context) {

        Timber.d("Get incoming sms code from shared preferences");

        String result = null;
        try {
            SharedPreferences prefs = context.getSharedPreferences(IncomingSmsReceiver.IncomingSmsReceiverTag, Context.MODE_PRIVATE);
            String code = prefs.getString(IncomingSmsReceiver.IncomingSmsReceiverMessageCodeTag, null);
            String number = prefs.getString(IncomingSmsReceiver.IncomingSmsReceiverNumberTag, null);
            if (code != null && code.length() > 0) {
                result = code;
                Timber.d("Getting incoming sms code success from number:%s", number);
            }
        } catch (Exception e) {
            Timber.e(e, "Getting incoming sms code exception");
        }
        return result;
    }

    /**
     * Falls back to 1 when the lookup fails for any reason, including a missing resource id or an
     * unset context.
     */
    public static int getInt(int id) {
        int result = 1;
        try {
            result = getApplicationContext().getResources().getInteger(id);
        } catch (Exception e) {
            Timber.w(e, "Error getting int from resources");
        }
        return result;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        Timber.i("Device Ip address: %s", ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Timber.e(ex, "Could not get IpAddress");
        }
        return "0.0.0.0";
    }

    public static NetworkDiagnosticResults getNetworkDiagnosticResults() {
        return networkDiagnosticResults;
    }

    /**
     * Wi-Fi takes priority: if it is available the fixed marker 16 is returned, otherwise the
     * mobile subtype, or -1 when neither is available; available means possible to connect, not
     * connected.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiNetworkInfo.isAvailable()) {
            return 16;// value reported for wifi, see isNetworkTypeWifi
        } else if (mobileNetworkInfo.isAvailable()) {
            return mobileNetworkInfo.getSubtype();
        } else {
            return -1;
        }
    }

    /**
     * Divides the larger display side by the smaller side minus the status bar, e.g. 2340 / (1080
     * - 63) = about 2.30.
     */
    public static double getProportion() {
        int screenHeight = getScreenHeightWithoutStatusBar(getApplicationContext());
        return (double) getScreenWidth(getApplicationContext()) / screenHeight;
    }

    public static DisplayMetrics getScreenDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Picks whichever of 16:9 and 4:3 is closer to the resolution's ratio, e.g. 1.6 is 0.178 from
     * 16:9 and 0.267 from 4:3, so 16:9; an exact tie gives 4:3 because the comparison is strict.
     */
    public static ScreenRatio getScreenRatio(VideoResolution videoResolution) {
        double originalRatio = videoResolution.getRatio();

        double deltaOriginal16to9 = originalRatio - 16.0 / 9.0;
        double deltaOriginal4to3 = originalRatio - 4.0 / 3.0;

        // This initial value is always overwritten by one of the two branches below.
        ScreenRatio screenRatio = ScreenRatio.SIXTEEN_NINE;

        if (Math.abs(deltaOriginal16to9) < Math.abs(deltaOriginal4to3)) {
            screenRatio = ScreenRatio.SIXTEEN_NINE;
        } else {
            screenRatio = ScreenRatio.FOUR_THREE;
        }
        TraceLog.trace("Calculating screen ratio. Original:%s,16:9:%s,4:3:%s,Result:%s", originalRatio, 16.0 / 9.0, 4.0 / 3.0, screenRatio);

        return screenRatio;
    }

    /**
     * Returns one of the Surface.ROTATION_* constants for the default display, or 0 when the
     * context is null.
     */
    public static int getScreenRotation(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Converts the rotation constant to degrees, and any unknown value to 0.
     */
    public static int getScreenRotationAsDegrees(Context context) {
        if (context == null) {
            return 0;
        }
        int rotation = getScreenRotation(context);
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Each result is the screen rotation in degrees plus 270, wrapped at 360, e.g. ROTATION_90
     * gives (90 + 270) mod 360 = 0.
     */
    public static int getScreenRotationForImage(Context context) {
        if (context == null) {
            return 0;
        }
        int rotation = getScreenRotation(context);
        switch (rotation) {
            case Surface.ROTATION_0:
                return 270;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 90;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 0;
        }
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out;
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    public static Bitmap getScreenshot(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    public static String getSupportedInstructionSet() {
        return LibVpxCom.getSupportedInstructionSet();
    }

    /**
     * Returns the JVM os.arch property as is, which may be null if it is not defined.
     */
    public static String getSystemArchitecture() {
        String arch = System.getProperty("os.arch");
        Timber.d("Processor Architecture is |%s|", arch);
        return arch;
    }

    public static Boolean getTryTcp() {
        return tryTcp;
    }

    /**
     * Never returns null: with no stored resolution, a new 0x0 resolution is created on each call.
     */
    public static VideoResolution getVideoResolution() {
        if (videoResolution != null) {
            return videoResolution;
        }
        return new VideoResolution(0, 0);
    }

    /**
     * Only turns the print flag on; the loop itself is started by
     * printCpuAndMemoryAndGcStatusInHandler.
     */
    public static synchronized void init() {
        doPrinting = true;
    }

    /**
     * True only when both the manifest debuggable flag and the module debug resource are true; a
     * null context or a missing resource leaves the matching value false.
     */
    public static boolean isApplicationInDebug() {
        boolean isAppDebug = false;
        boolean isModuleDebug = false;
        if (applicationContext != null) {
            isAppDebug = (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            //check setting from module resources
            try {
                isModuleDebug = applicationContext.getResources().getBoolean(AppResources.bool.module_flag_debug);
            } catch (Exception e) {
                Timber.w("Cant find setings for module_flag_debug");
            }
        }

        boolean isAnyDebug = isAppDebug && isModuleDebug;

        Timber.d("Checking is application in debug:%s (APP:%s, MODULE:%s)(context is null:%s)", isAnyDebug, isAppDebug, isModuleDebug, applicationContext == null);

        return isAnyDebug;
    }

    public static Boolean isEchoCancelerAvailable() {
        Boolean isAvailable = AcousticEchoCanceler.isAvailable();
        Timber.d("Echo canceler available:%s", isAvailable);
        return isAvailable;
    }

    /**
     * Reads the flag from module resources and gives false when the context is null or the
     * resource cannot be read; a warning is logged whenever it is true.
     */
    public static Boolean isModuleAllowTrustAllCerts(Context context) {
        boolean isModuleAllowTrustAllCertsFlag = false;
        try {
            if (context != null) {
                isModuleAllowTrustAllCertsFlag = context.getResources().getBoolean(AppResources.bool.module_flag_allowTrustAllCerts);
                if (isModuleAllowTrustAllCertsFlag) {
                    Timber.w(StringUtils.format("AllowTrustAllCerts, isModuleAllowTrustAllCertsFlag is {0}, this shouldn't be used in a production code!", isModuleAllowTrustAllCertsFlag));
                }
            }
        } catch (Exception e) {
            Timber.w("Cant find setings for module_flag_allowTrustAllCerts");
        }
        Timber.d("Checking security ION flag isModuleAllowTrustAllCerts:%s", isModuleAllowTrustAllCertsFlag);
        return isModuleAllowTrustAllCertsFlag;
    }

    /**
     * False unless the context is non-null and the module resource can be read and is true.
     */
    public static Boolean isModuleForceTls12(Context context) {
        boolean result = false;
        try {
            if (context != null) {
                result = context.getResources().getBoolean(AppResources.bool.module_flag_forceTls12);
            }
        } catch (Exception e) {
            Timber.w("Cant find setings for module_flag_forceTls12");
        }
        Timber.d("Checking security ION flag isModuleForceTls12:%s", result);
        return result;
    }

    /**
     * Reports any active network, including one that is not yet connected.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Matches the marker value 16 that getNetworkType returns for Wi-Fi.
     */
    public static boolean isNetworkTypeWifi(int type) {
        return type == 16;
    }

    /**
     * For example isSdkMin(21) on an API 23 device gives true.
     */
    public static boolean isSdkMin(int minimumSdkNumber) {
        return Build.VERSION.SDK_INT >= minimumSdkNumber;
    }

    /**
     * False when the context is null or the resource cannot be read.
     */
    public static Boolean isSslPinningEnabled(Context context) {
        boolean isSslPinningEnabled = false;
        try {
            if (context != null) {
                isSslPinningEnabled = context.getResources().getBoolean(AppResources.bool.module_flag_ssl_pinning);
            }
        } catch (Exception e) {
            Timber.w("Cant find setings for module_flag_ssl_pinning");
        }
        Timber.d("Checking security ION flag isSslPinningEnabled:%s", isSslPinningEnabled);
        return isSslPinningEnabled;
    }

    /**
     * Any failure, including a null result from listFiles, is caught and logged instead of thrown.
     */
    public static void listFilesInInternalStorage() {
        try {
            File[] files = getApplicationContext().getFilesDir().listFiles();
            for (File file : files) {
                Timber.d("INTERNAL_STORAGE_FILE|%s|%s|", file.getName(), file.getAbsolutePath());
            }
        } catch (Exception ex) {
            Timber.e(ex, "listFilesInInternalStorage");
        }
    }

    /**
     * Each call creates and starts a new task; the static field keeps only the newest one.
     */
    public static synchronized void printCpuAndMemoryAndGcStatus(boolean isModuleDebugFlag) {
        cpuAndMemoryAndGcStatusAsyncTask = new CpuAndMemoryAndGcStatusAsyncTask(isModuleDebugFlag);
        cpuAndMemoryAndGcStatusAsyncTask.execute();
    }

    /**
     * The first run is posted at once and each run reposts itself after the configured delay while
     * doPrinting is true; init must be called first or the first run does nothing, and every call
     * starts a separate loop.
     */
    public static synchronized void printCpuAndMemoryAndGcStatusInHandler(final boolean customerAllowDisplayDebugOptions) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isDoPrinting()) {
                    printCpuAndMemoryAndGcStatus(customerAllowDisplayDebugOptions);
                    getHandler().postDelayed(this, getPrintCpuAndMemoryAndGcStatusInHandlerDelay());
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Each core's usage is busy delta / (idle delta + busy delta) * 100 between this snapshot and
     * the previous one, e.g. 300 idle ticks and 100 busy ticks give 25.0; the last element is the
     * average over all cores.
     */
    public static List<Double> readCpuUsage()  {
        ArrayList<Double> returned = new ArrayList<Double>();
        // If the snapshot read fails it returns an empty list, and the get calls below then throw
        // IndexOutOfBoundsException.
        cpuNow = readCpuUsageNoSleep();

        // On the first call there is no earlier snapshot, so both are the same and every core
        // reports 0.
        if (cpuBefore == null) cpuBefore = cpuNow;
        int deviceCores = Runtime.getRuntime().availableProcessors();

        long[] oneCores = cpuBefore.get(0);
        long[] twoCores = cpuBefore.get(1);
        long[] oneCoresNow = cpuNow.get(0);
        long[] twoCoresNow = cpuNow.get(1);

        Double totalCoresUsage = 0.0;
        for (int i = 0; i < deviceCores; i++) {
            double idle = oneCoresNow[i] - oneCores[i];
            double total = twoCoresNow[i] - twoCores[i];
            double toTake = idle + total;

            // Guards against division by zero when no ticks passed between the two snapshots.
            toTake = toTake  > 0 ? total / toTake : 0;
            toTake *= 100;
            returned.add(toTake);
            totalCoresUsage += toTake;
        }

        returned.add(totalCoresUsage/deviceCores);

        // Keeps this snapshot as the baseline for the next call, so the results describe the time
        // since the previous call.
        cpuBefore = cpuNow;

       return returned;
    }

    /**
     * Finds this process's name by pid, runs top once, and from the first output line that has
     * both name and pid takes the first token containing "%", strips non-digits and parses it,
     * e.g. "12%" gives 12.0.
     */
    public static List<Double> readCpuUsageByProcess(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<Double> usages = new ArrayList<>();

        try {
            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            int myPid = android.os.Process.myPid();
            String myProcessName = "";

            for(int i = 0; i < procInfos.size(); i++) {
                if(procInfos.get(i).pid == myPid) {
                    myProcessName = procInfos.get(i).processName;
                }
            }
            Process process = Runtime.getRuntime().exec("top -m 1000 -d 1 -n 1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();

            while (line != null) {
                String[] val;

                if (line.contains(myProcessName) && line.contains(String.valueOf(myPid))) {
                    val = line.split(" ");
                    for (String value : val) {
                        if(value.contains("%")) {
                            value = value.replaceAll("\\D+","");
                            Double processCpuUsage = Double.parseDouble(value);
                            usages.add(processCpuUsage);
                            break;
                        }
                    }
                    // Stops after the first matching line, so the list holds at most one value and
                    // is empty when no line matched or the command failed.
                    break;
                }
                line = reader.readLine();
            }
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return usages;
    }

    /**
     * Skips the first, aggregate line of /proc/stat and then reads one line per available
     * processor, taking token 4 as idle and summing tokens 2, 3, 5, 6, 7 and 8 as busy.
     */
    private static List<long[]> readCpuUsageNoSleep()  {
        List<long[]> res = new ArrayList<>();
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");

            int deviceCores = Runtime.getRuntime().availableProcessors();

            reader.readLine();
            // long[] per cores
            long[] cores = new long[deviceCores];
            long[] coresTotal = new long[deviceCores];

            for (int i = 0; i < deviceCores; i++) {
                String load = reader.readLine();

                // Splitting on a single space keeps token positions fixed only when the fields are
                // separated by single spaces.
                String[] toks = load.split(" ");

                long idle = Long.parseLong(toks[4]);
                long total = (Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[5])
                        + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]));

                cores[i] = idle;
                coresTotal[i] = total;

            }
            reader.close();

            // Both arrays are added only after every line parsed, so an exception leaves the
            // result list empty.
            res.add(cores);
            res.add(coresTotal);
        }catch (Exception ex){
            Timber.w(ex, "Error on readCpuUsageNoSleep");
        }

        return res;
    }

    /**
     * Stores the given context as is; every later lookup through getApplicationContext uses it.
     */
    public static void setApplicationContext(Context context) {
        Timber.d("Style helper setting context in DeviceInfoHelper class:%s", context);
        applicationContext = context;
        Timber.d("Style helper initialized context in DeviceInfoHelper class:%s", applicationContext);
    }

    private static void setBrokenHttpPolling(Boolean brokenHttpPolling) {
        DeviceInfoHelper.brokenHttpPolling = brokenHttpPolling;
    }

    private static void setBrokenTcp(Boolean brokenTcp) {
        DeviceInfoHelper.brokenTcp = brokenTcp;
    }

    private static void setBrokenWebrtcTcp(Boolean brokenWebrtcTcp) {
        DeviceInfoHelper.brokenWebrtcTcp = brokenWebrtcTcp;
    }

    private static void setBrokenWebrtcTls(Boolean brokenWebrtcTls) {
        DeviceInfoHelper.brokenWebrtcTls = brokenWebrtcTls;
    }

    private static void setBrokenWebrtcUdp(Boolean brokenWebrtcUdp) {
        DeviceInfoHelper.brokenWebrtcUdp = brokenWebrtcUdp;
    }

    private static void setBrokenWebsocket(Boolean brokenWebsocket) {
        DeviceInfoHelper.brokenWebsocket = brokenWebsocket;
    }

    /**
     * Copies all seven transport flags from the configuration; a null configuration throws before
     * any flag is set.
     */
    public static void setConfiguration(PelvitorConfiguration configuration) {
        setTryTcp(configuration.getTryTcp());
        setBrokenTcp(configuration.getBrokenTcp());
        setBrokenWebsocket(configuration.getBrokenWebSocket());
        setBrokenHttpPolling(configuration.getBrokenHttpPolling());
        setBrokenWebrtcUdp(configuration.getBrokenWebrtcUdp());
        setBrokenWebrtcTls(configuration.getBrokenWebrtcTls());
        setBrokenWebrtcTcp(configuration.getBrokenWebrtcTcp());
    }

    public static void setLowEndDevices(List<String> lowEndDevices) {
        DeviceInfoHelper.lowEndDevices = lowEndDevices;
    }

    public static void setNetworkDiagnosticResults(NetworkDiagnosticResults networkDiagnosticResults) {
        DeviceInfoHelper.networkDiagnosticResults = networkDiagnosticResults;
    }

    private static void setTryTcp(Boolean tryTcp) {
        DeviceInfoHelper.tryTcp = tryTcp;
    }

    /**
     * A null value makes getVideoResolution return a 0x0 resolution.
     */
    public static void setVideoResolution(VideoResolution videoResolution) {
        DeviceInfoHelper.videoResolution = videoResolution;
    }

    /**
     * A run that is already posted is not removed from the handler; it sees the cleared flag when
     * it runs and stops without reposting.
     */
    public static void stopPrintingCpuAndMemoryAndGcStatus() {
        doPrinting = false;
    }

    /**
     * Unlike isNetworkAvailable, this also requires the active network to be connected or
     * connecting.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Result type of getScreenRatio, which chooses whichever of the two ratios is nearer.
     */
    public enum ScreenRatio {
        SIXTEEN_NINE,
        FOUR_THREE
    }
}
