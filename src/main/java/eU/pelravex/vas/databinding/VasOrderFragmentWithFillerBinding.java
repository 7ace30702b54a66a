/*
 * Binds a fragment layout whose root is a SaveStateScrollView, exposed both as the root and as
 * scrollView, with a LinearLayout filler found by ID. inflate creates the view unattached, adds it
 * to parent when asked, and binds it. A missing filler stops binding with a NullPointerException
 * naming its resource.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasOrderFragmentWithFillerBinding implements ViewBinding {
  @NonNull
  private final SaveStateScrollView rootView;

  @NonNull
  public final SaveStateScrollView scrollView;

  @NonNull
  public final LinearLayout filler;

  private VasOrderFragmentWithFillerBinding(@NonNull SaveStateScrollView rootView,
      @NonNull SaveStateScrollView scrollView, @NonNull LinearLayout filler) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.filler = filler;
  }

  @Override
  @NonNull
  public SaveStateScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderFragmentWithFillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderFragmentWithFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView below requires it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vasOrderFragmentWithFiller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderFragmentWithFillerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before the lookup, so a root that is not a SaveStateScrollView throws
      // ClassCastException first. scrollView and root are the same view.
      SaveStateScrollView scrollView = (SaveStateScrollView) rootView;
      // The filler is searched for under the scroll view. If it is absent, id holds
      // WidgetIds.filler when the break leaves the block.
      LinearLayout filler = ViewBindings.findChildViewById(rootView, id = WidgetIds.filler);
      if (filler == null) {
        break missingId;
      }
      return new VasOrderFragmentWithFillerBinding((SaveStateScrollView) rootView, scrollView, filler);
    }
    // Reached only via the break; the failed ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
