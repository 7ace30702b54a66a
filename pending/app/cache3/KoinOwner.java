package app.cache3;

/**
 * Anything that can supply a KoinContext.
 */
public interface KoinOwner {
    KoinContext getKoin();
}
