/*
 * Source of float-valued occurrences, where register adds a handler that receives them.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

public abstract interface IValueObservable<TOccurrence extends IValueOccurrence>
{
    public abstract void register(Action1<TOccurrence> paramAction1);
}
