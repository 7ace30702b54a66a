/*
 * Callback contract that hands a CardState2 value on under a string key.
 */
package app.text11;

public interface ResultDispatcher {
    void dispatch(String key, CardState2 data);
}
