package com.dorrebex.android.base.interfaces;

/**
 * Represents a two-way accessor to value of type T (ie. a getter and setter.)
 * @param <T> type of value handled
 */
public interface ValueAccessor<T> extends ValueGetter<T>, ValueSetter<T> {
    
}
