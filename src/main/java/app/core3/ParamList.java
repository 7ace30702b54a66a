package app.core3;

public final class ParamList {

    private final Object[] values;

    public ParamList(Object... inputs) {
        super();
        // Keeps the caller's array itself; passing no arguments gives an empty array.
        this.values = inputs;
    }
}
