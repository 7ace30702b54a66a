package chip;

import app.codec3.ByteArrayBuffer;
import app.payment.card2.CardProfile;
import clearCallback.AccountInfo;
import clearCallback.ContactlessProfile;
import clearCallback.PaymentProfile;
import app.text11.ProfileRecord;
import clearCallback.ProfileSource;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import log.mpsdk.Logger2;
import payment.wallet.WalletConfiguration;

/**
 * V1 profiles take account, product, transit and UCAF settings from WalletConfiguration. Other
 * versions read them from the profile itself.
 */
public class PaymentProfileFactory implements ProfileSource {

    private Logger2 log = Logger2.getInstance("SDK | " + PaymentProfileFactory.class.getName());
    private CardProfile profile;
    private WalletConfiguration profileData;
    private boolean transitSupported;

    public PaymentProfileFactory(CardProfile profile, WalletConfiguration profileData,
                                 boolean transitSupported) {
        this.profile = profile;
        this.profileData = profileData;
        this.transitSupported = transitSupported;
    }

    @Override
    public ContactlessProfile buildContactlessData() {
        // V1 always uses valid-UMD generation and CDCVM_ALWAYS, and it passes both the
        // configuration's transit flag and the constructor flag. Other versions pass only the
        // constructor flag.
        if (profile.getVersion() == ProfileVersion.V1) {
            return ChipDataFactory.create(profile.getContactlessPaymentData(),
                    UmdGeneration.ALWAYS_GENERATE_VALID_UMD,
                    CvmModel.CDCVM_ALWAYS,
                    profileData.isTransitSupported(),
                    transitSupported);
        }
        return ChipDataFactory.fromConfig(profile.getContactlessPaymentData(), transitSupported);
    }

    @Override
    public PaymentProfile buildDigitizedCardData() {
        // The card id bytes are passed as hex text, and the CVM model is CDCVM_ALWAYS for every
        // version.
        return PaymentDataFactory.createPaymentData(
                ByteArrayBuffer.wrap(profile.getDigitizedCardId()).toHexString(),
                profile.getContactlessPaymentData(),
                profile.getVersion(),
                CvmModel.CDCVM_ALWAYS);
    }

    @Override
    public ProfileRecord buildDsrpData() {
        // Only V1 adds the UCAF version from the configuration.
        if (profile.getVersion() == ProfileVersion.V1) {
            return CvmDataFactory.createWithOptions(profile.getDsrpData(),
                    UmdGeneration.ALWAYS_GENERATE_VALID_UMD,
                    CvmModel.CDCVM_ALWAYS,
                    profileData.getUcafVersion());
        }
        return CvmDataFactory.createFromHandler(profile.getDsrpData());
    }

    @Override
    public AccountInfo buildAccountInfo() {
        // Each getter reads the profile when called, not when this object is built.
        AccountInfo info = new AccountInfo() {
            @Override
            public final AccountType getAccountType() {
                if (profile.getVersion() == ProfileVersion.V1) {
                    return profileData.getAccountType();
                } else {
                    // Wallet account types other than CREDIT and DEBIT map to UNKNOWN.
                    switch (profile.getWalletData().getAccountType()) {
                        case CREDIT:
                            return AccountType.CREDIT;
                        case DEBIT:
                            return AccountType.DEBIT;
                        default:
                            return AccountType.UNKNOWN;
                    }
                }
            }

            @Override
            public final byte[] getCardCountryCode() {
                return profile.getCardCountryCode();
            }

            @Override
            public final byte[] getPan() {
                return profile.getPan();
            }

            @Override
            public final ProductType getProductType() {
                if (profile.getVersion() == ProfileVersion.V1) {
                    return profileData.getProductType();
                } else {
                    // Unlisted product types map to UNKNOWN.
                    switch (profile.getWalletData().getProductType()) {
                        case COMMERCIAL:
                            return ProductType.COMMERCIAL;
                        case CREDIT:
                            return ProductType.CREDIT;
                        case DEBIT:
                            return ProductType.DEBIT;
                        case PREPAID:
                            return ProductType.PREPAID;
                        default:
                            return ProductType.UNKNOWN;
                    }
                }
            }

            @Override
            public final boolean isTransactionIdRequired() {
                // V1 always requires a transaction id.
                if (profile.getVersion() == ProfileVersion.V1) {
                    return true;
                } else {
                    return profile.isTransactionIdRequired();
                }
            }
        };
        return info;
    }
}
