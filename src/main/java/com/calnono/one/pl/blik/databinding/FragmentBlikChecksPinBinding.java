/*
 * Binds the fragmentBlikChecksPin layout to eleven typed children under a ConstraintLayout root,
 * including two CustomPinInputView fields, a confirm button and four TextViews. inflate() builds
 * the tree and passes it to bind(). bind() resolves the children in a fixed order and constructs
 * the binding only when every lookup succeeds. The two pin inputs are looked up under two
 * different id constants, pinInput and pinConfirmInput, so code using this binding must pick the
 * right field for each. A missing child throws a NullPointerException naming the first resource
 * not found.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.ui.view.input.CustomPinInputView;
import com.calnono.one.presentation.view.button.DebouncingButton;

import blik.BlikLayouts;
import blik.BlikIds;

public final class FragmentBlikChecksPinBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final DebouncingButton confirmButton;
  public final CustomPinInputView confirmPinInput;
  public final TextView errorText;
  public final ImageView iconImage;
  public final TextView footerText;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;
  public final View divider;
  public final CustomPinInputView pinInput;
  public final NestedScrollView scrollContainer;
  public final TextView subtitleText;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root is detached and gets no parent layout params.
     */
    public static FragmentBlikChecksPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static FragmentBlikChecksPinBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    // parent supplies layout params only; attachment is the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(BlikLayouts.fragmentBlikChecksPin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Only bind() calls this, after all eleven lookups have succeeded; parameters follow that lookup
   * order.
   */
  private FragmentBlikChecksPinBinding(
          ConstraintLayout rootView,
          ConstraintLayout contentLayout,
          NestedScrollView scrollContainer,
          TextView titleText,
          View divider,
          TextView subtitleText,
          CustomPinInputView pinInput,
          ImageView iconImage,
          DebouncingButton confirmButton,
          TextView errorText,
          CustomPinInputView confirmPinInput,
          TextView footerText
  ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.pinInput = pinInput;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.errorText = errorText;
        this.confirmPinInput = confirmPinInput;
        this.footerText = footerText;
    }

  public static FragmentBlikChecksPinBinding bind(View rootView) {
        // Lookup order: content layout, scroll container, title, divider, subtitle, pin input,
        // icon, confirm button, error text, confirm pin input, footer. id is reassigned before
        // each search, so the failure path names whichever lookup returned null.
        int id = BlikIds.pinContentLayout;{
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = BlikIds.pinScrollContainer;
                NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                if (scrollContainer != null) {
                    id = BlikIds.pinTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // Shares the BlikIds.divider constant with the other Blik bindings; the
                        // search is confined to this rootView.
                        id = BlikIds.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = BlikIds.pinSubtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = BlikIds.pinInput;
                                CustomPinInputView pinInput = ViewBindings.findChildViewById(rootView, id);
                                if (pinInput != null) {
                                    id = BlikIds.pinIconImage;
                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = BlikIds.pinConfirmButton;
                                        DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                                        if (confirmButton != null) {
                                            id = BlikIds.pinErrorText;
                                            TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                            if (errorText != null) {
                                                id = BlikIds.pinConfirmInput;
                                                // This second pin input is resolved only after the
                                                // error text; if it is missing, the footer is never
                                                // searched.
                                                CustomPinInputView confirmPinInput = ViewBindings.findChildViewById(rootView, id);
                                                if (confirmPinInput != null) {
                                                    id = BlikIds.pinFooterText;
                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                    // The root cast to ConstraintLayout happens only on
                                                    // this success path; a root of another type throws
                                                    // ClassCastException here.
                                                    if (footerText != null) { return new FragmentBlikChecksPinBinding((ConstraintLayout) rootView, contentLayout, scrollContainer, titleText, divider, subtitleText, pinInput, iconImage, confirmButton, errorText, confirmPinInput, footerText); }
                                                } } }
                                    } } }
                        } } }
                } }
        // Example: if the icon image is absent, id is BlikIds.pinIconImage here and the message
        // names that resource; the views after it are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        return rootView;
    }
}
