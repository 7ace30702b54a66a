/*
 * Binds the toolbar_main_map layout, a LinearLayout holding a right button image, a title text
 * view and a back image. bind resolves the three children in order and throws on the first missing
 * one, naming it by resource name. The toolbar field is not looked up as a child but taken from
 * the root view.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.branchlocator.R;

public final class ToolbarMainMapBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnRight;

    public final TextView drawerCustomTitleTextview;

    public final LinearLayout toolbar;

    public final ImageView toolbarBackImageView;

    public static ToolbarMainMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching to parent requires a non-null parent; with the one-argument overload nothing is
     * attached.
     */
    public static ToolbarMainMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_main_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ToolbarMainMapBinding(LinearLayout rootView, ImageView btnRight, TextView drawerCustomTitleTextview,
            LinearLayout toolbar, ImageView toolbarBackImageView) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.drawerCustomTitleTextview = drawerCustomTitleTextview;
        this.toolbar = toolbar;
        this.toolbarBackImageView = toolbarBackImageView;
    }

    /**
     * As in the other bindings, i always holds the ID of the lookup in progress, so the error
     * message after the ifs names the first absent child; toolbar needs no check because it is the
     * root itself.
     */
    public static ToolbarMainMapBinding bind(View rootView) {
        int i = R.id.btn_right;
        ImageView btnRight = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (btnRight != null) {
            i = R.id.drawer_custom_title_textview;
            TextView drawerCustomTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (drawerCustomTitleTextview != null) {
                // The root layout doubles as the toolbar
                LinearLayout toolbar = (LinearLayout) rootView;
                i = R.id.toolbar_back_image_view;
                ImageView toolbarBackImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (toolbarBackImageView != null) {
                    // The same LinearLayout is passed twice, so getRoot() and the toolbar field
                    // return one object.
                    return new ToolbarMainMapBinding(toolbar, btnRight, drawerCustomTitleTextview, toolbar,
                            toolbarBackImageView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
