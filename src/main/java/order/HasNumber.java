package order;

/**
 * Source of a long id, read by AbstractIdAction and GetterFactory.
 */
public interface HasNumber {
    long getNumericId();
}
