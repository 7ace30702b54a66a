package app.core3;

import keystore2.ErrorHandler;

/**
 * Stores the given factory in a final field set once.
 */
public final class JsonFactoryProvider implements ErrorHandler {

    private final Marker3 factory;

    public JsonFactoryProvider(Marker3 factory) {
        this.factory = factory;
    }

}
