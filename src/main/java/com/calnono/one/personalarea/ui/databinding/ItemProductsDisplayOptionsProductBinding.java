/*
 * Binds one product row of the products display options. The row's ConstraintLayout root contains
 * an icon, an arrow, a GenericEditText input, a divider, a DebouncingButton, a ConstraintLayout
 * Group, an image, a label and a SwitchCompat toggle. inflate creates the row from LayoutIds and
 * hands the root to bind, which looks up all nine children under product-prefixed ids in
 * declaration order. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set. The root is cast to ConstraintLayout only after every
 * lookup has passed.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.PersonalAreaViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

public final class ItemProductsDisplayOptionsProductBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    /**
     * Custom input view from the shared presentation package; this binding only holds the
     * reference.
     */
    @NonNull
    public final GenericEditText input;

    @NonNull
    public final View divider;

    @NonNull
    public final DebouncingButton button;

    /**
     * Found like any other child; a Group is a ConstraintLayout helper view placed in the same
     * hierarchy, so findChildViewById can locate it.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public static ItemProductsDisplayOptionsProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductsDisplayOptionsProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflate call itself never attaches, so root is the row's top view. When
        // attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        final View root = inflater.inflate(LayoutIds.item_products_display_options_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductsDisplayOptionsProductBinding bind(@NonNull View rootView) {
        int id;

        // Each block below follows the same pattern: store the id in the shared local so that
        // missingId can name it, look up the child, and throw on null. Reordering the blocks only
        // changes which id is reported when more than one is missing.
        id = PersonalAreaViewIds.productIcon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productArrow;
        final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productInput;
        // Generic lookup: the result is assigned to a GenericEditText, so a view with this id but
        // of another type fails with ClassCastException rather than the missing-id error.
        final GenericEditText input = ViewBindings.findChildViewById(rootView, id);
        if (input == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productDivider;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productButton;
        final DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productGroup;
        // If this id is missing, the preceding icon, arrow, input, divider and button have already
        // been found, and image, label and toggle are never checked.
        final Group group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productImage;
        final ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productLabel;
        final TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.productToggle;
        // Last lookup; once it succeeds, all nine children are guaranteed non-null for the
        // lifetime of the binding.
        final SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
        if (toggle == null) {
            throw missingId(rootView, id);
        }

        // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
        // only after every child id has been confirmed.
        return new ItemProductsDisplayOptionsProductBinding(
                (ConstraintLayout) rootView,
                icon,
                arrow,
                input,
                divider,
                button,
                group,
                image,
                label,
                toggle
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // The message ends with the resource name that getResourceName returns for the missing id.
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ItemProductsDisplayOptionsProductBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView arrow,
            @NonNull GenericEditText input,
            @NonNull View divider,
            @NonNull DebouncingButton button,
            @NonNull Group group,
            @NonNull ImageView image,
            @NonNull TextView label,
            @NonNull SwitchCompat toggle
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.arrow = arrow;
        this.input = input;
        this.divider = divider;
        this.button = button;
        this.group = group;
        this.image = image;
        this.label = label;
        this.toggle = toggle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
