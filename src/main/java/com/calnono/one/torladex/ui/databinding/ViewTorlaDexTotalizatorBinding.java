/*
 * Binds the eighteen views of a totalizator panel to typed public fields: containers, texts,
 * icons, a chip RecyclerView, a chart frame, a scope bar and two Flow helpers. inflate puts the
 * layout's content into the given parent and binds against it, so the parent serves as root. bind
 * resolves every view by ID in a fixed sequence and exits at the first missing one with a
 * NullPointerException naming that ID. Only when all eighteen are found does it build the binding,
 * whose final fields never change afterwards.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.bar.ScopeBarView;
import com.calnono.one.components.view.textview.OneLabelView;

import java.util.Objects;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexTotalizatorBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, which after inflate is the caller's parent rather than a
   * view from this layout.
   */
  private final android.view.View rootView;

  public final ConstraintLayout detailsContainer;

  public final ImageButton closeButton;

  public final ConstraintLayout summaryContainer;

  public final TextView footerText;

  public final ConstraintLayout filterContainer;

  public final AppCompatTextView titleText;

  /**
   * startFlow and endFlow are ConstraintLayout helpers that arrange the views they reference; bind
   * finds them like ordinary children.
   */
  public final Flow startFlow;

  public final ConstraintLayout legendContainer;

  public final ImageView summaryIcon;

  /**
   * Kept as a plain View, so bind passes it through without a cast, and the layout may use any
   * view type for it.
   */
  public final View divider;

  public final OneLabelView infoLabel;

  public final AppCompatTextView amountText;

  public final RecyclerView chipList;

  public final FrameLayout chartFrame;

  public final TextView footerValueText;

  public final ScopeBarView scopeBar;

  public final Flow endFlow;

  public final ImageView footerIcon;

  /**
   * Parameters follow a different order from the lookups in bind, and several share a type (four
   * ConstraintLayouts, two Flows, two AppCompatTextViews, two ImageViews, two TextViews).
   * Arguments swapped between same-typed slots would therefore still compile.
   */
  private ViewTorlaDexTotalizatorBinding(android.view.View rootView,
      ConstraintLayout detailsContainer, ImageButton closeButton,
      ConstraintLayout summaryContainer, TextView footerText, ConstraintLayout filterContainer,
      AppCompatTextView titleText, Flow startFlow, ConstraintLayout legendContainer,
      ImageView summaryIcon, View divider, OneLabelView infoLabel, AppCompatTextView amountText,
      RecyclerView chipList, FrameLayout chartFrame, TextView footerValueText,
      ScopeBarView scopeBar, Flow endFlow, ImageView footerIcon) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.closeButton = closeButton;
    this.summaryContainer = summaryContainer;
    this.footerText = footerText;
    this.filterContainer = filterContainer;
    this.titleText = titleText;
    this.startFlow = startFlow;
    this.legendContainer = legendContainer;
    this.summaryIcon = summaryIcon;
    this.divider = divider;
    this.infoLabel = infoLabel;
    this.amountText = amountText;
    this.chipList = chipList;
    this.chartFrame = chartFrame;
    this.footerValueText = footerValueText;
    this.scopeBar = scopeBar;
    this.endFlow = endFlow;
    this.footerIcon = footerIcon;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewTorlaDexTotalizatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects a null parent because the content is attached to it and the parent is then searched
    // as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(Layouts.view_financial_health_totalizator, parent);
    return bind(parent);
  }

  public static ViewTorlaDexTotalizatorBinding bind(android.view.View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves the failing ID there. The first
    // missing view in this sequence is the one reported: if both the title and the footer value
    // are absent, the message names the title's ID.
    missingId: {
      id = Ids.totalizator_start_flow;
      // findChildViewById is generic, so assigning its result to Flow casts on return. A view of
      // another type fails here with ClassCastException, earlier than the casts at the constructor
      // call.
      Flow startFlow = ViewBindings.findChildViewById(rootView, id);
      if (startFlow == null) {
        break missingId;
      }
      id = Ids.totalizator_end_flow;
      Flow endFlow = ViewBindings.findChildViewById(rootView, id);
      if (endFlow == null) {
        break missingId;
      }
      id = Ids.totalizator_summary_container;
      // From here on, results are held as plain View and cast only once every lookup has
      // succeeded.
      android.view.View summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }
      id = Ids.totalizator_summary_icon;
      android.view.View summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }
      id = Ids.totalizator_details_container;
      android.view.View detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }
      id = Ids.totalizator_title;
      android.view.View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = Ids.totalizator_amount;
      android.view.View amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = Ids.totalizator_chart_frame;
      android.view.View chartFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }
      id = Ids.totalizator_divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = Ids.totalizator_legend_container;
      android.view.View legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }
      id = Ids.totalizator_info_label;
      android.view.View infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }
      id = Ids.totalizator_filter_container;
      android.view.View filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }
      id = Ids.totalizator_scope_bar;
      android.view.View scopeBar = ViewBindings.findChildViewById(rootView, id);
      if (scopeBar == null) {
        break missingId;
      }
      id = Ids.totalizator_close_button;
      android.view.View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = Ids.totalizator_chip_list;
      android.view.View chipList = ViewBindings.findChildViewById(rootView, id);
      if (chipList == null) {
        break missingId;
      }
      id = Ids.totalizator_footer_text;
      android.view.View footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = Ids.totalizator_footer_icon;
      android.view.View footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }
      id = Ids.totalizator_footer_value;
      android.view.View footerValueText = ViewBindings.findChildViewById(rootView, id);
      if (footerValueText == null) {
        break missingId;
      }

      // Each cast must match the type declared in the layout; divider and the two Flows need none,
      // since they already have their field types.
      return new ViewTorlaDexTotalizatorBinding(rootView, (ConstraintLayout) detailsContainer,
          (ImageButton) closeButton, (ConstraintLayout) summaryContainer, (TextView) footerText,
          (ConstraintLayout) filterContainer, (AppCompatTextView) titleText, startFlow,
          (ConstraintLayout) legendContainer, (ImageView) summaryIcon, divider,
          (OneLabelView) infoLabel, (AppCompatTextView) amountText, (RecyclerView) chipList,
          (FrameLayout) chartFrame, (TextView) footerValueText, (ScopeBarView) scopeBar, endFlow,
          (ImageView) footerIcon);
    }
    // getResourceName turns the integer in id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
