/*
 * Binds the park-time selection dialog layout, whose root is a NestedScrollView. inflate builds
 * the views and hands the root to bind. bind looks up the content layout, the title text and the
 * TilesView by ID in that order and stops at the first that is absent. The binding keeps all three
 * children plus the root, and getRoot returns the scroll view.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import eu.pelravex.form.tile.TilesView;

public final class VasSelectParkTimeDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A child found by ID, not the root: the root is the NestedScrollView that contains it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TilesView timeTiles;

  @NonNull
  public static VasSelectParkTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSelectParkTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_select_park_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSelectParkTimeDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.time_tiles;
      // The lookup's result is cast to this variable's type. A view of another class under
      // time_tiles therefore throws a ClassCastException here rather than breaking out.
      TilesView timeTiles = ViewBindings.findChildViewById(rootView, id);
      if (timeTiles == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all three lookups succeed.
      return new VasSelectParkTimeDialogBinding((NestedScrollView) rootView, contentLayout,
          titleText, timeTiles);
    }
    // id still holds whichever ID failed. For example, with content_layout and title_text present
    // but time_tiles absent, the message names time_tiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSelectParkTimeDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TilesView timeTiles) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.timeTiles = timeTiles;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
