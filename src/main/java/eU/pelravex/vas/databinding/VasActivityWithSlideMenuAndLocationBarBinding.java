/*
 * Binds a layout whose root is a DrawerLayout, and exposes that root again as drawerLayout, so
 * both fields refer to one object. Inflation and attachment follow the same steps as the other
 * single-root bindings, and bind rejects only a null view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public final class VasActivityWithSlideMenuAndLocationBarBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;

    private VasActivityWithSlideMenuAndLocationBarBinding(DrawerLayout drawerLayout2, DrawerLayout drawerLayout3) {
        this.rootView = drawerLayout2;
        this.drawerLayout = drawerLayout3;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static VasActivityWithSlideMenuAndLocationBarBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is detached, and no parent-derived layout parameters
        // are applied to it.
        return inflate(inflater, null, false);
    }

    public static VasActivityWithSlideMenuAndLocationBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned root is the new DrawerLayout and not
        // the parent. addView then attaches it only on request.
        View root = inflater.inflate(LayoutIds2.vasActivityWithSlideMenuAndLocationBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both constructor arguments are the same cast view, which is why getRoot and drawerLayout can
     * never differ.
     */
    public static VasActivityWithSlideMenuAndLocationBarBinding bind(View rootView2) {
        if (rootView2 != null) {
            DrawerLayout drawerLayout2 = (DrawerLayout) rootView2;
            return new VasActivityWithSlideMenuAndLocationBarBinding(drawerLayout2, drawerLayout2);
        }
        throw new NullPointerException("rootView");
    }
}
