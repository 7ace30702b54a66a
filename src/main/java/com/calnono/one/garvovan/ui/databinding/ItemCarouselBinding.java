/*
 * Exposes the ComposeView inside a FrameLayout-rooted item layout. inflate creates the view, adds
 * it to the parent only when asked, and binds it. bind searches for the single ComposeView id and
 * throws a NullPointerException carrying that id's resource name when the search finds nothing.
 */
package com.calnono.one.garvovan.ui.databinding;

public final class ItemCarouselBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.FrameLayout root;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public static ItemCarouselBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCarouselBinding inflate(android.view.LayoutInflater inflater,
                                              android.view.ViewGroup parent,
                                              boolean attachToParent) {
        android.view.View view = inflater.inflate(res.LayoutIds.itemCarousel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemCarouselBinding(android.widget.FrameLayout root, androidx.compose.ui.platform.ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    public static ItemCarouselBinding bind(android.view.View rootView) {
        int viewId = resources6.ViewIds.composeView;
        // The search covers descendants only, so a layout whose root is itself the ComposeView
        // would fail here. A view of another type under this id throws ClassCastException.
        androidx.compose.ui.platform.ComposeView composeView = (androidx.compose.ui.platform.ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // The root is cast after the lookup, so a non-FrameLayout root that does contain the
        // ComposeView fails with ClassCastException.
        return new ItemCarouselBinding((android.widget.FrameLayout) rootView, composeView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }
}
