/*
 * Wraps a layout whose root TypefaceTextView is the whole item, also exposed as reply. inflate
 * loads LayoutIds.richContentQuickReplyItem and calls bind, which rejects a null root and casts
 * it; no child lookup takes place.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class RichContentQuickReplyItemBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  @NonNull
  public final TypefaceTextView reply;

  private RichContentQuickReplyItemBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView reply) {
    this.rootView = rootView;
    this.reply = reply;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RichContentQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichContentQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(LayoutIds.richContentQuickReplyItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentQuickReplyItemBinding bind(@NonNull View rootView) {
    // An explicit null check, because no id lookup follows that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // reply is the root itself, so both fields hold one instance. A root of any other type throws
    // ClassCastException.
    TypefaceTextView reply = (TypefaceTextView) rootView;

    return new RichContentQuickReplyItemBinding((TypefaceTextView) rootView, reply);
  }
}
