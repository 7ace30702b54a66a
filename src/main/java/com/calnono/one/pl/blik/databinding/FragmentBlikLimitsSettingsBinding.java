/*
 * Gives typed access to the limits-settings layout, whose root is a `ScrollView`. The layout holds
 * two amount inputs, each with a label and a text view beside it, an error text, and a confirm
 * button. `inflate` creates the tree and passes it to `bind`, which finds eleven required children
 * by id in field order and builds the binding. A missing one makes `bind` throw a
 * `NullPointerException` naming that resource. Several field names do not match their ids, so the
 * comments on the fields give each id.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikLimitsSettingsBinding implements ViewBinding {
  /**
   * `getRoot()` returns this scroll container; the content area is a separate child held in
   * `clContent`.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View separator;

  /**
   * Found under id `limitsContent`, below the scroll root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Filled from the view with id `firstAmountLabel`.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AmountEditText firstAmountInput;

  @NonNull
  public final AppCompatTextView firstAmountInfo;

  /**
   * Filled from id `maxAmountError`.
   */
  @NonNull
  public final AppCompatTextView tvMaxAmountError;

  @NonNull
  public final DebouncingButton confirmButton;

  /**
   * Filled from id `secondAmountLabel`.
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AmountEditText secondAmountInput;

  /**
   * Filled from id `secondAmountInfo`.
   */
  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Filled from id `secondAmountError`.
   */
  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Parameter order must match the argument order in `bind`; several parameters share a type, so a
   * swap would compile and bind views to the wrong fields.
   */
  private FragmentBlikLimitsSettingsBinding(@NonNull ScrollView rootView, @NonNull View separator,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView textView,
      @NonNull AmountEditText firstAmountInput, @NonNull AppCompatTextView firstAmountInfo,
      @NonNull AppCompatTextView tvMaxAmountError, @NonNull DebouncingButton confirmButton,
      @NonNull AppCompatTextView textView3, @NonNull AmountEditText secondAmountInput,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6) {
    this.rootView = rootView;
    this.separator = separator;
    this.clContent = clContent;
    this.textView = textView;
    this.firstAmountInput = firstAmountInput;
    this.firstAmountInfo = firstAmountInfo;
    this.tvMaxAmountError = tvMaxAmountError;
    this.confirmButton = confirmButton;
    this.textView3 = textView3;
    this.secondAmountInput = secondAmountInput;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikLimitsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikLimitsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false so that the returned view is the layout's own root,
    // which `bind` casts to `ScrollView`.
    View root = inflater.inflate(LayoutIds.fragmentBlikLimitsSettings, parent, false);
    if (attachToParent) {
      // `parent` must not be null when attaching, or this line throws a `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikLimitsSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Eleven lookups run in the order of the fields. For example, if both amount inputs are
    // absent, the break after `firstAmountInput` fires first and `id` stays
    // `ViewIds.firstAmountInput`.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.limitsContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.firstAmountLabel;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.firstAmountInput;
      // `AmountEditText` is the app's own input class; the layout's view with this id must be that
      // class, or assigning the result throws a `ClassCastException`.
      AmountEditText firstAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountInput == null) {
        break missingId;
      }

      id = ViewIds.firstAmountInfo;
      AppCompatTextView firstAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountInfo == null) {
        break missingId;
      }

      id = ViewIds.maxAmountError;
      AppCompatTextView tvMaxAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmountError == null) {
        break missingId;
      }

      id = ViewIds.limitsConfirmButton;
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.secondAmountLabel;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.secondAmountInput;
      AmountEditText secondAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountInput == null) {
        break missingId;
      }

      id = ViewIds.secondAmountInfo;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.secondAmountError;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast needs a `ScrollView` at the top of the layout; any other class fails here
      // with a `ClassCastException`.
      return new FragmentBlikLimitsSettingsBinding((ScrollView) rootView, separator, clContent,
          textView, firstAmountInput, firstAmountInfo, tvMaxAmountError, confirmButton, textView3,
          secondAmountInput, textView5, textView6);
    }
    // Only reached after a break, so `id` is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
