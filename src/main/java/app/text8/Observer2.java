/*
 * Contract for receiving int updates, registering a callback and clearing.
 */
package app.text8;

public interface Observer2 {
    void update(int i);

    void observe(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void clear();
}
