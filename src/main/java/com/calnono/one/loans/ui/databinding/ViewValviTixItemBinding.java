/*
 * Binds layout StringIds.x, a FrameLayout root holding three text views, a card and a fourth text
 * view. bind looks up ids g, k, l, n and p in that order inside nested null checks. The first
 * missing id ends the search and is named in a NullPointerException. The card under n is a child
 * of the root, and fourthText is looked up after it.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewValviTixItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * Typed as CardView, so the view under n must be a CardView or the cast in bind throws
     * ClassCastException.
     */
    public final CardView card;
    public final TextView fourthText;

    public static ViewValviTixItemBinding inflate(LayoutInflater inflater) {
        return ViewValviTixItemBinding.inflate(inflater, null, false);
    }
    public static ViewValviTixItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when asked; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(StringIds.x, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewValviTixItemBinding(FrameLayout root, TextView firstText, TextView secondText, TextView thirdText, CardView card, TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.card = card;
        this.fourthText = fourthText;
    }
    public static ViewValviTixItemBinding bind(View view) {
        int id;
        id = ViewIds.g;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.k;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ViewIds.l;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                if (thirdText != null) {
                    id = ViewIds.n;
                    CardView card = (CardView) ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        id = ViewIds.p;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthText != null) {
                            // The root is cast to FrameLayout last, after all five children are
                            // found, so a wrong root type is reported only then.
                            return new ViewValviTixItemBinding((FrameLayout) view, firstText, secondText, thirdText, card, fourthText);
                        }
                    }
                }
            }
        }
        // For example, if g, k and l resolve but n does not, id is n, the message names it and p
        // is never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
