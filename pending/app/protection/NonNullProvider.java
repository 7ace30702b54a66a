/*
 * Hands out the RaspConfig held in a ComponentFactory's raspConfig field, reading the field again
 * on each get() call.
 */
package app.protection;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;

public final class NonNullProvider implements Provider {
    public final ComponentFactory value;
    public NonNullProvider(ComponentFactory value) { this.value = value; }
    @Override
    public Object get() {
        RaspConfig raspConfig = value.raspConfig;
        // A null field throws NullPointerException here, so consumers never receive null.
        if (raspConfig == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return raspConfig;
    }
}
