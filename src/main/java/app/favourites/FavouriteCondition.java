/*
 * Extends ProductCondition with include and exclude flags: another condition matches only when the
 * base flags and product type match and FlagFilter also matches these two flags.
 */
package app.favourites;

import eu.pelravex.vas.amount.FlagFilter;
import eu.pelravex.vas.context.ContextParamMode;
import eu.pelravex.vas.util.ObjectUtils;

public class FavouriteCondition extends ProductCondition<FavouriteCondition> {

	private Boolean includeFlag, excludeFlag;

	public FavouriteCondition(ProductCondition producCondition, Boolean includeFlag, Boolean excludeFlag) {
		this(producCondition.getPrimaryFlag(), producCondition.getSecondaryFlag(), producCondition.getProductType(), includeFlag, excludeFlag);
	}

	public FavouriteCondition(Boolean primaryFlag, Boolean secondaryFlag, ContextParamMode type, Boolean included, Boolean excluded) {
		super(primaryFlag, secondaryFlag, type);
		this.includeFlag = included;
		this.excludeFlag = excluded;
	}

	@Override
	public boolean accepts(FavouriteCondition o) {
		// The other condition's flags pass through ObjectUtils.isTrue, while this condition's own
		// flags go in as they are and may be null.
		return super.accepts(o) && FlagFilter.matches(excludeFlag, includeFlag, ObjectUtils.isTrue(o.excludeFlag), ObjectUtils.isTrue(o.includeFlag));
	}
}
