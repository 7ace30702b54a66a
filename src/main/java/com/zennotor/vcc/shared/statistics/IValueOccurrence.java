/*
 * An occurrence that carries a single float value.
 */
package com.zennotor.vcc.shared.statistics;

public abstract interface IValueOccurrence
{
    public abstract float getValue();
}
