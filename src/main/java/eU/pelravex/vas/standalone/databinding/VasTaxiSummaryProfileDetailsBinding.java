/*
 * Binds the profile-details section, which exposes its LinearLayout root a second time as
 * profileLayout, together with a name text and a detail text. Both inflate methods end in bind.
 * bind checks the two text views by id and throws, naming the first one missing, when either is
 * absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasTaxiSummaryProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  private VasTaxiSummaryProfileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileLayout, @NonNull TextView nameText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiSummaryProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiSummaryProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_taxi_summary_profile_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiSummaryProfileDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // profileLayout is the root itself rather than a looked-up child, so profileLayout and
      // getRoot() return the same object. It is taken before any lookup and can never trigger the
      // missing-view error.
      LinearLayout profileLayout = (LinearLayout) rootView;

      // The name text is checked before the detail text, so if both are missing the message names
      // profile_name_text.
      id = ViewIds.profile_name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.profile_detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here; either cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new VasTaxiSummaryProfileDetailsBinding((LinearLayout) rootView, profileLayout,
          nameText, detailText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
