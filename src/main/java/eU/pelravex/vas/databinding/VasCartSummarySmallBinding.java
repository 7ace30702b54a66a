/*
 * Binds the small cart summary: a FrameLayout root containing one TextView found under
 * WidgetIds.summaryText. inflate builds the view from its layout resource and hands it to bind.
 * bind returns a binding holding that text, or throws a NullPointerException naming the id when
 * the text is absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasCartSummarySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public static VasCartSummarySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCartSummarySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(LayoutIds2.cartSummarySmall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCartSummarySmallBinding(@NonNull FrameLayout root, @NonNull TextView summaryText) {
    this.root = root;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCartSummarySmallBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The only lookup, so a failure can report only summaryText. The large summary binding reads
      // the same id into its discountText field.
      id = WidgetIds.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException instead of the
      // missing-id error.
      return new VasCartSummarySmallBinding((FrameLayout) rootView, summaryText);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
