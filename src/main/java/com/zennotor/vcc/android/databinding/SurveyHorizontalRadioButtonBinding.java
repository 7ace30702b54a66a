/*
 * Binds a layout whose root element is itself the radio button, so there are no children to look
 * up. Binding only checks for null and casts, and the inflate path creates the button detached and
 * optionally adds it to a parent.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceRadioButton;

public final class SurveyHorizontalRadioButtonBinding implements ViewBinding {
  @NonNull
  private final TypefaceRadioButton rootView;

  private SurveyHorizontalRadioButtonBinding(@NonNull TypefaceRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyHorizontalRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyHorizontalRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the button's layout attributes are not applied as params, so a caller that
    // adds it to a group later must supply suitable params.
    View root = inflater.inflate(LayoutIds.SURVEY_HORIZONTAL_RADIO_BUTTON, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyHorizontalRadioButtonBinding bind(@NonNull View rootView) {
    // The null check gives a named failure before the cast, which would otherwise pass a null
    // through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TypefaceRadioButton is rejected here with ClassCastException.
    return new SurveyHorizontalRadioButtonBinding((TypefaceRadioButton) rootView);
  }
}
