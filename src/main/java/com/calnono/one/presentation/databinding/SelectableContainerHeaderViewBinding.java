/*
 * Binds a header row with a LinearLayout root, a CheckBox and an arrow image. inflate produces the
 * row and calls bind, which needs both children by ID and otherwise throws NullPointerException
 * naming the missing one. The root is held twice, as rootView for getRoot() and as container.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class SelectableContainerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the CheckBox found under selectCheckBox, so callers reach the checkbox through this
   * field.
   */
  @NonNull
  public final CheckBox errorText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout container;

  private SelectableContainerHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox errorText, @NonNull ImageView arrowImage,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.arrowImage = arrowImage;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableContainerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableContainerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates selectable_view_list_container_header unattached, then adds it to parent only if
    // asked. A true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.selectable_view_list_container_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableContainerHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.selectCheckBox;
      // The lookup is checked first, so a missing checkbox is reported even when arrow_image is
      // also absent.
      CheckBox errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = Ids.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Cast only after both children are found, so a root that is not a LinearLayout then fails
      // with ClassCastException instead of the missing-ID error.
      LinearLayout container = (LinearLayout) rootView;

      return new SelectableContainerHeaderViewBinding((LinearLayout) rootView, errorText, arrowImage,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
