/*
 * LocaleUtils decides whether a locale is right-to-left by checking the directionality of the
 * first character of its display name.
 */
package app.crypto3;

import java.util.Locale;

public final class LocaleUtils {

  public static boolean isRtl(final Locale l) {
    // getDisplayName() uses the default display locale, so the answer can change with the device
    // language; an empty display name makes charAt(0) throw.
    final int directionality = Character.getDirectionality(l.getDisplayName().charAt(0));
    if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
      return true;
    }
    if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
      return false;
    }
    return true;
  }

}
