/*
 * Wraps a layout whose root LinearLayout is the only view it exposes. The popuplayout field and
 * the root refer to the same object, so no child lookup is needed. inflate loads
 * LayoutIds.keyboardMeasurePopupWindow and passes the result to bind.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;

public final class KeyboardMeasurePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private KeyboardMeasurePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardMeasurePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMeasurePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.keyboardMeasurePopupWindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMeasurePopupWindowBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException for a null root, since no later lookup would report a
    // missing view here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as popuplayout, so both fields hold one LinearLayout instance. A root of
    // another type throws ClassCastException.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new KeyboardMeasurePopupWindowBinding((LinearLayout) rootView, popuplayout);
  }
}
