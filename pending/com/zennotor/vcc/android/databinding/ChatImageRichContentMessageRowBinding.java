/*
 * Binds a chat row layout whose LinearLayout root holds one required DemoImageRichContentView.
 * inflate creates the tree, can attach it, and passes it to bind, which finds the preview view by
 * id and returns a binding holding it. If the preview is absent, bind throws instead of returning
 * a binding.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.widget.DemoImageRichContentView;

public final class ChatImageRichContentMessageRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DemoImageRichContentView imageLinkPreview;

  private ChatImageRichContentMessageRowBinding(LinearLayout rootView,
      DemoImageRichContentView imageLinkPreview) {
    this.rootView = rootView;
    this.imageLinkPreview = imageLinkPreview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatImageRichContentMessageRowBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ChatImageRichContentMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row's own root. If attachToParent is true, parent must
    // not be null, because it then gets addView.
    View root = inflater.inflate(LayoutIds.chatImageRichContentMessageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the return to succeed.
   */
  public static ChatImageRichContentMessageRowBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the throw after the block can name
      // imageLinkPreview when it is missing.
      id = ViewIds.imageLinkPreview;
      DemoImageRichContentView imageLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkPreview == null) {
        break missingId;
      }

      return new ChatImageRichContentMessageRowBinding((LinearLayout) rootView, imageLinkPreview);
    }
    // Converts the id to its resource name, which becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
