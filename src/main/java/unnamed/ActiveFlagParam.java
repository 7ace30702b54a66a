package unnamed;

/**
 * An action parameter with an active flag (declared nowhere; written from LocationActionParam,
 * which adds a cached flag to it, and SimpleLocationActionParam's getActive).
 */
public interface ActiveFlagParam {
    boolean getActive();
}
