/*
 * Binds a layout that consists of a single TextView, so getRoot and the emptyText field return the
 * same instance after bind checks for null and casts.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasEmptyTextViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView emptyText;

  private VasEmptyTextViewBinding(TextView rootView, TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static VasEmptyTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEmptyTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Creating the view detached and adding it afterwards keeps both inflate overloads on one
    // path; the one-argument form passes a null parent and false.
    View root = inflater.inflate(LayoutIds2.vas_empty_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEmptyTextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the text view is the root, and a root of any other type
    // fails this cast.
    TextView emptyText = (TextView) rootView;

    return new VasEmptyTextViewBinding((TextView) rootView, emptyText);
  }
}
