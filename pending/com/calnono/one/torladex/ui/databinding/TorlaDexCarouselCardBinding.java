/*
 * Wraps the inflated carousel card so its child views can be used as typed fields without further
 * lookups. Either inflate overload builds the view tree and passes its root to bind, which finds
 * seven children by id in a fixed order, casts the root, and hands everything to the private
 * constructor. bind may also be called on a tree that was inflated elsewhere. A layout missing any
 * required child makes bind throw, so a binding is never returned partly filled.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

/**
 * Holds the views of the torlaDexCarouselCard layout. All fields are non-null once
 * constructed, and cardContainer is the root itself.
 */
public final class TorlaDexCarouselCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselTitleText;

  @NonNull
  public final View carouselDivider;

  @NonNull
  public final Space spacerCard;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TorlaDexPieChartView pieChart;

  @NonNull
  public final ConstraintLayout pieChartContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Private, so every instance comes from bind after each child has been found.
   */
  private TorlaDexCarouselCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselTitleText, @NonNull View carouselDivider,
      @NonNull Space spacerCard, @NonNull LinearLayout legendLayout,
      @NonNull TorlaDexPieChartView pieChart,
      @NonNull ConstraintLayout pieChartContainer, @NonNull ImageView icon,
      @NonNull ConstraintLayout cardContainer) {
    this.rootView = rootView;
    this.carouselTitleText = carouselTitleText;
    this.carouselDivider = carouselDivider;
    this.spacerCard = spacerCard;
    this.legendLayout = legendLayout;
    this.pieChart = pieChart;
    this.pieChartContainer = pieChartContainer;
    this.icon = icon;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as the attach flag, so the inflater returns the card root and not
    // parent; parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(Layouts.torlaDexCarouselCard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexCarouselCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing child view so that its id can be reported.
    missingId: {
      // Each failed lookup leaves id at the view just tried. For example, if carouselTitleText and
      // carouselDivider are found but spacerCard is not, the block is left with id equal to
      // Ids.spacerCard.
      id = Ids.carouselTitleText;
      TextView carouselTitleText = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitleText == null) {
        break missingId;
      }

      id = Ids.carouselDivider;
      View carouselDivider = ViewBindings.findChildViewById(rootView, id);
      if (carouselDivider == null) {
        break missingId;
      }

      id = Ids.spacerCard;
      Space spacerCard = ViewBindings.findChildViewById(rootView, id);
      if (spacerCard == null) {
        break missingId;
      }

      id = Ids.legendLayout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = Ids.pieChart;
      TorlaDexPieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = Ids.pieChartContainer;
      ConstraintLayout pieChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieChartContainer == null) {
        break missingId;
      }

      id = Ids.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout throws ClassCastException at the cast above, and
      // only after all seven lookups have succeeded.
      return new TorlaDexCarouselCardBinding((ConstraintLayout) rootView,
          carouselTitleText, carouselDivider, spacerCard, legendLayout, pieChart,
          pieChartContainer, icon, cardContainer);
    }
    // Reached only by a break; the last id tried is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
