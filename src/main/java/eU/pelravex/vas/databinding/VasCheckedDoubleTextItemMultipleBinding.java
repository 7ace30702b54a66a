/*
 * Binds a multiple-choice row: a CheckedLinearLayout root with a CheckBox under
 * WidgetIds.checkButton. It uses the same id as the single-choice row bindings, but the view found
 * there is cast to CheckBox instead of RadioButton. inflate creates the row and passes it to bind,
 * which throws a NullPointerException naming the id if the box is absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.CheckedLinearLayout;

public final class VasCheckedDoubleTextItemMultipleBinding implements ViewBinding {
  @NonNull
  private final CheckedLinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public static VasCheckedDoubleTextItemMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCheckedDoubleTextItemMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the returned view is its own root; the optional
    // attach follows.
    View root = inflater.inflate(LayoutIds2.checkedDoubleTextItemMultiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCheckedDoubleTextItemMultipleBinding(@NonNull CheckedLinearLayout root,
      @NonNull CheckBox checkBox) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckedLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCheckedDoubleTextItemMultipleBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The id matches the radio-button rows, so the layout behind this binding must put a
      // CheckBox under it, or the cast throws ClassCastException.
      id = WidgetIds.checkButton;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a CheckedLinearLayout for this cast to succeed.
      return new VasCheckedDoubleTextItemMultipleBinding((CheckedLinearLayout) rootView, checkBox);
    }
    // The id is resolved to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
