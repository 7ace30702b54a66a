/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusFinished to a LinearLayout root,
 * an info image view and a message text view. Both inflate overloads end in bind, which checks for
 * messageTxt and then infoBtn below the root and throws a NullPointerException with the resource
 * name of the first missing id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasTaxiOrderStatusFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView messageTxt;

  private VasTaxiOrderStatusFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoBtn, @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusFinished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusFinishedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first miss; with messageTxt present and infoBtn absent, the message
    // carries infoBtn's resource name.
    missingId: {
      id = ViewIds.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = ViewIds.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // The constructor wants infoBtn before messageTxt, the reverse of lookup order; the
      // differing types keep a swap from compiling.
      return new VasTaxiOrderStatusFinishedBinding((LinearLayout) rootView, infoBtn, messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
