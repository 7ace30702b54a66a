/*
 * A WebView that installs its own client in every constructor and tracks each page load through
 * LoadState. onPageStarted resets the state to STARTED; URL loads intercepted after that mark it
 * REDIRECTED and are routed to a listener or to external apps; onPageFinished promotes a load that
 * was never intercepted to LOADED. While the state is LOADED, growing content triggers a new
 * layout. The scroll position is saved along with the superclass state and reapplied shortly after
 * the next page finishes loading.
 */
package eu.pelravex.vas.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrebex.android.parcel.QueuedSavedState;

import eu.pelravex.vas.R;

import unnamed.PhoneCalls;
import unnamed.UrlIntents;

/**
 * WebView automatycznie dopasowujący się do kotetnów.
 * 
 */
public class ContentAwareWebView extends WebView {

	public static final String MIME_HTML = "text/html";
	public static final String HTTP_SCHEME = "http:";
	public static final String HTTPS_SCHEME = "https:";
	private static final String PDF_EXTENSION = ".pdf";
	private static final String GOOGLE_DOCS_VIEWER_PREFIX = "http://docs.google.com/viewer?&url=";
	public static final String MIME_PDF = "application/pdf";
	private static final String MAILTO_SCHEME = "mailto:";
	private static final String MESSAGE_RFC822 = "message/rfc822";
	private static final String TEL_SCHEME = "tel:";

	/**
	 * Content height seen at the last re-layout; it is reset to 0 whenever a page starts.
	 */
	private int lastContentHeight;
	private LoadState loadState;
	private UrlClickListener urlClickListener;

	// Scroll position restored from the saved state, applied after the page has finished loading.
	private Integer pendingScrollY;

	private void setupClient() {
		setWebViewClient(createClient());
	}

	private WebViewClient createClient() {
		return new ContentWebViewClient();
	}

	@Override
	protected int computeVerticalScrollExtent() {
		// Re-layout while the loaded content keeps growing.
		if (getContentHeight() > lastContentHeight && loadState == LoadState.LOADED) {
			// Recording the height first means each increase requests only one layout, and only in
			// LOADED, so a load that was redirected never triggers this.
			lastContentHeight = getContentHeight();
			requestLayout();
		}

		return super.computeVerticalScrollExtent();
	}

	public void setOnUrlClickedListener(UrlClickListener clickListener) {
		urlClickListener = clickListener;
	}

	private boolean openInExternalApp(String url) {
		boolean result = false;

		Intent i = UrlIntents.viewIntent(url);

		// Returns false without starting anything when no activity resolves the view intent, so
		// the caller can fall through to other handlers.
		if (!getContext().getPackageManager().queryIntentActivities(i, 0).isEmpty()) {
			getContext().startActivity(i);
			result = true;
		}

		return result;
	}

	private boolean handlePdfUrl(WebView view, String url) {
		boolean result;
		if (isPdfUrl(url)) {
			// some pdf url, checking if there is handling activity for it.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse(url), MIME_PDF);

			// With no PDF viewer installed, the URL is appended to the document viewer prefix and
			// opened as a web page; the result then depends on whether any app handles that.
			if (view.getContext().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY)
					.isEmpty()) {
				// no intent found, trying to open with google docs viewer
				result = openInExternalApp(GOOGLE_DOCS_VIEWER_PREFIX + url);
			} else {
				view.getContext().startActivity(i);
				result = true;
			}
		} else {
			result = false;
		}
		return result;
	}

	private static boolean isPdfUrl(String url) {
		return url != null && url.endsWith(PDF_EXTENSION);
	}

	private boolean handleMailtoUrl(String url) {
		boolean result;
		if (url != null && url.startsWith(MAILTO_SCHEME)) {
			// Everything after the seven-character prefix becomes the single recipient, so any
			// query part stays inside it.
			String email = url.substring(MAILTO_SCHEME.length());
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType(MESSAGE_RFC822);
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
			getContext().startActivity(Intent.createChooser(i, getResources().getString(R.string.send_email)));

			result = true;
		} else {
			result = false;
		}

		return result;
	}

	private boolean handleHttpUrl(String url) {
		boolean returnVal = false;

		if (url.startsWith(HTTP_SCHEME) || url.startsWith(HTTPS_SCHEME)) {
			openInExternalApp(url);

			returnVal = true;
		}
		return returnVal;
	}

	private boolean handleTelUrl(String url) {
		boolean result;
		if (url.startsWith(TEL_SCHEME)) {
			PhoneCalls.dial(getContext(), url);
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		QueuedSavedState queuedSavedState = new QueuedSavedState();
		queuedSavedState.add(super.onSaveInstanceState());
		// Order matters: onRestoreInstanceState takes the superclass state first and the scroll
		// position second.
		queuedSavedState.add(getScrollY());

		return queuedSavedState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Parcelable superState = state;
		// A state that is not a QueuedSavedState goes to the superclass unchanged and leaves no
		// pending scroll.
		if (state instanceof QueuedSavedState) {
			QueuedSavedState queuedSavedState = (QueuedSavedState) state;

			superState = (Parcelable) queuedSavedState.take();
			pendingScrollY = (Integer) queuedSavedState.take();
		}

		super.onRestoreInstanceState(superState);
	}

	enum LoadState {
		STARTED, REDIRECTED, LOADED;
	}

	public interface UrlClickListener {
		/**
		 * @param url
		 *            url z anchora, który został kliknięty
		 * @return true jesli anchor został obsłużony
		 */
		boolean onUrlClicked(String url);
	}

	public class ContentWebViewClient extends WebViewClient {

		private static final int SCROLL_DELAY_MS = 200;

		private ContentWebViewClient() {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean result = false;

			// While the first load is still STARTED, returning false lets the WebView load the URL
			// itself; after that, every URL is offered to the listener first and then to the
			// built-in handlers.
			if (loadState != LoadState.STARTED) {
				// Co najmniej jedno przekierowanie zostalo wykonane.
				loadState = LoadState.REDIRECTED;

				boolean customHandled = urlClickListener != null && urlClickListener.onUrlClicked(url);

				// Handlers run in order and stop at the first success, so an https URL ending in
				// .pdf goes to the PDF handler before the http one.
				result = customHandled || handlePdfUrl(view, url) || handleMailtoUrl(url) || handleHttpUrl(url)
						|| handleTelUrl(url);
			}

			return result;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			lastContentHeight = 0;
			loadState = LoadState.STARTED;

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// A load that was intercepted stays REDIRECTED, which keeps the content-height
			// re-layout switched off.
			if (loadState == LoadState.STARTED) {
				loadState = LoadState.LOADED;
			}

			if (pendingScrollY != null) {
				// Cleared before posting, so the restored position is applied only once, 200 ms
				// after the first finished page.
				final int scrollPos = pendingScrollY;
				pendingScrollY = null;
				postDelayed(() -> scrollVertically(scrollPos), SCROLL_DELAY_MS);
			}

			super.onPageFinished(view, url);
		}

		private void scrollVertically(int pos) {
			scrollTo(0, pos);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

	};

	public ContentAwareWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupClient();
	}

	public ContentAwareWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupClient();
	}

	public ContentAwareWebView(Context context) {
		super(context);
		setupClient();
	}

}
