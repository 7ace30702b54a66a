package app.text11;

import kotlin.NoWhenBranchMatchedException;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpCardState;

/**
 * Both lazy values are built from this slot and are read only through getters.
 */
public final class CardSlot {
    private final int slotIndex;
    private final String label;
    private final carddata.CardData cardInfo;
    private final UnusedMarker resolver;
    private final core.LazyValue cardInfoLazy;
    private final core.LazyValue resolverLazy;

    public CardSlot(int slotIndex, String label, carddata.CardData cardInfo, UnusedMarker resolver) {
        this.slotIndex = slotIndex;
        this.label = label;
        this.cardInfo = cardInfo;
        this.resolver = resolver;
        cardInfoLazy = kotlin.LazyKt.lazy(new NonNullAuthProvider(this));
        resolverLazy = kotlin.LazyKt.lazy(new NonNullSessionProvider(this));
    }

    /**
     * These static accessors return the raw constructor arguments, not the lazy values.
     */
    public static final carddata.CardData getSession(CardSlot cardSlot) { return cardSlot.cardInfo; }
    public static final UnusedMarker getContext(CardSlot cardSlot) { return cardSlot.resolver; }

    /**
     * This reads through the lazy value, not the cardInfo field directly.
     */
    public final carddata.CardData getCardDetails() { return (carddata.CardData) cardInfoLazy.getValue(); }

    /**
     * The slot is mapped through IntArrayUtils.decrement, and only results 0 and 1 are handled.
     */
    public final CardState2 getCardStatus() {
        int index = IntArrayUtils.decrement(slotIndex);
        if (index != 0) {
            // Any result other than 0 or 1 throws NoWhenBranchMatchedException.
            if (index != 1) throw new NoWhenBranchMatchedException();
            ((UnusedMarker) resolverLazy.getValue()).getClass();
            throw null;
        }
        McbpCardState cardState = ((carddata.CardData) cardInfoLazy.getValue()).getCardState();
        CardState2 status;
        switch (CardStateSwitchMap.$SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[cardState.ordinal()]) {
            case 1: status = CardState2.INACTIVE; break;
            case 2: status = CardState2.ACTIVE; break;
            case 3: status = CardState2.SUSPENDED; break;
            case 4: status = CardState2.DELETED; break;
            case 5: status = CardState2.UNKNOWN; break;
            // A case number outside 1 to 5 throws instead of returning a status.
            default: throw new NoWhenBranchMatchedException();
        }
        return status;
    }

    public final String getLabel() { return label; }
    public final int getSlot() { return slotIndex; }
    public final UnusedMarker getResolver() { return (UnusedMarker) resolverLazy.getValue(); }
}
