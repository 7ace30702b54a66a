/*
 * Binds the full active-parking list item: a LinearLayout root with four LinearLayout sections,
 * six text views and a Spinner. inflate builds the tree and calls bind, which fetches the eleven
 * children in an interleaved order of texts and layouts. bind casts the root last and throws an
 * error naming the first ID it cannot find.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class VasListItemFullActiveParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdText;

  /**
   * Many parameters share a type, so the compiler cannot catch a swap. The order here matches the
   * fields, not the lookups in bind, and the call at the end of bind must use this same order.
   */
  private VasListItemFullActiveParkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull TextView firstText,
      @NonNull LinearLayout fourthLayout, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull LinearLayout secondLayout, @NonNull TextView secondText, @NonNull Spinner spinner,
      @NonNull TextView sixthText, @NonNull LinearLayout thirdLayout, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.fourthLayout = fourthLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.spinner = spinner;
    this.sixthText = sixthText;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemFullActiveParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemFullActiveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasListItemFullActiveParking, parent, false);
    // The view is added to the parent here instead of by the inflater, so attachToParent set to
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemFullActiveParkingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // The text is fetched before its layout, so if both are absent the error names
      // parkingFirstText.
      id = StringIds.parkingFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = StringIds.parkingFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = StringIds.parkingSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // thirdText comes before secondLayout, so texts and layouts do not pair up one to one in the
      // lookup order.
      id = StringIds.parkingThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = StringIds.parkingSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = StringIds.parkingFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = StringIds.parkingThirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The result is typed as Spinner, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      id = StringIds.parkingSpinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = StringIds.parkingFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = StringIds.parkingFourthLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      // sixthText is the last lookup and the only one after fourthLayout, so a layout lacking just
      // this view fails after every other child has been found.
      id = StringIds.parkingSixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new VasListItemFullActiveParkingBinding((LinearLayout) rootView, firstLayout,
          firstText, fourthLayout, fourthText, fifthText, secondLayout, secondText, spinner,
          sixthText, thirdLayout, thirdText);
    }
    // getResourceName converts the int held in id to its resource name. For example, if the
    // spinner is the first view missing, id holds parkingSpinner and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
