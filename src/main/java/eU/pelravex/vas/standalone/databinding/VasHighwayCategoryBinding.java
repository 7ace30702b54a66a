/*
 * Binds a highway category row: a LinearLayout root holding an icon image, a title and a subtitle.
 * inflate builds the tree and calls bind. bind finds the title, icon and subtitle in that order,
 * then casts the root and constructs the binding. A missing child makes bind throw with that
 * child's resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasHighwayCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own image view type; the view with categoryIcon must be assignable to it.
   */
  @NonNull
  public final DynamicImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static VasHighwayCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasHighwayCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params; the addView below attaches, and with the flag
    // true a null parent makes it throw.
    View root = inflater.inflate(LayoutIds.vasHighwayCategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasHighwayCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title is checked first, so it is reported when both title and subtitle are missing.
      id = ViewIds.categoryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.categoryIcon;
      DynamicImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Subtitle is checked last and reported only when title and icon were both found.
      id = ViewIds.categorySubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Constructor takes icon, subtitle, title, which is not the lookup order. Title and subtitle
      // are both TextViews, so swapping them would still compile but bind the wrong views.
      return new VasHighwayCategoryBinding((LinearLayout) rootView, iconImage, subtitleText,
          titleText);
    }
    // id holds the last lookup tried, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
