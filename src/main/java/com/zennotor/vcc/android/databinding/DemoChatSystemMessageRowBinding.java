/*
 * Gives typed access to the views of a system message row. inflate builds the row and passes its
 * root to bind, which finds four children by id and uses the root itself as systemMessageRoot. It
 * hands them to the private constructor. A missing child stops binding with a NullPointerException
 * naming that child's resource. Fields are final and set once, so a binding always reflects the
 * tree it was built from.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatSystemMessageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout systemMessageLayout;

  /**
   * Same object as the private rootView; bind assigns both from the one root it receives.
   */
  @NonNull
  public final ConstraintLayout systemMessageRoot;

  @NonNull
  public final TypefaceTextView systemMessageText;

  @NonNull
  public final TypefaceTextView systemMessageTitle;

  @NonNull
  public final TypefaceTextView viewDemoChatMessageFooter;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null.
   */
  private DemoChatSystemMessageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout systemMessageLayout, @NonNull ConstraintLayout systemMessageRoot,
      @NonNull TypefaceTextView systemMessageText, @NonNull TypefaceTextView systemMessageTitle,
      @NonNull TypefaceTextView viewDemoChatMessageFooter) {
    this.rootView = rootView;
    this.systemMessageLayout = systemMessageLayout;
    this.systemMessageRoot = systemMessageRoot;
    this.systemMessageText = systemMessageText;
    this.systemMessageTitle = systemMessageTitle;
    this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoChatSystemMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoChatSystemMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView below does that, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.demoChatSystemMessageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoChatSystemMessageRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing systemMessageLayout is reported
      // even when the root is not a ConstraintLayout.
      id = ViewIds.systemMessageLayout;
      LinearLayout systemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageLayout == null) {
        break missingId;
      }

      // Casting mid-sequence means the remaining lookups run only if the cast succeeds; a root of
      // another type throws ClassCastException here.
      ConstraintLayout systemMessageRoot = (ConstraintLayout) rootView;

      id = ViewIds.systemMessageText;
      TypefaceTextView systemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageText == null) {
        break missingId;
      }

      id = ViewIds.systemMessageTitle;
      TypefaceTextView systemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.viewDemoChatMessageFooter;
      TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewDemoChatMessageFooter == null) {
        break missingId;
      }

      return new DemoChatSystemMessageRowBinding((ConstraintLayout) rootView, systemMessageLayout,
          systemMessageRoot, systemMessageText, systemMessageTitle, viewDemoChatMessageFooter);
    }
    // Worked case: with systemMessageText present but systemMessageTitle absent, id was last set
    // to ViewIds.systemMessageTitle, so that name goes into the message and the footer is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
