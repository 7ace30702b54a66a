/*
 * Holds the system AudioManager taken from the given context. Its static block sets DEFAULT_VALUE
 * to 0 and creates a ConfigNode under RaspCallStateMonitor.logNode.
 */
package app.protection;

import android.content.Context;
import android.media.AudioManager;

public final class AudioStateReader {
   public static final int DEFAULT_VALUE;
   public final AudioManager audioManager;

   static {
      DEFAULT_VALUE = 0;
      new ConfigNode("AMD", RaspCallStateMonitor.logNode);
   }

   public AudioStateReader(Context context) {
      this.audioManager = (AudioManager) context.getSystemService("audio");
   }
}
