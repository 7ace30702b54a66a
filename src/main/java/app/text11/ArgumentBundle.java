/*
 * Stores the given arguments as one array, in call order.
 */
package app.text11;

public final class ArgumentBundle {
    private final Object[] values;

    /**
     * Passing an existing Object[] stores that same array, so later changes to it show here.
     */
    public ArgumentBundle(Object... args) {
        this.values = args;
    }
}
