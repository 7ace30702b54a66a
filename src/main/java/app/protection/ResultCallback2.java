/*
 * Single-method callback that receives a result as an untyped Object.
 */
package app.protection;

public interface ResultCallback2 {
    void onResult(Object obj);
}
