/*
 * Combines value and time observation so one source can feed both kinds of consumer.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

public abstract interface ITimeValueObservable<TOccurrence extends ITimeValueOccurrence>
        extends IValueObservable<TOccurrence>, ITimeObservable<TOccurrence> {
    void register(Action1<TOccurrence> paramAction1);
}
