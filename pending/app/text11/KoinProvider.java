/*
 * Declares one accessor that hands out a CardSession component.
 */
package app.text11;

public interface KoinProvider {
    CardSession getKoin();
}
