/*
 * Binds the one_footer_help_view layout into a caller-given parent that becomes the root. It
 * exposes a header, title and description texts, a content LinearLayout and two RecyclerViews.
 * inflate adds the layout's views to parent and passes parent to bind. bind resolves the six views
 * by their help_ ids and fails on the first one absent.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneQuateTraViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  private OneQuateTraViewBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull View headerView, @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneQuateTraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail immediately with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates one_footer_help_view, whose help_ ids bind expects. The content is attached to
    // parent because parent is non-null.
    inflater.inflate(LayoutIds.one_footer_help_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OneQuateTraViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, title, content, description, first list, second list. The first null
    // result exits with id naming that view.
    missingId: {
      id = ViewIds.help_header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.help_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.help_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.help_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.help_first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.help_second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with contentLayout before headerView, not the
      // lookup order. The two RecyclerViews and the two TextViews share types, so a swap would
      // still compile.
      return new OneQuateTraViewBinding(rootView, contentLayout, headerView, titleText,
          descriptionText, firstList, secondList);
    }
    // The resource name of the unresolved id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
