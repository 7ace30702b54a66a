/*
 * Binds the taxi summary layout: a LinearLayout root holding an action button, details and footer
 * layouts, a SaveStateScrollView, a map container, title and subtitle texts, and two top bars.
 * Either inflate method inflates the layout and hands the root to bind, which is the only place
 * instances are built. bind looks up the nine children in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. The two top bars are not stored as
 * plain views. Each is wrapped in a nested VasSectionDefaultTopBarBinding built from the view
 * found for it.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.databinding.VasSectionDefaultTopBarBinding;
import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasTaxiSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SaveStateScrollView scrollView;

  /**
   * Nested binding built in bind from the view with id summary_top_bar. Callers reach that bar's
   * own views through this object.
   */
  @NonNull
  public final VasSectionDefaultTopBarBinding topBar;

  /**
   * Second nested binding of the same type as topBar, built from the view with id
   * summary_top_bar_alt.
   */
  @NonNull
  public final VasSectionDefaultTopBarBinding topBarAlt;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private VasTaxiSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout detailsLayout,
      @NonNull SaveStateScrollView scrollView, @NonNull VasSectionDefaultTopBarBinding topBar,
      @NonNull VasSectionDefaultTopBarBinding topBarAlt, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout mapContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.topBarAlt = topBarAlt;
    this.footerLayout = footerLayout;
    this.mapContainer = mapContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The new view is attached below, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(LayoutIds.vas_taxi_summary_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiSummaryFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = ViewIds.summary_action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.summary_details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.summary_scroll_view;
      SaveStateScrollView scrollView = (SaveStateScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.summary_top_bar;
      // The top bar is fetched as a plain View because only its nested binding is kept. The null
      // check comes before the nested bind, so a missing bar is reported under summary_top_bar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Resolving the top bar's own child views is left to VasSectionDefaultTopBarBinding.bind
      // rather than done in this method.
      VasSectionDefaultTopBarBinding binding_topBar = VasSectionDefaultTopBarBinding.bind(topBar);

      id = ViewIds.summary_top_bar_alt;
      View topBarAlt = ViewBindings.findChildViewById(rootView, id);
      if (topBarAlt == null) {
        break missingId;
      }
      // Built the same way as binding_topBar, from a separate view, so the two bindings never
      // share a root.
      VasSectionDefaultTopBarBinding binding_topBarAlt = VasSectionDefaultTopBarBinding.bind(topBarAlt);

      id = ViewIds.summary_footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.summary_map_container;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = ViewIds.summary_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summary_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new VasTaxiSummaryFragmentBinding((LinearLayout) rootView, actionButton, detailsLayout,
          scrollView, binding_topBar, binding_topBarAlt, footerLayout, mapContainer, titleText,
          subtitleText);
    }
    // id holds the id that failed. For example, if every view up to mapContainer exists but
    // mapContainer does not, the message names summary_map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
