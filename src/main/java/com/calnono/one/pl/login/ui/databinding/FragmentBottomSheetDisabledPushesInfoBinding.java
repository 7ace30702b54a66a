/*
 * Binds the disabled-pushes info bottom sheet layout: one DebouncingButton, an image view and two
 * text views under a ConstraintLayout root. inflate creates the tree from
 * Layouts.fragmentBottomSheetDisabledPushesInfo and hands it to bind. bind returns a binding only
 * when all four children resolve, and otherwise throws naming the first absent id.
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

public final class FragmentBottomSheetDisabledPushesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from Ids.disabledPushesButton; imageView, textView1 and textView2 come from
   * Ids.disabledPushesImage, Ids.disabledPushesText1 and Ids.disabledPushesText2.
   */
  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  private FragmentBottomSheetDisabledPushesInfoBinding(@NonNull ConstraintLayout root,
      @NonNull DebouncingButton button, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
    this.root = root;
    this.button = button;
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
  public static FragmentBottomSheetDisabledPushesInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDisabledPushesInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the view is added afterwards, and parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(Layouts.fragmentBottomSheetDisabledPushesInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDisabledPushesInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The button lookup comes first, so a layout missing both the button and the image reports
      // only the button's id.
      id = Ids.disabledPushesButton;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.disabledPushesImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.disabledPushesText1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = Ids.disabledPushesText2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All four children exist by this point; the remaining failure is a ClassCastException when
      // the root is not a ConstraintLayout.
      return new FragmentBottomSheetDisabledPushesInfoBinding((ConstraintLayout) rootView, button,
          imageView, textView1, textView2);
    }
    // getResourceName turns the last id tried, which is the missing one, into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
