/*
 * Binds the login info dialog layout, exposing two text views and an image view under a
 * ConstraintLayout root. inflate creates the tree from Layouts.dialogLoginInfo and hands it to
 * bind, which must find all three children before it returns a binding.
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

import loginresources.Ids;
import loginresources.Layouts;

public final class DialogLoginInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * textView1, imageView and textView2 come from Ids.loginInfoText1, Ids.loginInfoImage and
   * Ids.loginInfoText2.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView2;

  private DialogLoginInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView2) {
    this.root = root;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent true adds it afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(Layouts.dialogLoginInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Children are checked in the order text1, image, text2, so when the image and text2 are both
    // absent the exception names the image id.
    missingId: {
      id = Ids.loginInfoText1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = Ids.loginInfoImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.loginInfoText2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only with every child found; the root cast can still throw ClassCastException for
      // a root of another type.
      return new DialogLoginInfoBinding((ConstraintLayout) rootView, textView1, imageView,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
