/*
 * Wraps the card DTOs received from the service layer as a product. The class keeps the card,
 * card-data and expiry DTOs, plus two flags that the constructor sets from whether inactivity
 * records were supplied. The allow* checks give defaults that subclasses can override, and several
 * of them combine the card kind (found by instanceof), the contract status and those flags.
 * Contract status is read from the card DTO's status type and mapped to CardContractStatus.
 * Display helpers build short PAN forms, alias labels and image file names from the DTOs, while
 * subclasses supply getAmountDTOValue for the amount getters.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CardContractStatusType;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipType;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public abstract class Card extends GenericProduct {

    // Card Images
    public static final String CARD_IMAGE_MINIATURE = "m";
    public static final String CARD_IMAGE_LARGE = "L";
    public static final String CARD_IMAGE_EXTENSION = ".png";
    private static final String LOG_TAG = "Card";
    private static final int ALIAS_DEFAULT_LENGTH = 20;
    /**
     * Must be non-null, since most getters and the status checks dereference it without a check.
     */
    protected CardDTO cardDTO;
    /**
     * May be null; getVisualCode, hasLightCardImage and both image builders fall back when it is.
     */
    protected CardDataDTO cardDataDTO;
    /**
     * May be null, in which case getExpiresDate returns null.
     */
    protected CardSuperSpeedDTO cardSuperSpeedDTO;
    /**
     * Only the presence of the inactivity records passed to the constructor matters; their
     * contents are never read.
     */
    private boolean temporallyOff;
    private boolean inactive;
    /**
     * Not set by the constructor, only through setHighLight, yet it takes part in hashCode.
     */
    private boolean isHighLight = false;

    public boolean allowDirectMoney() {
        return false;
    }

    /**
     * Only credit and debit subclasses qualify; prepaid cards and any other kind built by the app
     * factory get false unless they override this.
     */
    public boolean allowMobilePay() {
        return isCreditCard() || isDebitCard();
    }

    public boolean allowMobileRecharge() {
        return !isPrepaidCard();
    }

    public boolean allowActivate() {
        return true;
    }

    public boolean allowPinQuery() {
        return true;
    }

    public boolean allowModifyLimits() {
        return false;
    }

    public boolean allowCardEasyPay() {
        return false;
    }

    public boolean allowEasyPay() {
        return false;
    }

    public boolean allowsChangePaymentMethod() {
        return false;
    }

    public boolean allowCVVQuery() {
        return true;
    }

    public boolean allowPrepaidCharge() {
        return false;
    }

    public boolean allowPaymentInShops() {
        // All four must hold; visibility comes from the display options that CardFactory and
        // CardList apply.
        return !isPrepaidCard() && isVisible() && isActive() && !isTemporallyOff();
    }

    public boolean allowSignUpCes() {
        // A null contract status type counts as not active, so the check fails.
        return !isPrepaidCard() && isActive() && isContractActive();
    }

    public boolean allowPayoff() {
        return false;
    }

    public boolean allowPayLater() {
        return false;
    }

    /**
     * Subclasses return their balance here. A null result makes getAmountValue and
     * getDeprecatedAmountCurrency return null.
     */
    protected abstract AmountModel getAmountDTOValue();

    public boolean allowPdfExtract() {
        return false;
    }

    public boolean allowWithdrawMoney() {
        return false;
    }

    public AmountModel getAvailableAmount() {
        return null;
    }

    public boolean isCardContractHolder() {
        // Either field alone is enough: a matching HOLDER ownership code or a HOLDER ownership
        // description.
        boolean isTitular = OwnershipType.HOLDER.getValue().equals(cardDTO.getOwnershipType())
                || OwnershipTypeDesc.HOLDER.equals(cardDTO.getOwnershipTypeDesc());

        return isTitular;
    }

    public ContractDTO getContract() {
        return cardDTO.getContract();
    }

    @Override
    public BigDecimal getAmountValue() {
        AmountModel amount = getAmountDTOValue();
        return amount != null ? amount.getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        AmountModel amount = getAmountDTOValue();
        return amount != null
                ? CurrencyDTO.create(amount.getCurrency().getCode())
                : null;
    }

    @Override
    public CharSequence getDetailUI() {
        // A null PAN gives an empty string, so this never returns null, and equals relies on that.
        return cardDTO.getPAN() != null ? cardDTO.getPAN().trim() : "";
    }

    public String getDetailUIShort() {
        String pan = getDetailUI().toString().trim();
        // All spaces are removed so that grouping does not affect the tail: "1234 5678 9012 3456"
        // becomes "1234567890123456" and yields "*3456". Fewer than four characters give "".
        pan = pan.replace(" ", "");

        if (pan.length() >= 4) {
            return "*" + StringsKt.takeLast(pan, 4);
        } else {
            return "";
        }

    }

    @Override
    protected String getAlias() {
        return cardDTO.getAlias();
    }

    public boolean isContractBlocked() {
        // A null status type is treated as not blocked.
        boolean isBlocked = (cardDTO.getCardContractStatusType() != null)
                && (cardDTO.getCardContractStatusType() == CardContractStatusType.BLOCKED);

        return isBlocked;
    }

    public boolean isContractActive() {
        boolean isActive = (cardDTO.getCardContractStatusType() != null)
                && (cardDTO.getCardContractStatusType() == CardContractStatusType.ACTIVE);

        return isActive;
    }

    public boolean isActive() {
        return !inactive;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isTemporallyOff() {
        return temporallyOff;
    }

    public boolean isCancelled() {
        return getCardContractStatus() == CardContractStatus.CANCELLED;
    }

    public boolean isBeingReplaced() {
        return getCardContractStatus() == CardContractStatus.REPLACEMENT;
    }

    public boolean isIssued() {
        return getCardContractStatus() == CardContractStatus.ISSUED;
    }

    public boolean isReadyForOff() {
        // Switching off needs a holder whose card is active and not already temporarily off.
        return (isCardContractHolder() && !inactive && !temporallyOff);
    }

    public boolean isReadyForOn() {
        // Switching on needs a holder whose card is active, currently off and whose contract is
        // not CANCELLED.
        return (isCardContractHolder() && !inactive && temporallyOff && !isCancelled());
    }

    @Override
    public String getId() {
        return cardDTO.getId();
    }

    public String getPAN() {
        return cardDTO.getPAN();
    }

    public String getPfmID() {
        // Returns the formatted PAN, the same key CardFactory uses to match cards and expiry
        // records.
        return cardDTO.getFormattedPAN();
    }

    public String getProductType() {
        // A missing subtype DTO gives empty strings, which then also flow into the fallback image
        // names.
        if (cardDTO.getProductSubtypeDTO() != null) {
            return cardDTO.getProductSubtypeDTO().getProductType();
        } else {
            return "";
        }
    }

    public String getProductSubtype() {
        if (cardDTO.getProductSubtypeDTO() != null) {
            return cardDTO.getProductSubtypeDTO().getProductSubtype();
        } else {
            return "";
        }
    }

    // Card only atributes
    public CardDTO getCardDTO() {
        return cardDTO;
    }

    public CardDataDTO getCardDataDTO() {
        return cardDataDTO;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return cardDTO.getOwnershipTypeDesc();
    }

    public boolean isCreditCard() {
        // The kind comes from the runtime subclass, not from the DTO flags that CardFactory reads.
        return this instanceof CreditCard;
    }

    public boolean isDebitCard() {
        return this instanceof DebitCard;
    }

    public boolean isPrepaidCard() {
        return this instanceof PrepaidCard;
    }

    public CardContractStatus getCardContractStatus() {

        // A null status type, or any type not listed below, maps to OTHER.
        if (cardDTO.getCardContractStatusType() != null) {
            switch (cardDTO.getCardContractStatusType()) {
                case ACTIVE:
                    return CardContractStatus.ACTIVE;
                case BLOCKED:
                    return CardContractStatus.BLOCKED;
                case REPLACEMENT:
                    return CardContractStatus.REPLACEMENT;
                case ISSUED:
                    return CardContractStatus.ISSUED;
                case CANCELLED:
                    return CardContractStatus.CANCELLED;
            }
        }
        return CardContractStatus.OTHER;
    }

    // Factory Constructor
    protected Card(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO inactiveCard, InactiveCardDTO inactiveCardDetail, CardSuperSpeedDTO cardSuperSpeedDTO) {
        this.cardDTO = cardDTO;
        this.cardDataDTO = cardDataDTO;
        // A card is temporarily off when an inactivity record exists, and inactive when an
        // inactivity detail exists.
        this.temporallyOff = (inactiveCard != null);
        this.inactive =  (inactiveCardDetail != null);
        this.cardSuperSpeedDTO = cardSuperSpeedDTO;
    }


    @Override
    public boolean equals(Object o) {

        // An exact class match is required, so a credit card and a debit card with the same PAN
        // are never equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        Card card = (Card) o;
        // Equality rests only on the trimmed PAN; two null-PAN cards of the same class both give
        // "" and compare equal.
        return card.getDetailUI().equals(getDetailUI());
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardDTO, cardDataDTO, temporallyOff, inactive, isHighLight, cardSuperSpeedDTO);
    }

    public Date getExpiresDate() {
        return cardSuperSpeedDTO != null ? cardSuperSpeedDTO.getExpirationDate() : null;
    }

    public String getCardTypeDescription() {
        return cardDTO.getCardTypeDescription();
    }

    public String getPANShort() {
        String pan = getPAN();
        // Takes the last four characters of the untrimmed PAN, for example "1234567890123456"
        // gives "*3456"; a null PAN gives "****".
        return pan != null ? "*" + pan.substring(pan.length() - 4) : "****";
    }

    public CharSequence getAliasAndInfo(int numActivoPadres) {
        // The camel-case alias is shortened by ellipsize to numActivoPadres, then joined with " |
        // " and the short PAN, for example "Nomina | *3456".
        return StringExtensionsKt.ellipsize(getAliasCamelCase(), numActivoPadres).concat(" | ").concat(getPANShort());

    }

    @Override
    public CharSequence getAliasAndInfo() {
        // Uses the default alias length of 20.
        return getAliasAndInfo(ALIAS_DEFAULT_LENGTH);
    }

    public String getVisualCode() {
        return cardDataDTO != null ? cardDataDTO.getVisualCode() : "";
    }

    public boolean isHighLight() {
        return isHighLight;
    }

    public void setHighLight(boolean highLight) {
        isHighLight = highLight;
    }

    public boolean isOperative() {
        // Contract status is not considered here, only the two inactivity flags.
        return isActive() && !isTemporallyOff();
    }

    public String buildImageRelativeUrl(String cardImageSize) {
        String imageName = "";
        if (cardDataDTO != null) {
            // The name is the size prefix, then the visual code, then ".png": size "m" and code
            // "V1" give "mV1.png". Without card data, the product type and subtype replace the
            // code.
            imageName = cardImageSize + cardDataDTO.getVisualCode() + CARD_IMAGE_EXTENSION;
        } else {
            imageName = cardImageSize + getProductType() + getProductSubtype() + CARD_IMAGE_EXTENSION;
        }
        return imageName;
    }

    public boolean hasLightCardImage(List<String> visualCodes) {

        // Returns false when there is no card data, and true on the first entry found inside the
        // visual code.
        if (cardDataDTO != null) {
            for (String calveblanca : visualCodes) {
                if (cardDataDTO.getVisualCode().contains(calveblanca)) {
                    return true;
                }
            }

        }
        return false;
    }

    public String buildImageRelativeUrl(boolean azure, String cardImageSize) {
        String imageName = "";
        if (cardDataDTO != null) {
            // After the code, a true azure flag appends "m" and false appends "L": size "S" and
            // code "V1" with azure give "SV1m.png".
            imageName = cardImageSize + cardDataDTO.getVisualCode() + (azure ? CARD_IMAGE_MINIATURE : CARD_IMAGE_LARGE) + CARD_IMAGE_EXTENSION;
        } else {
            imageName = cardImageSize + getProductType() + getProductSubtype() + (azure ? CARD_IMAGE_MINIATURE : CARD_IMAGE_LARGE) + CARD_IMAGE_EXTENSION;
        }
        return imageName;
    }
}
