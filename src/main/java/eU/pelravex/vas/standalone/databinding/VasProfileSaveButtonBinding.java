/*
 * Wraps a layout whose whole content is one Button. inflate creates it from the resource, and bind
 * null-checks and casts the root. The binding exposes that button both as saveButton and through
 * getRoot. No ID lookup takes place, so bind fails only on a null root or a root that is not a
 * Button.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasProfileSaveButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public static VasProfileSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasProfileSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_profile_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasProfileSaveButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops the binding from holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // saveButton is the root itself, not a child found by ID.
    Button saveButton = (Button) rootView;

    return new VasProfileSaveButtonBinding((Button) rootView, saveButton);
  }

  private VasProfileSaveButtonBinding(@NonNull Button rootView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
