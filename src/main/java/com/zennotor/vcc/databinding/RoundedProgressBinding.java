/*
 * View binding for the rounded_progress layout that exposes its progress drawable image and its
 * track image. bind looks up both child views by id under a root and throws if either is absent.
 * inflate adds the layout into a required parent and then binds against that parent, so the parent
 * becomes the root.
 */
package com.zennotor.vcc.databinding;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennotor.vcc.R;

/**
 * A view binding for the {@code rounded_progress} layout; it holds a field for each view with an id.
 */
public final class RoundedProgressBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView progressDrawableImageView;

  @NonNull
  public final ImageView trackImageView;

  private RoundedProgressBinding(@NonNull View root,
      @NonNull ImageView progressDrawableImageView, @NonNull ImageView trackImageView) {
    this.root = root;
    this.progressDrawableImageView = progressDrawableImageView;
    this.trackImageView = trackImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RoundedProgressBinding bind(@NonNull View root) {
    @IdRes int id;
    // Each failed lookup breaks out of the labeled block to one shared error path. Because id
    // holds the last id tried, the message names the view that was missing.
    missingId:
    {
      id = R.id.progress_drawable_image_view;
      ImageView progressDrawableImageView = ViewBindings.findChildViewById(root, id);
      if (progressDrawableImageView == null) {
        break missingId;
      }

      id = R.id.track_image_view;
      ImageView trackImageView = ViewBindings.findChildViewById(root, id);
      if (trackImageView == null) {
        break missingId;
      }

      return new RoundedProgressBinding((View) root, progressDrawableImageView, trackImageView);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoundedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is attached straight into parent, so a parent is required. A null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rounded_progress, parent);
    // Binds against parent, because inflating into a parent attaches the views beneath it, and the
    // lookups search under that root.
    return RoundedProgressBinding.bind(parent);
  }
}
