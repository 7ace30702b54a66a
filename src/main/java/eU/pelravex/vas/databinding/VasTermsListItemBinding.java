/*
 * Binds a list item layout that is a single checkbox widget with links, used as both the root and
 * the checkBox field. No ids are searched, so bind never reports a missing view; it only rejects a
 * null root and casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.CheckBoxWithLinksForWcag;

public final class VasTermsListItemBinding implements ViewBinding {
  @NonNull
  private final CheckBoxWithLinksForWcag root;

  @NonNull
  public final CheckBoxWithLinksForWcag checkBox;

  @NonNull
  public static VasTermsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTermsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_terms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTermsListItemBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, because casting null never throws, and
    // the binding would then hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CheckBoxWithLinksForWcag checkBox = (CheckBoxWithLinksForWcag) rootView;

    return new VasTermsListItemBinding((CheckBoxWithLinksForWcag) rootView, checkBox);
  }

  private VasTermsListItemBinding(@NonNull CheckBoxWithLinksForWcag root,
      @NonNull CheckBoxWithLinksForWcag checkBox) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBoxWithLinksForWcag getRoot() {
    return root;
  }
}
