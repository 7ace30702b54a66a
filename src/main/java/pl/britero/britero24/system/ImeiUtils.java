/*
 * Static helpers for the device identifier. A backup id stored in shared preferences is preferred
 * over the one from ConnectionStatus, and checkPhoneState records on the application whether a
 * device id is usable.
 */
package pl.britero.britero24.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import eu.pelravex.utils.ContextHelper;

import pl.britero.britero24.R;

import unnamed.ConnectionStatus;

public class ImeiUtils {
    private static final String DEVICE_ID_BACKUP_TAG = "DEVICE_ID_BACKUP_TAG";

    private ImeiUtils() {
    }

    public static String retrieveImei() {
        // A stored non-empty backup id wins; otherwise the value comes from
        // ConnectionStatus.getImei().
        return (getBackupDeviceId() != null) ? getBackupDeviceId() : ConnectionStatus.getImei();
    }

    public static void checkPhoneState() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ContextHelper.getInstance()
                    .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            Boolean hasTelephonyFeature = ContextHelper.getInstance().getApplicationContext().getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
            Boolean isTablet = ContextHelper.getInstance().getApplicationContext().getResources().getBoolean(R.bool.is_tablet);

            // Sets hasImei to true when a TelephonyManager exists, it returns a device id and
            // telephony hardware is present, or when the is_tablet resource is true. For example,
            // a tablet without telephony still gets true.
            if (((telephonyManager != null ? telephonyManager.getDeviceId() : null) != null && hasTelephonyFeature) || isTablet) { //jest IMEI
                ((Britero24Application) ContextHelper.getInstance().getApplicationContext()).setHasImei(true);
            } else {
                ((Britero24Application) ContextHelper.getInstance().getApplicationContext()).setHasImei(false);
            }
        } catch (Exception e) {
            // On any exception, such as the SecurityException from getDeviceId without
            // READ_PHONE_STATE, the flag is set to false, but only if the context really is a
            // Britero24Application.
            if (ContextHelper.getInstance().getApplicationContext() instanceof Britero24Application) {
                ((Britero24Application) ContextHelper.getInstance().getApplicationContext()).setHasImei(false);
            }
        }
    }

    /**
     * MODE_MULTI_PROCESS makes the preferences file pick up values written by another process.
     */
    public static String getBackupDeviceId() {
        SharedPreferences preferences = ContextHelper.getInstance().getApplicationContext()
                .getSharedPreferences(DEVICE_ID_BACKUP_TAG, Context.MODE_MULTI_PROCESS);
        // A missing key and an empty string both count as no backup and give null.
        if (TextUtils.isEmpty(preferences.getString(DEVICE_ID_BACKUP_TAG, ""))) {
            return null;
        } else {
            return preferences.getString(DEVICE_ID_BACKUP_TAG, "");
        }
    }
}
