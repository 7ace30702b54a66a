/*
 * Binds the search result title row, a LinearLayout root that holds one required TextView. inflate
 * creates the view tree and hands it to bind. bind finds the text view by id beneath the root and
 * throws a NullPointerException naming that id when the view is absent. The root is exposed both
 * through getRoot and as titleContainer.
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
import android.widget.TextView;

public final class ViewSearchResultTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public static ViewSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the layout's own root comes back for bind; the parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewSearchResultTitleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSearchResultTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the missing-view pattern: a failed lookup breaks out with id still
    // holding the id it tried, so the code after the block reports that exact view.
    missingId: {
      id = ResourceIds.searchResultTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The container is the root itself, cast a second time, so titleContainer and getRoot()
      // return the same object.
      LinearLayout titleContainer = (LinearLayout) rootView;

      return new ViewSearchResultTitleItemBinding((LinearLayout) rootView, titleText,
          titleContainer);
    }
    // This line is reached only through the break. getResourceName turns the numeric id into its
    // package:type/entry name, which is used only for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
