/*
 * Binds the call-pay details screen. Its root is a custom LinearLayout subclass holding a title, a
 * scroll view, a frame container, a details area, an amount label and a footer. inflate creates
 * the tree and passes it to bind. bind resolves the six children in a fixed order and casts the
 * root only after all are found. It then builds the binding, whose fields are all non-null. Any
 * missing child halts bind with an exception naming the first id that was not found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.LinearLayoutWithTwoJoinedElements;
import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasFragmentCallpayDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithTwoJoinedElements rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Typed as the app's own scroll view subclass; the view with callpayScrollView must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final SaveStateScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static VasFragmentCallpayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasFragmentCallpayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, only influences layout params. Attachment comes from addView,
    // which needs a non-null parent if the flag is true.
    View root = inflater.inflate(LayoutIds.vasFragmentCallpayDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasFragmentCallpayDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order: title, scroll view, frame container, details, amount, footer.
      // Only the first missing one is reported. For example, with both amount and footer absent,
      // the message names callpayAmount.
      id = ViewIds.callpayTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.callpayScrollView;
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.callpayFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.callpayDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // By this point id has been set five times; each earlier lookup succeeded, or the block
      // would already have ended.
      id = ViewIds.callpayAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.callpayFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a root of another type raises ClassCastException
      // only once all six children were found. Arguments are positional and differ from the field
      // order.
      return new VasFragmentCallpayDetailsBinding((LinearLayoutWithTwoJoinedElements) rootView,
          titleText, scrollView, frameContainer, detailsLayout, amountText, footerLayout);
    }
    // Only reachable through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasFragmentCallpayDetailsBinding(@NonNull LinearLayoutWithTwoJoinedElements rootView,
      @NonNull TextView titleText, @NonNull SaveStateScrollView scrollView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout detailsLayout,
      @NonNull TextView amountText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.frameContainer = frameContainer;
    this.detailsLayout = detailsLayout;
    this.amountText = amountText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutWithTwoJoinedElements getRoot() {
    return rootView;
  }
}
