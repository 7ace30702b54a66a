/*
 * Ready-made level lists that rules can use to declare which levels they admit. of wraps its
 * arguments in a fixed-size, unmodifiable list, so callers can neither add nor set elements.
 */
package eu.pelravex.vas.auth;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AccessLevels {
    /**
     * Follows the enum's declaration order, GUEST through AUTHENTICATED.
     */
    public static final List<Level> all = of(Level.values());
    public static final List<Level> guestOnly = of(Level.GUEST);
    public static final List<Level> anonymousOnly = of(Level.ANONYMOUS);
    public static final List<Level> authenticatedOnly = of(Level.AUTHENTICATED);
    public static final List<Level> anonymousAndUp = of(Level.ANONYMOUS, Level.REGISTERED, Level.AUTHENTICATED);
    public static final List<Level> registeredAndUp = of(Level.REGISTERED, Level.AUTHENTICATED);
    public static final List<Level> anonymousAndAuthenticated = of(Level.ANONYMOUS, Level.AUTHENTICATED);

    public static List<Level> of(Level... levels) {
        return Collections.unmodifiableList(Arrays.asList(levels));
    }
}
