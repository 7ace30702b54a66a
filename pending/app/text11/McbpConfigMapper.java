/*
 * Converts a PaymentConfig into a WalletConfig. The auth user mode and CVM model are mapped
 * constant by constant to their Mcbp counterparts, and any unmapped value throws
 * IllegalArgumentException. The settings, listener and error handler are wrapped in adapter
 * objects, while the request code and items pass through unchanged.
 */
package app.text11;

import mcbp.wallet.WalletConfig;

import kotlin.Lazy;
import app.payment.PaymentConfig;

import java.util.List;

import mcbp.events.ErrorHandler;
import mcbp.events.PaymentListener;
import eu.pelravex.vas.checkout2.PaymentSettings;
import pl.tallatia.sdk.mdes.mc.facade.config.McbpAuthUserMode;
import pl.tallatia.sdk.mdes.mc.facade.config.McbpCvmModel;

public final class McbpConfigMapper {
    /**
     * Created on the first toMcbpConfig call and then reused by later calls.
     */
    private final Lazy mapperLazy = kotlin.LazyKt.lazy(ModuleBuilderFactory.INSTANCE);

    public final WalletConfig toMcbpConfig(PaymentConfig paymentConfig) {
        McbpAuthUserMode mcbpAuthUserMode;
        switch (paymentConfig.getAuthUserMode()) {
            case WALLET_PIN:
                mcbpAuthUserMode = McbpAuthUserMode.WALLET_PIN;
                break;
            case CUSTOM:
                mcbpAuthUserMode = McbpAuthUserMode.CUSTOM;
                break;
            case NONE:
                mcbpAuthUserMode = McbpAuthUserMode.NONE;
                break;
            default:
                // The exception message is produced only when thrown, by unescaping and then
                // XOR-decoding the text of a ByteTextEpsilon instance.
                throw new IllegalArgumentException(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ByteTextEpsilon().toString())));
        }
        McbpCvmModel mcbpCvmModel;
        switch (paymentConfig.getCvmModel()) {
            case CDCVM_ALWAYS:
                mcbpCvmModel = McbpCvmModel.CDCVM_ALWAYS;
                break;
            case FLEXIBLE_CDCVM:
                mcbpCvmModel = McbpCvmModel.FLEXIBLE_CDCVM;
                break;
            case CARD_LIKE:
                mcbpCvmModel = McbpCvmModel.CARD_LIKE;
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new LabelTextB().toString())));
        }
        int requestCode = paymentConfig.getRequestCode();
        PaymentSettings settings = paymentConfig.getSettings();
        ContactlessAdviceMapper contactlessAdviceMapper = new ContactlessAdviceMapper(settings);
        PaymentListener listener = paymentConfig.getListener();
        paymentConfig.getExtras();
        // The listener is wrapped with null as its second argument.
        CardWalletListener cardWalletListener = new CardWalletListener(listener, null);
        ErrorHandler handler = paymentConfig.getHandler();
        ContactlessTransactionHandler contactlessTransactionHandler = new ContactlessTransactionHandler(handler);
        List<String> items = paymentConfig.getItems();
        paymentConfig.getOptions();
        ModuleBuilder moduleBuilder = (ModuleBuilder) this.mapperLazy.getValue();
        moduleBuilder.getClass();
        paymentConfig.getDetails();
        // The eighth and ninth WalletConfig arguments are always null and false here.
        return new WalletConfig(mcbpAuthUserMode, mcbpCvmModel, requestCode, contactlessAdviceMapper, cardWalletListener, contactlessTransactionHandler, items, null, false);
    }
}
