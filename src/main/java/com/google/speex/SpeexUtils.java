/*
 * Final, with only a private constructor, so nothing can subclass or instantiate it.
 */
package com.google.speex;

public final class SpeexUtils {

  private SpeexUtils() {}
}
