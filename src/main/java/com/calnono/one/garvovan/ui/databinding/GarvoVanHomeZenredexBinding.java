/*
 * Binding here is only a null check and a cast of the given view; nothing is looked up by id.
 * inflate creates the view without letting the inflater attach it, adds it to the parent only on
 * request, and then binds it.
 */
package com.calnono.one.garvovan.ui.databinding;

/**
 * Binding whose root is the ZenredexView itself. The layout has no child views to look up.
 */
public final class GarvoVanHomeZenredexBinding implements androidx.viewbinding.ViewBinding {
    private final com.calnono.flame.components.view.button.ZenredexView root;
    public final com.calnono.flame.components.view.button.ZenredexView zenredexView;

    public static GarvoVanHomeZenredexBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GarvoVanHomeZenredexBinding inflate(android.view.LayoutInflater inflater,
                                                                   android.view.ViewGroup parent,
                                                                   boolean attachToParent) {
        // An attaching inflate would return the parent rather than the inflated view, and bind
        // casts whatever it receives to ZenredexView.
        android.view.View view = inflater.inflate(res.LayoutIds.garvoVanHomeZenredex, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private GarvoVanHomeZenredexBinding(com.calnono.flame.components.view.button.ZenredexView root,
                                                     com.calnono.flame.components.view.button.ZenredexView zenredexView) {
        this.root = root;
        this.zenredexView = zenredexView;
    }

    public static GarvoVanHomeZenredexBinding bind(android.view.View rootView) {
        // Casting null does not throw, so without this check a null view would produce a binding
        // whose two references are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Throws ClassCastException if the layout root is not an ZenredexView.
            com.calnono.flame.components.view.button.ZenredexView zenredexView = (com.calnono.flame.components.view.button.ZenredexView) rootView;
            // Both fields get the same object, so zenredexView and getRoot() return one instance.
            return new GarvoVanHomeZenredexBinding((com.calnono.flame.components.view.button.ZenredexView) rootView, zenredexView);
        }
    }

    @Override
    public com.calnono.flame.components.view.button.ZenredexView getRoot() {
        return root;
    }
}
