/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusFragment to a LinearLayout root
 * and eleven typed child fields: three buttons, three linear layouts, two frame layouts, a
 * SaveStateScrollView, a FixedSwipeRefreshLayout and a text view. Either inflate overload hands
 * the new root to bind, and bind can also be called on a root the caller already holds. bind looks
 * up the eleven ids in a fixed order that differs from the field order, stops at the first one
 * with no match below the root, and throws a NullPointerException naming it. The root is cast and
 * the binding built only when all are found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasTaxiOrderStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button canceledOrderBtn;

  @NonNull
  public final Button canceledOrderOpenBtn;

  @NonNull
  public final Button changePaymentBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout fragmentsLayout;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final LinearLayout orderDetailsLayout;

  @NonNull
  public final SaveStateScrollView scrollView;

  @NonNull
  public final FrameLayout statusFrameLayout;

  @NonNull
  public final FixedSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  /**
   * Three Buttons lead the parameter list and contentLayout and fragmentsLayout follow as two
   * LinearLayouts, so swapping arguments of the same type would compile and wire the wrong views;
   * bind passes them in this parameter order, not in lookup order.
   */
  private VasTaxiOrderStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button canceledOrderBtn, @NonNull Button canceledOrderOpenBtn,
      @NonNull Button changePaymentBtn, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout fragmentsLayout, @NonNull FrameLayout infoLayout,
      @NonNull LinearLayout orderDetailsLayout, @NonNull SaveStateScrollView scrollView,
      @NonNull FrameLayout statusFrameLayout,
      @NonNull FixedSwipeRefreshLayout swipeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.canceledOrderBtn = canceledOrderBtn;
    this.canceledOrderOpenBtn = canceledOrderOpenBtn;
    this.changePaymentBtn = changePaymentBtn;
    this.contentLayout = contentLayout;
    this.fragmentsLayout = fragmentsLayout;
    this.infoLayout = infoLayout;
    this.orderDetailsLayout = orderDetailsLayout;
    this.scrollView = scrollView;
    this.statusFrameLayout = statusFrameLayout;
    this.swipeLayout = swipeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the inflater from
    // adding the root, which is done below when attachToParent is true and parent is non-null.
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A view nested at any depth below the root is found, since findChildViewById calls
    // findViewById on each direct child of the root in turn; the root's own id is never matched.
    missingId: {
      id = ViewIds.changePaymentBtn;
      Button changePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentBtn == null) {
        break missingId;
      }

      id = ViewIds.canceledOrderOpenBtn;
      Button canceledOrderOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrderOpenBtn == null) {
        break missingId;
      }

      id = ViewIds.canceledOrderBtn;
      Button canceledOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrderBtn == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.fragmentsLayout;
      LinearLayout fragmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsLayout == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // scrollView is looked up before orderDetailsLayout, so if both were missing the message
      // would name scrollView.
      id = ViewIds.scrollView;
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.orderDetailsLayout;
      LinearLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      FixedSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.statusFrameLayout;
      FrameLayout statusFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VasTaxiOrderStatusFragmentBinding((LinearLayout) rootView, canceledOrderBtn,
          canceledOrderOpenBtn, changePaymentBtn, contentLayout, fragmentsLayout, infoLayout,
          orderDetailsLayout, scrollView, statusFrameLayout, swipeLayout, title);
    }
    // Reached only through a break, with id still holding the first missing view, whose full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
