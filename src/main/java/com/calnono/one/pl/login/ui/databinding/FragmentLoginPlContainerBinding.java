/*
 * Holds typed references to the views of the login container layout, built either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which casts the root to RelativeLayout, looks up the logo, toolbar and snackbar children in
 * turn, and throws if any is absent. A returned object therefore has every field set.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnono.one.pl.ui.view.snackbar.TopSnackbarWithTitleView;
import com.calnono.one.presentation.view.toolbar.GenericToolbar;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentLoginPlContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of looking it up, so a root of
     * another class fails with ClassCastException before any child lookup.
     */
    public final RelativeLayout container;

    public final ImageView logoImage;

    public final GenericToolbar toolbar;

    public final TopSnackbarWithTitleView snackbar;

    private FragmentLoginPlContainerBinding(RelativeLayout rootView, RelativeLayout container,
                                            ImageView logoImage, GenericToolbar toolbar, TopSnackbarWithTitleView snackbar) {
        this.rootView = rootView;
        this.container = container;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.snackbar = snackbar;
    }

    public static FragmentLoginPlContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static FragmentLoginPlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_login_pl_container, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * id is set before each lookup, so when one fails it still holds that missing id and the
     * message names it; for example, a missing toolbar reports the full resource name of mToolbar.
     */
    public static FragmentLoginPlContainerBinding bind(View rootView) {
        int id;
        RelativeLayout container = (RelativeLayout)rootView;
        id = ViewIds.mLogoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = ViewIds.mToolbar;
            GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.mSnackbar;
                TopSnackbarWithTitleView snackbar = ViewBindings.findChildViewById(rootView, id);
                if (snackbar != null)
                    return new FragmentLoginPlContainerBinding((RelativeLayout)rootView, container, logoImage, toolbar, snackbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
