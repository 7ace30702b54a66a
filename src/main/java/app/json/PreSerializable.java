/*
 * Implemented by types that must update their state before being written.
 */
package app.json;

public interface PreSerializable {

    void onSerialize();
}
