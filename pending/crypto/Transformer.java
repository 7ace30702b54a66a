package crypto;

import spec.KeyMaterial;

/**
 * Takes key material and returns key material of the same type.
 */
public interface Transformer {
    KeyMaterial apply(KeyMaterial keyMaterial);
}
