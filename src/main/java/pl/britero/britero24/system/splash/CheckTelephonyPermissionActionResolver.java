/*
 * Resolves CheckTelephonyPermissionAction by requesting READ_PHONE_STATE and turning the answer
 * into a TelephonyPermissionResult. onCreate registers a permission callback under the
 * TELEPHONY_PERMISSION tag, and onExecute sends the request under that same tag. The callback must
 * therefore be registered before the action executes for the answer to reach returnResult.
 */
package pl.britero.britero24.system.splash;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.utils.ContextHelper;

import java.util.ArrayList;

import pl.britero.britero24.system.Britero24Application;

import unnamed.BaseActionResolver;
import unnamed.ResultCallback;

public class CheckTelephonyPermissionActionResolver extends BaseActionResolver<CheckTelephonyPermissionAction, TelephonyPermissionResult, SimpleWindow> {

    public static final String ANDROID_PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String TELEPHONY_PERMISSION = "TELEPHONY_PERMISSION";

    @Override
    public void onCreate(ResultCallback<TelephonyPermissionResult> resultCallback, SimpleWindow window) {
        super.onCreate(resultCallback, window);
        getContext().getWindowHelper().getPermissionHelper().addCallback(TELEPHONY_PERMISSION, (permission, result) -> {
            // The result counts as denied unless every requested permission is granted. When all
            // are granted, getHasImei true gives GRANTED and false gives GRANTED_NEW_INSTALLATION.
            if (!result.allGranted()) {
                returnResult(TelephonyPermissionResult.DENIED);
            } else if (!((Britero24Application) ContextHelper.getInstance().getApplicationContext()).getHasImei()) {
                returnResult(TelephonyPermissionResult.GRANTED_NEW_INSTALLATION);
            } else {
                returnResult(TelephonyPermissionResult.GRANTED);
            }
        });
    }

    @Override
    public void onExecute(CheckTelephonyPermissionAction action) {
        requestTelephonyPermission();
    }

    private void requestTelephonyPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(ANDROID_PERMISSION_READ_PHONE_STATE);
        // The tag links this request to the callback registered in onCreate.
        getContext().getWindowHelper().getPermissionHelper().request(permissions, TELEPHONY_PERMISSION);
    }
}
