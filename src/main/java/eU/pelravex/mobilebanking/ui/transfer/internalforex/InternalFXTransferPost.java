/*
 * Request body for an internal currency exchange: under transfer type FX_INTERNAL it stores both
 * currency codes, the amount type, the amount and both account ids, each under its own key from
 * FieldKeys.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import com.dorrebex.modules.accounts.model.list.Account;

import unnamed.DecimalKey;
import unnamed.EnumKey;
import unnamed.StringKey;
import unnamed.TransferPost;

public class InternalFXTransferPost extends TransferPost {
    public static final String TRANSFER_TYPE = "FX_INTERNAL";

    public InternalFXTransferPost(Account sourceAccount, Account destAccount, InternalFXAmountType amountType, double amount) {
        // The 6 matches the six keys, indexed 0 to 5, and both accounts must be non-null because
        // each one is dereferenced.
        super(TRANSFER_TYPE, 6);
        put(FieldKeys.destCurrencyKey, destAccount.getCurrency().getCurrencyCode());
        put(FieldKeys.srcCurrencyKey, sourceAccount.getCurrency().getCurrencyCode());
        put(FieldKeys.amountTypeKey, amountType);
        put(FieldKeys.amountKey, amount);
        put(FieldKeys.srcAccountIdKey, sourceAccount.getObjID());
        put(FieldKeys.destAccountIdKey, destAccount.getObjID());
    }

    /**
     * The form labels BUY as the charged amount and SELL as the credited amount.
     */
    public enum InternalFXAmountType {
        SELL, BUY
    }

    public interface FieldKeys {
        StringKey destCurrencyKey = new StringKey(0);
        StringKey srcCurrencyKey = new StringKey(1);
        EnumKey<InternalFXAmountType> amountTypeKey = new EnumKey<>(2, InternalFXAmountType.class);
        DecimalKey amountKey = new DecimalKey(3);
        StringKey srcAccountIdKey = new StringKey(4);
        StringKey destAccountIdKey = new StringKey(5);
    }
}
