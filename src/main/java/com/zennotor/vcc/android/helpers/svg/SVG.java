package com.zennotor.vcc.android.helpers.svg;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

/**  A SVG document.
 */
public class SVG
{
  private Picture picture;
  private RectF   bounds;
  /**
   * Null until setLimits is called. getLimits returns null in that case.
   */
  private RectF   limits = null;


  /**
   * Package-private, so only code in this package creates SVG instances.
   */
  SVG(Picture picture, RectF bounds)
  {
    this.picture = picture;
    this.bounds = bounds;
  }


  /**  Create a {@code PictureDrawable} instance using this SVG's internal {@code Picture}. */
  public PictureDrawable createPictureDrawable()
  {
    return new PictureDrawable(picture);
  }


  /**  Returns the bounds this SVG was created with. */
  public RectF getBounds()
  {
    // Returns the stored RectF itself, so a caller's changes to it show up in this SVG.
    return bounds;
  }


  /**  Returns any limits on the rendering area. Returns null if no limits are set. */
  public RectF getLimits()
  {
    return limits;
  }


  /**  Get the internal {@code Picture} object that represents the SVG document. */
  public Picture getPicture()
  {
    return picture;
  }


  /**
   * Package-private. Passing null clears the limits again.
   */
  void setLimits(RectF limits)
  {
    this.limits = limits;
  }

}
