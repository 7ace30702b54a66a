package app.core4;

public final class Wrapper implements AccessibilityUtils {
    /**
     * Stores the delegate as passed; the constructor does not check it for null.
     */
    private final AccessibilityUtils delegate;

    public Wrapper(AccessibilityUtils delegate) {
        this.delegate = delegate;
    }
}
