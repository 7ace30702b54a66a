/*
 * Binds the layout of an event ticket details fragment: a NestedScrollView root holding a page
 * indicator and a view pager. Either inflate overload inflates the layout detached, adds it to the
 * parent only when asked and passes it to bind. bind looks up both child views and throws if one
 * is absent. The fields are final and set once by the private constructor, so a binding exists
 * only when every required view was found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dorrebex.android.toolkit.viewpager.FixedSizeViewPager;

import eu.pelravex.vas.ui.widget.viewpager.indicator.FixedCirclePageIndicator;

public final class VasEventActiveTicketDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FixedCirclePageIndicator pageIndicator;

  @NonNull
  public final FixedSizeViewPager viewPager;

  @NonNull
  public static VasEventActiveTicketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventActiveTicketDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so bind always receives the
    // layout's own root rather than the parent.
    final View root = inflater.inflate(LayoutIds.vasEventActiveTicketDetailsFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventActiveTicketDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the missing
    // view, and reaching the return means all views were found. Example: if pageIndicator is found
    // but viewPager is not, id holds ViewIds.viewPager when the message is built.
    missingId: {
      id = ViewIds.pageIndicator;
      FixedCirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      FixedSizeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a root of another type throws ClassCastException.
      return new VasEventActiveTicketDetailsFragmentBinding((NestedScrollView) rootView,
          pageIndicator, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventActiveTicketDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FixedCirclePageIndicator pageIndicator, @NonNull FixedSizeViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
