package common;

/**
 * An immutable pair of a label and its value.
 */
public final class LabelValue<L, V> {

	public final L label;
	public final V value;

	public LabelValue(L label, V value) {
		this.label = label;
		this.value = value;
	}

	public static <L, V> LabelValue<L, V> of(L label, V value) {
		return new LabelValue<>(label, value);
	}
}
