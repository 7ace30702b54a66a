/*
 * Binds a LinearLayout holding an ImageView and a text, exposing the root twice, as rootView and
 * detailsLayout. The inflate overloads inflate without attaching, optionally add the view to
 * parent, and pass the root to bind. bind requires both children and names the first missing one
 * in its exception.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link LinearLayout}.
 */
public final class ViewFundsHeaderDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The root itself, assigned in bind after both lookups succeed.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public static ViewFundsHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFundsHeaderDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params. A true attachToParent adds the view afterwards
        // and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewFundsHeaderDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFundsHeaderDetailsBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView iconImage,
                                          @NonNull AppCompatTextView valueText,
                                          @NonNull LinearLayout detailsLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.detailsLayout = detailsLayout;
    }

    @NonNull
    public static ViewFundsHeaderDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so a break leaves it pointing at the missing view.
            id = WidgetIds.headerDetailsIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The text is read from the fundsLabel id, the same id ViewFundsExpandableItemBinding
            // uses for its titleText.
            id = WidgetIds.fundsLabel;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Cast only after both lookups, so missing children are reported before a wrong root
            // type raises ClassCastException.
            LinearLayout detailsLayout = (LinearLayout) rootView;
            return new ViewFundsHeaderDetailsBinding(detailsLayout, iconImage,
                    valueText, detailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
