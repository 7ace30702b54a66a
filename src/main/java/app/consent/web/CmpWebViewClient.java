/*
 * Drives a WebView page load and forwards its events to a replaceable listener, which may be
 * cleared to null at any time, so each callback checks it first. Page start asks the listener to
 * become visible, and page finish writes the listener's consent string into localStorage and then
 * asks it to hide. A URL load with the query parameter external=1 goes to onExternalLink, the
 * first load whose URL contains the target URL triggers onRedirect, and any other load is left to
 * the listener. Requests are reported through onRequest only while interception is enabled, and
 * each finished page switches it off again.
 */
package app.consent.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class CmpWebViewClient extends WebViewClient {
    
    private WebListener listener;
    private String targetUrl;
    /**
     * Set once the target URL has been reported through onRedirect and never reset, so later
     * matching URLs fall through to the listener's own decision.
     */
    private Boolean redirectDone = Boolean.FALSE;
    /**
     * Set by setInterceptEnabled and cleared in onPageFinished, so request reporting lasts at most
     * until the next page finishes.
     */
    private Boolean interceptEnabled = Boolean.FALSE;
    
    public interface WebListener {
        void setVisibility(int visibility);
        void onRequest(WebView view, String url);
        WebResourceResponse interceptRequest(WebView view, String url);
        boolean shouldOverride(WebView view, String url);
        String getConsent();

        void onExternalLink(String url);

        default void onHistoryUpdated(WebView view, String url, boolean isReload){

        }

        void onRedirect();
    }
    
    public CmpWebViewClient(WebListener listener, String targetUrl) {
        this.listener = listener;
        this.targetUrl = targetUrl;
    }

    @Override
    public void doUpdateVisitedHistory (WebView view, String url, boolean isReload){
        super.doUpdateVisitedHistory(view,url,isReload);
        if (listener != null) {
            listener.onHistoryUpdated(view, url, isReload);
        }

    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        if(listener != null) {
            String consent = listener.getConsent();
            if(consent != null) {
                // The consent value is quoted as a JS string literal so it cannot break out of the script
                String code = "localStorage.setItem(\"cmp_consent\", " + JSONObject.quote(consent) + ");";
                view.evaluateJavascript(code, null);
            }
            // Hiding happens whether or not a consent value exists; only the localStorage write
            // depends on it.
            listener.setVisibility(View.GONE);
        }
        interceptEnabled = Boolean.FALSE;
    }
    
    @Override
    public void onPageStarted(WebView v, String url, Bitmap icon) {
        if(listener != null) {
            listener.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(WebListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void setInterceptEnabled(Boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (interceptEnabled && listener != null) {
            listener.onRequest(view, url);
        }
        // The response comes from the listener regardless of interceptEnabled; a null result lets
        // the WebView load the resource normally.
        return listener != null ? listener.interceptRequest(view, url) : null;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url) {
        if(isExternalUrl(url)) {
            if(listener != null) {
                listener.onExternalLink(url);
            }
            return true;
        }
        else if (url != null && targetUrl != null && url.toLowerCase().trim().contains(targetUrl.toLowerCase()) && !redirectDone) {
            if (listener != null) {
                redirectDone = Boolean.TRUE;
                listener.onRedirect();
            }
            // Returns true even with no listener, so the WebView never loads a matching target
            // page itself.
            return true;
        }
        // With no listener, false lets the WebView load the URL itself.
        return listener != null ? listener.shouldOverride(view, url) : false;
    }
    
    private boolean isExternalUrl(String url) {
        if(url == null) {
            return false;
        }
        try {

            // Only the exact value "1" marks a link external; external=true, a missing parameter
            // or any exception while parsing all give false.
            String query = Uri.parse(url).getQueryParameter("external");
            if(query == null) {
                return false;
            }
            return query.equals("1");
        }
        catch(Exception ex) {
            return false;
        }
    }
}
