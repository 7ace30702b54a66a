/*
 * Binds a chat separator, rooted at a ConstraintLayout, to typed references for left and right
 * line views and a separator text. The inflate overloads load the layout and always finish in
 * bind, which also works on an existing root. bind checks the three children in order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatSeparatorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  public final View leftLine;

  public final View rightLine;

  public final TypefaceTextView separatorText;

  public static DemoChatSeparatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.demo_chat_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoChatSeparatorBinding(ConstraintLayout rootView, View leftLine, View rightLine,
      TypefaceTextView separatorText) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.separatorText = separatorText;
  }

  public static DemoChatSeparatorBinding bind(View rootView) {
    // id follows each lookup in turn; if right_line is missing, separator_text is never checked
    // and the exception names right_line.
    int id = ViewIds.left_line;
    View leftLine = ViewBindings.findChildViewById(rootView, id);
    if (leftLine != null) {
      id = ViewIds.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine != null) {
        id = ViewIds.separator_text;
        TypefaceTextView separatorText = ViewBindings.findChildViewById(rootView, id);
        if (separatorText != null) {
          // The root is cast only after all three lookups pass, so a wrong root type surfaces as
          // ClassCastException rather than as a missing-view error.
          return new DemoChatSeparatorBinding((ConstraintLayout) rootView, leftLine, rightLine, separatorText);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
