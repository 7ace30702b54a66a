package app.payment.card2;

/**
 * The payment SDK's logging sink. It declares no calls: the SDK's loggers log nothing through it
 * (log.mpsdk.LoggerProvider hands out a NullLogger).
 */
public interface CardLogger {
}
