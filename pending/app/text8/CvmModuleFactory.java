/*
 * Builds the service containers for cardholder verification from the wallet configuration. It
 * turns the configured user-auth mode and CVM model into local enum values, then returns two
 * containers in a fixed order: a session container made from the security facade, and a
 * registration container made from those values plus the context, keystore and request actions.
 */
package app.text8;

import android.app.Application;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;

import mcbp.wallet.WalletConfig;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class CvmModuleFactory {
    public static final List createModules(SecurityApiFacade oppSecurityApiFacade, Application applicationContext, WalletConfig configuration, KeyStoreDelegate keystoreProvider, RequestSessionAction newRequestActions) {
        PinType userAuthType;
        // Each auth mode maps to the PinType of the same name; any other value throws
        // NoWhenBranchMatchedException before anything is built.
        switch (configuration.getAuthUserMode()) {
            case WALLET_PIN:
                userAuthType = PinType.WALLET_PIN;
                break;
            case CARD_PIN:
                userAuthType = PinType.CARD_PIN;
                break;
            case NONE:
                userAuthType = PinType.NONE;
                break;
            case CUSTOM:
                userAuthType = PinType.CUSTOM;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        CvmModel cypherType;
        // Each configured CVM model maps to the engine CvmModel of the same name, with the same
        // throw for any other value.
        switch (configuration.getCvmModel()) {
            case CDCVM_ALWAYS:
                cypherType = CvmModel.CDCVM_ALWAYS;
                break;
            case FLEXIBLE_CDCVM:
                cypherType = CvmModel.FLEXIBLE_CDCVM;
                break;
            case CARD_LIKE:
                cypherType = CvmModel.CARD_LIKE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The list holds the session container first and the registration container second.
        return kotlin.collections.CollectionsKt.listOf(new ServiceContainer[]{SessionFactory2.create(oppSecurityApiFacade), OperationBuilder.build(new RegistrationModuleInit(configuration, userAuthType, cypherType, oppSecurityApiFacade, applicationContext, keystoreProvider, newRequestActions))});
    }
}
