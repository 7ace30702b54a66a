package com.zennotor.vcc.shared.common;

/**
 * Fits y = a*x + b by least squares from running sums, so a point can be added or taken out
 * without keeping the point list. Example: (0,1), (1,3), (2,5) give n=3, sumX=3, sumXX=5, sumY=9,
 * sumXY=13, alfa=6, a=2, b=1.
 */
public class LeastSquaresLinearApproximator {
    private double a, b, aErr;

    private double sumXY = 0.0;
    private double sumXX = 0.0;
    private double sumYY = 0.0;
    private double sumX = 0.0;
    private double sumY = 0.0;
    private double samples = 0.0;

    // Summary:
    //     Add new measurement to the approximator.
    //
    // Parameters:
    //   corect:
    //     Correct value for this measurement (known).
    //
    //   noisyDependentValue:
    //     Dependent measurement
    public void addMeasurement(double corect, double noisyDependentValue) {
        addMeasurement(corect, noisyDependentValue, true);
    }

    // Summary:
    //     Remove measurement from the approximator
    //
    // Parameters:
    //   correct:
    //     See `correct` parameter in addMeasurement() method.
    //
    //   noisyDependentValue:
    //     See `noisyDependentValue` parameter in addMeasurement() method.
    public void removeMeasurement(double correct, double noisyDependentValue) {
        removeMeasurement(correct, noisyDependentValue, true);
    }

    // Summary:
    //     Add a measurement to the approximator. Performance optimization available for
    //     this.
    //
    // Parameters:
    //   correct:
    //     See `correct` parameter in addMeasurement() method.
    //
    //   noisyDependentValue:
    //     See `noisyDependentValue` parameter in addMeasurement() method.
    //
    //   recalculate:
    //     When recalculate == false, then coefficients are NOT recalculated. It is performace
    //     optimization. For example if you are going to add 10 samples, there is no point
    //     to calculate coefficients after each add, you shoud do it only once after adding
    //     last sample
    public void addMeasurement(double correct, double noisyDependentValue, boolean recalculate) {
        // samples is a double so that the formulas below divide in floating point.
        samples++;

        sumXY += correct * noisyDependentValue;
        sumXX += correct * correct;
        sumYY += noisyDependentValue * noisyDependentValue;
        sumX += correct;
        sumY += noisyDependentValue;

        if (recalculate)
            calculateCoeffs();
    }

    // Summary:
    //     Remove a measurement from the approximator
    //
    // Parameters:
    //   correct:
    //     See `correct` parameter in addMeasurement() method.
    //
    //   noisyDependentValue:
    //     See `noisyDependentValue` parameter in addMeasurement() method.
    //
    //   recalculate:
    //     See `recalculate` parameter in addMeasurement() method.
    public void removeMeasurement(double correct, double noisyDependentValue, boolean recalculate) {
        // Only pass a pair that was added before; nothing here checks it, and samples can drop
        // below zero.
        samples--;

        sumXY -= correct * noisyDependentValue;
        sumXX -= correct * correct;
        sumYY -= noisyDependentValue * noisyDependentValue;
        sumX -= correct;
        sumY -= noisyDependentValue;

        // With recalculate false, a, b and aErr stay stale until a later add or remove with
        // recalculate true, or Reinitialize().
        if (recalculate)
            calculateCoeffs();
    }

    public LeastSquaresLinearApproximator() {
        Reinitialize();
    }

    private void calculateCoeffs() {
        if (samples == 0) {
            a = b = aErr = 0;
        } else if (samples == 1) {
            a = 0;
            b = sumY;
            aErr = 0;
        } else {
            // alfa is zero when every x is equal, for example two points both at x = 4: 2*32 - 8*8
            // = 0.
            double alfa = samples * sumXX - sumX * sumX;
            if (alfa != 0) {
                a = (samples * sumXY - sumX * sumY) / alfa;
                b = (sumXX * sumY - sumX * sumXY) / alfa;
                aErr = (samples / (samples - 2)) * (sumYY - a * sumXY - b * sumY) / alfa;
            } else {
                a = 0;
                b = sumY;
                aErr = 0;
            }
        }
    }

    public void Reinitialize() {
        sumXY = 0.0;
        sumXX = 0.0;
        sumYY = 0.0;
        sumX = 0.0;
        sumY = 0.0;
        samples = 0.0;

        calculateCoeffs();
    }

    // Summary:
    //     Get estimated value of the dependent varible (noisyDependentValue) based on approximated
    //     dependent of (noisyDependentValue)(independent varible).
    //
    // Parameters:
    //   value:
    //     Correct/independent varible.
    public double approximateValueAt(double value) {
        return a * value + b;
    }

    public double getACoefficient() {
        return a;
    }

    public double getBCoefficient() {
        return b;
    }

    /**
     * Built from raw, uncentered sums; with no samples the result is 0/0, which is NaN.
     */
    public double getCorrelationCoefficient() {
        return sumXY * sumXY / (sumXX * sumYY);
    }

    public double getStdAError() {
        return aErr;
    }
}
