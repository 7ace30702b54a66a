/*
 * Holds a video ad's address as an Android Uri together with a network type code and a
 * VideoResolution. The address string is parsed both on construction and in setVideoAdURI.
 */
package com.zennotor.vcc.shared.interaction;

import android.net.Uri;

import com.zennotor.vcc.shared.media.video.VideoResolution;

public class VideoAdData {
   private int networkType;
   private VideoResolution videoResolution;
   private Uri videoAdURI;

   /**
    * A null string stores a null Uri; any other string goes through Uri.parse. setVideoAdURI
    * applies the same rule.
    */
   public VideoAdData(String uri, int networkType, VideoResolution videoResolution) {
      Uri parsedUri;
      if (uri == null) {
         parsedUri = null;
      } else {
         parsedUri = Uri.parse(uri);
      }

      this.videoAdURI = parsedUri;
      this.networkType = networkType;
      this.videoResolution = videoResolution;
   }

   public int getNetworkType() {
      return this.networkType;
   }

   public Uri getVideoAdURI() {
      return this.videoAdURI;
   }

   public VideoResolution getVideoResolution() {
      return this.videoResolution;
   }

   public void setVideoAdURI(String uri) {
      Uri parsedUri;
      if (uri == null) {
         parsedUri = null;
      } else {
         parsedUri = Uri.parse(uri);
      }

      this.videoAdURI = parsedUri;
   }
}
