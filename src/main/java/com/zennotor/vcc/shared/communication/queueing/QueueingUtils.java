/*
 * Declares a final class with no members.
 */
package com.zennotor.vcc.shared.communication.queueing;

public final class QueueingUtils {
}
