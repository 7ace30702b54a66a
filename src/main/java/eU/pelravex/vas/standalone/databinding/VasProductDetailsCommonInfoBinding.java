/*
 * Binds the product details common-info layout into a parent the caller supplies. inflate adds the
 * layout's views directly to that parent and then binds on the parent. The three text views are
 * therefore found inside the parent, and getRoot returns the parent itself. There is no
 * parent-less inflate and no attach flag, so the views always end up attached. Any missing text
 * view ends bind with a NullPointerException naming its ID.
 */
package eu.pelravex.vas.standalone.databinding;

import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class VasProductDetailsCommonInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's parent, which may be any ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private VasProductDetailsCommonInfoBinding(@NonNull View rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasProductDetailsCommonInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // Unlike the first lookup, this ID and the next come from WidgetIds rather than ViewIds.
      // Renaming them means changing that class.
      id = WidgetIds.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = WidgetIds.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new VasProductDetailsCommonInfoBinding(rootView, firstTextView, secondTextView,
          thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VasProductDetailsCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. A null parent therefore fails here with
    // the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // return value is not needed.
    inflater.inflate(LayoutIds.vas_product_details_common_info, parent);
    // Binds on parent, not on a newly inflated root. The lookups therefore search everything
    // already in parent, and a view added earlier with one of these IDs would be found first.
    return bind(parent);
  }
}
