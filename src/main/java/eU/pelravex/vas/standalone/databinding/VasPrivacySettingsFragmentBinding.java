/*
 * Binds the privacy settings fragment layout, a LinearLayout root with one required CheckBox
 * child. inflate builds the views and calls bind. bind looks up the check box by ID and either
 * returns the binding or throws a NullPointerException naming the missing ID. Callers reach the
 * check box through checkBox and the whole view through getRoot.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasPrivacySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public static VasPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached; a caller adds getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_privacy_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasPrivacySettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // With only one lookup, a break here always means the check_box ID was absent.
    missingId: {
      id = ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing check box is reported before a wrong
      // root type would be.
      return new VasPrivacySettingsFragmentBinding((LinearLayout) rootView, checkBox);
    }
    // Turns the failed ID into its resource name so the message shows a readable name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasPrivacySettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
