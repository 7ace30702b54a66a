/*
 * Links each CancelPolicy value to the ActionType sent when cancelling. EnumValueLookup searches
 * these constants by getValue.
 */
package eu.pelravex.vas.order3;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.policy.CancelPolicy;
import eu.pelravex.vas.util.EnumValueLookup.HasValue;

/**
 * Tryby anulowania zamowienia wraz z typem zapytania wykonywanego dla danego trybu.
 */
enum OrderCancelType implements HasValue<CancelPolicy> {
    /**
     * This is also the fallback used in resolveQueryType when a status matches no constant, which
     * gives a query type of UNPLACE_ORDER.
     */
    NOT_ALLOWED(CancelPolicy.NOT_ALLOWED, ActionType.UNPLACE_ORDER),
    UNPLACE_ORDER(CancelPolicy.UNPLACE_ORDER, ActionType.DROP_ORDER),
    CANCEL_ORDER(CancelPolicy.CANCEL_ORDER, ActionType.CANCEL_ORDER);

    /**
     * The values array is created once and reused for lookups.
     */
    static final OrderCancelType[] VALUES = values();

    private CancelPolicy cancelMode;
    private ActionType queryType;

    OrderCancelType(CancelPolicy mode, ActionType queryType) {
        this.cancelMode = mode;
        this.queryType = queryType;
    }

    public ActionType getQueryType() {
        return queryType;
    }

    @Override
    public CancelPolicy getValue() {
        return cancelMode;
    }
}
