/*
 * Binds a summary row layout of fourteen children that is inflated into a caller's parent. inflate
 * attaches the layout's content to that parent and hands the parent to bind, so the parent serves
 * as the root. bind looks each id up beneath the root in a fixed order. It either builds the
 * binding from all fourteen views or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.TagView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneOperativeSummaryItemViewBinding implements ViewBinding {
  /**
   * The view bind received. After inflate, this is the parent passed by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * separator and secondarySeparator are typed only as View, so through this binding callers get
   * nothing text- or image-specific from them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View secondarySeparator;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView note;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private OneOperativeSummaryItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull View separator,
      @NonNull View secondarySeparator, @NonNull ConstraintLayout row, @NonNull TagView tag,
      @NonNull TextView title, @NonNull ImageView arrow, @NonNull TextView subtitle,
      @NonNull TextView amount, @NonNull TextView detail, @NonNull LinearLayout info,
      @NonNull TextView note, @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.separator = separator;
    this.secondarySeparator = secondarySeparator;
    this.row = row;
    this.tag = tag;
    this.title = title;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.amount = amount;
    this.detail = detail;
    this.info = info;
    this.note = note;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneOperativeSummaryItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // The order of these lookups decides which id the error reports when several views are
    // missing: container is checked first and footer last.
    missingId: {
      id = ViewIds.summary_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.summary_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.summary_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.summary_secondary_separator;
      View secondarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondarySeparator == null) {
        break missingId;
      }

      id = ViewIds.summary_row;
      ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The lookup's generic result is cast to TagView at this assignment. A view with this id of
      // another type therefore fails with ClassCastException here rather than reaching the
      // missing-view message.
      id = ViewIds.summary_tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.summary_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.summary_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.summary_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = ViewIds.summary_info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.summary_note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.summary_footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Returns from inside the labeled block, so the exception code after it runs only when a
      // break was taken.
      return new OneOperativeSummaryItemViewBinding(rootView, container, icon, separator,
          secondarySeparator, row, tag, title, arrow, subtitle, amount, detail, info, note, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OneOperativeSummaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout to parent instead of returning a detached root. bind then searches parent,
    // so the lookups cover everything parent contains after the inflate.
    inflater.inflate(LayoutIds.one_operative_summary_item_view, parent);
    return bind(parent);
  }
}
