/*
 * Gives typed access to a footer item layout that holds a title and a subtitle text under a
 * LinearLayout root. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the root to bind. bind looks up both texts by id and constructs the binding only if both
 * are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

public final class ViewOperativeConfirmFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id footerTitleText, and subtitleText from footerSubtitleText; the field names drop
   * the footer prefix.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ViewOperativeConfirmFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeConfirmFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeConfirmFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the return value is the item's own root; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(DalvoniaLayoutIds.viewOperativeConfirmFooterItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeConfirmFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If footerTitleText is missing, the break happens with id still footerTitleText, and
    // footerSubtitleText is never searched.
    missingId: {
      id = DalvoniaViewIds.footerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DalvoniaViewIds.footerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both texts are found.
      return new ViewOperativeConfirmFooterItemBinding((LinearLayout) rootView, titleText,
          subtitleText);
    }
    // The failed id's qualified resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
