/*
 * Binds the largest layout here, LayoutIds.fragmentIxteFenForm, to twenty-nine public fields plus
 * its ConstraintLayout root. The fields are text views, dividers, layouts, an image, a
 * DebouncingButton, several custom edit texts and one nested ItemDateSelectorBinding. Control runs
 * inflate, then bind, then the private constructor. bind resolves children one by one and bails
 * out to a NullPointerException at the first missing id. One child is not stored as a raw view: it
 * is handed to ItemDateSelectorBinding.bind, and the resulting binding object is kept instead.
 * Field names do not always match the ids they come from, so the lookups in bind are the reference
 * for which view fills which field.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.databinding.ItemDateSelectorBinding;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.mask.MaskEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentIxteFenFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView firstValueTextView;

  @NonNull
  public final TextView secondValueTextView;

  @NonNull
  public final TextView thirdValueTextView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView dateLabelTextView;

  /**
   * Holds a binding object built from the child with id ViewIds.itemDateSelectorBinding, not the
   * View itself. Callers reach that included layout's views through this object.
   */
  @NonNull
  public final ItemDateSelectorBinding itemDateSelectorBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DebouncingButton debouncingButton;

  @NonNull
  public final TextView firstFieldTextView;

  @NonNull
  public final TextView secondFieldTextView;

  /**
   * Filled from the view with id ViewIds.divider, not from an id named after this field.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView hintTextView;

  /**
   * Filled from the view with id ViewIds.emptyView, so its name and its id differ.
   */
  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AmountEditText amountEditText;

  @NonNull
  public final GenericEditText genericEditText;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final MaskEditText maskEditText;

  @NonNull
  public final GenericEditText secondGenericEditText;

  @NonNull
  public final GenericEditText thirdGenericEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View fifthDivider;

  /**
   * The thirty parameters are matched by position. Adding or reordering a view means changing the
   * field list, this signature and the call at the end of bind together.
   */
  private FragmentIxteFenFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView helperTextView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView firstValueTextView,
      @NonNull TextView secondValueTextView, @NonNull TextView thirdValueTextView,
      @NonNull View firstDivider, @NonNull TextView dateLabelTextView,
      @NonNull ItemDateSelectorBinding itemDateSelectorBinding, @NonNull ImageView imageView,
      @NonNull DebouncingButton debouncingButton, @NonNull TextView firstFieldTextView,
      @NonNull TextView secondFieldTextView, @NonNull View secondDivider,
      @NonNull TextView hintTextView, @NonNull View thirdDivider,
      @NonNull ConstraintLayout constraintLayout, @NonNull AmountEditText amountEditText,
      @NonNull GenericEditText genericEditText, @NonNull View fourthDivider,
      @NonNull MaskEditText maskEditText, @NonNull GenericEditText secondGenericEditText,
      @NonNull GenericEditText thirdGenericEditText, @NonNull TextView errorTextView,
      @NonNull View fifthDivider) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.helperTextView = helperTextView;
    this.linearLayout = linearLayout;
    this.appCompatImageView = appCompatImageView;
    this.labelTextView = labelTextView;
    this.containerLayout = containerLayout;
    this.firstValueTextView = firstValueTextView;
    this.secondValueTextView = secondValueTextView;
    this.thirdValueTextView = thirdValueTextView;
    this.firstDivider = firstDivider;
    this.dateLabelTextView = dateLabelTextView;
    this.itemDateSelectorBinding = itemDateSelectorBinding;
    this.imageView = imageView;
    this.debouncingButton = debouncingButton;
    this.firstFieldTextView = firstFieldTextView;
    this.secondFieldTextView = secondFieldTextView;
    this.secondDivider = secondDivider;
    this.hintTextView = hintTextView;
    this.thirdDivider = thirdDivider;
    this.constraintLayout = constraintLayout;
    this.amountEditText = amountEditText;
    this.genericEditText = genericEditText;
    this.fourthDivider = fourthDivider;
    this.maskEditText = maskEditText;
    this.secondGenericEditText = secondGenericEditText;
    this.thirdGenericEditText = thirdGenericEditText;
    this.errorTextView = errorTextView;
    this.fifthDivider = fifthDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which leaves the root without parent-supplied
   * layout parameters.
   */
  @NonNull
  public static FragmentIxteFenFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When it is false, parent may be null and only influences layout parameters.
   */
  @NonNull
  public static FragmentIxteFenFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate always returns the layout root itself, which
    // bind needs, rather than the parent that Android returns when it attaches.
    View root = inflater.inflate(LayoutIds.fragmentIxteFenForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on its own for a view tree inflated elsewhere, provided that tree has every id looked
   * up below and a ConstraintLayout root.
   */
  @NonNull
  public static FragmentIxteFenFormBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each of the twenty-nine searches. A break therefore leaves the failing
    // id in place; for example, an absent amount field leaves id equal to ViewIds.amountEditText
    // for the error message.
    missingId: {
      id = ViewIds.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.helperTextView;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.firstValueTextView;
      TextView firstValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstValueTextView == null) {
        break missingId;
      }

      id = ViewIds.secondValueTextView;
      TextView secondValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondValueTextView == null) {
        break missingId;
      }

      id = ViewIds.thirdValueTextView;
      TextView thirdValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueTextView == null) {
        break missingId;
      }

      id = ViewIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.dateLabelTextView;
      TextView dateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      // The include's root is checked for null here first, so a missing include is reported
      // through the same missing-id path under ViewIds.itemDateSelectorBinding.
      id = ViewIds.itemDateSelectorBinding;
      View itemDateSelectorBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemDateSelectorBinding == null) {
        break missingId;
      }
      // Binding the included layout happens before the remaining lookups. Any failure inside
      // ItemDateSelectorBinding.bind surfaces from that call, not from this method's missing-id
      // block.
      ItemDateSelectorBinding binditemDateSelectorBinding = ItemDateSelectorBinding.bind(itemDateSelectorBinding);

      // This and the other form-prefixed ids mark views whose ids differ from the field names used
      // for them.
      id = ViewIds.formImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.debouncingButton;
      DebouncingButton debouncingButton = ViewBindings.findChildViewById(rootView, id);
      if (debouncingButton == null) {
        break missingId;
      }

      id = ViewIds.firstFieldTextView;
      TextView firstFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldTextView == null) {
        break missingId;
      }

      id = ViewIds.secondFieldTextView;
      TextView secondFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldTextView == null) {
        break missingId;
      }

      // The local variable named secondDivider receives the view with id ViewIds.divider. Other
      // bindings in this package also look up ViewIds.divider, but each lookup is confined to its
      // own root.
      id = ViewIds.divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // ViewIds.emptyView is reused here for the field named thirdDivider. Lookups stay within
      // this root, so the same id in other layouts does not collide.
      id = ViewIds.emptyView;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.amountEditText;
      AmountEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      // The three GenericEditText fields are told apart only by their ids, formGenericEditText,
      // formSecondGenericEditText and thirdGenericEditText. Swapping ids in the layout would
      // silently swap the fields.
      id = ViewIds.formGenericEditText;
      GenericEditText genericEditText = ViewBindings.findChildViewById(rootView, id);
      if (genericEditText == null) {
        break missingId;
      }

      id = ViewIds.fourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = ViewIds.maskEditText;
      MaskEditText maskEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskEditText == null) {
        break missingId;
      }

      id = ViewIds.formSecondGenericEditText;
      GenericEditText secondGenericEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondGenericEditText == null) {
        break missingId;
      }

      id = ViewIds.thirdGenericEditText;
      GenericEditText thirdGenericEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenericEditText == null) {
        break missingId;
      }

      id = ViewIds.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = ViewIds.fifthDivider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      // Runs only after all twenty-nine lookups succeed; the root cast to ConstraintLayout is the
      // last point that can fail, with ClassCastException.
      return new FragmentIxteFenFormBinding((ConstraintLayout) rootView, titleTextView,
          subtitleTextView, helperTextView, linearLayout, appCompatImageView, labelTextView,
          containerLayout, firstValueTextView, secondValueTextView, thirdValueTextView, firstDivider,
          dateLabelTextView, binditemDateSelectorBinding, imageView, debouncingButton,
          firstFieldTextView, secondFieldTextView, secondDivider, hintTextView, thirdDivider,
          constraintLayout, amountEditText, genericEditText, fourthDivider, maskEditText,
          secondGenericEditText, thirdGenericEditText, errorTextView, fifthDivider);
    }
    // getResourceName maps the failing id back to its package:type/name form, which makes the
    // message identify the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
