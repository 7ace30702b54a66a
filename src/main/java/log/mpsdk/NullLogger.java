/*
 * Implements CardLogger with no members, so it compiles only while CardLogger has no abstract
 * methods.
 */
package log.mpsdk;

import app.payment.card2.CardLogger;

class NullLogger implements CardLogger {
}
