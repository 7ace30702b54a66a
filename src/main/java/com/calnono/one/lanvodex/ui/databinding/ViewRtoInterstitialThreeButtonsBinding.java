/*
 * Binds a button row made of a LinearLayout container, two PelmeTorView buttons and an
 * ActionLinkView. inflate adds the layout's views directly to the caller's parent and then runs
 * bind on that parent. As a result, getRoot returns the parent and the buttons are looked up
 * anywhere beneath it. bind can also be used alone on any existing tree that contains the four
 * ids.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.button.PelmeTorView;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoInterstitialThreeButtonsBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate this is the caller's parent, typed as a plain
   * View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final PelmeTorView firstButton;

  @NonNull
  public final PelmeTorView secondButton;

  @NonNull
  public final ActionLinkView linkButton;

  private ViewRtoInterstitialThreeButtonsBinding(@NonNull View rootView,
      @NonNull LinearLayout buttonContainer, @NonNull PelmeTorView firstButton,
      @NonNull PelmeTorView secondButton, @NonNull ActionLinkView linkButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoInterstitialThreeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container first, then the buttons in order. The first null stops the chain, and
    // id, set before each lookup, names that view in the thrown NullPointerException.
    missingId: {
      id = LanvoDexViewIds.threeButtonsContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = LanvoDexViewIds.threeButtonsFirst;
      PelmeTorView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = LanvoDexViewIds.threeButtonsSecond;
      PelmeTorView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = LanvoDexViewIds.threeButtonsLink;
      ActionLinkView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      return new ViewRtoInterstitialThreeButtonsBinding(rootView, buttonContainer, firstButton,
          secondButton, linkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRtoInterstitialThreeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the new views to parent,
    // which is why the binding is then built from parent.
    inflater.inflate(LanvoDexLayoutIds.viewRtoInterstitialThreeButtons, parent);
    return ViewRtoInterstitialThreeButtonsBinding.bind(parent);
  }
}
