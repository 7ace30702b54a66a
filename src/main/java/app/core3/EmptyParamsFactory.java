package app.core3;

public final class EmptyParamsFactory {

    public EmptyParamsFactory() {
        super();
    }

    public static final ParamList createEmptyParams() {
        // Returns a new empty list on every call.
        return new ParamList();
    }
}
