/*
 * Supplies wallet settings for a WalletProfileAdapter. Account type, product type and cardholder
 * validator are constants. The two timeouts are read from the outer adapter's parser on each call,
 * so they follow its current business logic module.
 */
package profile.adapter;

import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;

import app.payment.card2.CardSettings;

final class WalletDataAdapter implements CardSettings
{
    private WalletProfileAdapter outer;

    WalletDataAdapter(WalletProfileAdapter walletProfileAdapter)
    {
        outer = walletProfileAdapter;
    }

    @Override
    public final CardAccountType getAccountType()
    {
        return CardAccountType.UNKNOWN;
    }

    @Override
    public final CardholderValidator getCardholderValidator()
    {
        return CardholderValidator.MOBILE_PIN;
    }

    @Override
    public final int getCvmResetTimeout()
    {
        // Reads through the package-visible parser field of the outer adapter. A null business
        // logic module throws NullPointerException.
        return outer.parser.getBusinessLogicModule().getCvmResetTimeout();
    }

    @Override
    public final int getDualTapResetTimeout()
    {
        return outer.parser.getBusinessLogicModule().getDualTapResetTimeout();
    }

    @Override
    public final CardProductType getProductType()
    {
        return CardProductType.UNKNOWN;
    }
}
