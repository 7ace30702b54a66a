/*
 * Hands out one shared NullLogger as the CardLogger for every caller.
 */
package log.mpsdk;

import app.payment.card2.CardLogger;

public class LoggerProvider {

    private static NullLogger nullLogger = new NullLogger();

    public static CardLogger getLogger() {
        return nullLogger;
    }
}
