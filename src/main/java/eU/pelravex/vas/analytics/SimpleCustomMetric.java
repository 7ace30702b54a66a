/*
 * Custom metric pairing an index with a float value; equality and hash both use the two fields.
 */
package eu.pelravex.vas.analytics;

/**
 * Simple custom metric, pair of index number and a float value.
 */
public class SimpleCustomMetric implements CustomMetric {

	private float value;
	private int index;

	public SimpleCustomMetric(int index, float value) {
		this.index = index;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SimpleCustomMetric that = (SimpleCustomMetric) o;

		// Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f.
		return Float.compare(that.value, value) == 0 && index == that.index;

	}

	@Override
	public int hashCode() {
		// -0.0f compares unequal to 0.0f, so it is hashed by its bits, which matches equals
		// telling the two apart; only 0.0f contributes 0.
		int result = (Float.compare(value, 0.0f) != 0 ? Float.floatToIntBits(value) : 0);
		result = 31 * result + index;
		return result;
	}

	@Override
	public String toString() {
		return "SimpleCustomMetric{" +
				"value=" + value +
				", index=" + index +
				'}';
	}
}
