/*
 * Binds a layout that is just a WebView with no children. Because the root is the only view, bind
 * needs no ID lookup: it checks the argument for null and casts it, and the same WebView is stored
 * as both rootView and the public webView field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class VasDescriptionSectionWebviewBinding implements ViewBinding {
    public final WebView webView;
    private final WebView rootView;

    private VasDescriptionSectionWebviewBinding(WebView rootView2, WebView webView2) {
        this.rootView = rootView2;
        this.webView = webView2;
    }

    @Override
    public WebView getRoot() {
        return this.rootView;
    }

    public static VasDescriptionSectionWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDescriptionSectionWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasDescriptionSectionWebview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDescriptionSectionWebviewBinding bind(View rootView2) {
        if (rootView2 != null) {
            WebView webView2 = (WebView) rootView2;
            return new VasDescriptionSectionWebviewBinding(webView2, webView2);
        }
        // Only a null argument reaches here; a non-null view of the wrong type fails at the cast
        // instead.
        throw new NullPointerException("rootView");
    }
}
