/*
 * Single-method callback that receives one value, such as the item of a clicked status image.
 */
package ui.product;

public interface ValueConsumer<T>
{
    void accept(T e);
}
