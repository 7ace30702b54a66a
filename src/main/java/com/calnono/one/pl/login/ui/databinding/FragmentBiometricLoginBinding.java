/*
 * Binds the biometric login screen layout: a FrameLayout root, eighteen directly typed children
 * and two children wrapped in nested bindings. Both inflate overloads build the tree from
 * Layouts.fragmentBiometricLogin and delegate to bind. bind casts the root first, then looks up
 * each child id in field order and stops at the first one missing. The constructor is called only
 * when all twenty lookups succeed, so every looked-up view is present and the fields stay fixed
 * for the binding's lifetime.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import loginresources.Ids;
import loginresources.Layouts;

public final class FragmentBiometricLoginBinding implements ViewBinding {
  /**
   * Same object as container; one is reached through getRoot and the other as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so changes made through container act
   * on the root of the whole tree.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout containerLeftEyeTouchArea;

  /**
   * guideline and guidelineRight come from Ids.guideline and Ids.guidelineRight; as Guideline
   * views they act as anchor lines for constraints in their ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayoutLabels;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvKeyPass;

  @NonNull
  public final ConstraintLayout containerRightEyeTouchArea;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * composePatternLogo, composePatternLogo2 and openOtpComposeView are ComposeView hosts; this
   * binding sets no content on them, so callers do that through these fields.
   */
  @NonNull
  public final ComposeView composePatternLogo;

  @NonNull
  public final ComposeView composePatternLogo2;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivLeftPatternLogo;

  @NonNull
  public final ConstraintLayout loginContainer;

  /**
   * Looked up by id like the rest, so it may sit anywhere under the root; the flat field list says
   * nothing about how these views nest.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final ComposeView openOtpComposeView;

  @NonNull
  public final AppCompatTextView otpText;

  @NonNull
  public final AppCompatTextView tvPatternPass;

  /**
   * Holds a BraraVioViewBinding built from the Ids.viewBraraVio view, not the view itself.
   */
  @NonNull
  public final BraraVioViewBinding viewBraraVio;

  /**
   * Likewise holds a BraraVioChevronViewBinding built from the Ids.viewBraraVioChevron view.
   */
  @NonNull
  public final BraraVioChevronViewBinding viewBraraVioChevron;

  /**
   * Takes twenty-two arguments in the same order as the fields. bind is the only caller and
   * matches the positions by hand, so any reordering here must be mirrored there.
   */
  private FragmentBiometricLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout containerLeftEyeTouchArea, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayoutLabels, @NonNull AppCompatTextView tvForgotPassword,
      @NonNull AppCompatTextView tvKeyPass, @NonNull ConstraintLayout containerRightEyeTouchArea,
      @NonNull Guideline guidelineRight, @NonNull ComposeView composePatternLogo,
      @NonNull ComposeView composePatternLogo2, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivLeftPatternLogo,
      @NonNull ConstraintLayout loginContainer, @NonNull MotionLayout motionLayout,
      @NonNull LinearLayout navigationContainer, @NonNull ComposeView openOtpComposeView,
      @NonNull AppCompatTextView otpText, @NonNull AppCompatTextView tvPatternPass,
      @NonNull BraraVioViewBinding viewBraraVio,
      @NonNull BraraVioChevronViewBinding viewBraraVioChevron) {
    this.rootView = rootView;
    this.container = container;
    this.containerLeftEyeTouchArea = containerLeftEyeTouchArea;
    this.guideline = guideline;
    this.linearLayoutLabels = linearLayoutLabels;
    this.tvForgotPassword = tvForgotPassword;
    this.tvKeyPass = tvKeyPass;
    this.containerRightEyeTouchArea = containerRightEyeTouchArea;
    this.guidelineRight = guidelineRight;
    this.composePatternLogo = composePatternLogo;
    this.composePatternLogo2 = composePatternLogo2;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivLeftPatternLogo = ivLeftPatternLogo;
    this.loginContainer = loginContainer;
    this.motionLayout = motionLayout;
    this.navigationContainer = navigationContainer;
    this.openOtpComposeView = openOtpComposeView;
    this.otpText = otpText;
    this.tvPatternPass = tvPatternPass;
    this.viewBraraVio = viewBraraVio;
    this.viewBraraVioChevron = viewBraraVioChevron;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; addView below attaches
    // the view and dereferences the parent, which must then be non-null.
    View root = inflater.inflate(Layouts.fragmentBiometricLogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricLoginBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the container view.
    FrameLayout container = (FrameLayout) rootView;
    // A missing required view breaks out to the error below with its id.
    int id;
    // Because the root was cast before this block, a root that is not a FrameLayout throws
    // ClassCastException before any child lookup runs.
    missingId: {
      // Order matters for the report: if tvKeyPass and otpText are both absent, the exception
      // names tvKeyPass, because the block exits at the first null.
      id = Ids.containerLeftEyeTouchArea;
      ConstraintLayout containerLeftEyeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftEyeTouchArea == null) {
        break missingId;
      }

      id = Ids.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.linearLayoutLabels;
      LinearLayout linearLayoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLabels == null) {
        break missingId;
      }

      id = Ids.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = Ids.tvKeyPass;
      AppCompatTextView tvKeyPass = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPass == null) {
        break missingId;
      }

      id = Ids.containerRightEyeTouchArea;
      ConstraintLayout containerRightEyeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (containerRightEyeTouchArea == null) {
        break missingId;
      }

      id = Ids.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = Ids.composePatternLogo;
      ComposeView composePatternLogo = ViewBindings.findChildViewById(rootView, id);
      if (composePatternLogo == null) {
        break missingId;
      }

      id = Ids.composePatternLogo2;
      ComposeView composePatternLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (composePatternLogo2 == null) {
        break missingId;
      }

      id = Ids.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = Ids.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = Ids.ivLeftPatternLogo;
      AppCompatImageView ivLeftPatternLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPatternLogo == null) {
        break missingId;
      }

      id = Ids.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = Ids.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = Ids.navigationContainer;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = Ids.openOtpComposeView;
      ComposeView openOtpComposeView = ViewBindings.findChildViewById(rootView, id);
      if (openOtpComposeView == null) {
        break missingId;
      }

      id = Ids.otpText;
      AppCompatTextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = Ids.tvPatternPass;
      AppCompatTextView tvPatternPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternPass == null) {
        break missingId;
      }

      id = Ids.viewBraraVio;
      // Fetched as a plain View because it is only passed on to BraraVioViewBinding.bind below,
      // which builds the nested binding.
      View viewBraraVio = ViewBindings.findChildViewById(rootView, id);
      if (viewBraraVio == null) {
        break missingId;
      }
      // Runs before the chevron lookup, so an exception thrown by the nested bind leaves this
      // method before viewBraraVioChevron is ever checked.
      BraraVioViewBinding binderviewBraraVio = BraraVioViewBinding.bind(viewBraraVio);

      id = Ids.viewBraraVioChevron;
      View viewBraraVioChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewBraraVioChevron == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives for
      // viewBraraVioChevron.
      BraraVioChevronViewBinding binderviewBraraVioChevron = BraraVioChevronViewBinding.bind(viewBraraVioChevron);

      // This cast repeats the one done for container and cannot fail at this point; rootView and
      // container are passed as the same object.
      return new FragmentBiometricLoginBinding((FrameLayout) rootView, container,
          containerLeftEyeTouchArea, guideline, linearLayoutLabels, tvForgotPassword, tvKeyPass,
          containerRightEyeTouchArea, guidelineRight, composePatternLogo, composePatternLogo2,
          ivArrow, ivBackground, ivLeftPatternLogo, loginContainer, motionLayout, navigationContainer,
          openOtpComposeView, otpText, tvPatternPass, binderviewBraraVio, binderviewBraraVioChevron);
    }
    // id holds the id that failed; for the two nested bindings it names the outer view's id, since
    // only that view's presence is checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
