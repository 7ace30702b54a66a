/*
 * Binds the views of a layout whose root is a DrawerLayout. The inflate overloads load the layout
 * and pass its root to bind. bind looks up a bottom navigation bar, two FrameLayout containers and
 * a floating button menu by id, and throws a NullPointerException naming the first id it fails to
 * find. The root is stored twice, as the private rootView returned by getRoot and as the public
 * drawerLayout field, both the same object.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calnono.flame.components.view.bottomnavbar.BottomNavBarView;
import com.calnono.one.ui.compose.button.menu.OneFloatingButtonMenu;

public final class FragmentPrivateContainerBinding implements ViewBinding {
    @NonNull
    public final BottomNavBarView bottomNavBar;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final OneFloatingButtonMenu floatingButtonMenu;

    private FragmentPrivateContainerBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavBarView bottomNavBar, @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer, @NonNull DrawerLayout drawerLayout, @NonNull OneFloatingButtonMenu floatingButtonMenu) {
        this.rootView = rootView;
        this.bottomNavBar = bottomNavBar;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.drawerLayout = drawerLayout;
        this.floatingButtonMenu = floatingButtonMenu;
    }

    @NonNull
    public static FragmentPrivateContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false, so it only supplies layout params and attaching is done
        // just below; a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.fragmentPrivateContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPrivateContainerBinding.bind(root);
    }

    @NonNull
    public static FragmentPrivateContainerBinding bind(@NonNull View rootView) {
        // resId is set before each lookup, so on failure it names the id that was being tried;
        // e.g. with bottomNavBar found but firstContainer missing, resId is firstContainer at the
        // throw.
        int resId;
        resId = ResourceIds.bottomNavBar;
        BottomNavBarView bottomNavBar = ViewBindings.findChildViewById(rootView, resId);
        if (bottomNavBar != null) {
            resId = ResourceIds.firstContainer;
            FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, resId);
            if (firstContainer != null) {
                resId = ResourceIds.secondContainer;
                FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, resId);
                if (secondContainer != null) {
                    // The drawer is the root itself, so no id lookup is made; the root must be a
                    // DrawerLayout or this cast throws ClassCastException.
                    DrawerLayout drawerLayout = (DrawerLayout) rootView;

                    resId = ResourceIds.floatingButtonMenu;
                    OneFloatingButtonMenu floatingButtonMenu = ViewBindings.findChildViewById(rootView, resId);
                    if (floatingButtonMenu != null) {
                        return new FragmentPrivateContainerBinding((DrawerLayout) rootView, bottomNavBar, firstContainer, secondContainer, drawerLayout, floatingButtonMenu);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the last id tried becomes
        // the message.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
