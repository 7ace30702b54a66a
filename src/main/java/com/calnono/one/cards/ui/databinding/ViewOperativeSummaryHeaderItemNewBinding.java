/*
 * Binds a RelativeLayout header with a divider, an editable input, two icons, a title, three value
 * texts and three linear layouts, exposing them as final non-null fields. The inflate overloads
 * inflate the layout and pass the tree to bind, which finds eleven children by id in a fixed order
 * and throws naming the first one not found. No field other than the private root refers to the
 * root itself; every public field is a child. The lookup order in bind differs from the field and
 * constructor order.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewOperativeSummaryHeaderItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so only View methods are available without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView icon;

  /**
   * EditText, so its content can change at runtime, unlike the text views here.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout thirdLayout;

  private ViewOperativeSummaryHeaderItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstLayout, @NonNull ImageView icon,
      @NonNull EditText input, @NonNull TextView firstValue, @NonNull TextView secondValue,
      @NonNull TextView titleText, @NonNull TextView thirdValue, @NonNull LinearLayout secondLayout,
      @NonNull ImageView secondIcon, @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.icon = icon;
    this.input = input;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.titleText = titleText;
    this.thirdValue = thirdValue;
    this.secondLayout = secondLayout;
    this.secondIcon = secondIcon;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeSummaryHeaderItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeSummaryHeaderItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout rather than the parent; attaching is done by
    // hand, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.view_operative_summary_header_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeSummaryHeaderItemNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Eleven lookups exit through one label; id is set before each, so after a break it holds the
    // first missing view.
    missingId: {
      // Title is checked first, so if titleText and firstValue are both missing, only the title is
      // named even though firstValue comes earlier among the fields.
      id = ViewIds.summary_header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.summary_header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.summary_header_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.summary_header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.summary_header_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.summary_header_input;
      // Generic lookup: a view with this id that is not an EditText throws ClassCastException on
      // assignment rather than breaking out.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.summary_header_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.summary_header_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The three values are looked up last, so a missing value is reported only when all eight
      // earlier children exist.
      id = ViewIds.summary_header_first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = ViewIds.summary_header_second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewIds.summary_header_third_value;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order; swapping two same-typed
      // arguments, such as the layouts or values, would still compile but bind the wrong views.
      return new ViewOperativeSummaryHeaderItemNewBinding((RelativeLayout) rootView, divider,
          firstLayout, icon, input, firstValue, secondValue, titleText, thirdValue, secondLayout,
          secondIcon, thirdLayout);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
