/*
 * Interface with one method that returns a String value.
 */
package app.text11;

public interface ValueProvider
{
    String getValue();
}
