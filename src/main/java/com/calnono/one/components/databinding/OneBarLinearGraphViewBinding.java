/*
 * Binds the one_bar_linear_graph_view layout, whose views are inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate adds the layout's content
 * to parent and hands parent to bind. bind looks up eleven views by id, among them a chart, a
 * list, three icon buttons and a header, and keeps them in public final fields. There is no
 * overload without a parent, and any missing id aborts bind with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.button.IconActionButtonView;
import com.calnono.one.components.view.chart.OneLinearChartView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneBarLinearGraphViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OneLinearChartView chartView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IconActionButtonView firstButton;

  @NonNull
  public final View firstActionView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final IconActionButtonView secondButton;

  @NonNull
  public final View secondActionView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconActionButtonView thirdButton;

  private OneBarLinearGraphViewBinding(@NonNull View rootView,
      @NonNull OneLinearChartView chartView, @NonNull LinearLayout contentLayout,
      @NonNull IconActionButtonView firstButton, @NonNull View firstActionView,
      @NonNull View headerView, @NonNull ImageView iconView, @NonNull RecyclerView itemsList,
      @NonNull IconActionButtonView secondButton, @NonNull View secondActionView,
      @NonNull TextView titleText, @NonNull IconActionButtonView thirdButton) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.firstActionView = firstActionView;
    this.headerView = headerView;
    this.iconView = iconView;
    this.itemsList = itemsList;
    this.secondButton = secondButton;
    this.secondActionView = secondActionView;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBarLinearGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the message "parent", before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null,
    // so no separate addView follows.
    inflater.inflate(LayoutIds.one_bar_linear_graph_view, parent);
    // bind searches all of parent's descendants, so a child parent held before inflation is also
    // found if it carries one of these ids.
    return bind(parent);
  }

  @NonNull
  public static OneBarLinearGraphViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. On the first null result, control leaves the block
    // with id still set to it.
    int id;
    missingId: {
      id = ViewIds.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      // findChildViewById is generic, so each result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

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

      id = ViewIds.first_action_view;
      View firstActionView = ViewBindings.findChildViewById(rootView, id);
      if (firstActionView == null) {
        break missingId;
      }

      id = ViewIds.second_action_view;
      View secondActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondActionView == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      IconActionButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      IconActionButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      IconActionButtonView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // chartView is checked last. When several views are missing, the message names the earliest
      // one in this order, beginning with headerView.
      id = ViewIds.chart_view;
      OneLinearChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      return new OneBarLinearGraphViewBinding(rootView, chartView, contentLayout, firstButton,
          firstActionView, headerView, iconView, itemsList, secondButton, secondActionView,
          titleText, thirdButton);
    }
    // getResourceName gives the id in package:type/entry form, and that text becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
