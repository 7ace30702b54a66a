package com.zennotor.vcc.android.events.citi.sessionmanagement

/**
 * Just a notification that it's time to extend the keep alive mode.
 */
class ExtendKeepAliveEvent
