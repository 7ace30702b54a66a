/*
 * Inflation loads fragment_webview without attaching it, optionally adds it to the parent, and
 * then binds it. Binding looks up the required children by id in a fixed order. It throws
 * NullPointerException with the resource name of the first one missing. The layout's root
 * FrameLayout is both the value getRoot returns and the web view container.
 */
package com.calnono.one.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.loading_tips.databinding.LayoutLoadingTipsBinding;
import com.calnono.one.webview.view.OneWebView;

/**
 * Holds the views of the web-view module's fragment_webview layout that WebViewFragment reads:
 * the WebView, the container it is removed from, and the included loading tips.
 */
public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LayoutLoadingTipsBinding loadingTips;

    @NonNull
    public final OneWebView webView;

    @NonNull
    public final FrameLayout webViewContainer;

    private FragmentWebviewBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutLoadingTipsBinding loadingTips, @NonNull OneWebView webView,
            @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.loadingTips = loadingTips;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(com.calnono.one.pl.app.R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which the message below names.
        missingId: {
            id = com.calnono.one.pl.app.R.id.loading_tips;
            View loadingTips = ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }
            LayoutLoadingTipsBinding binding_loadingTips = LayoutLoadingTipsBinding.bind(loadingTips);

            id = com.calnono.one.pl.app.R.id.web_view;
            OneWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is the container itself.
            FrameLayout webViewContainer = (FrameLayout) rootView;

            // The root must be a FrameLayout; otherwise these casts throw ClassCastException.
            return new FragmentWebviewBinding((FrameLayout) rootView, binding_loadingTips, webView,
                    webViewContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
