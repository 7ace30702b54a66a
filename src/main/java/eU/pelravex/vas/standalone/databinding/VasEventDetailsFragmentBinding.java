/*
 * Binds the event details screen layout to eleven typed fields: three Buttons, an image, a
 * parallax scroll view, a plain scroll view and five LinearLayouts counting the root. inflate
 * inflates unattached, adds the root to the parent when asked, then calls bind. bind looks up nine
 * children one by one, each time recording the id first so a failed lookup can be named in the
 * exception. It builds the binding only when all nine are present.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import eu.pelravex.vas.ui.image.DynamicImageView;
import eu.pelravex.vas.ui.scroll.ParallaxScrollView;

public final class VasEventDetailsFragmentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout bottomLayout;

  public final DynamicImageView image;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * Not looked up by id: bind passes the root LinearLayout here, so middleLayout and getRoot
   * return the same view.
   */
  public final LinearLayout middleLayout;

  public final ParallaxScrollView parallaxScrollView;

  public final LinearLayout topLayout;

  public final Button actionButton;

  public final LinearLayout footerLayout;

  public final ScrollView scrollView;

  /**
   * Parameter order differs from field declaration order and bind depends on it; swapping two
   * LinearLayout or two Button arguments would still compile yet bind the wrong views.
   */
  private VasEventDetailsFragmentBinding(LinearLayout rootView, Button primaryButton,
      LinearLayout topLayout, Button secondaryButton, LinearLayout middleLayout,
      LinearLayout bottomLayout, DynamicImageView image, Button actionButton,
      LinearLayout footerLayout, ParallaxScrollView parallaxScrollView, ScrollView scrollView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.topLayout = topLayout;
    this.secondaryButton = secondaryButton;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.image = image;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.parallaxScrollView = parallaxScrollView;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEventDetailsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view as the layout's own root; the parent, when given, still
    // supplies its layout parameters.
    View root = inflater.inflate(DrawableIds.vas_event_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventDetailsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = StringIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = StringIds.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = StringIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast sits between lookups. If the first three views are found but the root is not a
      // LinearLayout, a ClassCastException is thrown before bottom_layout is searched, instead of
      // the missing-view exception.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = StringIds.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = StringIds.image;
      DynamicImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = StringIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = StringIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = StringIds.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = StringIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new VasEventDetailsFragmentBinding(rootView2, primaryButton, topLayout,
          secondaryButton, rootView2, bottomLayout, image, actionButton, footerLayout,
          parallaxScrollView, scrollView);
    }
    // Reached only by a break, when id holds the last id tried. For example, it is footer_layout
    // when the first six lookups succeed and the seventh returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
