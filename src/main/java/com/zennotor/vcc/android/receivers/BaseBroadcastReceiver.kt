/*
 * Shared abstract base over BroadcastReceiver; it adds no members of its own.
 */
package com.zennotor.vcc.android.receivers

import android.content.BroadcastReceiver

abstract class BaseBroadcastReceiver : BroadcastReceiver()
