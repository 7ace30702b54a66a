/*
 * Binds the lowerCaseTab layout, whose root is a TextView that the binding exposes both as
 * textView and through getRoot. inflate creates the view without attaching, adds it to the parent
 * only when attachToParent is true, and passes it to bind, which rejects null and casts with no
 * child lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasLowerCaseTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private VasLowerCaseTabBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLowerCaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLowerCaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.lowerCaseTab, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLowerCaseTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new VasLowerCaseTabBinding((TextView) rootView, textView);
  }
}
