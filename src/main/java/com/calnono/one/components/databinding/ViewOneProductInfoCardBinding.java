/*
 * Binds the product info card layout to typed view references. inflate puts the layout's views
 * under a parent the caller must supply, and bind then looks up thirteen child views by id on that
 * parent in a fixed order, stopping at the first one that is absent. The result holds the parent
 * as its root plus one final field per child, so callers reach views through fields instead of
 * repeated id searches. Each bind call repeats every lookup and returns a new object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.TagView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductInfoCardBinding implements ViewBinding {
    /**
     * Whatever view bind was given; when built through inflate this is the caller's parent
     * ViewGroup, not a view from the layout, so getRoot returns that container.
     */
    private final View rootView;
    public final ImageButton actionButton;
    public final TextView amountView;
    public final Barrier barrier;
    public final ImageView badgeIcon;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView textView;
    public final TagView tagView;
    public final TextView valueView;
    /**
     * Parameters follow the lookup order in bind, not the field declaration order. Several share a
     * type (four TextViews, two ImageViews, two ConstraintLayouts), so a swapped position in this
     * list or in the call from bind still compiles but wires the wrong view to a field.
     */
    private ViewOneProductInfoCardBinding(View view, Barrier barrier, TextView textView, ImageButton imageButton, CardView cardView, ImageView imageView, TextView textView2, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4, TagView tagView) {
        this.rootView = view;
        this.barrier = barrier;
        this.textView = textView;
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
        this.tagView = tagView;
    }
    /**
     * Each step writes the next id into i before searching, so when a check fails i still holds
     * the id of the view that was missing and later views are never searched.
     * ViewBindings.findChildViewById returns null when no descendant has the id, which is what the
     * null checks test.
     */
    public static ViewOneProductInfoCardBinding bind(View view) {
        // Example: if the barrier and text view are found but the action button is not, i equals
        // ViewIds.infoCardActionButton at the throw, and the message ends with that id's resource
        // name.
        int i = ViewIds.infoCardBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = ViewIds.infoCardText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.infoCardActionButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = ViewIds.infoCardCardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView != null) {
                        i = ViewIds.infoCardIcon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = ViewIds.infoCardSubtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = ViewIds.infoCardDetailsLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = ViewIds.infoCardBadgeIcon;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = ViewIds.infoCardContentLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            i = ViewIds.infoCardAmount;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = ViewIds.infoCardFooterLayout;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout2 != null) {
                                                    i = ViewIds.infoCardValue;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = ViewIds.infoCardTag;
                                                        TagView tagView = (TagView) ViewBindings.findChildViewById(view, i);
                                                        if (tagView != null) {
                                                            // Reached only after all thirteen lookups returned
                                                            // non-null, so every public field of the new binding
                                                            // is non-null.
                                                            return new ViewOneProductInfoCardBinding(view, barrier, textView, imageButton, cardView, imageView, textView2, linearLayout, imageView2, constraintLayout, textView3, constraintLayout2, textView4, tagView);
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
        }
        // getResourceName turns the numeric id left in i into a readable name using the view's
        // Resources. The failure is reported as a NullPointerException even though the cause is an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * The two-argument inflate attaches the layout's views to viewGroup. bind then searches
     * viewGroup itself, which also makes the parent the binding's root.
     */
    public static ViewOneProductInfoCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.viewOneProductInfoCard, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before anything is inflated, because there would be nothing to
        // attach the views to or to search.
        throw new NullPointerException("parent");
    }
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
