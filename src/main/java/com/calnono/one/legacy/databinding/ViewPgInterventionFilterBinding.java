/*
 * Binds view_pg_intervention_filter, a ConstraintLayout root holding header and body
 * LinearLayouts, a RecyclerView, two icons, a title, a divider and a MutableAutoSizeTextView
 * label. inflate creates and optionally attaches the tree and always ends in bind. bind looks up
 * eight children by id and takes container from the root. A holder exists only once all eight are
 * found; the first missing one ends bind with an exception naming it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewPgInterventionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final MutableAutoSizeTextView label;

  private ViewPgInterventionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText,
      @NonNull View divider, @NonNull MutableAutoSizeTextView label) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgInterventionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgInterventionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so bind always receives
    // the layout root; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.view_pg_intervention_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgInterventionFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.intervention_filter_header_layout;
      // Lookups search only below the root. The order header, body, recycler, icons, title,
      // divider, label decides which id the exception names when more than one view is absent.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // container is the root itself, cast rather than found, and placed between lookups. It
      // leaves id unchanged, so a failed recycler lookup next reports
      // intervention_filter_recycler_view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.intervention_filter_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_divider;
      // divider is held as a plain View, so any widget class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.intervention_filter_label;
      // The generic lookup's result is cast on assignment, so a view with this id that is not a
      // MutableAutoSizeTextView throws ClassCastException instead of the missing-view error.
      MutableAutoSizeTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewPgInterventionFilterBinding((ConstraintLayout) rootView, headerLayout,
          bodyLayout, container, recyclerView, leftIcon, rightIcon, titleText, divider, label);
    }
    // The message carries the resource name of the failed id, e.g. the intervention_filter_label
    // entry when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
