/*
 * Pairs a KeyMaterial with an untyped value, exposing only the value through a getter.
 */
package crypto;

import app.core4.KeyMaterial;

public class Wrapper {
    private KeyMaterial key;
    private Object value;

    protected Wrapper(KeyMaterial key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
