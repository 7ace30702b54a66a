/*
 * Binds a layout whose root is a WebView, and exposes it again as webView, so both fields hold one
 * object. inflate creates the view and optionally attaches it, and bind rejects only a null view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class VasArticleWebViewBinding implements ViewBinding {
    private final WebView rootView;
    public final WebView webView;

    private VasArticleWebViewBinding(WebView webView2, WebView webView3) {
        this.rootView = webView2;
        this.webView = webView3;
    }

    @Override
    public WebView getRoot() {
        return this.rootView;
    }

    public static VasArticleWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasArticleWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets a non-null parent supply layout parameters. Attachment follows
        // only on request and needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.vasArticleWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No children are looked up. The root is cast straight to WebView, so a view of another class
     * raises ClassCastException.
     */
    public static VasArticleWebViewBinding bind(View rootView2) {
        if (rootView2 != null) {
            WebView webView2 = (WebView) rootView2;
            return new VasArticleWebViewBinding(webView2, webView2);
        }
        throw new NullPointerException("rootView");
    }
}
