/*
 * Single-method interface whose run takes no arguments and returns nothing.
 */
package app.protection;

public interface Runnable2 {
    void run();
}
