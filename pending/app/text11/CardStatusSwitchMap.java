package app.text11;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpCardState;

// Maps enum constants to switch case numbers; a constant missing at runtime is skipped.
final class CardStatusSwitchMap {
    /**
     * The table is sized from values(), so every ordinal is a valid index. Entries left at 0 match
     * no case.
     */
    static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState = new int[McbpCardState.values().length];
    static final int[] $SwitchMap$wallet$card$DigitizedCardState;

    static {
        // Each assignment has its own try, so a constant missing at runtime does not stop the
        // rest.
        try {
            $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[McbpCardState.NOT_ACTIVATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[McbpCardState.ACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[McbpCardState.SUSPENDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[McbpCardState.MARKED_FOR_DELETION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpCardState[McbpCardState.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned inside the static block, after the first table is filled.
        $SwitchMap$wallet$card$DigitizedCardState = new int[DigitizedCardState.allValues().length];
        try {
            $SwitchMap$wallet$card$DigitizedCardState[DigitizedCardState.SUSPENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wallet$card$DigitizedCardState[DigitizedCardState.DELETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wallet$card$DigitizedCardState[DigitizedCardState.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wallet$card$DigitizedCardState[DigitizedCardState.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
