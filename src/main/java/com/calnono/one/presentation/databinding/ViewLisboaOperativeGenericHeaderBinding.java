/*
 * Binds the view_lisboa_operative_generic_header layout, whose ConstraintLayout root holds four
 * text views between a divider and a separator. inflate creates the root unattached, adds it to
 * parent only when attachToParent is true, and passes it to bind. bind looks up the six children
 * in declaration order and builds the holder only if all of them exist; otherwise it throws with
 * the first missing id. The root is cast to ConstraintLayout only after the lookups.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaOperativeGenericHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, as headerSeparator is, so any kind of view carrying this id satisfies
   * the lookup.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final View headerSeparator;

  private ViewLisboaOperativeGenericHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull TextView headerTitle, @NonNull TextView headerSubtitle,
      @NonNull TextView headerValue, @NonNull TextView headerDate, @NonNull View headerSeparator) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerValue = headerValue;
    this.headerDate = headerDate;
    this.headerSeparator = headerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaOperativeGenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOperativeGenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params, so a null parent is
    // accepted here.
    View root = inflater.inflate(LayoutIds.view_lisboa_operative_generic_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaOperativeGenericHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching. For example, if the first three views are found
    // but headerValue is missing, the break leaves id at Ids.headerValue, and headerDate and
    // headerSeparator are never searched.
    missingId: {
      id = Ids.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = Ids.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = Ids.headerSubtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = Ids.headerValue;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = Ids.headerDate;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = Ids.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through all six lookups and fails here with
      // ClassCastException.
      return new ViewLisboaOperativeGenericHeaderBinding((ConstraintLayout) rootView, headerDivider,
          headerTitle, headerSubtitle, headerValue, headerDate, headerSeparator);
    }
    // Only reached by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
