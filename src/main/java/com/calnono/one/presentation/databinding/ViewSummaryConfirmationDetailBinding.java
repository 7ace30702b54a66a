/*
 * Binds a confirmation detail layout whose ConstraintLayout root holds a frame, a checkable text
 * and a RecyclerView. Both inflate overloads go through bind, which resolves the three children in
 * order and fails on the first one missing. The content field is not looked up; it is the root
 * itself, so content and getRoot return the same view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewSummaryConfirmationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout content;

  private ViewSummaryConfirmationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull CheckedTextView checkedText,
      @NonNull RecyclerView list, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.frame = frame;
    this.checkedText = checkedText;
    this.list = list;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryConfirmationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryConfirmationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the optional addView below is the only attachment;
    // if it were already attached, addView would throw.
    View root = inflater.inflate(LayoutIds.view_summary_confirmation_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryConfirmationDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run frame, checked_text, list, and the first null breaks here with id naming that
    // view, so a layout missing both list and frame reports frame.
    missingId: {
      id = Ids.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = Ids.checked_text;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = Ids.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup guards this step, so it cannot break out of the block; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ViewSummaryConfirmationDetailBinding((ConstraintLayout) rootView, frame,
          checkedText, list, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
