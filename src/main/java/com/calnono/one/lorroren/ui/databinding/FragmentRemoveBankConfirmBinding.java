/*
 * Inflates or wraps a layout with a ConstraintLayout root and binds seven required descendants:
 * two PelmeTorView buttons, two TextViews, an ImageView, a RelativeLayout and a LinearLayout. bind
 * resolves them one by one in a fixed order, nesting each lookup inside the success of the
 * previous one, and builds the binding only when all seven are found. Both inflate overloads route
 * through bind, and the constructor is private, so callers cannot obtain a binding with a null
 * field.
 */
package com.calnono.one.lorroren.ui.databinding;

import lorroren.BeanDefinition2;
import lorroren.StringLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.PelmeTorView;

public final class FragmentRemoveBankConfirmBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not a child found by ID.
     */
    private final ConstraintLayout rootLayout;

    public final PelmeTorView confirmButton;

    public final PelmeTorView cancelButton;

    public final TextView titleText;

    public final TextView messageText;

    public final ImageView iconImage;

    public final RelativeLayout contentLayout;

    public final LinearLayout footerLayout;

    public static FragmentRemoveBankConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRemoveBankConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false prevents automatic attachment while letting parent shape the layout parameters;
        // attachment happens below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(StringLoader.fragmentRemoveBankConfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentRemoveBankConfirmBinding(ConstraintLayout rootLayout, PelmeTorView confirmButton, PelmeTorView cancelButton,
                                             TextView titleText, TextView messageText, ImageView iconImage,
                                             RelativeLayout contentLayout, LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentRemoveBankConfirmBinding bind(View rootView) {
        // resourceId always names the lookup in progress; when one returns null, control drops out
        // of the nesting to the throw with that ID intact. For example, if both buttons and the
        // title are found but confirmMessageText is not, the exception names confirmMessageText
        // and the remaining three IDs are never looked up.
        int resourceId = BeanDefinition2.confirmButton;
        PelmeTorView confirmButton = (PelmeTorView) ViewBindings.findChildViewById(rootView, resourceId);
        if (confirmButton != null) {
            resourceId = BeanDefinition2.cancelButton;
            PelmeTorView cancelButton = (PelmeTorView) ViewBindings.findChildViewById(rootView, resourceId);
            if (cancelButton != null) {
                resourceId = BeanDefinition2.confirmTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                if (titleText != null) {
                    resourceId = BeanDefinition2.confirmMessageText;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (messageText != null) {
                        resourceId = BeanDefinition2.confirmIconImage;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (iconImage != null) {
                            resourceId = BeanDefinition2.confirmContentLayout;
                            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, resourceId);
                            if (contentLayout != null) {
                                resourceId = BeanDefinition2.confirmFooterLayout;
                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                if (footerLayout != null) {
                                    // The root is cast only here, after all lookups, so a missing
                                    // child is reported before a wrong root type could raise
                                    // ClassCastException.
                                    return new FragmentRemoveBankConfirmBinding((ConstraintLayout) rootView, confirmButton, cancelButton, titleText,
                                            messageText, iconImage, contentLayout, footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed, since the single success path returns above.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
