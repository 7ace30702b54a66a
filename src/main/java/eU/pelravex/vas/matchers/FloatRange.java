/*
 * Float pair whose bounds are inclusive: for (1, 5), both 1 and 5 are in range and 5.1 is out. If
 * first exceeds second, every value counts as out of range.
 */
package eu.pelravex.vas.matchers;

public class FloatRange extends TwoValues<Float> {

    public FloatRange(float first, float second) {
        super(first, second);
    }

    public boolean isOutOfRange(float value) {
        return value < getFirst() || value > getSecond();
    }
}
