/*
 * Singleton with a private constructor. Its two static holders are created once at class
 * initialization and returned by static getters, so every caller receives the same instances.
 */
package app.text11;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    private static final PlaceholderHolder sessionHolder = new PlaceholderHolder();
    private static final EmptyMarkerOne cardHolder = new EmptyMarkerOne();

    private ServiceLocator() {
    }

    public static PlaceholderHolder getSessionHolder() {
        return sessionHolder;
    }

    public static EmptyMarkerOne getCardHolder() {
        return cardHolder;
    }
}
