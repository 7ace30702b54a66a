/*
 * Contract for reporting a closing reason as a string via getClosingReason.
 */
package com.zennotor.vcc.android.launcher;

public interface FinalStatus {
  String getClosingReason();
}
