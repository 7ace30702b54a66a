/*
 * Gives typed access to the four text views of the blacklisted-apps dialog layout, so callers use
 * fields instead of id lookups. Both inflate overloads build the tree from
 * Layouts.dialogLoginDetectedBlacklistedApps and pass it to bind. bind resolves every child before
 * it constructs the immutable binding, and it also works on a tree inflated elsewhere.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import loginresources.Ids;
import loginresources.Layouts;

public final class DialogLoginDetectedBlacklistedAppsBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind only produces a binding when the root is
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * textView1 to textView4 hold the views for Ids.blacklistedAppsText1 to
   * Ids.blacklistedAppsText4, in the same order.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  private DialogLoginDetectedBlacklistedAppsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.root = root;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginDetectedBlacklistedAppsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginDetectedBlacklistedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without attaching; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(Layouts.dialogLoginDetectedBlacklistedApps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginDetectedBlacklistedAppsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups follow field order and stop at the first gap: with text2 and text4 both absent, only
    // text2 is reported.
    missingId: {
      id = Ids.blacklistedAppsText1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = Ids.blacklistedAppsText2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = Ids.blacklistedAppsText3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = Ids.blacklistedAppsText4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast runs only once all four children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new DialogLoginDetectedBlacklistedAppsBinding((ConstraintLayout) rootView, textView1,
          textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
