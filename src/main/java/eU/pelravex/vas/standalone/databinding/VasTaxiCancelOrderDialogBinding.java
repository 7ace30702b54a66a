/*
 * Binds the view tree inflated from LayoutIds.vasTaxiCancelOrderDialog to a LinearLayout root and
 * two typed child fields. inflate passes the root to bind, which looks up the text view first and
 * the edit text second, and throws a NullPointerException naming the first id that has no match
 * below the root.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasTaxiCancelOrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView messageTxt;

  private VasTaxiCancelOrderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentInput, @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiCancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiCancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vasTaxiCancelOrderDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiCancelOrderDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The messageTxt field is filled from the id named cancelMessageTxt, so the field and id
      // names differ here.
      id = ViewIds.cancelMessageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = ViewIds.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // The constructor takes commentInput before messageTxt, the reverse of the lookup order
      // above; the types differ, so a swap would not compile.
      return new VasTaxiCancelOrderDialogBinding((LinearLayout) rootView, commentInput, messageTxt);
    }
    // Resolves the id to its full resource name for the message; an id unknown to these resources
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
