/*
 * Accepts an event when the key extracted from it equals the stored key; the stored key must not
 * be null.
 */
package com.dorrebex.android.logic.event;

public abstract class KeyFilter<E> implements EventFilter<E> {

    private Object key;



    protected abstract Object keyOf(E event);





    protected KeyFilter(Object key) {
        this.key = key;
    }





    @Override
    public boolean accepts(E event) {
        return key.equals(keyOf(event));
    }

}
