/*
 * An occurrence that carries both a timestamp and a float value.
 */
package com.zennotor.vcc.shared.statistics;

public abstract interface ITimeValueOccurrence extends ITimedOccurrence, IValueOccurrence
{
}
