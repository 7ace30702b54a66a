/*
 * Gives typed, final references to the views of the layout
 * LayoutIds.fragmentZenveVelCreativityActionView: a RelativeLayout root with top and bottom
 * layouts, a ViewPager with a CirclePageIndicator, two DebouncingButtons in a buttons layout, and
 * an ImageViewClickable. inflate inflates the layout without attaching it, attaches it only if
 * asked, and then passes the root to bind. bind resolves the eight children in order and throws on
 * the first one it cannot find, so a successful result never holds a null field.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public final class FragmentZenveVelCreativityActionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that a host adds to its hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final DebouncingButton primaryButton;

  @NonNull
  public final DebouncingButton secondaryButton;

  @NonNull
  public final ImageViewClickable clickableImage;

  @NonNull
  public final ViewPager pager;

  /**
   * The constructor is private, so instances come only from bind, once all eight views have been
   * found.
   */
  private FragmentZenveVelCreativityActionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull CirclePageIndicator pageIndicator, @NonNull LinearLayout buttonsLayout,
      @NonNull DebouncingButton primaryButton, @NonNull DebouncingButton secondaryButton,
      @NonNull ImageViewClickable clickableImage, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.pageIndicator = pageIndicator;
    this.buttonsLayout = buttonsLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.clickableImage = clickableImage;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenveVelCreativityActionViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveVelCreativityActionViewBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root itself, which bind
    // needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.fragmentZenveVelCreativityActionView, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child. If the root is not a
   * RelativeLayout, the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentZenveVelCreativityActionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order. For example, if topLayout and bottomLayout exist but
    // pageIndicator does not, the block ends with id equal to zenveVelCreativityPageIndicator.
    missingId: {
      id = ResourceIds.zenveVelCreativityTopLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityBottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityPageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityButtonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityPrimaryButton;
      DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativitySecondaryButton;
      DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityClickableImage;
      ImageViewClickable clickableImage = ViewBindings.findChildViewById(rootView, id);
      if (clickableImage == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelCreativityPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast is reached only after all eight lookups succeed, so a root of the wrong type is
      // reported only when no child is missing.
      return new FragmentZenveVelCreativityActionViewBinding((RelativeLayout) rootView, topLayout,
          bottomLayout, pageIndicator, buttonsLayout, primaryButton, secondaryButton,
          clickableImage, pager);
    }
    // getResourceName converts the id kept from the failed lookup into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
