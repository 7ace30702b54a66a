/*
 * Binds a selectable row whose root is a CheckedLinearLayout holding a RadioButton under
 * WidgetIds.checkButton. inflate creates the row from its layout resource and passes it to bind.
 * bind looks up that one button and returns a binding holding it with the root. If the button is
 * absent, it throws a NullPointerException naming checkButton.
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

public final class VasCheckedDoubleLineTextItemBinding implements ViewBinding {
  @NonNull
  private final CheckedLinearLayout root;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public static VasCheckedDoubleLineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCheckedDoubleLineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root comes back for bind; a parent given here only
    // provides layout params.
    View root = inflater.inflate(LayoutIds2.checkedDoubleLineTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCheckedDoubleLineTextItemBinding(@NonNull CheckedLinearLayout root,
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
  public static VasCheckedDoubleLineTextItemBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // checkButton is the only lookup. The view carrying that id must be a RadioButton, or the
      // cast throws ClassCastException.
      id = WidgetIds.checkButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a CheckedLinearLayout; any other root type fails this cast.
      return new VasCheckedDoubleLineTextItemBinding((CheckedLinearLayout) rootView, radioButton);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
