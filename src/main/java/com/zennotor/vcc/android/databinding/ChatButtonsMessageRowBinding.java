/*
 * Binds a chat row made of a title text view and a RecyclerView of buttons inside a LinearLayout
 * root. inflate builds the row and can attach it, then hands the root to bind. bind fetches the
 * title and then the recycler by id and builds the binding only when both exist. Otherwise it
 * throws, naming the missing view.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class ChatButtonsMessageRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TypefaceTextView buttonsItemTitle;

  public final RecyclerView buttonsRecycler;

  private ChatButtonsMessageRowBinding(LinearLayout rootView,
      TypefaceTextView buttonsItemTitle, RecyclerView buttonsRecycler) {
    this.rootView = rootView;
    this.buttonsItemTitle = buttonsItemTitle;
    this.buttonsRecycler = buttonsRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatButtonsMessageRowBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ChatButtonsMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the result; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.chatButtonsMessageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title is checked before the recycler. If both are missing, only buttonsItemTitle is named,
   * because the first null ends the lookups. The root must be a LinearLayout for the final cast.
   */
  public static ChatButtonsMessageRowBinding bind(View rootView) {
    int id;
    missingId: {
      // Recording id first lets the code after the block report exactly which lookup failed.
      id = ViewIds.buttonsItemTitle;
      TypefaceTextView buttonsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonsItemTitle == null) {
        break missingId;
      }

      id = ViewIds.buttonsRecycler;
      RecyclerView buttonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecycler == null) {
        break missingId;
      }

      return new ChatButtonsMessageRowBinding((LinearLayout) rootView, buttonsItemTitle,
          buttonsRecycler);
    }
    // Resolves the last id tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
