/*
 * Hosts a QR-code scanner screen and turns every way a scan can end into an activity result. A
 * code read by the camera arrives through QrCodeRecognizedEvent, and a code read from a gallery
 * image arrives through FileScanEvent; both go to finishWithResult, which either stores the
 * content under SCAN_RESULT_EXTRA or shows a "not recognized" dialog. The gallery path first
 * requests a storage permission, and the listener registered under the same tag in onCreate posts
 * the file-scan event once it is granted. The static handle* methods give the listener factories
 * access to the private callbacks. onCreate must run before onCreateOptionsMenu, because it
 * creates the help controller and actions helper that the menu uses.
 */
package pl.britero.britero24.ui.scanandpay;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionType;
import com.google.inject.Inject;

import eu.pelravex.android.finance.qrcode.scanner.QrCodeScannerFragment;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import unnamed.AdditionalActionsHelper;
import unnamed.ActionPackageProvider;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import eu.pelravex.android.dialog.DialogEvent;
import unnamed.EventBus;
import unnamed.FileScanEvent;
import unnamed.FileScanListeners;
import unnamed.GalleryMenuListeners;
import unnamed.HelpActionsController;
import unnamed.NotRecognizedListeners;
import unnamed.PermissionListeners;
import unnamed.PermissionResult;
import unnamed.PermissionUtils;
import unnamed.QrCodeRecognizedEvent;
import unnamed.QrCodeRecognizedListeners;
import unnamed.ResourceStrings;
import unnamed.ScanCancelListeners;
import unnamed.ScanCancelledEvent;
import unnamed.TableSelectionCallback;
import unnamed.ViewInjector;

public class ScanAndPayFragment extends QrCodeScannerFragment implements TableSelectionCallback {

    /**
     * Intent extra key under which the scanned text is returned to the caller.
     */
    public static final String SCAN_RESULT_EXTRA = "SCAN_RESULT";

    private static final String READ_RATIONALE_DIALOG_TAG = "READ_RATIONALE_DIALOG";
    /**
     * Shared by the permission request in onGalleryMenuItemClicked and the result listener
     * registered in onCreate, so the manager can route the answer back here.
     */
    private static final String READ_FILE_ACCESS_PERMISSION_TAG = "READ_FILE_ACCESS_PERMISSION";
    private static final String NOT_RECOGNIZED_QR_DIALOG_TAG = "NOT_RECOGNIZED_QR";
    /**
     * Platform permission string; it is both requested and checked for rationale on the gallery
     * path.
     */
    private static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Inject
    private ActionPackageProvider actionPackageProvider;
    /**
     * Created in onCreate and added to menuHelpers; onCreateOptionsMenu gives it the HELP actions.
     */
    protected AdditionalActionsHelper additionalActionsHelper;

    private HelpActionsController helpActionProvider;
    /**
     * Built at construction time with this instance; onCreate subscribes it to
     * QrCodeRecognizedEvent on the window event bus.
     */
    private EventBus<QrCodeRecognizedEvent, String> barcodeResultListener = QrCodeRecognizedListeners.create(this);

    /**
     * Works out the preview rotation from the screen rotation and the facing and orientation held
     * in the CameraInfo. For example, a back camera with orientation 90 on a screen at
     * ROTATION_270 gives (90 - 270 + 360) % 360 = 180. A front camera with orientation 270 at
     * ROTATION_90 gives (360 - (90 + 270) % 360) % 360 = 0; the outer modulo turns 360 into 0.
     */
    public static void setCameraDisplayOrientation(Activity activity, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Stays 0 if the rotation matches none of the four Surface constants.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Front cameras are mirrored, so their angle is subtracted from 360 instead of being
        // offset by the display rotation.
        int result = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ?
                ((360 - (degrees + info.orientation) % 360) % 360) :
                ((info.orientation - degrees + 360) % 360);

        camera.setDisplayOrientation(result);
    }

    private void onQrCodeRecognized(QrCodeRecognizedEvent event, String barcodeContent) {
        finishWithResult(barcodeContent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injects the view members before ViewInjector runs, so both are in place once the
        // activity exists.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        ViewInjector.inject(this, this);
        // Without this flag onCreateOptionsMenu is never called, and neither the gallery item nor
        // the help actions appear.
        setHasOptionsMenu(true);
        setPageTitle(R.string.QRCodeScannerPageTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a camera only to set its display orientation, then releases it at once so it is
        // not kept locked.
        Camera cam = Camera.open();
        setCameraDisplayOrientation(getActivity(), cam);
        cam.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helpActionProvider = new HelpActionsController(actionPackageProvider, this, getActivity());
        // Registers the help controller with the window helper's components; onCreateOptionsMenu
        // later reads the HELP actions from it.
        getWindowHelper().getComponents().add(helpActionProvider);
        additionalActionsHelper = new AdditionalActionsHelper(getWindowHelper());
        menuHelpers.add(additionalActionsHelper);

        getWindowHelper().getEventBus().forEvent(QrCodeRecognizedEvent.class).subscribe(barcodeResultListener);
        // Ties READ_FILE_ACCESS_PERMISSION_TAG to onStoragePermissionResult through the generated
        // listener.
        getWindowHelper().getPermissionManager().setResultListener(READ_FILE_ACCESS_PERMISSION_TAG, PermissionListeners.create(this));
        getLocalEventBus().forEvent(FileScanEvent.class).subscribe(FileScanListeners.create(this));
        getLocalEventBus().forEvent(ScanCancelledEvent.class).subscribe(ScanCancelListeners.create(this));

    }

    /**
     * When granted, posts FileScanEvent to the window event bus to start the file scan. When
     * denied, shows the rationale dialog only if the platform says it should be shown; otherwise
     * it does nothing.
     */
    private void onStoragePermissionResult(String permission, PermissionResult result) {
        if (result.isGranted()) {
            getWindowHelper().getEventBus().post(new FileScanEvent());
        } else {
            if (PermissionUtils.shouldShowRationale(getActivity(), WRITE_STORAGE_PERMISSION)) {
                showStoragePermissionRationale();
            }
        }
    }

    private void onFileScanResult(FileScanEvent event, String barcode) {
        finishWithResult(barcode);
    }

    /**
     * Sets RESULT_OK without an intent, so a cancelled scan returns no SCAN_RESULT_EXTRA at all.
     */
    private void onScanCancelled(ScanCancelledEvent scanCancelledEvent, Void nothing) {
        setResultCode(Activity.RESULT_OK);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        addGalleryMenuItem(menu);
        // Passes the HELP actions to the helper before super runs, after the gallery item has been
        // added.
        List<AdditionalAction> actions = helpActionProvider.getActions(AdditionalActionType.HELP);
        additionalActionsHelper.setActions(actions);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addGalleryMenuItem(Menu menu) {
        menu.add(R.string.QR_SCAN_FROM_GALLERY).setOnMenuItemClickListener(GalleryMenuListeners.create(this));
    }

    /**
     * Returns true to mark the click as handled; the gallery scan itself only starts from the
     * permission result.
     */
    private boolean onGalleryMenuItemClicked(MenuItem menuItem) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(WRITE_STORAGE_PERMISSION);
        getWindowHelper().getPermissionManager().requestPermissions(permissions, READ_FILE_ACCESS_PERMISSION_TAG);
        return true;
    }

    /**
     * Empty or null content does not end the scan. Instead the failure dialog is shown, and the
     * result is set only when that dialog is dismissed.
     */
    @Override
    public void finishWithResult(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            showNotRecognizedDialog(ResourceStrings.getString(R.string.QR_CODE_FAIL_TO_READ));
        } else {
            setResult(Activity.RESULT_OK, createResultIntent(barcode));
        }
    }

    private Intent createResultIntent(String barcode) {
        Intent result = new Intent();
        result.putExtra(SCAN_RESULT_EXTRA, barcode);
        return result;
    }

    private void showStoragePermissionRationale() {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setMessage(R.string.READ_EXTERNAL_STORAGE_SCAN_AND_PAY);
        builder.setPositiveButton(R.string.OK);
        builder.setCancelable(false);
        getWindowHelper().getDialogHelper().show(READ_RATIONALE_DIALOG_TAG, builder.build(), null);

    }

    @Override
    public int getContentId() {
        return 249;
    }

    @Override
    public String getWindowTag() {
        return null;
    }

    /**
     * The argument is used as the dialog message (finishWithResult passes the "fail to read"
     * string), not as scan content.
     */
    private void showNotRecognizedDialog(String barcode) {
        AlertDialogBuilder builder = buildInfoDialog(barcode);
        getWindowHelper().getDialogHelper().show(NOT_RECOGNIZED_QR_DIALOG_TAG, builder.build(), NotRecognizedListeners.create(this));
    }

    /**
     * After a failed read, returns RESULT_OK with an intent whose SCAN_RESULT_EXTRA is null.
     */
    private void onNotRecognizedDialogDismissed(DialogEvent dialogResult, DialogFragment dialog) {
        setResult(Activity.RESULT_OK, createResultIntent(null));
    }

    private AlertDialogBuilder buildInfoDialog(String barcode) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(ResourceStrings.getString(R.string.INFORMATION_TITLE));
        builder.setMessage(barcode);
        builder.setPositiveButton(R.string.OK);
        // Not cancelable, so it is closed through its OK button.
        builder.setCancelable(false);
        return builder;
    }

    /**
     * Static bridges that pass each callback to the private handler of the given instance, so the
     * generated listener factories can reach private methods.
     */
    public static void handleNotRecognizedDialogDismissed(ScanAndPayFragment that, DialogEvent dialogResult, DialogFragment dialog) {
        that.onNotRecognizedDialogDismissed(dialogResult, dialog);
    }

    public static void handleScanCancelled(ScanAndPayFragment that, ScanCancelledEvent scanCancelledEvent, Void nothing) {
        that.onScanCancelled(scanCancelledEvent, nothing);
    }

    public static void handleQrCodeRecognized(ScanAndPayFragment that, QrCodeRecognizedEvent event, String barcode) {
        that.onQrCodeRecognized(event, barcode);
    }

    public static void handleFileScanResult(ScanAndPayFragment that, FileScanEvent event, String barcode) {
        that.onFileScanResult(event, barcode);
    }

    public static void handleStoragePermissionResult(ScanAndPayFragment that, String permission, PermissionResult result) {
        that.onStoragePermissionResult(permission, result);
    }

    public static boolean handleGalleryMenuItemClicked(ScanAndPayFragment that, MenuItem menuItem) {
        return that.onGalleryMenuItemClicked(menuItem);
    }
}
