/*
 * Binds the layout LayoutIds.fragment_transfers_destination to typed view references. inflate
 * builds the layout and hands its root to bind, which looks up twenty-two children by id from
 * ViewIds in a fixed order. Three of those children are included sub-layouts, and bind wraps each
 * in its own binding class before passing everything to a private constructor. The binding holds
 * only final references set once at creation. When a lookup fails, bind stops at the first missing
 * id and throws a NullPointerException naming it, so no partly filled binding is returned.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.databinding.ViewLisboaOperativeGenericHeaderBinding;
import com.calnono.one.presentation.databinding.ViewLisboaPeriodicTransferBinding;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.input.iban.LisboaIbanEditText;
import com.calnono.one.presentation.view.input.mask.MaskEditText;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding stays tied to the view tree it was made from.
 */
public final class FragmentTransfersDestinationBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot as the view to attach or display.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * An included sub-layout rather than a plain view: bind finds the include's root under
   * transfers_disabled_button and calls ViewGenericWhiteButtonDisabledBinding.bind on it, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewGenericWhiteButtonDisabledBinding disabledButtonBinding;

  @NonNull
  public final EditText editText;

  @NonNull
  public final MaskEditText maskedEditText;

  @NonNull
  public final ImageLabelLayout imageLabel;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Also an included sub-layout, bound by ViewLisboaOperativeGenericHeaderBinding.bind from the
   * view found under transfers_header.
   */
  @NonNull
  public final ViewLisboaOperativeGenericHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Included sub-layout bound by ViewLisboaPeriodicTransferBinding.bind; its container is the last
   * view bind looks up.
   */
  @NonNull
  public final ViewLisboaPeriodicTransferBinding periodicTransferBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTabComponent tabComponent;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final ImageLabelLayout secondImageLabel;

  @NonNull
  public final LisboaIbanEditText ibanEditText;

  @NonNull
  public final TextView infoText;

  /**
   * Typed as LottieAnimationView, so the view under transfers_animation must be of that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Parameters follow bind's lookup order, not the field order above. Several parameters share a
   * type: five TextView, two EditText, two CheckBox, two ImageLabelLayout and two TextInputLayout.
   * Swapping two of the same type still compiles and silently wires the wrong view.
   */
  private FragmentTransfersDestinationBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextInputLayout inputLayout, @NonNull final EditText editText,
      @NonNull final ImageLabelLayout imageLabel, @NonNull final TextView textView,
      @NonNull final CheckBox checkBox, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView infoText,
      @NonNull final LottieAnimationView animationView, @NonNull final EditText amountEditText,
      @NonNull final ImageLabelLayout secondImageLabel,
      @NonNull final TextInputLayout secondInputLayout,
      @NonNull final ViewGenericWhiteButtonDisabledBinding disabledButtonBinding,
      @NonNull final CustomTabComponent tabComponent,
      @NonNull final ViewLisboaOperativeGenericHeaderBinding headerBinding,
      @NonNull final MaskEditText maskedEditText, @NonNull final CheckBox secondCheckBox,
      @NonNull final ScrollView scrollView, @NonNull final LisboaIbanEditText ibanEditText,
      @NonNull final TextView secondTextView, @NonNull final RecyclerView recyclerView,
      @NonNull final ViewLisboaPeriodicTransferBinding periodicTransferBinding) {
    // Stores references only; no view is read or changed.
    this.root = root;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.imageLabel = imageLabel;
    this.textView = textView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.animationView = animationView;
    this.amountEditText = amountEditText;
    this.secondImageLabel = secondImageLabel;
    this.secondInputLayout = secondInputLayout;
    this.disabledButtonBinding = disabledButtonBinding;
    this.tabComponent = tabComponent;
    this.headerBinding = headerBinding;
    this.maskedEditText = maskedEditText;
    this.secondCheckBox = secondCheckBox;
    this.scrollView = scrollView;
    this.ibanEditText = ibanEditText;
    this.secondTextView = secondTextView;
    this.recyclerView = recyclerView;
    this.periodicTransferBinding = periodicTransferBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, typed as ConstraintLayout to meet the
    // ViewBinding contract.
    return root;
  }

  @NonNull
  public static FragmentTransfersDestinationBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfersDestinationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, while a given parent still lets the inflater build layout params for that root. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    final View root = inflater.inflate(LayoutIds.fragment_transfers_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below the inflated root, so ids among parent's other children are never
    // matched.
    return bind(root);
  }

  /**
   * Every one of the twenty-two ids must be present below rootView, and rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentTransfersDestinationBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if transfers_edit_text and transfers_iban are both absent, the second lookup breaks
    // first, id still holds transfers_edit_text, and only that name is reported.
    missingId: {
      id = ViewIds.transfers_input_layout;
      // findChildViewById is generic, so the cast to TextInputLayout happens on assignment; a view
      // with this id but another class fails with ClassCastException, not with the missing-view
      // message.
      final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.transfers_edit_text;
      final EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.transfers_image_label;
      final ImageLabelLayout imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = ViewIds.transfers_text;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.transfers_check_box;
      final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.transfers_title;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transfers_subtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.transfers_info;
      final TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.transfers_animation;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.transfers_amount;
      final EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = ViewIds.transfers_second_image_label;
      final ImageLabelLayout secondImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondImageLabel == null) {
        break missingId;
      }

      id = ViewIds.transfers_second_input_layout;
      final TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.transfers_disabled_button;
      final View disabledButtonView= ViewBindings.findChildViewById(rootView, id);
      if (disabledButtonView == null) {
        break missingId;
      }
      // Only the include's container is checked in this block; the nested bind deals with its
      // inner views, and any exception it throws propagates out of this method unchanged.
      final ViewGenericWhiteButtonDisabledBinding disabledButtonBinding = ViewGenericWhiteButtonDisabledBinding.bind(disabledButtonView);

      id = ViewIds.transfers_tab;
      final CustomTabComponent tabComponent = ViewBindings.findChildViewById(rootView, id);
      if (tabComponent == null) {
        break missingId;
      }

      id = ViewIds.transfers_header;
      final View headerView= ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Same pattern as the button: the container is checked here and the inner views are left to
      // the nested bind.
      final ViewLisboaOperativeGenericHeaderBinding headerBinding = ViewLisboaOperativeGenericHeaderBinding.bind(headerView);

      id = ViewIds.transfers_masked_edit_text;
      final MaskEditText maskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText == null) {
        break missingId;
      }

      id = ViewIds.transfers_second_check_box;
      final CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = ViewIds.transfers_scroll;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transfers_iban;
      final LisboaIbanEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = ViewIds.transfers_second_text;
      final TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.transfers_recycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.transfers_periodic_transfer;
      final View periodicTransferView= ViewBindings.findChildViewById(rootView, id);
      if (periodicTransferView == null) {
        break missingId;
      }
      final ViewLisboaPeriodicTransferBinding periodicTransferBinding = ViewLisboaPeriodicTransferBinding.bind(periodicTransferView);

      // Reached only when all twenty-two lookups succeed; the three nested bindings were already
      // built above.
      return new FragmentTransfersDestinationBinding((ConstraintLayout) rootView, inputLayout,
          editText, imageLabel, textView, checkBox, titleText, subtitleText, infoText,
          animationView, amountEditText, secondImageLabel, secondInputLayout, disabledButtonBinding,
          tabComponent, headerBinding, maskedEditText, secondCheckBox, scrollView, ibanEditText,
          secondTextView, recyclerView, periodicTransferBinding);
    }
    // Runs only after a break, with id holding the first missing id; getResourceName turns it into
    // the resource's full name. The local String may share the label's name because Java keeps
    // labels in a separate namespace.
    final String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a complete binding or throws; no partly filled object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
