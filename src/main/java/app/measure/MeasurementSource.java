/*
 * Yields a MeasurementPoint from each call to read.
 */
package app.measure;

public interface MeasurementSource {
    MeasurementPoint read();
}
