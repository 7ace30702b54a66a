/*
 * Gives typed access to a fragment layout whose root is a LinearLayout holding a FrameLayout
 * container, a progress bar and a top bar. Both inflate paths create the view and pass it to bind,
 * and bind can also take a view inflated elsewhere. bind looks up the three children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.calnono.one.garvovan.ui.databinding;

public final class FragmentGarvoVanContainerBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.FrameLayout container;
    public final com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView progressBar;
    public final com.calnono.one.presentation.view.toolbar.OneTopBar topBar;

    public static FragmentGarvoVanContainerBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout attributes produce no LayoutParams, and the view
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    public static FragmentGarvoVanContainerBinding inflate(android.view.LayoutInflater inflater,
                                                                        android.view.ViewGroup parent,
                                                                        boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout's own root, and a non-null
        // parent only supplies LayoutParams. If attachToParent is true and parent is null, addView
        // throws.
        android.view.View view = inflater.inflate(res.LayoutIds.fragmentGarvoVanContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentGarvoVanContainerBinding(android.widget.LinearLayout root,
                                                          android.widget.FrameLayout container,
                                                          com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView progressBar,
                                                          com.calnono.one.presentation.view.toolbar.OneTopBar topBar) {
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
        this.topBar = topBar;
    }

    public static FragmentGarvoVanContainerBinding bind(android.view.View rootView) {
        // viewId is set before each lookup so the final throw can name the one that failed. For
        // example, if container is found but progressBar is not, the message carries progressBar's
        // resource name.
        int viewId = resources6.ViewIds.container;
        android.widget.FrameLayout container = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (container != null) {
            viewId = resources6.ViewIds.progressBar;
            com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView progressBar = (com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (progressBar != null) {
                viewId = resources6.ViewIds.topBar;
                com.calnono.one.presentation.view.toolbar.OneTopBar topBar = (com.calnono.one.presentation.view.toolbar.OneTopBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (topBar != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type throws ClassCastException instead of the missing-view error.
                    return new FragmentGarvoVanContainerBinding((android.widget.LinearLayout) rootView,
                            container,
                            progressBar,
                            topBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
