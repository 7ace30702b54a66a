package app.text8;

/**
 * Adds no state of its own. Both the manager and the result type go straight to the base class.
 */
public final class ConvertingCall<T> extends ResultLoaderBase<T> {
    public ConvertingCall(RequestManager manager, ResultType<T> resultType) {
        super(manager, resultType);
    }

    @Override
    public final T resolve(EncodeBlikPhoneNumberUseCase outerPayload) {
        return load(outerPayload);
    }
}
