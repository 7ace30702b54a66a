/*
 * Binds the custom_textview layout, whose whole tree is a single BLTextView. bind performs no
 * child lookups, so no missing-view error can occur. The only failures are a null root, which is
 * rejected with a NullPointerException whose message is rootView, and a root of another type,
 * which the cast rejects.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class CustomTextviewBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView chk;

  @NonNull
  public static CustomTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the text view; attaching to parent, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.custom_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  private CustomTextviewBinding(@NonNull BLTextView rootView, @NonNull BLTextView chk) {
    this.rootView = rootView;
    this.chk = chk;
  }

  @NonNull
  public static CustomTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chk is the root itself, so getRoot and chk return the same view.
    BLTextView chk = (BLTextView) rootView;

    return new CustomTextviewBinding((BLTextView) rootView, chk);
  }
}
