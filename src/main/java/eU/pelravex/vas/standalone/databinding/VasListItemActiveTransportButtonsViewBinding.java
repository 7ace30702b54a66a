/*
 * Binds the row of three buttons used inside the active-transport list item; its LinearLayout root
 * doubles as buttonsLayout. It can be inflated alone, but VasListItemActiveTransportBinding also
 * calls bind on a child view it has already found. bind finds the buttons one at a time and throws
 * at the first one that is absent, naming its ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public final class VasListItemActiveTransportButtonsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  private VasListItemActiveTransportButtonsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemActiveTransportButtonsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemActiveTransportButtonsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens through addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(DrawableIds.vasListItemActiveTransportButtonsView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemActiveTransportButtonsViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // The first button is looked up before the root is cast, so its absence is reported as a
      // missing ID whatever the root's type.
      id = StringIds.transportFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The cast comes after the first lookup; from here on, a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout buttonsLayout = (LinearLayout) rootView;

      id = StringIds.transportSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = StringIds.transportThirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new VasListItemActiveTransportButtonsViewBinding((LinearLayout) rootView,
          buttonsLayout, firstButton, secondButton, thirdButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // missing third button gives a message ending in the name of transportThirdButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
