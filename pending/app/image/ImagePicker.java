/*
 * Offers a dialog to take a photo or pick one from the gallery, and reports the chosen image to a
 * ResultListener as an ImageSource. The constructor registers the picker with the IntentCaller
 * under a fixed key. sendIntent launches intents under that same key, so results come back to
 * handleResultIntent. subscribe returns an action that reopens the dialog. When that action is
 * given an existing source, the dialog also offers a removal entry that reports null.
 */
package app.image;

import app.android.resource.MessageIds;
import app.capture.CameraCaptureAction;
import app.capture.GalleryPickAction;
import app.capture.IntentSender2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.dorrebex.android.base.interfaces.ValueAction;

import dialogs.OptionsDialog;

import eu.pelravex.vas.action2.ActionDescriptor;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.util.BitmapUtils;

import operation.binding.ResultListener;

import intents.IntentCaller;
import intents.IntentHandlerFactory;

import java.util.LinkedList;
import java.util.List;

public class ImagePicker implements IntentHandlerFactory, IntentSender2, ResultSubscriberFactory<ImageSource, ImageSource> {
    private OptionsDialog dialog;
    private Context context;
    /**
     * Replaced by subscribe and by showPicker, so handleResultIntent and the removal entry report
     * to whichever listener was set last.
     */
    private ResultListener<? super ImageSource> resultCallback;
    private IntentCaller resultRegistry;

    public ImagePicker(Context context, ResultListener<? super ImageSource> resultCallback, IntentCaller resultRegistry) {
        this.context = context;
        this.resultCallback = resultCallback;
        this.resultRegistry = resultRegistry;
        // Without a registry the dialog can still be shown, but sendIntent launches nothing and no
        // result arrives.
        if (resultRegistry != null) {
            this.resultRegistry.register("ImagePicker:activity_request_code", this);
        }

        this.initDialog();
    }

    private List<ActionDescriptor> buildOptions() {
        List<ActionDescriptor> options = new LinkedList();
        options.add(new CameraCaptureAction(this));
        options.add(new GalleryPickAction(this));
        return options;
    }

    private OptionsDialog createDialog(Context context, List<ActionDescriptor> options) {
        return new OptionsDialog(context, options, context.getString(MessageIds.imagePickerTitle));
    }

    private void resolveSelection(ResultListener callback, ImageSource source) {
        this.showPicker(callback, source);
    }

    private List<ActionDescriptor> buildOptionsWithClear() {
        List<ActionDescriptor> options = this.buildOptions();
        // Appended after the camera and gallery entries, so removal is listed last.
        options.add(new ImagePicker.ClearOption());
        return options;
    }

    private void showPicker(ResultListener<? super ImageSource> callback, ImageSource source) {
        this.resultCallback = callback;
        // A non-null current source means there is an image to remove.
        this.dialog.setOptions(source != null ? this.buildOptionsWithClear() : this.buildOptions());
        this.showDialog();
    }

    // Falls back to the newest image in the media store.
    private Uri queryLastImageUri() {
        ContentResolver contentResolver = this.context.getContentResolver();
        String[] projection = new String[]{"_id", "datetaken"};
        // Rows are sorted by date taken, newest first, so the first row is the latest image.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, (String)null, (String[])null, projection[1] + " DESC");
        Uri result = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = Uri.parse("content://media/external/images/media/" + cursor.getInt(0));
            }

            cursor.close();
        }

        return result;
    }

    private void initDialog() {
        this.dialog = this.createDialog(this.context, this.buildOptions());
    }

    private void showDialog() {
        this.dialog.create().show();
    }

    public void sendIntent(Intent includeIntent) {
        if (this.resultRegistry != null) {
            this.resultRegistry.call("ImagePicker:activity_request_code", includeIntent, this);
        }

    }

    public ValueAction<? super ImageSource> subscribe(ResultListener<? super ImageSource> resultCallback) {
        this.resultCallback = resultCallback;
        return (source) -> {
            this.resolveSelection(resultCallback, source);
        };
    }

    public void handleResultIntent(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so canceled or failed picks report nothing.
        if (resultCode != -1) {
            return;
        }

        CachedImage result;
        // A gallery pick carries a URI. A camera thumbnail arrives as a Bitmap in the "data" extra
        // and is re-encoded as JPEG into a cached file. With neither, the newest media-store image
        // is used.
        if (data.getData() != null) {
            result = new CachedImage(data.getData());
        } else if (data.hasExtra("data")) {
            Parcelable value = data.getParcelableExtra("data");
            if (value instanceof Bitmap) {
                result = new CachedImage(BitmapUtils.bitmapToBytes((Bitmap) value, Bitmap.CompressFormat.JPEG), this.context);
            } else {
                // A "data" extra that is not a Bitmap gives no result.
                result = null;
            }
        } else {
            result = new CachedImage(this.queryLastImageUri());
        }

        // Only a non-Bitmap extra leaves the result null. The other branches always build a
        // CachedImage, possibly one with no path.
        if (result != null) {
            this.resultCallback.onResult(result);
        }
    }

    /**
     * Dialog entry that clears the current image by reporting null to the current listener.
     */
    private class ClearOption implements ActionDescriptor {
        private ClearOption() {
        }

        public String describe(Context context) {
            return context.getString(MessageIds.removeImage);
        }

        public void execute() {
            ImagePicker.this.resultCallback.onResult(null);
        }
    }
}
