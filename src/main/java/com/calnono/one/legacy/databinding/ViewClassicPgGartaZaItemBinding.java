/*
 * Inflates or binds the LayoutIds.viewClassicPgGartaZaItem layout, whose LinearLayout root holds
 * three required ImageViews. bind looks the images up in a fixed order, stops at the first one
 * that is absent and throws with that id's name. Only when all three are found does it cast the
 * root and build the binding. containerLayout and the private rootView are the same LinearLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ViewClassicPgGartaZaItemBinding implements ViewBinding {
    public final ImageView firstImage;

    private final LinearLayout rootView;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * Not a separate child: bind fills it with the root cast to LinearLayout, so it is the view
     * that getRoot returns.
     */
    public final LinearLayout containerLayout;

    public static ViewClassicPgGartaZaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgGartaZaItemBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.viewClassicPgGartaZaItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicPgGartaZaItemBinding(LinearLayout rootView, ImageView firstImage,
                                              ImageView secondImage, ImageView thirdImage,
                                              LinearLayout containerLayout) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.containerLayout = containerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgGartaZaItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run first, second, third. If the first and second images exist but the third
            // does not, id still holds gartaZaThirdImage at the break and the message names that
            // one. Only the first absent view is reported, even when several are missing.
            id = ResourceIds.gartaZaFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.gartaZaSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.gartaZaThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // This cast comes after all three lookups. A LinearLayout mismatch therefore shows up
            // as ClassCastException only once every image was found.
            LinearLayout containerLayout = (LinearLayout) rootView;
            return new ViewClassicPgGartaZaItemBinding((LinearLayout) rootView, firstImage,
                    secondImage, thirdImage, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
