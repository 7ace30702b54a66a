/*
 * Binds the views of one favourite-contact list item, whose root is a CardView, to typed public
 * fields. inflate builds an item tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up every child by id in a fixed nested order; when all are present it builds
 * the binding through the private constructor, otherwise it throws a NullPointerException naming
 * the first missing id. Each binding refers to exactly one item view tree.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnono.flame.components.view.image.ProfileAvatarView;
import com.calnono.one.presentation.view.text.MarkedTextView;

/**
 * A binding wraps one item tree, so each inflated item needs its own instance.
 */
public final class OneFavouriteContactListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same CardView object as listItemCard, since bind takes both
     * from rootView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MarkedTextView listPrimaryText;

    @NonNull
    public final TextView listPlainText;

    @NonNull
    public final MarkedTextView listSecondaryText;

    @NonNull
    public final MarkedTextView listTertiaryText;

    /**
     * Not looked up by id. bind fills it by casting rootView, so it is always the root card
     * itself.
     */
    @NonNull
    public final CardView listItemCard;

    @NonNull
    public final ProfileAvatarView listAvatar;

    @NonNull
    public final ImageView listFirstIcon;

    @NonNull
    public final ImageView listSecondIcon;

    @NonNull
    public final ImageView listThirdIcon;

    @NonNull
    public final ImageView listFourthIcon;

    /**
     * Typed as a plain View, so any kind of view with the list_divider id satisfies the lookup.
     */
    @NonNull
    public final View listDivider;

    /**
     * Only bind calls this. Three MarkedTextView and four ImageView parameters share types, so a
     * change in argument order compiles but wires the wrong views. The order must stay in step
     * with the call in bind.
     */
    private OneFavouriteContactListItemBinding(@NonNull final CardView rootView,
                                               @NonNull final MarkedTextView listPrimaryText,
                                               @NonNull final TextView listPlainText,
                                               @NonNull final MarkedTextView listSecondaryText,
                                               @NonNull final MarkedTextView listTertiaryText,
                                               @NonNull final CardView listItemCard,
                                               @NonNull final ProfileAvatarView listAvatar,
                                               @NonNull final ImageView listFirstIcon,
                                               @NonNull final ImageView listSecondIcon,
                                               @NonNull final ImageView listThirdIcon,
                                               @NonNull final ImageView listFourthIcon,
                                               @NonNull final View listDivider) {
        this.rootView = rootView;
        this.listPrimaryText = listPrimaryText;
        this.listPlainText = listPlainText;
        this.listSecondaryText = listSecondaryText;
        this.listTertiaryText = listTertiaryText;
        this.listItemCard = listItemCard;
        this.listAvatar = listAvatar;
        this.listFirstIcon = listFirstIcon;
        this.listSecondIcon = listSecondIcon;
        this.listThirdIcon = listThirdIcon;
        this.listFourthIcon = listFourthIcon;
        this.listDivider = listDivider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OneFavouriteContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * Passing parent with false still gives the root LayoutParams that fit that parent.
     */
    @NonNull
    public static OneFavouriteContactListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the card itself and not the parent.
        // bind depends on that to cast it to CardView.
        View root = inflater.inflate(LayoutIds.one_favourite_contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested, so each one runs only after the one before it succeeds. The method
     * returns a full binding or throws, and never returns null.
     */
    @NonNull
    public static OneFavouriteContactListItemBinding bind(@NonNull View rootView) {
        int id;
        // Searches the descendants of rootView, not rootView itself, and gives null when the id is
        // absent.
        id = ViewIds.list_primary_text;
        MarkedTextView listPrimaryText = ViewBindings.findChildViewById(rootView, id);
        if (listPrimaryText != null) {
            id = ViewIds.list_plain_text;
            TextView listPlainText = ViewBindings.findChildViewById(rootView, id);
            if (listPlainText != null) {
                id = ViewIds.list_secondary_text;
                MarkedTextView listSecondaryText = ViewBindings.findChildViewById(rootView, id);
                if (listSecondaryText != null) {
                    id = ViewIds.list_tertiary_text;
                    MarkedTextView listTertiaryText = ViewBindings.findChildViewById(rootView, id);
                    if (listTertiaryText != null) {
                        // The root is cast here, after the four text lookups. A non-CardView root
                        // therefore throws ClassCastException only if those four views exist.
                        CardView listItemCard = (CardView) rootView;

                        id = ViewIds.list_avatar;
                        ProfileAvatarView listAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (listAvatar != null) {
                            id = ViewIds.list_first_icon;
                            ImageView listFirstIcon = ViewBindings.findChildViewById(rootView, id);
                            if (listFirstIcon != null) {
                                id = ViewIds.list_second_icon;
                                ImageView listSecondIcon = ViewBindings.findChildViewById(rootView, id);
                                if (listSecondIcon != null) {
                                    id = ViewIds.list_third_icon;
                                    ImageView listThirdIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (listThirdIcon != null) {
                                        id = ViewIds.list_fourth_icon;
                                        ImageView listFourthIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (listFourthIcon != null) {
                                            id = ViewIds.list_divider;
                                            // A view of any type with this id passes, because the
                                            // expected type is View.
                                            View listDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (listDivider != null) {
                                                // rootView is cast to CardView again for the private
                                                // root field. This cannot fail, because the cast for
                                                // listItemCard has already succeeded.
                                                return new OneFavouriteContactListItemBinding((CardView) rootView, listPrimaryText, listPlainText,
                                                        listSecondaryText, listTertiaryText, listItemCard, listAvatar, listFirstIcon, listSecondIcon, listThirdIcon,
                                                        listFourthIcon, listDivider);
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
        // Example: if every lookup through list_second_icon succeeds but list_third_icon is
        // missing, id still holds ViewIds.list_third_icon, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
