/*
 * An occurrence that carries only a long timestamp.
 */
package com.zennotor.vcc.shared.statistics;

public abstract interface ITimedOccurrence
{
    public abstract long getTime();
}
