/*
 * Extends Exception rather than RuntimeException and carries only a message.
 */
package com.zennotor.vcc.android.exceptions

class SecondInteractionConnectedException(message: String) : Exception(message)
