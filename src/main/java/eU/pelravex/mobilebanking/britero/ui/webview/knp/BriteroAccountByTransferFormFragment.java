/*
 * Account-by-transfer web form that lets the page attach an image, either picked from storage or
 * taken with the camera. This fragment acts as the FileUploadHandler given to its chrome and
 * web-view clients, and on KitKat it also exposes a JS bridge; both routes reach openImageChooser,
 * which launches a chooser under request code 2888. onActivityResult hands the chosen URI to the
 * stored file-path callback if one is pending. Otherwise it scales, JPEG-compresses and
 * Base64-encodes the image and calls the page's onFileUploaded with the stored componentId. The
 * captured-image URI, componentId and current URL are saved and restored across recreation.
 */
package eu.pelravex.mobilebanking.britero.ui.webview.knp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.Toast;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ErrorLogger;
import unnamed.AccountTransferFormModel;
import unnamed.FileChooserChromeClient;
import unnamed.AccountTransferWebViewClient;
import unnamed.FileUploadHandler;

public class BriteroAccountByTransferFormFragment extends BriteroWebViewFormFragment implements FileUploadHandler {
    /**
     * onActivityResult treats a result as a chosen file only when it carries this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 2888;
    /**
     * While this is non-null the result goes to it instead of the Base64 path; it is set to null
     * after each delivery, so it is used once.
     */
    private ValueCallback filePathCallback;

    private final String capturedImageUriKey = "CAPTURED_IMAGE_URI";
    private final String webViewUrlKey = "WEB_VIEW_URL";
    private final String componentIdKey = "COMPONENT_ID";

    /**
     * MediaStore entry inserted before each chooser launch as the camera's output target; it is
     * the fallback URI when a result has no data.
     */
    private Uri capturedImageUri = null;
    /**
     * Set by the page through the bridge and echoed as the first argument of onFileUploaded.
     */
    private String componentId;

    public class JsNotifyBridge {
        Context context;

        JsNotifyBridge(Context context) {
            this.context = context;
        }

        /**
         * Expects JSON with string keys eventType and componentId, e.g.
         * {"eventType":"uploadFile","componentId":"c1"} opens the chooser, then stores "c1".
         * componentId is stored for any eventType; bad JSON or a missing key becomes an
         * IllegalStateException.
         */
        @JavascriptInterface
        public void notify(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String eventType = jsonObject.getString("eventType");
                if (eventType.equals("uploadFile")) {
                    openImageChooser();
                }
                componentId = jsonObject.getString("componentId");
            } catch (JSONException e) {
                throw new IllegalStateException("Bad JSON params", e);
            }
        }
    }

    @Override
    public void openImageChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "captured image");
        // A new entry is inserted on every call, replacing the previous capturedImageUri.
        capturedImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);

        Intent fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileChooserIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(fileChooserIntent, getString(R.string.ADD_ATTACHMENT));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});

        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void setFilePathCallback(ValueCallback callback) {
        this.filePathCallback = callback;
    }

    @Override
    protected synchronized void onFragmentReady(boolean isValidSessionAndEnvironment) throws Exception {
        super.onFragmentReady(isValidSessionAndEnvironment);
        setTitle(getString(R.string.ACCOUNT_BY_TRANSFER_TITLE));
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new FileChooserChromeClient(this, this));
    }

    @Override
    public int getPageId() {
        return 330;
    }

    @Override
    protected BasePresenter createPresenter(Bundle state) {
        return new AccountTransferFormModel(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && resultCode == Activity.RESULT_OK) {
            Uri fileUri;

            // A result without a data URI is taken to be a camera capture, so the pre-inserted
            // capturedImageUri is used.
            if (data == null || data.getData() == null) {
                fileUri = capturedImageUri;
            } else  {
                fileUri = data.getData();
            }

            if (filePathCallback != null) {
                // From Lollipop on, WebView file callbacks take a Uri array; older ones take a
                // single Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathCallback.onReceiveValue(new Uri[]{fileUri});
                } else {
                    filePathCallback.onReceiveValue(fileUri);
                }
                filePathCallback = null;
            } else {
                try {
                    // With no pending callback, the image is decoded here and pushed into the page
                    // as Base64.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), fileUri);

                    String base64Encoded;
                    String fileName = getFileName(fileUri);

                    base64Encoded = encodeBitmapToBase64(bitmap);

                    if (base64Encoded != null) {

                        // The extension is replaced with .jpg because the data is re-encoded as
                        // JPEG, e.g. "scan.png" becomes "scan.jpg" and "photo" becomes
                        // "photo.jpg".
                        int extensionIndex = fileName.lastIndexOf(".");
                        fileName = (extensionIndex != -1 ? fileName.substring(0, extensionIndex) : fileName) + ".jpg";

                        // componentId and fileName are escaped; NO_WRAP Base64 contains only
                        // letters, digits, '+', '/' and '=', so it needs no escaping.
                        String javascriptScript = String.format("javascript:onFileUploaded('%s', '%s', '%s')", escapeJsString(componentId), escapeJsString(fileName), base64Encoded);
                        webView.loadUrl(javascriptScript);
                    }
                } catch (IOException e) {
                    ErrorLogger.log(e);
                    Toast.makeText(getContext(), getString(R.string.FILE_NOT_FOUND), Toast.LENGTH_SHORT).show();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(getContext(), getString(R.string.FILE_TOO_BIG), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (filePathCallback != null) {
            // Any other result, such as a cancel, answers a pending callback with null so the
            // outstanding file request is settled.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        // The entry inserted by openImageChooser is deleted after any result while
        // capturedImageUri is set.
        if (capturedImageUri != null) {
            getActivity().getContentResolver().delete(capturedImageUri, null, null);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        // Null passes through unchanged.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Scales the longest side down to 1920 px, compresses to JPEG at quality 80, and returns null
     * after a toast if the output exceeds 5 MiB (5,242,880 bytes). For example, 4000x3000 gives a
     * factor of 1920/4000 = 0.48, which yields 1920x1440.
     */
    private String encodeBitmapToBase64(Bitmap b64Bitmap) {
        Bitmap bitmap = null;

        final int fileLimitSize = 5 * 1024 * 1024;
        final int maxImageResolution = 1920;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();

        float imageResolution = b64Bitmap.getWidth() > b64Bitmap.getHeight() ? b64Bitmap.getWidth() : b64Bitmap.getHeight();

        if (imageResolution > maxImageResolution) {
            float factor = maxImageResolution / imageResolution;

            matrix.postScale(factor, factor);
            bitmap = Bitmap.createBitmap(b64Bitmap, 0, 0, b64Bitmap.getWidth(), b64Bitmap.getHeight(), matrix, false);
        } else {
            bitmap = b64Bitmap;
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        if (baos.size() > fileLimitSize) {
            Toast.makeText(getContext(), getString(R.string.FILE_TOO_BIG), Toast.LENGTH_SHORT).show();
            return null;
        }

        byte[] byteArrayImage = baos.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);

        // When no scaling happened, this recycles the decoded input bitmap itself.
        bitmap.recycle();
        System.gc();

        return encodedImage;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new AccountTransferWebViewClient(this, this);
    }

    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }

        if (result == null) {
            result = uri.getPath();

            int cut = result.lastIndexOf('/');

            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    @Override
    protected void loadUrl(String initialUrl) {
        // Only on API 19 is JsNotifyBridge registered as "external", before every page load, so
        // reloads from restoreFormState also get it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            webView.addJavascriptInterface(new JsNotifyBridge(getContext()), "external");
        }

        super.loadUrl(initialUrl);
    }

    @Override
    public boolean handleBackPress() {
        return false;
    }

    /**
     * The URI is stored as a string because only a present value is written; the componentId and
     * current URL are always written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (capturedImageUri != null) {
            outState.putString(capturedImageUriKey, capturedImageUri.toString());
        }

        outState.putString(componentIdKey, componentId);
        outState.putString(webViewUrlKey, webView.getUrl());
    }

    @Override
    public void restoreFormState(Bundle state) {
        // When state exists, restores the URI and componentId and reloads the saved URL through
        // loadUrl.
        super.restoreFormState(state);

        if (state != null) {
            if (state.containsKey(capturedImageUriKey)) {
                capturedImageUri = Uri.parse(state.getString(capturedImageUriKey));
            }

            componentId = state.getString(componentIdKey);

            loadUrl(state.getString(webViewUrlKey));
        }
    }
}
