/*
 * Base for key classes that adds KeyParameters to params.AsymmetricKey, whose constructor receives
 * whether the key is public.
 */
package crypto.key;

public abstract class AsymmetricKey extends params.AsymmetricKey {

    private final KeyParameters parameters;

    /**
     * Package-private, so only classes in crypto.key can extend it.
     */
    AsymmetricKey(
            final boolean isPublic,
            final KeyParameters parameters
    ) {
        super(isPublic);
        this.parameters = parameters;
    }

    public KeyParameters getParameters() {
        return parameters;
    }
}
