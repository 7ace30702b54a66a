/*
 * Binds a file preview view, rooted at a ConstraintLayout, to typed references for a rounded image
 * preview and a progress bar. The inflate overloads load the layout and end in bind, which can
 * also wrap an existing root. bind looks up both children in order and returns a binding only when
 * neither is missing. Otherwise it throws a NullPointerException naming the id that was not found.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class DemoChatPreviewFileViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind obtains it by casting rootView.
   */
  public final ConstraintLayout fileContentLayout;

  public final RoundedImageView filePreview;

  public final ProgressBar fileProgress;

  public static DemoChatPreviewFileViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatPreviewFileViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout params; attachToParent true requires
    // a non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.demo_chat_preview_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoChatPreviewFileViewBinding(ConstraintLayout rootView,
      ConstraintLayout fileContentLayout, RoundedImageView filePreview, ProgressBar fileProgress) {
    this.rootView = rootView;
    this.fileContentLayout = fileContentLayout;
    this.filePreview = filePreview;
    this.fileProgress = fileProgress;
  }

  public static DemoChatPreviewFileViewBinding bind(View rootView) {
    // The cast precedes the lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is searched for.
    ConstraintLayout fileContentLayout = (ConstraintLayout) rootView;
    int id = ViewIds.file_preview;
    RoundedImageView filePreview = ViewBindings.findChildViewById(rootView, id);
    if (filePreview != null) {
      // Reassigning id before this lookup lets the exception name file_progress when the preview
      // exists but the progress bar does not.
      id = ViewIds.file_progress;
      ProgressBar fileProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileProgress != null) {
        return new DemoChatPreviewFileViewBinding((ConstraintLayout) rootView, fileContentLayout, filePreview, fileProgress);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
