/*
 * Binds the image_preview_dialog_fragment layout: a ConstraintLayout root with a back button, a
 * file name label, a scale image view and a progress wheel. The inflate overloads produce the root
 * and pass it to bind. bind looks up the four children in order and builds the binding only when
 * each is present; otherwise it throws with the first missing id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImagePreviewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TypefaceTextView fileName;

  @NonNull
  public final SubsamplingScaleImageView imagePreview;

  @NonNull
  public final ProgressWheel progress;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ImagePreviewDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TypefaceTextView fileName,
      @NonNull SubsamplingScaleImageView imagePreview, @NonNull ProgressWheel progress) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.fileName = fileName;
    this.imagePreview = imagePreview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value passed to bind; parent only
    // contributes layout parameters.
    View root = inflater.inflate(LayoutIds.image_preview_dialog_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewDialogFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.button_back;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ViewIds.file_name;
      TypefaceTextView fileName = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = ViewIds.image_preview;
      SubsamplingScaleImageView imagePreview =
          (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // progress is the last lookup. For example, if only it is missing, the other three succeed
      // and the message names the progress id.
      id = ViewIds.progress;
      ProgressWheel progress = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type surfaces only when every
      // child was found.
      return new ImagePreviewDialogFragmentBinding((ConstraintLayout) rootView, buttonBack,
          fileName, imagePreview, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
