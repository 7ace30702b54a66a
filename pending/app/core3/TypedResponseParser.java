package app.core3;

public final class TypedResponseParser<T> extends ResponseParserBase<T> {

    public TypedResponseParser(ServiceContainer sc, BaseButtonView<T> advice) {
        super(sc, advice);
    }

    /**
     * Delegates to the base create, and its exceptions propagate unchanged.
     */
    @Override
    public final T get(ConfigBundle result) throws ChainedException {
        return this.create(result);
    }
}
