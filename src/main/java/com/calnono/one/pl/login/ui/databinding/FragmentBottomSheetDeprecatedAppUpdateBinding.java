/*
 * Binds the deprecated-app-update bottom sheet layout, exposing two DebouncingButton fields, an
 * image view and two text views under a ConstraintLayout root. inflate builds the tree from
 * Layouts.fragmentBottomSheetDeprecatedAppUpdate and passes it to bind. bind resolves the five
 * children in field order and throws naming the first missing id.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import loginresources.Ids;
import loginresources.Layouts;

public final class FragmentBottomSheetDeprecatedAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * button1 and button2 come from Ids.deprecatedAppUpdateButton1 and
   * Ids.deprecatedAppUpdateButton2; the numbering of the fields matches the ids.
   */
  @NonNull
  public final DebouncingButton button1;

  @NonNull
  public final DebouncingButton button2;

  /**
   * imageView, textView1 and textView2 come from Ids.deprecatedAppUpdateImage,
   * Ids.deprecatedAppUpdateText1 and Ids.deprecatedAppUpdateText2.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  private FragmentBottomSheetDeprecatedAppUpdateBinding(@NonNull ConstraintLayout root,
      @NonNull DebouncingButton button1, @NonNull DebouncingButton button2,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2) {
    this.root = root;
    this.button1 = button1;
    this.button2 = button2;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomSheetDeprecatedAppUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDeprecatedAppUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, lends layout params without attaching; attachToParent true then
    // attaches via addView and requires a non-null parent.
    View root = inflater.inflate(Layouts.fragmentBottomSheetDeprecatedAppUpdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDeprecatedAppUpdateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The view found for this id is assigned to a DebouncingButton variable, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      id = Ids.deprecatedAppUpdateButton1;
      DebouncingButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = Ids.deprecatedAppUpdateButton2;
      DebouncingButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Checks run in the order button1, button2, image, text1, text2; if button2 and text1 are
      // both absent, only button2 is reported.
      id = Ids.deprecatedAppUpdateImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.deprecatedAppUpdateText1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = Ids.deprecatedAppUpdateText2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentBottomSheetDeprecatedAppUpdateBinding((ConstraintLayout) rootView, button1,
          button2, imageView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
