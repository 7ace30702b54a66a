/*
 * Wraps a RelativeLayout that holds a ProgressWheel and a TypefaceTextView header, exposed as
 * public final fields. inflate loads LayoutIds.initializingTechnicalVerificationView, optionally
 * adds it to a parent, and delegates to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class InitializingTechnicalVerificationViewBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final TypefaceTextView technicalVerificationHeaderText;

  private InitializingTechnicalVerificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWheel progress, @NonNull TypefaceTextView technicalVerificationHeaderText) {
    this.rootView = rootView;
    this.progress = progress;
    this.technicalVerificationHeaderText = technicalVerificationHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitializingTechnicalVerificationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitializingTechnicalVerificationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching happens below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.initializingTechnicalVerificationView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitializingTechnicalVerificationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in order: progress first, then the header text. If progress is missing, the
    // header is never searched for, and id still holds ViewIds.progress when control leaves the
    // block.
    missingId: {
      id = ViewIds.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.technicalVerificationHeaderText;
      TypefaceTextView technicalVerificationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (technicalVerificationHeaderText == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root is some other view
      // type.
      return new InitializingTechnicalVerificationViewBinding((RelativeLayout) rootView, progress,
          technicalVerificationHeaderText);
    }
    // The resource name of the failed id goes into the message, so the layout entry can be found
    // from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
