/*
 * Binds a selectable row whose root CheckedLinearLayout holds a RadioButton under
 * WidgetIds.checkButton. Apart from the layout resource it inflates, it matches
 * VasCheckedDoubleLineTextItemBinding. inflate builds the row and passes it to bind. bind returns
 * the root and the button, or throws a NullPointerException naming the missing id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.CheckedLinearLayout;

public final class VasCheckedDoubleTextItemBinding implements ViewBinding {
  @NonNull
  private final CheckedLinearLayout root;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public static VasCheckedDoubleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCheckedDoubleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root, which bind needs; attaching is the
    // caller's choice and happens next.
    View root = inflater.inflate(LayoutIds2.checkedDoubleTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCheckedDoubleTextItemBinding(@NonNull CheckedLinearLayout root,
      @NonNull RadioButton radioButton) {
    this.root = root;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CheckedLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCheckedDoubleTextItemBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The single lookup: the view with id checkButton must exist and must be a RadioButton,
      // otherwise a NullPointerException or a ClassCastException is thrown.
      id = WidgetIds.checkButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a CheckedLinearLayout, or this cast throws ClassCastException.
      return new VasCheckedDoubleTextItemBinding((CheckedLinearLayout) rootView, radioButton);
    }
    // getResourceName resolves checkButton to its name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
