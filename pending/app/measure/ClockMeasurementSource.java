package app.measure;

import app.sequence.SequenceCounter;

import app.clock.Clock;

/**
 * Provides information about the instant the object state was checked.
 */
public class ClockMeasurementSource implements MeasurementSource {
    private final Clock timeSource;

    public ClockMeasurementSource(Clock timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public MeasurementPoint read() {
        // The sequence number can tell apart two reads that got the same clock time, which equals
        // would otherwise treat as one.
        return new MeasurementPoint(timeSource.now(), SequenceCounter.next());
    }
}
