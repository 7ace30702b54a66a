package app.measure;

import app.sequence.SequenceCounter;

import app.util2.Clock2;

/**
 * Provides information about the instant the object state was checked.
 */
public class ClockMeasurementSource implements MeasurementSource {
    private final Clock2 timeSource;

    public ClockMeasurementSource(Clock2 timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public MeasurementPoint read() {
        // The sequence number can tell apart two reads that got the same clock time, which equals
        // would otherwise treat as one.
        return new MeasurementPoint(timeSource.now(), SequenceCounter.next());
    }
}
