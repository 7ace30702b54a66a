/*
 * Binds the payment summary fragment layout: a LinearLayout root with a RecyclerView and a Button.
 * The inflate overloads produce the view and pass it to bind. bind checks recycler_view, then
 * summary_button, and throws NullPointerException naming the first ID not found, so callers
 * receive either a fully populated binding or an exception.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class VasMobiletPaymentSummaryFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final RecyclerView recyclerView;

  public static VasMobiletPaymentSummaryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletPaymentSummaryFragmentBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_mobilet_payment_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameter order is recycler view, then button, matching bind's lookup order rather than field
   * order.
   */
  private VasMobiletPaymentSummaryFragmentBinding(LinearLayout rootView, RecyclerView recyclerView,
      Button button) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasMobiletPaymentSummaryFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked only after the recycler view was found, so if both are missing the exception names
      // recycler_view.
      id = ViewIds.summary_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new VasMobiletPaymentSummaryFragmentBinding((LinearLayout) rootView, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
