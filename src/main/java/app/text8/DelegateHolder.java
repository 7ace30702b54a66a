/*
 * Holds one ErrorListener fixed at construction and returns it unchanged from getDelegate.
 */
package app.text8;

public class DelegateHolder {
    private final ErrorListener delegate;

    public DelegateHolder(ErrorListener delegate) {
        this.delegate = delegate;
    }

    public final ErrorListener getDelegate() {
        return this.delegate;
    }
}
