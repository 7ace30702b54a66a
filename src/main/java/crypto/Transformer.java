/*
 * Produces a KeyMaterial from another KeyMaterial through a single apply method.
 */
package crypto;

import app.core4.KeyMaterial;

public interface Transformer {
    KeyMaterial apply(KeyMaterial keyMaterial);
}
