/*
 * Binds a section title view whose root is a ConstraintLayout. The view holds a title text and an
 * image. inflate builds the tree from LayoutIds.view_lisboa_operative_summary_section_title and
 * passes the root to bind. bind stores the root as titleLayout and then checks the two children.
 * It returns an immutable holder, or throws with the first missing child's resource name.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLisboaOperativeSummarySectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The image is found under ResourceIds.divider, so the layout must give an ImageView that shared
   * id.
   */
  @NonNull
  public final ImageView icon;

  private ViewLisboaOperativeSummarySectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaOperativeSummarySectionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOperativeSummarySectionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_lisboa_operative_summary_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaOperativeSummarySectionTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before any missing child can be reported.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = ResourceIds.section_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with ResourceIds.divider must be an ImageView, or the generic assignment throws
      // ClassCastException rather than breaking out.
      id = ResourceIds.divider;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is passed as both rootView and titleLayout, so the two fields hold the same view.
      return new ViewLisboaOperativeSummarySectionTitleBinding((ConstraintLayout) rootView,
          titleLayout, titleText, icon);
    }
    // If the title text is missing, id names section_title_text. Otherwise it names the divider
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
