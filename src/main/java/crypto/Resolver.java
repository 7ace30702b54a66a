/*
 * Looks up KeyMaterial by a string name through its single resolve method.
 */
package crypto;

import app.core4.KeyMaterial;

public interface Resolver {
    KeyMaterial resolve(String name);
}
