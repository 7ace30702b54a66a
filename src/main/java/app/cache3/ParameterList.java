package app.cache3;

public final class ParameterList {

    /**
     * Varargs hands over the caller's array as is when an array is passed, so later changes to it
     * show here.
     */
    private final Object[] values;

    public ParameterList(Object... values) {
        this.values = values;
    }
}
