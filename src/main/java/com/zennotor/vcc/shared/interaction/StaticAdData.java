/*
 * Pairs an ad image's raw bytes with its ImageAdType. The array is stored and returned as given,
 * so all callers share the same buffer.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.vcc.android.rest.ImageAdType;

public class StaticAdData {
   private final byte[] image;
   private final ImageAdType staticImageAdType;

   public StaticAdData(byte[] image, ImageAdType staticImageAdType) {
      this.image = image;
      this.staticImageAdType = staticImageAdType;
   }

   public byte[] getImageBuffer() {
      return this.image;
   }

   public ImageAdType getStaticImageAdType() {
      return this.staticImageAdType;
   }
}
