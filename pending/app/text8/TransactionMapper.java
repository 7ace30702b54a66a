/*
 * Builds an McbpTransactionData from an advice context and its options. The context's range and
 * rich type are turned into MCBP enums through switch-map ordinal tables. A byte value read from
 * the options under a run-time decoded key can set the rich type first, and the context's own type
 * is used only when it does not.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

import java.util.Arrays;

import app.transaction.McbpTransactionData;
import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType;
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange;

public final class TransactionMapper {

    public static McbpTransactionData buildTransaction(AdviceContext context, AdviceOptions options) {
        TransactionRange range = context.getTransactionRange();
        McbpTransactionRange mcbpRange;
        // The table turns the range's ordinal into a case number; a null range gives -1, and any
        // case other than 1 (LVT) or 2 (HVT) becomes UNKNOWN.
        int rangeOrd = range == null ? -1 : EnumSwitchMaps.$SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$TransactionRange[range.ordinal()];
        if (rangeOrd == 1) {
            mcbpRange = McbpTransactionRange.LVT;
        } else if (rangeOrd != 2) {
            mcbpRange = McbpTransactionRange.UNKNOWN;
        } else {
            mcbpRange = McbpTransactionRange.HVT;
        }
        McbpRichTransactionType mcbpType = null;
        // The key comes from unescaping, then XOR-decoding, the text of ByteLiteralE.
        String outcomeKey = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteLiteralE().toString()));
        byte[] primary = null;
        // Any exception from the lookup is swallowed, so primary stays null and the context type
        // decides.
        try {
            primary = options.getValue(outcomeKey);
        } catch (Exception ignored) {
        }
        if (primary != null) {
            // Only the exact one-byte arrays {1} and {-109} set a type; any other length or value
            // falls through.
            if (Arrays.equals(primary, new byte[]{1})) {
                mcbpType = McbpRichTransactionType.WITHDRAWAL;
            } else if (Arrays.equals(primary, new byte[]{-109})) {
                mcbpType = McbpRichTransactionType.ATM_CONTACTLESS;
            }
        }
        if (mcbpType == null) {
            RichTransactionType rich = context.getRichTransactionType();
            int richOrd = rich == null ? -1 : EnumSwitchMaps.$SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$RichTransactionType[rich.ordinal()];
            // Cases 1 to 5 map in order; a null type gives -1 and, like any other case, ends as
            // UNKNOWN.
            mcbpType = richOrd == 1 ? McbpRichTransactionType.PURCHASE
                    : richOrd == 2 ? McbpRichTransactionType.REFUND
                    : richOrd == 3 ? McbpRichTransactionType.CASH
                    : richOrd == 4 ? McbpRichTransactionType.TRANSIT
                    : richOrd == 5 ? McbpRichTransactionType.PURCHASE_WITH_CASHBACK
                    : McbpRichTransactionType.UNKNOWN;
        }

        return new McbpTransactionData(context.getCurrencyCode(), context.getAmount(), mcbpRange, mcbpType, options.getDetails());
    }
}
