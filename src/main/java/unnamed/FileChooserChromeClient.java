package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The page's file input: the form keeps the page's callback and offers its chooser; the chosen
 * file goes back through the callback (FileUploadHandler).
 */
public class FileChooserChromeClient extends WebChromeClient {

	private final Fragment window;
	private final FileUploadHandler uploads;

	public FileChooserChromeClient(Fragment window, FileUploadHandler uploads) {
		this.window = window;
		this.uploads = uploads;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		if (!window.isAdded()) {
			return false;
		}
		uploads.setFilePathCallback(filePathCallback);
		uploads.openImageChooser();
		return true;
	}
}
