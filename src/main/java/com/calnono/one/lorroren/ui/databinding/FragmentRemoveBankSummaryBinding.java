/*
 * Inflates or wraps a layout with a ConstraintLayout root and binds twelve required descendants by
 * ID: three PelmeTorView buttons, four TextViews, two ImageViews and three RelativeLayouts, plus
 * the root itself under a second field. bind checks them in one fixed order, each lookup nested in
 * the success of the one before, and builds the binding only when all are present. Both inflate
 * overloads end in bind, and the private constructor is reached only from there, so every field of
 * a returned binding is non-null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.PelmeTorView;

public final class FragmentRemoveBankSummaryBinding implements ViewBinding {
    /**
     * The root view given to bind; bodyLayout holds the same object.
     */
    private final ConstraintLayout rootLayout;

    public final PelmeTorView firstButton;

    public final PelmeTorView secondButton;

    public final PelmeTorView thirdButton;

    public final RelativeLayout headerLayout;

    public final ImageView headerIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView detailText;

    public final RelativeLayout detailLayout;

    /**
     * Not found by ID: bind fills it by casting the root, so it always equals rootLayout.
     */
    public final ConstraintLayout bodyLayout;

    public final RelativeLayout footerLayout;

    public final ImageView footerIcon;

    public static FragmentRemoveBankSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRemoveBankSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; addView below
        // attaches, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(StringLoader.fragmentRemoveBankSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentRemoveBankSummaryBinding(ConstraintLayout rootLayout, PelmeTorView firstButton, PelmeTorView secondButton,
                                             PelmeTorView thirdButton, RelativeLayout headerLayout, ImageView headerIcon,
                                             TextView titleText, TextView subtitleText, TextView amountText,
                                             TextView detailText, RelativeLayout detailLayout,
                                             ConstraintLayout bodyLayout, RelativeLayout footerLayout,
                                             ImageView footerIcon) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups search only the descendants of rootView, so it must be the root of this layout
     * rather than some ancestor or sibling.
     */
    public static FragmentRemoveBankSummaryBinding bind(View rootView) {
        // resourceId is overwritten before each lookup, so on failure it still holds the ID that
        // returned null and the message names it. For example, with the three buttons and the
        // header layout present but summaryHeaderIcon absent, the exception names
        // summaryHeaderIcon and the later seven IDs are never looked up.
        int resourceId = BeanDefinition2.summaryFirstButton;
        PelmeTorView firstButton = (PelmeTorView) ViewBindings.findChildViewById(rootView, resourceId);
        if (firstButton != null) {
            resourceId = BeanDefinition2.summarySecondButton;
            PelmeTorView secondButton = (PelmeTorView) ViewBindings.findChildViewById(rootView, resourceId);
            if (secondButton != null) {
                resourceId = BeanDefinition2.summaryThirdButton;
                PelmeTorView thirdButton = (PelmeTorView) ViewBindings.findChildViewById(rootView, resourceId);
                if (thirdButton != null) {
                    resourceId = BeanDefinition2.summaryHeaderLayout;
                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, resourceId);
                    if (headerLayout != null) {
                        resourceId = BeanDefinition2.summaryHeaderIcon;
                        ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (headerIcon != null) {
                            resourceId = BeanDefinition2.summaryTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (titleText != null) {
                                resourceId = BeanDefinition2.summarySubtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (subtitleText != null) {
                                    resourceId = BeanDefinition2.summaryAmountText;
                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (amountText != null) {
                                        resourceId = BeanDefinition2.summaryDetailText;
                                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                        if (detailText != null) {
                                            resourceId = BeanDefinition2.summaryDetailLayout;
                                            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                            if (detailLayout != null) {
                                                // The cast sits between the detail and footer
                                                // lookups, so a missing child among the first ten is
                                                // reported before the root type is checked, while a
                                                // root of another type raises ClassCastException
                                                // before the footer views are looked up.
                                                ConstraintLayout bodyLayout = (ConstraintLayout) rootView;
                                                resourceId = BeanDefinition2.summaryFooterLayout;
                                                RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                                if (footerLayout != null) {
                                                    resourceId = BeanDefinition2.summaryFooterIcon;
                                                    ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (footerIcon != null) {
                                                        // bodyLayout fills both the root slot and the
                                                        // bodyLayout slot, so getRoot and the bodyLayout
                                                        // field return the same ConstraintLayout.
                                                        return new FragmentRemoveBankSummaryBinding(bodyLayout, firstButton,
                                                                secondButton, thirdButton, headerLayout, headerIcon, titleText, subtitleText, amountText, detailText,
                                                                detailLayout, bodyLayout, footerLayout, footerIcon);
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
        // Reached only after a null lookup, since the sole success path returns above;
        // getResourceName converts the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
