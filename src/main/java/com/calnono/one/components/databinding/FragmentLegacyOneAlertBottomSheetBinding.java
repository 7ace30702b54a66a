/*
 * Binds the legacy alert bottom sheet layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the layout, optionally attaches it to a parent and hands the root to bind. bind
 * looks up ten children in a fixed order: a barrier, a group, an icon, a title, a scroll view, a
 * message and four floating buttons. It builds the binding only when all are present; the first
 * absent one stops the chain, and bind throws NullPointerException carrying its resource name.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.components.view.button.OneFloatingButton;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class FragmentLegacyOneAlertBottomSheetBinding implements ViewBinding {
    /**
     * The four buttons are separate fields rather than a list, so each one must exist in the
     * layout for bind to succeed.
     */
    public final Barrier buttonBarrier;
    public final Group contentGroup;
    public final OneFloatingButton firstButton;
    public final ImageView iconView;
    public final AppCompatTextView messageView;
    public final OneFloatingButton fourthButton;
    private final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final OneFloatingButton secondButton;
    public final OneFloatingButton thirdButton;
    public final AppCompatTextView titleView;

    public static FragmentLegacyOneAlertBottomSheetBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentLegacyOneAlertBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attachToParent only triggers the addView below, which
        // needs a non-null parent or throws NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_legacy_one_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLegacyOneAlertBottomSheetBinding(ConstraintLayout rootView, Barrier buttonBarrier, Group contentGroup, ImageView iconView, AppCompatTextView titleView, NestedScrollView scrollView, AppCompatTextView messageView, OneFloatingButton firstButton, OneFloatingButton secondButton, OneFloatingButton thirdButton, OneFloatingButton fourthButton) {
        this.rootView = rootView;
        this.buttonBarrier = buttonBarrier;
        this.contentGroup = contentGroup;
        this.iconView = iconView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.messageView = messageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLegacyOneAlertBottomSheetBinding bind(View rootView) {
        // i is reassigned before every lookup, so when one returns null, the final exception
        // reports that exact ID. For instance, a layout without the third button ends with i equal
        // to ViewIds.alert_third_button.
        int i = ViewIds.alert_button_barrier;
        // findChildViewById searches the root's descendants and returns null when the ID is
        // absent, which is what each null check here relies on.
        Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
        if (buttonBarrier != null) {
            i = ViewIds.alert_content_group;
            Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, i);
            if (contentGroup != null) {
                i = ViewIds.alert_icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (iconView != null) {
                    i = ViewIds.alert_title;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleView != null) {
                        i = ViewIds.alert_scroll_view;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                        if (scrollView != null) {
                            i = ViewIds.alert_message;
                            AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (messageView != null) {
                                i = ViewIds.alert_first_button;
                                OneFloatingButton firstButton = (OneFloatingButton) ViewBindings.findChildViewById(rootView, i);
                                if (firstButton != null) {
                                    i = ViewIds.alert_second_button;
                                    OneFloatingButton secondButton = (OneFloatingButton) ViewBindings.findChildViewById(rootView, i);
                                    if (secondButton != null) {
                                        i = ViewIds.alert_third_button;
                                        OneFloatingButton thirdButton = (OneFloatingButton) ViewBindings.findChildViewById(rootView, i);
                                        if (thirdButton != null) {
                                            i = ViewIds.alert_fourth_button;
                                            OneFloatingButton fourthButton = (OneFloatingButton) ViewBindings.findChildViewById(rootView, i);
                                            if (fourthButton != null) {
                                                // Only here is rootView cast to ConstraintLayout, so
                                                // a root of another type throws ClassCastException
                                                // after all ten lookups succeed.
                                                return new FragmentLegacyOneAlertBottomSheetBinding((ConstraintLayout) rootView, buttonBarrier, contentGroup, iconView, titleView, scrollView, messageView, firstButton, secondButton, thirdButton, fourthButton);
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
        // Reached by falling out of any failed check; getResourceName turns the numeric ID held in
        // i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
