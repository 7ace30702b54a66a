/*
 * Holds typed references to the ten required children of a FrameLayout-rooted screen: a scroll
 * view, a content ConstraintLayout, an image, a product carousel, a floating button and five
 * ComposeView hosts. inflate loads the layout unattached, optionally adds it to a parent, then
 * calls bind. bind looks up each child in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that carries that id's resource name. The fields are final and
 * set once in the private constructor, so every binding that exists holds all ten views.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.producthome.OneProductCarouselView;
import com.calnono.one.ui.compose.button.FloatingButton;

public final class TelbeRexFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id detailContentLayout, so this field's name and its layout id differ.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OneProductCarouselView carouselView;

  /**
   * The five ComposeView fields are separate views, each found under its own id in bind.
   */
  @NonNull
  public final ComposeView fifthComposeView;

  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final FloatingButton floatingButton;

  @NonNull
  public final ComposeView fourthComposeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final ComposeView thirdComposeView;

  /**
   * Parameters follow field order, not the lookup order in bind. A new view needs a field, a
   * parameter, an assignment, a lookup and a matching position in the constructor call at the end
   * of bind. Several parameters share the ComposeView type, so a swapped argument still compiles
   * but binds the wrong view.
   */
  private TelbeRexFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull OneProductCarouselView carouselView,
      @NonNull ComposeView fifthComposeView, @NonNull ComposeView firstComposeView,
      @NonNull FloatingButton floatingButton, @NonNull ComposeView fourthComposeView,
      @NonNull ImageView imageView, @NonNull ScrollView scrollView,
      @NonNull ComposeView secondComposeView, @NonNull ComposeView thirdComposeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.carouselView = carouselView;
    this.fifthComposeView = fifthComposeView;
    this.firstComposeView = firstComposeView;
    this.floatingButton = floatingButton;
    this.fourthComposeView = fourthComposeView;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.secondComposeView = secondComposeView;
    this.thirdComposeView = thirdComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbeRexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbeRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own FrameLayout; adding it to
    // parent happens on the next lines, and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.transaction_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbeRexFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, with both
      // scrollView and imageView absent, the block exits at scrollView, the first null, so the
      // error names scrollView.
      id = IdIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdIds.firstComposeView;
      ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, id);
      if (firstComposeView == null) {
        break missingId;
      }

      id = IdIds.secondComposeView;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = IdIds.detailContentLayout;
      // The result is assigned to a ConstraintLayout variable, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdIds.thirdComposeView;
      ComposeView thirdComposeView = ViewBindings.findChildViewById(rootView, id);
      if (thirdComposeView == null) {
        break missingId;
      }

      id = IdIds.carouselView;
      // The same cast applies to the custom carousel type: the id must belong to a
      // OneProductCarouselView or a subclass.
      OneProductCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = IdIds.floatingButton;
      FloatingButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = IdIds.fourthComposeView;
      ComposeView fourthComposeView = ViewBindings.findChildViewById(rootView, id);
      if (fourthComposeView == null) {
        break missingId;
      }

      id = IdIds.fifthComposeView;
      ComposeView fifthComposeView = ViewBindings.findChildViewById(rootView, id);
      if (fifthComposeView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException after all ten lookups succeed.
      return new TelbeRexFragmentBinding((FrameLayout) rootView, contentLayout,
          carouselView, fifthComposeView, firstComposeView, floatingButton, fourthComposeView,
          imageView, scrollView, secondComposeView, thirdComposeView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
