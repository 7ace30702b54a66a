/*
 * Binds a terms fragment layout with a LinearLayout root holding a button, two adapter-driven
 * linear layouts, two text views and a scroll view. bind fetches the six children by id in a fixed
 * order, stops at the first one that is absent and reports its resource name through
 * NullPointerException. All six fields are final and set together in the private constructor, so a
 * binding exists only when every view was found.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasTermsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final AdapterLinearLayout adapterLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AdapterLinearLayout secondAdapterLayout;

  @NonNull
  public final SaveStateScrollView scrollView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public static VasTermsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTermsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Attaching is left to addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vas_terms_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTermsListFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = WidgetIds.terms_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = WidgetIds.terms_list;
      AdapterLinearLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so id always names the view being sought. For
      // example, if terms_text is absent, the block is left with id equal to WidgetIds.terms_text,
      // and the button and first list already found are dropped.
      id = WidgetIds.terms_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = WidgetIds.second_terms_list;
      AdapterLinearLayout secondAdapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondAdapterLayout == null) {
        break missingId;
      }

      // The scroll view is searched for below the root; the root itself is the LinearLayout cast
      // in the return statement.
      id = WidgetIds.terms_scroll_view;
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = WidgetIds.second_terms_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The two AdapterLinearLayout and two
      // TextView parameters share types, so swapping them would compile but bind the wrong views.
      return new VasTermsListFragmentBinding((LinearLayout) rootView, button, adapterLayout,
          textView, secondAdapterLayout, scrollView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasTermsListFragmentBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull AdapterLinearLayout adapterLayout, @NonNull TextView textView,
      @NonNull AdapterLinearLayout secondAdapterLayout, @NonNull SaveStateScrollView scrollView,
      @NonNull TextView secondTextView) {
    this.root = root;
    this.button = button;
    this.adapterLayout = adapterLayout;
    this.textView = textView;
    this.secondAdapterLayout = secondAdapterLayout;
    this.scrollView = scrollView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
