/*
 * Matches conditions by two optional flags and an optional product type: each non-null field must
 * equal the other condition's value, and null fields match anything.
 */
package app.favourites;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.context.ContextParamMode;
import eu.pelravex.vas.util.ObjectUtils;

public class ProductCondition<O extends ProductCondition> implements EventFilter<O> {

	private Boolean primaryFlag;

	private Boolean secondaryFlag;

	private ContextParamMode productType;

	public ProductCondition(Boolean primaryFlag, Boolean secondaryFlag, ContextParamMode productType) {
		this.primaryFlag = primaryFlag;
		this.secondaryFlag = secondaryFlag;
		this.productType = productType;
	}

	public ContextParamMode getProductType() {
		return productType;
	}

	@Override
	public boolean accepts(O event) {
		// Shortcut when all three fields are null; the checks below would also pass in that case.
		if (primaryFlag == null && secondaryFlag == null && productType == null) {
			return true;
		}
		// This side's Boolean is compared by value against the other side's flag taken through
		// isTrue.
		if (primaryFlag != null && primaryFlag != ObjectUtils.isTrue(event.getPrimaryFlag())) {
			return false;
		}
		if (secondaryFlag != null && secondaryFlag != ObjectUtils.isTrue(event.getSecondaryFlag())) {
			return false;
		}
		if (productType != null && productType != event.getProductType()) {
			return false;
		}
		return true;
	}

	public Boolean getPrimaryFlag() {
		return primaryFlag;
	}

	/**
	 * True only when secondaryFlag is set to true and the type is SINGLE_PARAMETRIZED_ONLY; the
	 * primary flag plays no part.
	 */
	public boolean isSingleParametrizedOnly() {
		return secondaryFlag != null && secondaryFlag && productType == ContextParamMode.SINGLE_PARAMETRIZED_ONLY;
	}

	public Boolean getSecondaryFlag() {
		return secondaryFlag;
	}

}
