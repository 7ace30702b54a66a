/*
 * Binds the views of one favourite-contact view item, whose root is a ConstraintLayout, to typed
 * public fields. inflate builds the tree and passes the root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.image.ProfileAvatarView;
import com.calnono.one.presentation.view.text.MarkedTextView;

/**
 * Each instance refers to one inflated view-item tree through final fields set at construction.
 */
public final class OneFavouriteContactViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView viewItemFirstIcon;

    @NonNull
    public final MarkedTextView viewItemPrimaryText;

    @NonNull
    public final MarkedTextView viewItemSecondaryText;

    /**
     * Uses the id name avatar_view, which the payee input layout also uses. The search stays under
     * this binding's rootView, so only this item's avatar is found.
     */
    @NonNull
    public final ProfileAvatarView avatarView;

    /**
     * Filled by casting rootView, not by a lookup, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout viewItemLayout;

    @NonNull
    public final AppCompatImageView viewItemSecondIcon;

    /**
     * Only bind calls this. The two AppCompatImageView and two MarkedTextView parameters can be
     * swapped without a compile error, so the order must match bind's call.
     */
    private OneFavouriteContactViewItemBinding(@NonNull final ConstraintLayout rootView,
                                               @NonNull final AppCompatImageView viewItemFirstIcon,
                                               @NonNull final MarkedTextView viewItemPrimaryText,
                                               @NonNull final MarkedTextView viewItemSecondaryText,
                                               @NonNull final ProfileAvatarView avatarView,
                                               @NonNull final ConstraintLayout viewItemLayout,
                                               @NonNull final AppCompatImageView viewItemSecondIcon) {
        this.rootView = rootView;
        this.viewItemFirstIcon = viewItemFirstIcon;
        this.viewItemPrimaryText = viewItemPrimaryText;
        this.viewItemSecondaryText = viewItemSecondaryText;
        this.avatarView = avatarView;
        this.viewItemLayout = viewItemLayout;
        this.viewItemSecondIcon = viewItemSecondIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneFavouriteContactViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static OneFavouriteContactViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so bind receives the item's own root. The parent, if
        // given, is used only to build LayoutParams.
        View root = inflater.inflate(LayoutIds.one_favourite_contact_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneFavouriteContactViewItemBinding bind(@NonNull View rootView) {
        int id;
        // Searches only below rootView. A null result skips to the throw, with id naming this
        // view.
        id = ViewIds.view_item_first_icon;
        AppCompatImageView viewItemFirstIcon = ViewBindings.findChildViewById(rootView, id);
        if (viewItemFirstIcon != null) {
            id = ViewIds.view_item_primary_text;
            MarkedTextView viewItemPrimaryText = ViewBindings.findChildViewById(rootView, id);
            if (viewItemPrimaryText != null) {
                id = ViewIds.view_item_secondary_text;
                MarkedTextView viewItemSecondaryText = ViewBindings.findChildViewById(rootView, id);
                if (viewItemSecondaryText != null) {
                    id = ViewIds.avatar_view;
                    ProfileAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
                    if (avatarView != null) {
                        // The root is cast after the first four lookups. A root of another type
                        // throws ClassCastException only once those four views are found.
                        ConstraintLayout viewItemLayout = (ConstraintLayout) rootView;

                        id = ViewIds.view_item_second_icon;
                        AppCompatImageView viewItemSecondIcon = ViewBindings.findChildViewById(rootView, id);
                        if (viewItemSecondIcon != null) {
                            // rootView is cast again for the private root field. The earlier cast
                            // has succeeded, so this one cannot fail.
                            return new OneFavouriteContactViewItemBinding((ConstraintLayout) rootView, viewItemFirstIcon, viewItemPrimaryText,
                                    viewItemSecondaryText, avatarView, viewItemLayout, viewItemSecondIcon);
                        }
                    }
                }
            }
        }
        // Example: if all views up to avatar_view are found but view_item_second_icon is missing,
        // id holds ViewIds.view_item_second_icon, and that resource name is the one put in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
