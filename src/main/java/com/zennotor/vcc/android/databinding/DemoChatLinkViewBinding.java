/*
 * Binds a link chat view, rooted at a LinearLayout, to typed references for a link image preview,
 * a link text and a message text. The inflate overloads load the layout and always delegate to
 * bind, which also accepts an existing root. bind checks the three children in order. Only when
 * every one is present does it construct the binding, and otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatLinkViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  public final LinearLayout contentContainer;

  public final RoundedImageView linkImagePreview;

  public final TypefaceTextView linkUrl;

  public final TypefaceTextView message;

  public static DemoChatLinkViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatLinkViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; it is added to below only when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(LayoutIds.demo_chat_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DemoChatLinkViewBinding(LinearLayout rootView, LinearLayout contentContainer,
      RoundedImageView linkImagePreview, TypefaceTextView linkUrl, TypefaceTextView message) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.linkImagePreview = linkImagePreview;
    this.linkUrl = linkUrl;
    this.message = message;
  }

  public static DemoChatLinkViewBinding bind(View rootView) {
    // Cast before the lookups, so a non-LinearLayout root fails with ClassCastException ahead of
    // any missing-view check.
    LinearLayout contentContainer = (LinearLayout) rootView;
    int id = ViewIds.link_image_preview;
    RoundedImageView linkImagePreview = ViewBindings.findChildViewById(rootView, id);
    if (linkImagePreview != null) {
      id = ViewIds.link_url;
      TypefaceTextView linkUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkUrl != null) {
        // Reached only after both earlier views are found; if message is absent, id keeps this
        // value and the exception names it.
        id = ViewIds.message;
        TypefaceTextView message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
          return new DemoChatLinkViewBinding((LinearLayout) rootView, contentContainer, linkImagePreview, linkUrl, message);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
