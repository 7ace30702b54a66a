package unnamed;

import android.webkit.ValueCallback;

/**
 * A web-view form that lets its page attach a picture: it offers the chooser (camera or gallery)
 * and hands the chosen file to the page's waiting callback, when the page gave one.
 */
public interface FileUploadHandler {

	void openImageChooser();

	void setFilePathCallback(ValueCallback callback);
}
