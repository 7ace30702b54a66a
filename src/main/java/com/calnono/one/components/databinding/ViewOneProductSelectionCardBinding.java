/*
 * Binds the product selection card layout. bind searches the given view for eleven children by id,
 * in a fixed order, and throws on the first one missing; only when all are found does it build the
 * object, which keeps that view as root and each child in a final field. inflate needs a non-null
 * parent, attaches the layout's views to it, and binds the parent, so the parent becomes the root.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductSelectionCardBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; through inflate this is the parent container rather than a
     * view from the layout.
     */
    private final View rootView;
    public final ImageButton actionButton;
    public final TextView amountView;
    public final ImageView badgeIcon;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    /**
     * Parameter order matches the lookup order in bind. With four TextViews, two ImageViews and
     * two ConstraintLayouts among them, a mismatch between this list and the call from bind
     * compiles but puts views in the wrong fields.
     */
    private ViewOneProductSelectionCardBinding(View view, TextView textView, ImageButton imageButton, CardView cardView, ImageView imageView, TextView textView2, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4) {
        this.rootView = view;
        this.titleView = textView;
        this.actionButton = imageButton;
        this.cardView = cardView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.detailsLayout = linearLayout;
        this.badgeIcon = imageView2;
        this.contentLayout = constraintLayout;
        this.amountView = textView3;
        this.footerLayout = constraintLayout2;
        this.valueView = textView4;
    }
    /**
     * i is reassigned before each search and left untouched on failure, so it names the first
     * absent view when the method falls through to the throw. Views after that one are not
     * searched.
     */
    public static ViewOneProductSelectionCardBinding bind(View view) {
        // Example: with the title, action button and card view present but the icon absent, i
        // holds ViewIds.selectionCardIcon at the throw, and the error message carries that id's
        // resource name.
        int i = ViewIds.selectionCardTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.selectionCardActionButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                i = ViewIds.selectionCardCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ViewIds.selectionCardIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ViewIds.selectionCardSubtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds.selectionCardDetailsLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = ViewIds.selectionCardBadgeIcon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = ViewIds.selectionCardContentLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = ViewIds.selectionCardAmount;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = ViewIds.selectionCardFooterLayout;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout2 != null) {
                                                i = ViewIds.selectionCardValue;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    // All eleven checks passed here, so no public field
                                                    // of the returned binding is null.
                                                    return new ViewOneProductSelectionCardBinding(view, textView, imageButton, cardView, imageView, textView2, linearLayout, imageView2, constraintLayout, textView3, constraintLayout2, textView4);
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
        // The message resolves the id left in i through the view's Resources, so it names the
        // missing view rather than printing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * The parent is both the attach target and the search root: the layout's views are added to
     * viewGroup, then bind looks them up under it.
     */
    public static ViewOneProductSelectionCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.viewOneProductSelectionCard, viewGroup);
            return bind(viewGroup);
        }
        // Without a parent there is nowhere to attach the views, so null is rejected before
        // inflating.
        throw new NullPointerException("parent");
    }
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
