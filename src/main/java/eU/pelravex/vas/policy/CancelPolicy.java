/*
 * Each cancellation policy carries a fixed integer from 0 to 2, which getValue returns boxed.
 * VALUES holds values() computed once.
 */
package eu.pelravex.vas.policy;

import eu.pelravex.vas.util.EnumValueLookup;

/** Order cancellation mode, keyed by its integer value. */
public enum CancelPolicy implements EnumValueLookup.HasValue<Integer> {
	NOT_ALLOWED(0), UNPLACE_ORDER(1), CANCEL_ORDER(2);

	public static final CancelPolicy[] VALUES = CancelPolicy.values();

	private int intMode;

	CancelPolicy(final int intMode) {
		this.intMode = intMode;
	}

	@Override
	public Integer getValue() {
		return intMode;
	}
}
