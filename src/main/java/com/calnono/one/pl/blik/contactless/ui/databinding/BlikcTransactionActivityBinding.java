/*
 * Binds the blikcTransactionActivity layout: a LinearLayout root holding a FrameLayout and a
 * OneTopBar. inflate() creates the view tree and hands it to bind(), which looks up each child by
 * id and fails fast if either is absent.
 */
package com.calnono.one.pl.blik.contactless.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import contactless.ContactlessLayouts;
import contactless.ContactlessIds;

public final class BlikcTransactionActivityBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final FrameLayout frameLayout;
  public final OneTopBar topBar;

  // -- KEY VARS
  private final LinearLayout rootView;

    public static BlikcTransactionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static BlikcTransactionActivityBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    View root = inflater.inflate(ContactlessLayouts.blikcTransactionActivity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  private BlikcTransactionActivityBinding(
          LinearLayout rootView,
          FrameLayout frameLayout,
          OneTopBar topBar
  ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.topBar = topBar;
    }

  public static BlikcTransactionActivityBinding bind(View rootView) {
        // id holds the id of the last lookup, so when a lookup returns null control falls through
        // to the throw below with that id; the block only scopes the local views.
        int id = ContactlessIds.frameLayout;{
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = ContactlessIds.topBar;
                OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
                // The root is cast only after both children are found. Example: if frameLayout is
                // present but topBar is missing, id equals ContactlessIds.topBar when control
                // reaches the throw.
                if (topBar != null) { return new BlikcTransactionActivityBinding((LinearLayout) rootView, frameLayout, topBar); }
            } }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public LinearLayout getRoot() {
        return rootView;
    }
}
