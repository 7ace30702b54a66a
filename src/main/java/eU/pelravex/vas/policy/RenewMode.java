/*
 * Renewal modes follow the same pattern: IMPOSSIBLE, RENEW and REPEAT map to 0, 1 and 2, and
 * VALUES caches values().
 */
package eu.pelravex.vas.policy;

import eu.pelravex.vas.util.EnumValueLookup;

/**
 * Renewal mode, keyed by its integer value.
 */
public enum RenewMode implements EnumValueLookup.HasValue<Integer> {
	IMPOSSIBLE(0), RENEW(1), REPEAT(2);

	public static final RenewMode[] VALUES = RenewMode.values();

	private int intMode;

	RenewMode(final int intMode) {
		this.intMode = intMode;
	}

	@Override
	public Integer getValue() {
		return intMode;
	}
}
