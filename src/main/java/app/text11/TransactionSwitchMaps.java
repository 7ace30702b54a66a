package app.text11;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason;

/**
 * Maps each enum ordinal to a dense case number from 1 upward. Constants that are not listed keep
 * 0, which matches no case label.
 */
public final class TransactionSwitchMaps {
    public static final int[] $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$TransactionOutcome;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpAbortReason;

    static {
        // The array is sized from values() at class load, so indexing by ordinal stays within
        // bounds for every constant present at run time.
        int[] outcomeMap = new int[TransactionOutcome.values().length];
        outcomeMap[TransactionOutcome.AUTHORIZE_ONLINE.ordinal()] = 1;
        outcomeMap[TransactionOutcome.AUTHENTICATE_OFFLINE.ordinal()] = 2;
        outcomeMap[TransactionOutcome.DECLINE_BY_TERMINAL.ordinal()] = 3;
        outcomeMap[TransactionOutcome.DECLINE_BY_CARD.ordinal()] = 4;
        outcomeMap[TransactionOutcome.WALLET_ACTION_REQUIRED.ordinal()] = 5;
        $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$TransactionOutcome = outcomeMap;
        // Case numbers restart at 1 for this second enum. The two tables are independent and must
        // not be mixed.
        int[] abortReasonMap = new int[McbpAbortReason.values().length];
        abortReasonMap[McbpAbortReason.CARD_ERROR.ordinal()] = 1;
        abortReasonMap[McbpAbortReason.NO_CARDS.ordinal()] = 2;
        abortReasonMap[McbpAbortReason.NO_TRANSACTION_CREDENTIALS.ordinal()] = 3;
        abortReasonMap[McbpAbortReason.TERMINAL_ERROR.ordinal()] = 4;
        abortReasonMap[McbpAbortReason.WALLET_CANCEL_REQUEST.ordinal()] = 5;
        abortReasonMap[McbpAbortReason.CONNECTION_LOST.ordinal()] = 6;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpAbortReason = abortReasonMap;
    }
}
