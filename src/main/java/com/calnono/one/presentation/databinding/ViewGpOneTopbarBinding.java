/*
 * Inflates the LayoutIds.viewGpOneTopbar layout straight into a required parent and binds twelve
 * views found below it, including buttons, an image, a nested ConstraintLayout and the
 * ConstraintLayout helper views Barrier and Guideline. bind runs the twelve lookups in a fixed
 * nested order and builds the binding only if every one returns a view. The parent passed to
 * inflate becomes the binding's root, so getRoot returns the caller's container and not a new
 * view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGpOneTopbarBinding implements ViewBinding {
    /**
     * Typed as a plain View, because inflate passes in the caller's parent and bind accepts any
     * view.
     */
    private final View rootView;

    /**
     * Barrier and Guideline are helper views, but bind finds them by id like any other child, so
     * removing one from the layout makes bind throw.
     */
    public final Barrier barrierHeader;

    public final TextView brandCommercialName;

    public final MaterialButton buttonOneGp;

    public final Barrier endBarrier;

    public final MaterialButton helpButton;

    public final MaterialButton icLogOut;

    public final MaterialButton icMenu;

    public final Barrier iconsBarrier;

    public final ImageView imageLogo;

    /**
     * A ConstraintLayout nested below the root, found by id like the other children.
     */
    public final ConstraintLayout layoutOneGp;

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    private ViewGpOneTopbarBinding(View rootView,
            Barrier barrierHeader, TextView brandCommercialName,
            MaterialButton buttonOneGp, Barrier endBarrier,
            MaterialButton helpButton, MaterialButton icLogOut,
            MaterialButton icMenu, Barrier iconsBarrier,
            ImageView imageLogo, ConstraintLayout layoutOneGp,
            Guideline leftGuideline, Guideline rightGuideline) {
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.brandCommercialName = brandCommercialName;
        this.buttonOneGp = buttonOneGp;
        this.endBarrier = endBarrier;
        this.helpButton = helpButton;
        this.icLogOut = icLogOut;
        this.icMenu = icMenu;
        this.iconsBarrier = iconsBarrier;
        this.imageLogo = imageLogo;
        this.layoutOneGp = layoutOneGp;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewGpOneTopbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent is required: the two-argument inflate adds the inflated views to it, and bind
        // then searches under it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.viewGpOneTopbar, parent);
        // Binding the parent rather than the inflate result makes getRoot return the caller's
        // container.
        return bind(parent);
    }

    public static ViewGpOneTopbarBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.barrierHeader;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when no view has the id.
        Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrierHeader != null) {
            id = Ids.brandCommercialName;
            TextView brandCommercialName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brandCommercialName != null) {
                id = Ids.buttonOneGp;
                // Each cast throws ClassCastException if the view with that id has a different
                // class, which is a different failure from the missing-view error at the end.
                MaterialButton buttonOneGp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonOneGp != null) {
                    id = Ids.endBarrier;
                    Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (endBarrier != null) {
                        id = Ids.helpButton;
                        MaterialButton helpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (helpButton != null) {
                            id = Ids.icLogOut;
                            MaterialButton icLogOut = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (icLogOut != null) {
                                id = Ids.icMenu;
                                MaterialButton icMenu = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (icMenu != null) {
                                    id = Ids.iconsBarrier;
                                    Barrier iconsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                    if (iconsBarrier != null) {
                                        id = Ids.imageLogo;
                                        ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageLogo != null) {
                                            id = Ids.layoutOneGp;
                                            ConstraintLayout layoutOneGp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutOneGp != null) {
                                                id = Ids.leftGuideline;
                                                Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (leftGuideline != null) {
                                                    id = Ids.rightGuideline;
                                                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (rightGuideline != null) {
                                                        // Reached only when all twelve lookups have returned
                                                        // views, so no field of the binding is null.
                                                        return new ViewGpOneTopbarBinding(rootView, barrierHeader,
                                                                brandCommercialName, buttonOneGp, endBarrier, helpButton,
                                                                icLogOut, icMenu, iconsBarrier, imageLogo, layoutOneGp,
                                                                leftGuideline, rightGuideline);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last id tried, so the message names the first missing view; if the first
        // nine lookups succeed and layoutOneGp is absent, id equals Ids.layoutOneGp here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
