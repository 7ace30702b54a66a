package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

/**
 * Binds an interaction card, rooted at a FrameLayout, to typed references for an avatar image and
 * four text views. Callers reach bind either through an inflate overload or by passing an existing
 * root. bind checks the children one after another and builds the binding only when all five are
 * found. A missing child stops the chain at once and raises a NullPointerException that names that
 * child's id.
 */
public final class DemoChatInteractionViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RoundedImageView avatar;

  public final TypefaceTextView fullnameTv;

  public final TypefaceTextView messageTv;

  public final TypefaceTextView roleTv;

  public final TypefaceTextView titleTv;

  public static DemoChatInteractionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatInteractionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the parent's layout params while leaving the add to the explicit
    // addView below; parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.demo_chat_interaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private DemoChatInteractionViewBinding(FrameLayout rootView, RoundedImageView avatar,
      TypefaceTextView fullnameTv, TypefaceTextView messageTv, TypefaceTextView roleTv,
      TypefaceTextView titleTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fullnameTv = fullnameTv;
    this.messageTv = messageTv;
    this.roleTv = roleTv;
    this.titleTv = titleTv;
  }

  public static DemoChatInteractionViewBinding bind(View rootView) {
    // The check order is avatar, then full name, message, role and title; the first null result
    // skips every later lookup and jumps to the exception with id still set to that child.
    int id = ViewIds.avatar;
    RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = ViewIds.fullname_tv;
      TypefaceTextView fullnameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullnameTv != null) {
        id = ViewIds.message_tv;
        TypefaceTextView messageTv = ViewBindings.findChildViewById(rootView, id);
        if (messageTv != null) {
          id = ViewIds.role_tv;
          TypefaceTextView roleTv = ViewBindings.findChildViewById(rootView, id);
          if (roleTv != null) {
            id = ViewIds.title_tv;
            TypefaceTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv != null) {
              // The FrameLayout cast happens only after all lookups pass, so a root of another
              // type surfaces as ClassCastException here rather than as a missing-view error.
              return new DemoChatInteractionViewBinding((FrameLayout) rootView, avatar, fullnameTv, messageTv, roleTv, titleTv);
            }
          }
        }
      }
    }
    // id holds the last id tried, which is the one that returned null, so the message points to
    // exactly one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
