/*
 * Binds the seat selection fragment layout, a FrameLayout root with a required container layout, a
 * web view and a progress layout. inflate creates the root, adds it to the parent only when asked
 * and calls bind. bind looks up container_layout, seats_web_view and progress_layout in that
 * order. The binding is created only when all three exist; otherwise a NullPointerException names
 * the first missing id.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class VasEventTicketSeatsSelectionFragmentBinding implements ViewBinding {
    public final FrameLayout containerLayout;
    public final LinearLayout progressLayout;
    private final FrameLayout rootLayout;
    public final WebView seatsWebView;

    public static VasEventTicketSeatsSelectionFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    public static VasEventTicketSeatsSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_ticket_seats_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventTicketSeatsSelectionFragmentBinding bind(View rootView) {
        // Each lookup overwrites i before it runs. If container_layout and seats_web_view are
        // found but progress_layout is not, i holds progress_layout when the exception is built.
        int i = ViewIds.container_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = ViewIds.seats_web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, i);
            if (webView != null) {
                i = ViewIds.progress_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    // The root is cast to FrameLayout only after all three children are found.
                    return new VasEventTicketSeatsSelectionFragmentBinding((FrameLayout) rootView, frameLayout, webView, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventTicketSeatsSelectionFragmentBinding(FrameLayout rootView, FrameLayout containerLayout, WebView seatsWebView, LinearLayout progressLayout) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.seatsWebView = seatsWebView;
        this.progressLayout = progressLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
