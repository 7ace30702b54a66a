/*
 * Binds a selectable row with a description. The CheckedLinearLayout root holds a RadioButton, a
 * DynamicImageView and two TextViews. inflate builds the row from its layout resource and passes
 * it to bind. bind looks up the four children in a fixed order and stores them with the root. It
 * throws a NullPointerException naming the first id that is missing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.image.DynamicImageView;
import eu.pelravex.vas.ui.widget.CheckedLinearLayout;

public final class VasCheckedDoubleTextItemWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final CheckedLinearLayout root;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final DynamicImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public static VasCheckedDoubleTextItemWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCheckedDoubleTextItemWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(LayoutIds2.checkedDoubleTextItemWithDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCheckedDoubleTextItemWithDescriptionBinding(@NonNull CheckedLinearLayout root,
      @NonNull RadioButton radioButton, @NonNull DynamicImageView image, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.root = root;
    this.radioButton = radioButton;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CheckedLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCheckedDoubleTextItemWithDescriptionBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The order is checkButton, image, text1, text2. If the image and text2 are both absent, the
      // block is left with id equal to WidgetIds.image, so the message names the image and the two
      // text lookups never run.
      id = WidgetIds.checkButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = WidgetIds.image;
      // The view under WidgetIds.image must be a DynamicImageView; a plain ImageView there fails
      // the cast with ClassCastException.
      DynamicImageView image = (DynamicImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title and subtitle use the framework ids text1 and text2 rather than WidgetIds
      // entries, so the layout must give its two text views those platform ids.
      id = android.R.id.text1;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null; the root must still be a
      // CheckedLinearLayout for this cast.
      return new VasCheckedDoubleTextItemWithDescriptionBinding((CheckedLinearLayout) rootView,
          radioButton, image, title, subtitle);
    }
    // getResourceName works for framework ids as well, so a missing text1 or text2 is reported by
    // name like the app's own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
