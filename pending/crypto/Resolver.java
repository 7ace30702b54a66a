package crypto;

import spec.KeyMaterial;

public interface Resolver {
    /**
     * Looks up key material by name; the implementation decides what unknown names return.
     */
    KeyMaterial resolve(String name);
}
