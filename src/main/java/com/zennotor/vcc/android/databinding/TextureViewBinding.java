/*
 * Adds a texture view layout directly into a caller's container and binds to that container as its
 * root. bind finds the one required TextureView by id beneath the root, throwing a
 * NullPointerException naming the id if it is absent.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private TextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a named message before inflation, because the two-argument
    // inflate below depends on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate attaches the views to parent, and the parent is what gets bound, so getRoot()
    // returns the caller's container.
    inflater.inflate(LayoutIds.TEXTURE_VIEW, parent);
    return bind(parent);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    int id = ViewIds.TEXTURE_VIEW;
    TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, id);
    if (textureView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is kept as a plain View with no cast, so any container that holds the texture view
    // can be bound.
    return new TextureViewBinding(rootView, textureView);
  }
}
