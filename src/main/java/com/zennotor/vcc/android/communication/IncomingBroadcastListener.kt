/*
 * Declares an empty marker type held as the incoming-broadcast listener.
 */
package com.zennotor.vcc.android.communication

interface IncomingBroadcastListener
