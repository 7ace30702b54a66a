/*
 * Binds a LinearLayout layout with an icon, three text views and two inner linear layouts,
 * exposing them as final non-null fields. The inflate overloads inflate the layout and pass the
 * tree to bind, which finds six children by id in a fixed order and throws on the first miss. Here
 * the layout field is a child found by id, not the root, so layout and getRoot() are different
 * views.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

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

public final class ViewOperativeHorizontalSummaryTitleNewBinding implements ViewBinding {
  /**
   * Root of the binding, distinct from the layout child field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id inside the root rather than cast from it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  /**
   * Second inner LinearLayout, also found by id inside the root.
   */
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ViewOperativeHorizontalSummaryTitleNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView icon, @NonNull TextView firstText,
      @NonNull LinearLayout secondLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeHorizontalSummaryTitleNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeHorizontalSummaryTitleNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself when asked, so root is always this
    // layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_operative_horizontal_summary_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeHorizontalSummaryTitleNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Six lookups share one exit; id is overwritten before each, so the thrown message names only
    // the first child not found, e.g. secondLayout when secondLayout and subtitleText are both
    // absent.
    missingId: {
      id = ViewIds.horizontal_summary_layout;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // with this id of another class throws ClassCastException rather than breaking out.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.horizontal_summary_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.horizontal_summary_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.horizontal_summary_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.horizontal_summary_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.horizontal_summary_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a LinearLayout throws ClassCastException
      // after all children were found.
      return new ViewOperativeHorizontalSummaryTitleNewBinding((LinearLayout) rootView, layout, icon,
          firstText, secondLayout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
