/*
 * Wraps the QR details screen: a ConstraintLayout root with three DebouncingButtons, two
 * LinearLayouts, an ImageView and a ListView, all required. The inflate overloads produce the view
 * tree and delegate to bind, which resolves the seven children in a fixed order and stops at the
 * first absent one. The constructor is private and reached only from bind, so every view field of
 * a returned binding is non-null and refers to a view under the root.
 */
package com.calnono.one.pl.qrcode.ui.databinding;

import qrcoderesources.ViewIds;
import qrcoderesources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentQrDetailsViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final DebouncingButton firstButton;

    public final DebouncingButton secondButton;

    public final DebouncingButton thirdButton;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final ImageView image;

    public final ListView list;

    public static FragmentQrDetailsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // casts to ConstraintLayout; attaching, when requested, is a separate addView.
        View root = inflater.inflate(LayoutIds.fragmentQrDetailsView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentQrDetailsViewBinding(ConstraintLayout root, DebouncingButton firstButton,
            DebouncingButton secondButton, DebouncingButton thirdButton,
            LinearLayout firstLayout, LinearLayout secondLayout, ImageView image, ListView list) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.image = image;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrDetailsViewBinding bind(View rootView) {
        int id;
        id = ViewIds.firstButton;
        // Each lookup sets id first, so when a null is found id names that view, and the nesting
        // means no lookup after a miss ever runs.
        DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.secondButton;
            DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.thirdButton;
                DebouncingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = ViewIds.firstLayout;
                    LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                    if (firstLayout != null) {
                        id = ViewIds.secondLayout;
                        LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                        if (secondLayout != null) {
                            id = ViewIds.image;
                            ImageView image = ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = ViewIds.list;
                                ListView list = ViewBindings.findChildViewById(rootView, id);
                                if (list != null) {
                                    // The root cast happens only after all seven lookups succeed,
                                    // so a missing child is reported before a root of the wrong
                                    // type would raise ClassCastException.
                                    return new FragmentQrDetailsViewBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton, firstLayout, secondLayout, image, list);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first missing view in lookup order wins: if thirdButton and list are both absent,
        // the message names ViewIds.thirdButton only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
