/*
 * Turns explicit produce calls into timed occurrences. Each call wraps the given time in a new
 * TimeOccurrence for every handler and calls the handlers synchronously, in registration order.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

import java.util.ArrayList;
import java.util.List;

public class TimeProducer implements ITimeObservable<TimeProducer.TimeOccurrence>
{
    /**
     * Carries only a timestamp, so it implements ITimedOccurrence but neither of the value
     * interfaces.
     */
    static class TimeOccurrence implements ITimedOccurrence
    {
        private final long time;

        TimeOccurrence(long time)
        {
            this.time = time;
        }

        public long getTime() {
            return this.time;
        }
    }

    private List<Action1<TimeProducer.TimeOccurrence>> subscribers;

    public TimeProducer()
    {
        this.subscribers = new ArrayList<Action1<TimeProducer.TimeOccurrence>>();
    }

    public void produce(long currentTime)
    {
        for (Action1<TimeProducer.TimeOccurrence> handler : this.subscribers)
            handler.call(new TimeOccurrence(currentTime));
    }

    public void register(Action1<TimeProducer.TimeOccurrence> receiver)
    {
        this.subscribers.add(receiver);
    }
}
