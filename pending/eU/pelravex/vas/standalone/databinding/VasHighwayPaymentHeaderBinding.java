/*
 * Wraps the layout DrawableIds.vasHighwayPaymentHeader in a typed holder for its
 * PercentFrameLayout root and one TooSmallReportingTextView found beneath it. Both inflate
 * overloads end in bind, which does the single lookup and then calls the private constructor. A
 * built instance therefore never has a null reportingText, and contentLayout and getRoot hand back
 * the same object.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.widget.PercentFrameLayout;

import eu.pelravex.vas.ui.widget.TooSmallReportingTextView;

public final class VasHighwayPaymentHeaderBinding implements ViewBinding {
  private final PercentFrameLayout rootLayout;

  public final PercentFrameLayout contentLayout;

  public final TooSmallReportingTextView reportingText;

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  public static VasHighwayPaymentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayPaymentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. addView then attaches it only on request, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(DrawableIds.vasHighwayPaymentHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayPaymentHeaderBinding bind(View rootView) {
    // The root view itself also serves as the content layout.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a PercentFrameLayout.
      PercentFrameLayout contentLayout = (PercentFrameLayout) rootView;
      // id is assigned before the lookup so the code after the block can still name the ID that
      // failed.
      id = StringIds.paymentHeaderText;
      TooSmallReportingTextView reportingText = ViewBindings.findChildViewById(rootView, id);
      if (reportingText == null) {
        break missingId;
      }

      return new VasHighwayPaymentHeaderBinding((PercentFrameLayout) rootView, contentLayout,
          reportingText);
    }
    // Reached only through the break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayPaymentHeaderBinding(PercentFrameLayout rootLayout,
      PercentFrameLayout contentLayout, TooSmallReportingTextView reportingText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.reportingText = reportingText;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootLayout;
  }
}
