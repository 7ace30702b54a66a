/*
 * Extends AsymmetricKey with a SharedDataInterface, passing the public flag to the superclass
 * constructor.
 */
package crypto.keys;

import crypto.key.AsymmetricKey;

public class KeyParameters extends AsymmetricKey {


    private SharedDataInterface params;

    public KeyParameters(boolean isPublic, SharedDataInterface params) {
        super(isPublic);
        this.params = params;
    }

    public SharedDataInterface getParams() {
        return params;
    }
}
