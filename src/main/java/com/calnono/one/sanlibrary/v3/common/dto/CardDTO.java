/*
 * Describes a payment card as a product: PAN, type description, contract status, flags and product
 * subtype, on top of the inherited alias, contract and ownership description. Several answers are
 * derived rather than stored: credit and debit status come from words in the type description, the
 * AIO and eCash mini checks come from product type and subtype codes, and direct-money permission
 * combines its flag with the credit check. The eCash, prepaid, activation and card-on flags have
 * defaults, while setPrepaid and setCardContractStatusType convert strings on the way in.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.CardContractStatusType;

public class CardDTO extends BaseProductDTO {

    /**
     * Product type and subtype codes, matched as exact strings against the values of
     * ProductSubtypeDTO.
     */
    private static final String VISA_TYPE_PRODUCT = "501";
    private static final String MASTERCARD_TYPE_PRODUCT = "502";
    private static final String ECASH_MINI_TYPE_PRODUCT = "508";
    private static final String ECASH_MINI_SUBTYPE_PRODUCT = "602";

    /**
     * Subtype codes that, together with the matching product type, make isAIOCard return true.
     */
    private static final String[] SUBPRODUCTS_VISA = {"665", "608", "694"};
    private static final String[] SUBPRODUCTS_MASTERCARD = {"699", "620"};

    private String PAN;
    private String cardTypeDescription;
    private CardContractStatusType cardContractStatusType;
    private Boolean allowsDirectMoney;
    /**
     * Defaults that hold until the setters run: eCashInd and isPrepaid are false,
     * isActivateAvailable and isCardOnAvailable are true; allowsDirectMoney has no default and
     * starts null.
     */
    private Boolean eCashInd = false;
    private String ownershipType;
    private Boolean indVisibleAlias;
    private String id;
    private Boolean isPrepaid = false;
    private String contractDescription;
    private String popUpMessageId;
    private Boolean isActivateAvailable = true;
    private Boolean isCardOnAvailable = true;
    private ProductSubtypeDTO productSubtypeDTO;

    public CardDTO() {
        super();
    }

    public Boolean getActivateAvailable() {
        return isActivateAvailable;
    }

    /**
     * True only when the stored flag is true and the description reads as a credit card; the flag
     * is unboxed, so it must have been set.
     */
    public Boolean getAllowsDirectMoney() {
        return allowsDirectMoney && isCreditCard();
    }

    public CardContractStatusType getCardContractStatusType() {
        return cardContractStatusType;
    }

    public Boolean getCardOnAvailable() {
        return isCardOnAvailable;
    }

    public String getCardTypeDescription() {
        return cardTypeDescription;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    /**
     * Removes every space, so 1234 5678 becomes 12345678, while getPAN only trims the ends.
     */
    public String getFormattedPAN() {
        return PAN != null ? PAN.replace(" ", "") : null;
    }

    public String getId() {
        return id;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public String getPAN() {
        return PAN != null ? PAN.trim() : null;
    }

    public String getPopUpMessageId() {
        return popUpMessageId;
    }

    public Boolean getPrepaid() {
        return isPrepaid;
    }

    public ProductSubtypeDTO getProductSubtypeDTO() {
        return productSubtypeDTO;
    }

    public Boolean geteCashInd() {
        return eCashInd;
    }

    /**
     * Looks up the product type, then checks the subtype against that type's list: type 502 with
     * subtype 620 is AIO, while type 501 with 620 is not, because 620 is only in the Mastercard
     * list. Any other type gives false. The product subtype must be set, as it is dereferenced
     * without a null check.
     */
    public boolean isAIOCard() {
        boolean isAIO = false;

        if (getProductSubtypeDTO().getProductType().equals(MASTERCARD_TYPE_PRODUCT)) {
            for (String subproduct : SUBPRODUCTS_MASTERCARD) {
                if (subproduct.equals(getProductSubtypeDTO().getProductSubtype())) {
                    isAIO = true;
                    break;
                }
            }
        } else if (getProductSubtypeDTO().getProductType().equals(VISA_TYPE_PRODUCT)) {
            for (String subproduct : SUBPRODUCTS_VISA) {
                if (subproduct.equals(getProductSubtypeDTO().getProductSubtype())) {
                    isAIO = true;
                    break;
                }
            }
        }

        return isAIO;
    }

    /**
     * Upper-cases the description and looks for CREDIT or CRÉDITO anywhere in it, so Tarjeta de
     * crédito matches; the description must be non-null.
     */
    public boolean isCreditCard() {
        return getCardTypeDescription().toUpperCase().contains("CREDIT") || getCardTypeDescription().toUpperCase().contains("CRÉDITO");
    }

    /**
     * Runs the same substring test on the upper-cased description, using DEBIT or DÉBITO, together
     * with the prepaid flag.
     */
    public boolean isDebitCard() {
        return getCardTypeDescription().toUpperCase().contains("DEBIT") || getCardTypeDescription().toUpperCase().contains("DÉBITO") && !isPrepaidCard();
    }

    /**
     * Unlike isAIOCard, it accepts a missing product subtype and returns false; it needs product
     * type 508 and subtype 602 together.
     */
    public boolean isEcashMini() {
        return (getProductSubtypeDTO() != null) && (ECASH_MINI_TYPE_PRODUCT.equals(getProductSubtypeDTO().getProductType())) &&
                (ECASH_MINI_SUBTYPE_PRODUCT.equals(getProductSubtypeDTO().getProductSubtype()));
    }

    /**
     * Returns the flag set by setPrepaid, which is false until that setter runs.
     */
    public boolean isPrepaidCard() {
        return getPrepaid();
    }

    public void setActivateAvailable(Boolean activateAvailable) {
        isActivateAvailable = activateAvailable;
    }

    public void setAllowsDirectMoney(Boolean allowsDirectMoney) {
        this.allowsDirectMoney = allowsDirectMoney;
    }

    /**
     * Stores the enum returned by CardContractStatusType.parse rather than the string given.
     */
    public void setCardContractStatusType(String cardContractStatusType) {
        this.cardContractStatusType = CardContractStatusType.parse(cardContractStatusType);
    }

    public void setCardOnAvailable(Boolean cardOnAvailable) {
        isCardOnAvailable = cardOnAvailable;
    }

    public void setCardTypeDescription(String cardTypeDescription) {
        this.cardTypeDescription = cardTypeDescription;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public void setPopUpMessageId(String popUpMessageId) {
        this.popUpMessageId = popUpMessageId;
    }

    /**
     * Only the exact string P marks the card prepaid; any other value clears the flag, and null
     * throws.
     */
    public void setPrepaid(String prepaid) {
        isPrepaid = prepaid.equals("P");
    }

    public void setProductSubtype(ProductSubtypeDTO productSubtypeDTO) {
        this.productSubtypeDTO = productSubtypeDTO;
    }

    public void seteCashInd(Boolean eCashInd) {
        this.eCashInd = eCashInd;
    }

    @Override
    public String toString() {
        // Leaves out the id, the subtype and the other flags, and prints the raw PAN with any
        // spaces in it.
        return "CardDTO{" +
                "PAN='" + PAN + '\'' +
                ", cardTypeDescription='" + cardTypeDescription + '\'' +
                ", cardContractStatusType='" + cardContractStatusType + '\'' +
                ", allowsDirectMoney='" + allowsDirectMoney + '\'' +
                ", eCashInd=" + eCashInd +
                ", ownershipType=" + ownershipType +
                '}';
    }
}
