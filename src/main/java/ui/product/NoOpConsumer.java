/*
 * ValueConsumer that accepts any object, null included, and does nothing.
 */
package ui.product;

public class NoOpConsumer
    implements ValueConsumer<Object> {
    @Override
    public void accept(Object o) {
        //No operation
    }
}
