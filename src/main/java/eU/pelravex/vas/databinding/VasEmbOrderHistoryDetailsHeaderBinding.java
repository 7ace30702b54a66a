/*
 * Binds an order-history details header: a LinearLayout root holding five TextViews that bind
 * resolves one after another by id. Lookups run from first to fifth; a missing view stops the
 * chain at that point, and id then holds that view's id for the exception text. No field is null
 * in a returned binding, because the constructor is reached only after all five checks pass.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasEmbOrderHistoryDetailsHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  private VasEmbOrderHistoryDetailsHeaderBinding(LinearLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEmbOrderHistoryDetailsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEmbOrderHistoryDetailsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflated root gets matching layout params; with attachToParent
    // true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(LayoutIds2.vas_emb_order_history_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEmbOrderHistoryDetailsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.firstText;
      // findChildViewById looks among the root's descendants; the cast assumes the id belongs to a
      // TextView and throws ClassCastException otherwise.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = WidgetIds.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = WidgetIds.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = WidgetIds.fourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = WidgetIds.fifthText;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new VasEmbOrderHistoryDetailsHeaderBinding((LinearLayout) rootView, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
