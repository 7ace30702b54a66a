/*
 * Periodic time source for the statistics code. A Timer created with the given interval calls
 * notifyTick, which passes the current time from the ITimeProvider to each registered handler.
 * start and stop only forward to the Timer, and getCurrentTime reads the provider directly.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.interaction.ITimeProvider;

import java.util.ArrayList;
import java.util.List;

public class StatisticsClock implements IClock {
    private List<Action1<Long>> subscribers;
    private final ITimeProvider timeProvider;
    private Timer timer;

    public StatisticsClock(ITimeProvider timeProvider, int interval)
    {
        this.subscribers = new ArrayList<Action1<Long>>();

        this.timeProvider = timeProvider;
        this.timer = new Timer(interval, new Runnable() {
            @Override
            public void run() {
                dispatchTick(StatisticsClock.this);
            }
        });
    }

    static void dispatchTick(StatisticsClock clock) {
        clock.notifyTick();
    }

    private void notifyTick() {
        // Each handler triggers its own read of the provider, so handlers in the same tick can
        // receive different times.
        for (Action1<Long> handler : this.subscribers)
            handler.call(Long.valueOf(getCurrentTime()));
    }

    public long getCurrentTime()
    {
        return this.timeProvider.getTicksSinceZeroHour();
    }

    public void register(Action1<Long> receiver)
    {
        this.subscribers.add(receiver);
    }

    public void start()
    {
        this.timer.start();
    }

    public void stop()
    {
        this.timer.stop();
    }
}
