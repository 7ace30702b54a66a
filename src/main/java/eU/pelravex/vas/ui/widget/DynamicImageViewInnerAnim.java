/*
 * DynamicImageView that fades each received image in from a transparent placeholder with a
 * TransitionDrawable, with the superclass's view animation turned off.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.image.DynamicImageView;

public class DynamicImageViewInnerAnim extends DynamicImageView {

  private static final int ANIMATION_DURATION_MS = 500;

  private Drawable          placeholder          = new ColorDrawable(Color.TRANSPARENT);

  public DynamicImageViewInnerAnim(Context context) {
    super(context);
    configure();
  }

  public DynamicImageViewInnerAnim(Context context, AttributeSet attrs) {
    super(context, attrs);
    configure();
  }

  public DynamicImageViewInnerAnim(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    configure();
  }

  private void configure() {
    // Turns off hiding the view when it has no image, and turns off the superclass's view
    // animation.
    setHideViewWhenNoImage(false);
    setUseViewAnimation(false);
  }

  @Override
  protected void setReceivedImage(Drawable drawable) {
    Drawable[] drawableArray = { placeholder, drawable };
    TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArray);
    super.setReceivedImage(transitionDrawable);
    // Started after the drawable is handed to the superclass, so the fade runs from the
    // placeholder once it is installed.
    transitionDrawable.startTransition(ANIMATION_DURATION_MS);
  }

}
