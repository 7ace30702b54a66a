/*
 * Adapts one account transaction object to the StringLoader interface, so most byte getters pass
 * straight through to the wrapped account while transit support, UMD generation, CVM model and an
 * override flag are fixed at construction. Alternate contactless data and EMV records are exposed
 * through anonymous adapters that read the account on each call instead of copying it. The has...
 * checks combine null and length tests on account data, and the override flag affects only
 * hasPinIvCvc3Track2.
 */
package chip;

import card.AccountTransaction2;
import app.payment.card2.EmvRecord;
import app.codec3.ByteArrayBuffer;
import clearCallback.AmountAndRecipientAction;
import clearCallback.GlobalNavigator;
import clearCallback.SavingProduct2;
import clearCallback.StringLoader;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import httpMethod.ByteArray;

import java.util.ArrayList;
import java.util.List;

final class ChipCardData implements StringLoader {
    /**
     * Source of all account data returned here; being final, one instance always wraps the same
     * account.
     */
    final AccountTransaction2 mcbpServerAccountTransaction;
    private boolean isTransitSupported;
    private UmdGeneration umdGeneration;
    private CvmModel cvmModel;
    private boolean shouldOverrideCiacFailOn1;

    @Override
    public final byte[] getCiacDecline2() {
        return this.mcbpServerAccountTransaction.getCiacDecline();
    }

    @Override
    public final CvmModel getCvmModel() {
        return this.cvmModel;
    }

    @Override
    public final byte[] getCdol1RelatedDataLength() {
        // The cast keeps only the low eight bits of the int length, so a length of 45 becomes 0x2D
        // before ByteArray turns it into the returned array.
        return ByteArray.fromByte((byte) this.mcbpServerAccountTransaction.getCdol1RelatedDataLength()).toBytes();
    }

    @Override
    public final UmdGeneration getUmdGeneration() {
        return this.umdGeneration;
    }

    @Override
    public final byte[] getCiacDeclineOnPpms() {
        return this.mcbpServerAccountTransaction.getCiacDeclineOnPpms();
    }

    @Override
    public final byte[] getAid() {
        return this.mcbpServerAccountTransaction.getAid();
    }

    @Override
    public final AmountAndRecipientAction getAlternateContactlessPaymentData() {
        ChipCardData chipCardData = this;
        return new AmountAndRecipientAction() {
            @Override
            public final byte[] getCiacDecline() {
                return chipCardData.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getCiacDecline();
            }

            @Override
            public final byte[] getCiacDeclineOnPpms() {
                return new byte[0];
            }

            @Override
            public final byte[] getAid() {
                return chipCardData.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getAid();
            }

            @Override
            public final byte[] getCvrMaskAnd() {
                return chipCardData.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getCvrMaskAnd();
            }

            @Override
            public final byte[] getGpoResponse() {
                return chipCardData.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getgpoResponse();
            }

            @Override
            public final byte[] getPaymentFci() {
                return chipCardData.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getPaymentFci();
            }
        };
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        return this.mcbpServerAccountTransaction.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse() {
        return this.mcbpServerAccountTransaction.getGpoResponse();
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        return this.mcbpServerAccountTransaction.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPaymentFci() {
        return this.mcbpServerAccountTransaction.getPaymentFci();
    }

    @Override
    public final byte[] getPinIvCvc3Track2() {
        return this.mcbpServerAccountTransaction.getPinIvCvc3Track2();
    }

    @Override
    public final byte[] getPpseFci() {
        return this.mcbpServerAccountTransaction.getPpseFci();
    }

    /**
     * Returns null, as does getTrack2ConstructionData, so callers get no track construction data
     * from this class.
     */
    @Override
    public final GlobalNavigator getTrack1ConstructionData() {
        return null;
    }

    @Override
    public final GlobalNavigator getTrack2ConstructionData() {
        return null;
    }

    @Override
    public final boolean hasRequiredCdol() {
        // True only when the CDOL1 related data length is at least 45, the issuer application data
        // is present and exactly 18 bytes, and ICC private key CRT components exist. Each null
        // test precedes the .length it guards, so the && short-circuit avoids a
        // NullPointerException. A length of 45 with 17-byte data gives false.
        return this.mcbpServerAccountTransaction.getCdol1RelatedDataLength() >= 45 && this.mcbpServerAccountTransaction.getIssuerApplicationData() != null && this.mcbpServerAccountTransaction.getIssuerApplicationData().length == 18 && this.mcbpServerAccountTransaction.getIccPrivateKeyCrtComponents() != null;
    }

    @Override
    public final boolean hasValidAlternateCvrMask() {
        // Repeats the hasRequiredCdol conditions and also needs alternate contactless data whose
        // AND CVR mask is exactly 6 bytes.
        return this.mcbpServerAccountTransaction.getCdol1RelatedDataLength() >= 45 && this.mcbpServerAccountTransaction.getIssuerApplicationData() != null && this.mcbpServerAccountTransaction.getIssuerApplicationData().length == 18 && this.mcbpServerAccountTransaction.getIccPrivateKeyCrtComponents() != null && this.mcbpServerAccountTransaction.getAlternateContactlessPaymentData() != null && this.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getCvrMaskAnd() != null && this.mcbpServerAccountTransaction.getAlternateContactlessPaymentData().getCvrMaskAnd().length == 6;
    }

    @Override
    public final boolean hasPinIvCvc3Track2() {
        // When the override flag is set this returns false even for a valid value; otherwise the
        // value must be non-null and exactly 2 bytes long.
        return !this.shouldOverrideCiacFailOn1 && (this.mcbpServerAccountTransaction.getPinIvCvc3Track2() != null && this.mcbpServerAccountTransaction.getPinIvCvc3Track2().length == 2);
    }

    @Override
    public final boolean isAipMaskingSupported() {
        // An AID whose hex form matches this fixed value, ignoring case, disables masking
        // regardless of the account's own flag. Any other AID defers to isUsAipMaskingSupported.
        if (ByteArray.of(this.mcbpServerAccountTransaction.getAid()).toHexString().equalsIgnoreCase("A0000000043060")) {
            return false;
        }
        return this.mcbpServerAccountTransaction.isUsAipMaskingSupported();
    }

    @Override
    public boolean isTransitSupported() {
        return this.isTransitSupported;
    }

    @Override
    public List<SavingProduct2> getRecords() {
        // Builds a fresh list on each call, with one adapter per account record in the account's
        // order; an account with no records yields an empty list.
        ArrayList<SavingProduct2> arrayList = new ArrayList<>();
        for (EmvRecord record : this.mcbpServerAccountTransaction.getRecords()) {
            ChipCardData chipCardData = this;
            arrayList.add(new SavingProduct2() {
                @Override
                public final byte getRecordNumber() {
                    return record.getRecordNumber();
                }

                @Override
                public final byte[] getRecordValue() {
                    return record.getRecordValue();
                }

                @Override
                public final byte getSfi() {
                    // the stored byte keeps the SFI in its upper five bits
                    ByteArrayBuffer wrap = ByteArrayBuffer.wrap(record.getSfi());
                    // The hex text is parsed back as a base-16 number, narrowed to a byte and
                    // shifted right by three, so a stored 0x10 gives 16 and then SFI 2.
                    return (byte) (((byte) Integer.parseInt(wrap.toHexString(), 16)) >> 3);
                }
            });
        }
        return arrayList;
    }

    /**
     * Parameter order is account, transit, override, UMD, CVM. This differs from
     * ChipDataFactory.create, where UMD and CVM come first, so positional arguments must be
     * matched with care.
     */
    ChipCardData(AccountTransaction2 mcbpServerAccountTransaction, boolean isTransitSupported, boolean shouldOverrideCiacFailOn1, UmdGeneration umdGeneration, CvmModel cvmModel) {
        this.mcbpServerAccountTransaction = mcbpServerAccountTransaction;
        this.isTransitSupported = isTransitSupported;
        this.shouldOverrideCiacFailOn1 = shouldOverrideCiacFailOn1;
        this.umdGeneration = umdGeneration;
        this.cvmModel = cvmModel;
    }
}
