/*
 * Binds an order-confirmation fragment layout whose root is a LinearLayout containing a
 * SaveStateScrollView. inflate produces the view without attaching, optionally adds it to parent,
 * and then binds it. bind requires the scroll view to be found by ID and throws a
 * NullPointerException naming the resource otherwise.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasOrderConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SaveStateScrollView scrollView;

  private VasOrderConfirmationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SaveStateScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies only layout parameters here. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds2.vasOrderConfirmationFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment to id happens before the search, so a null result leaves id pointing at
      // WidgetIds.scrollView for the error after the block.
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id = WidgetIds.scrollView);
      if (scrollView == null) {
        break missingId;
      }
      // The root is cast only after the child is found. A missing scroll view is therefore
      // reported before any ClassCastException from a root that is not a LinearLayout.
      return new VasOrderConfirmationFragmentBinding((LinearLayout) rootView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
