/*
 * Single-method callback taking no arguments and returning nothing, invoked through handle.
 */
package com.zennotor.vcc.android.launcher;

public interface FinishedListener {
  void handle();
}
