/*
 * Collects timed occurrences into a window that opens at the clock's time on each reset. Both new
 * occurrences and clock ticks check whether more than windowTimeSpan has passed. When it has, the
 * subclass's getValue computes a number from the occurrences inside the window, and the window
 * restarts at the current time. A TimedValue stamped with that time then goes to every subscriber.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

import java.util.ArrayList;
import java.util.List;

abstract class TimeWindowModifierBase<TOccurrence extends ITimedOccurrence>
        implements ITimeValueObservable<TimedValue>
{
    private List<TOccurrence> occurrences;
    private List<Action1<TimedValue>> subscribers;
    private final long windowTimeSpan;
    private long startTime;
    private final IClock clock;

    protected TimeWindowModifierBase(long windowTimeSpan, IClock clock, ITimeObservable<TOccurrence> observable)
    {
        this.occurrences = new ArrayList<TOccurrence>();
        this.subscribers = new ArrayList<Action1<TimedValue>>();

        this.windowTimeSpan = windowTimeSpan;
        observable.register(new Action1<TOccurrence>() {
            @Override
            public void call(TOccurrence occurrence) {
                dispatchOccurrence(TimeWindowModifierBase.this, occurrence);
            }
        });

        // clock must be assigned before reset(), because reset() reads it to set startTime.
        this.clock = clock;
        reset();

        clock.register(new Action1<Long>() {
            @Override
            public void call(Long currentTime) {
                dispatchClockTick(TimeWindowModifierBase.this, currentTime);
            }
        });
    }

    static void dispatchOccurrence(TimeWindowModifierBase modifier, ITimedOccurrence occurrence) {
        modifier.occurrence(occurrence);
    }

    static void dispatchClockTick(TimeWindowModifierBase modifier, long currenttime) {
        modifier.onClockTick(currenttime);
    }

    private void countAndPublish(long currentTime)
    {
        List<TOccurrence> occurrencesInWindow = new ArrayList<TOccurrence>();

        for (TOccurrence occurrence : this.occurrences) {
            // Only occurrences stamped before startTime + windowTimeSpan count: with startTime
            // 1000 and span 500, one at 1499 counts, and one at 1500 is dropped rather than
            // carried into the next window.
            if (occurrence.getTime() < this.startTime + this.windowTimeSpan) {
                occurrencesInWindow.add(occurrence);
            }
        }

        // An empty window publishes 0 without calling getValue, so subclasses never receive an
        // empty list.
        TimedValue count = new TimedValue(currentTime, occurrencesInWindow.isEmpty() ? 0.0F : getValue(occurrencesInWindow));

        // The window is cleared and restarted before subscribers are called, and they run while
        // the calling method's lock is held.
        reset();

        for (Action1<TimedValue> handler : this.subscribers)
            handler.call(count);
    }

    private boolean hasWindowElapsed(long currentTime)
    {
        long elapsedTime = currentTime - this.startTime;
        // The comparison is strictly greater: with startTime 1000 and span 500, the window closes
        // at time 1501, not 1500.
        return elapsedTime > this.windowTimeSpan;
    }

    private synchronized void occurrence(TOccurrence occurrence)
    {
        // The occurrence is stored before the check, so the one that triggers publication still
        // counts if its own timestamp falls inside the old window.
        this.occurrences.add(occurrence);
        long currentTime = this.clock.getCurrentTime();

        if (hasWindowElapsed(currentTime))
            countAndPublish(currentTime);
    }

    private synchronized void onClockTick(long currentTime)
    {
        if (hasWindowElapsed(currentTime))
            countAndPublish(currentTime);
    }

    private void reset() {
        long currentTime = this.clock.getCurrentTime();
        this.startTime = currentTime;
        this.occurrences.clear();
    }

    protected abstract float getValue(List<TOccurrence> paramList);

    protected long getWindowTimeSpan()
    {
        return this.windowTimeSpan;
    }

    public void register(Action1<TimedValue> receiver)
    {
        this.subscribers.add(receiver);
    }
}
