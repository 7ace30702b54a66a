/*
 * Returns a new WebRTC EglBase from EglBase.create() on each call; nothing here keeps a reference
 * to it.
 */
package com.zennotor.vcc.android.webrtc;

import org.webrtc.EglBase;

public class EglBaseHelper {
  public static EglBase createEglBase() {
    return EglBase.create();
  }
}
