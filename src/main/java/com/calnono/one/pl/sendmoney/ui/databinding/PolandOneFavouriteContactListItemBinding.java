/*
 * Binds a favourite-contact list item whose root is a CardView. It holds text views (three of them
 * MarkedTextView), a ProfileAvatarView, five image views and a plain divider view. inflate builds
 * the tree from LayoutIds.polandOneFavouriteContactListItem and delegates to bind. bind performs
 * eleven id lookups plus one root cast before constructing. A returned binding therefore has every
 * field set, and the first absent id is named in the thrown exception. The card field and getRoot
 * return the same CardView.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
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
import androidx.cardview.widget.CardView;

import com.calnono.flame.components.view.image.ProfileAvatarView;
import com.calnono.one.presentation.view.text.MarkedTextView;

/**
 * card and rootView hold the same CardView. Every other field is a distinct child found by id.
 */
public final class PolandOneFavouriteContactListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MarkedTextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MarkedTextView phoneText;
    @NonNull
    public final MarkedTextView accountText;
    @NonNull
    public final CardView card;
    @NonNull
    public final ProfileAvatarView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView favouriteIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView checkIcon;
    /**
     * Typed as plain View, so the divider can be any view class without a cast in bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public static PolandOneFavouriteContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly after
     * inflation.
     */
    public static PolandOneFavouriteContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.polandOneFavouriteContactListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PolandOneFavouriteContactListItemBinding(@NonNull CardView rootView,
                                                     @NonNull MarkedTextView nameText,
                                                     @NonNull TextView subtitleText,
                                                     @NonNull MarkedTextView phoneText,
                                                     @NonNull MarkedTextView accountText,
                                                     @NonNull CardView card,
                                                     @NonNull ProfileAvatarView avatar,
                                                     @NonNull ImageView badge,
                                                     @NonNull ImageView favouriteIcon,
                                                     @NonNull ImageView statusIcon,
                                                     @NonNull ImageView arrowIcon,
                                                     @NonNull ImageView checkIcon,
                                                     @NonNull View divider) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.phoneText = phoneText;
        this.accountText = accountText;
        this.card = card;
        this.avatar = avatar;
        this.badge = badge;
        this.favouriteIcon = favouriteIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.divider = divider;
    }

    @NonNull
    public static PolandOneFavouriteContactListItemBinding bind(@NonNull View view) {
        int viewId = ViewIds.contactNameText;
        // The cast to MarkedTextView throws ClassCastException if the view under this id has
        // another type. A missing view returns null and goes to the missing-view path instead.
        MarkedTextView nameText = ((MarkedTextView) ViewBindings.findChildViewById(view, viewId));
        if (nameText != null) {
            viewId = ViewIds.contactSubtitleText;
            TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
            if (subtitleText != null) {
                viewId = ViewIds.contactPhoneText;
                MarkedTextView phoneText = ((MarkedTextView) ViewBindings.findChildViewById(view, viewId));
                if (phoneText != null) {
                    viewId = ViewIds.contactAccountText;
                    MarkedTextView accountText = ((MarkedTextView) ViewBindings.findChildViewById(view, viewId));
                    if (accountText != null) {
                        // The root is cast to CardView after the four text lookups. A different
                        // root type fails here with ClassCastException, not with the missing-view
                        // message.
                        CardView card = ((CardView) view);
                        viewId = ViewIds.contactAvatar;
                        ProfileAvatarView avatar = ((ProfileAvatarView) ViewBindings.findChildViewById(view, viewId));
                        if (avatar != null) {
                            viewId = ViewIds.contactBadge;
                            ImageView badge = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                            if (badge != null) {
                                viewId = ViewIds.contactFavouriteIcon;
                                ImageView favouriteIcon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                                if (favouriteIcon != null) {
                                    viewId = ViewIds.contactStatusIcon;
                                    ImageView statusIcon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                                    if (statusIcon != null) {
                                        viewId = ViewIds.contactArrowIcon;
                                        ImageView arrowIcon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                                        if (arrowIcon != null) {
                                            viewId = ViewIds.contactCheckIcon;
                                            ImageView checkIcon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                                            if (checkIcon != null) {
                                                viewId = ViewIds.contactDivider;
                                                // No cast, so any view type found under
                                                // contactDivider is accepted. Only its absence stops
                                                // the binding.
                                                View divider = ViewBindings.findChildViewById(view, viewId);
                                                if (divider != null) {
                                                    // The root is passed twice, as rootView and as card.
                                                    // The other arguments follow the constructor's
                                                    // parameter order.
                                                    return new PolandOneFavouriteContactListItemBinding((CardView) view,
                                                            nameText,
                                                            subtitleText,
                                                            phoneText,
                                                            accountText,
                                                            card,
                                                            avatar,
                                                            badge,
                                                            favouriteIcon,
                                                            statusIcon,
                                                            arrowIcon,
                                                            checkIcon,
                                                            divider);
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
        // Reached from whichever nested check failed. For example, if every lookup succeeds up to
        // contactCheckIcon but contactDivider is missing, viewId is ViewIds.contactDivider and its
        // full resource name is reported.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
