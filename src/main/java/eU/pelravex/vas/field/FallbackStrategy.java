package eu.pelravex.vas.field;

import eu.pelravex.vas.fields.FieldType;

/**
 * Null is returned only when both strategies return null.
 */
public class FallbackStrategy<Info> implements ViewStrategy<Info> {
	private ViewStrategy<? super Info> primary;
	private ViewStrategy<? super Info> fallback;

	public FallbackStrategy(ViewStrategy<? super Info> primary, ViewStrategy<? super Info> fallback) {
		this.primary = primary;
		this.fallback = fallback;
	}

	@Override
	public FieldView<?> create(Info item, FieldType viewContext, int idx) {
		// The fallback strategy is asked first; the primary one only when it yields nothing.
		FieldView<?> result = fallback.create(item, viewContext, idx);
		if (result == null) {
			return primary.create(item, viewContext, idx);
		} else {
			return result;
		}
	}
}
