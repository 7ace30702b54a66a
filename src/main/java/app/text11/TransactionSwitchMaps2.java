package app.text11;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpAdvice;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange;

/**
 * Lookup tables indexed by enum ordinal; each entry is the case number a switch uses, and unlisted
 * constants stay 0, matching no case.
 */
public final class TransactionSwitchMaps2
{
  
  public static final int[] $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$TransactionOutcome;
  
  public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpAdvice;
  
  public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpRichTransactionType;
  
  public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpTransactionRange;
  
  static {
    // Sized from values() at class load, so new enum constants fit but map to 0 until listed here.
    int[] outcomeMap = new int[TransactionOutcome.values().length];
    // If a listed constant no longer exists at run time, NoSuchFieldError aborts class
    // initialization.
    outcomeMap[TransactionOutcome.AUTHORIZE_ONLINE.ordinal()] = 1;
    outcomeMap[TransactionOutcome.AUTHENTICATE_OFFLINE.ordinal()] = 2;
    outcomeMap[TransactionOutcome.DECLINE_BY_TERMINAL.ordinal()] = 3;
    outcomeMap[TransactionOutcome.DECLINE_BY_CARD.ordinal()] = 4;
    outcomeMap[TransactionOutcome.WALLET_ACTION_REQUIRED.ordinal()] = 5;
    $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$TransactionOutcome = outcomeMap;
    int[] adviceMap = new int[McbpAdvice.values().length];
    // Numbers 1 to 3 must keep matching the case order of switches that read this table.
    adviceMap[McbpAdvice.DECLINE.ordinal()] = 1;
    adviceMap[McbpAdvice.AUTHENTICATION_REQUIRED.ordinal()] = 2;
    adviceMap[McbpAdvice.PROCEED.ordinal()] = 3;
    $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpAdvice = adviceMap;
    int[] typeMap = new int[McbpRichTransactionType.values().length];
    typeMap[McbpRichTransactionType.PURCHASE.ordinal()] = 1;
    typeMap[McbpRichTransactionType.REFUND.ordinal()] = 2;
    typeMap[McbpRichTransactionType.CASH.ordinal()] = 3;
    typeMap[McbpRichTransactionType.TRANSIT.ordinal()] = 4;
    typeMap[McbpRichTransactionType.PURCHASE_WITH_CASHBACK.ordinal()] = 5;
    typeMap[McbpRichTransactionType.UNKNOWN.ordinal()] = 6;
    typeMap[McbpRichTransactionType.WITHDRAWAL.ordinal()] = 7;
    typeMap[McbpRichTransactionType.ATM_CONTACTLESS.ordinal()] = 8;
    $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpRichTransactionType = typeMap;
    int[] rangeMap = new int[McbpTransactionRange.values().length];
    rangeMap[McbpTransactionRange.LVT.ordinal()] = 1;
    rangeMap[McbpTransactionRange.HVT.ordinal()] = 2;
    rangeMap[McbpTransactionRange.UNKNOWN.ordinal()] = 3;
    $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpTransactionRange = rangeMap;
  }
}
