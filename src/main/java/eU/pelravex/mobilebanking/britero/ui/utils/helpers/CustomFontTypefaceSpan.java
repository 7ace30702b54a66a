package eu.pelravex.mobilebanking.britero.ui.utils.helpers;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws with a given Typeface object and an optional size, instead of looking
 * up a family by name.
 */
public class CustomFontTypefaceSpan extends TypefaceSpan {
  /**
   * Default font family name.
   */
  public static final String DEFAULT_FAMILY = "sans-serif";
  private final Typeface typeface;
  private float textSize;

  /**
   * The custom typeface is applied via {@link android.graphics.Paint#setTypeface(Typeface)} and replaces the family's typeface.
   * 
   * 
   * @param family
   *          Font family name, such as "serif". The two-argument constructor uses {@value #DEFAULT_FAMILY}.
   * @param typeface
   *          A custom typeface.
   * @param textSize
   *          Text size, applied only when greater than zero.
   */
  public CustomFontTypefaceSpan(String family, Typeface typeface, float textSize) {
    super(family);
    this.typeface = typeface;
    this.textSize = textSize;
  }

  /**
   * Produces the same output as {@link #CustomFontTypefaceSpan(String, Typeface, float)} with default {@link #DEFAULT_FAMILY}
   * font family name.
   * 
   * @param typeface
   *          A custom typeface.
   * @param textSize
   *          Text size, applied only when greater than zero.
   */
  public CustomFontTypefaceSpan(Typeface typeface, float textSize) {
    super(DEFAULT_FAMILY);
    this.typeface = typeface;
    this.textSize = textSize;
  }

  @Override
  public void updateDrawState(TextPaint drawState) {
    applyStyle(drawState);
  }

  /**
   * typeface must not be null. The paint's own typeface may be null and then counts as style 0.
   */
  private void applyStyle(Paint paint) {
    Typeface oldTypeface = paint.getTypeface();
    int oldStyle = (oldTypeface == null ? 0 : oldTypeface.getStyle());
    // Style bits the old typeface has but the new one lacks. For example, BOLD_ITALIC over a plain
    // face gives BOLD|ITALIC, so both are simulated.
    int fake = oldStyle & ~typeface.getStyle();
    if ((fake & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fake & Typeface.ITALIC) != 0) {
      // Skews text to imitate italic when the typeface has none.
      paint.setTextSkewX(-0.25f);
    }

    if (textSize > 0) {
      paint.setTextSize(textSize);
    }
    paint.setTypeface(typeface);

  }

  /**
   * Measuring applies the same settings as drawing, so widths match what is drawn.
   */
  @Override
  public void updateMeasureState(TextPaint paint) {
    applyStyle(paint);
  }
};
