/*
 * A time source that reports the current time and passes tick times to registered handlers.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

public abstract interface IClock {
    public abstract long getCurrentTime();

    public abstract void register(Action1<Long> paramAction1);
}
