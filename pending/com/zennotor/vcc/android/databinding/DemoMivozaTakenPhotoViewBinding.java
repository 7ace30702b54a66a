/*
 * Gives typed access to the demoMivozaTakenPhotoView layout, whose root is a DemoOLPTakenPhotoView
 * holding an image view, a button container, four image buttons and a progress wheel. inflate
 * hands the inflated root to bind. bind casts the root first, then looks up seven children by ID
 * in declaration order. It returns a binding only when all of them exist and otherwise throws with
 * the first missing ID. The root is reachable both through getRoot and through the public
 * demoOlpTakenPhotoView field.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.mivoza.DemoOLPTakenPhotoView;

public final class DemoMivozaTakenPhotoViewBinding implements ViewBinding {
  /**
   * Holds the same instance as demoOlpTakenPhotoView, since bind passes the cast root for both.
   */
  @NonNull
  private final DemoOLPTakenPhotoView rootView;

  @NonNull
  public final DemoOLPTakenPhotoView demoOlpTakenPhotoView;

  @NonNull
  public final ImageView demoMivozaTakenPhoto;

  /**
   * Found by ID beneath the root; each button is also found from the root, so the binding does not
   * depend on which container holds them.
   */
  @NonNull
  public final ConstraintLayout demoMivozaTakenPhotoButtonLayout;

  @NonNull
  public final ImageButton demoMivozaTakenPhotoViewCancelUploadButton;

  @NonNull
  public final ImageButton demoMivozaTakenPhotoViewCheckButton;

  @NonNull
  public final ImageButton demoMivozaTakenPhotoViewCloseButton;

  @NonNull
  public final ProgressWheel demoMivozaTakenPhotoViewProgressWheel;

  @NonNull
  public final ImageButton demoMivozaTakenPhotoViewRecurringButton;

  private DemoMivozaTakenPhotoViewBinding(@NonNull DemoOLPTakenPhotoView rootView,
      @NonNull DemoOLPTakenPhotoView demoOlpTakenPhotoView,
      @NonNull ImageView demoMivozaTakenPhoto,
      @NonNull ConstraintLayout demoMivozaTakenPhotoButtonLayout,
      @NonNull ImageButton demoMivozaTakenPhotoViewCancelUploadButton,
      @NonNull ImageButton demoMivozaTakenPhotoViewCheckButton,
      @NonNull ImageButton demoMivozaTakenPhotoViewCloseButton,
      @NonNull ProgressWheel demoMivozaTakenPhotoViewProgressWheel,
      @NonNull ImageButton demoMivozaTakenPhotoViewRecurringButton) {
    this.rootView = rootView;
    this.demoOlpTakenPhotoView = demoOlpTakenPhotoView;
    this.demoMivozaTakenPhoto = demoMivozaTakenPhoto;
    this.demoMivozaTakenPhotoButtonLayout = demoMivozaTakenPhotoButtonLayout;
    this.demoMivozaTakenPhotoViewCancelUploadButton = demoMivozaTakenPhotoViewCancelUploadButton;
    this.demoMivozaTakenPhotoViewCheckButton = demoMivozaTakenPhotoViewCheckButton;
    this.demoMivozaTakenPhotoViewCloseButton = demoMivozaTakenPhotoViewCloseButton;
    this.demoMivozaTakenPhotoViewProgressWheel = demoMivozaTakenPhotoViewProgressWheel;
    this.demoMivozaTakenPhotoViewRecurringButton = demoMivozaTakenPhotoViewRecurringButton;
  }

  @Override
  @NonNull
  public DemoOLPTakenPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaTakenPhotoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaTakenPhotoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent; the root is
    // added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.demoMivozaTakenPhotoView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaTakenPhotoViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only beneath the root; since this is the first step, a root of another class throws
      // ClassCastException before any child is checked.
      DemoOLPTakenPhotoView demoOlpTakenPhotoView = ((DemoOLPTakenPhotoView) rootView);
      id = ViewIds.demoMivozaTakenPhoto;
      // The assignment fixes the type; a view under this ID that is not an ImageView throws
      // ClassCastException rather than reaching the null check.
      ImageView demoMivozaTakenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhoto == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaTakenPhotoButtonLayout;
      ConstraintLayout demoMivozaTakenPhotoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoButtonLayout == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaTakenPhotoViewCancelUploadButton;
      ImageButton demoMivozaTakenPhotoViewCancelUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoViewCancelUploadButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaTakenPhotoViewCheckButton;
      ImageButton demoMivozaTakenPhotoViewCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoViewCheckButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaTakenPhotoViewCloseButton;
      ImageButton demoMivozaTakenPhotoViewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoViewCloseButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaTakenPhotoViewProgressWheel;
      ProgressWheel demoMivozaTakenPhotoViewProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoViewProgressWheel == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if both the close button and this one are absent,
      // the message names only the close button.
      id = ViewIds.demoMivozaTakenPhotoViewRecurringButton;
      ImageButton demoMivozaTakenPhotoViewRecurringButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaTakenPhotoViewRecurringButton == null) {
        break missingId;
      }

      return new DemoMivozaTakenPhotoViewBinding((DemoOLPTakenPhotoView) rootView, demoOlpTakenPhotoView, demoMivozaTakenPhoto, demoMivozaTakenPhotoButtonLayout, demoMivozaTakenPhotoViewCancelUploadButton, demoMivozaTakenPhotoViewCheckButton, demoMivozaTakenPhotoViewCloseButton, demoMivozaTakenPhotoViewProgressWheel, demoMivozaTakenPhotoViewRecurringButton);
    }
    // id still holds the ID whose lookup returned null; getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
