package app.text11;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange;

/**
 * Each array is sized by values().length, so every constant has a slot. Lookups go by ordinal.
 */
public final class SwitchMaps {
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpAbortReason;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpTransactionRange;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpRichTransactionType;

    static {
        // Each listed constant's ordinal maps to a 1-based number. Constants not listed keep 0,
        // which matches none of them.
        int[] abortReasonMap = new int[McbpAbortReason.values().length];
        abortReasonMap[McbpAbortReason.WALLET_CANCEL_REQUEST.ordinal()] = 1;
        abortReasonMap[McbpAbortReason.CARD_ERROR.ordinal()] = 2;
        abortReasonMap[McbpAbortReason.TERMINAL_ERROR.ordinal()] = 3;
        abortReasonMap[McbpAbortReason.NO_TRANSACTION_CREDENTIALS.ordinal()] = 4;
        abortReasonMap[McbpAbortReason.NO_CARDS.ordinal()] = 5;
        abortReasonMap[McbpAbortReason.CONNECTION_LOST.ordinal()] = 6;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpAbortReason = abortReasonMap;
        int[] transactionRangeMap = new int[McbpTransactionRange.values().length];
        // UNKNOWN gets its own number, 3, so it is told apart from unlisted constants, which stay
        // 0.
        transactionRangeMap[McbpTransactionRange.LVT.ordinal()] = 1;
        transactionRangeMap[McbpTransactionRange.HVT.ordinal()] = 2;
        transactionRangeMap[McbpTransactionRange.UNKNOWN.ordinal()] = 3;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpTransactionRange = transactionRangeMap;
        int[] transactionTypeMap = new int[McbpRichTransactionType.values().length];
        // The numbers follow listing order, 1 to 8, with UNKNOWN last.
        transactionTypeMap[McbpRichTransactionType.PURCHASE.ordinal()] = 1;
        transactionTypeMap[McbpRichTransactionType.REFUND.ordinal()] = 2;
        transactionTypeMap[McbpRichTransactionType.CASH.ordinal()] = 3;
        transactionTypeMap[McbpRichTransactionType.TRANSIT.ordinal()] = 4;
        transactionTypeMap[McbpRichTransactionType.PURCHASE_WITH_CASHBACK.ordinal()] = 5;
        transactionTypeMap[McbpRichTransactionType.WITHDRAWAL.ordinal()] = 6;
        transactionTypeMap[McbpRichTransactionType.ATM_CONTACTLESS.ordinal()] = 7;
        transactionTypeMap[McbpRichTransactionType.UNKNOWN.ordinal()] = 8;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpRichTransactionType = transactionTypeMap;
    }
}
