/*
 * Single-method callback receiving one value of type E through accept.
 */
package app.view2;

public interface ValueConsumer<E> {
    void accept(E value);
}
