/*
 * Specialises Card for credit products by adding a balance DTO, from which the current balance,
 * available amount and credit limit are read as AmountModel values. Each of these is null when the
 * DTO or its field is missing. Most permission checks require the card contract holder. Card easy
 * pay, pay later and payoff also need a non-zero current balance, and the last two further need an
 * active contract, while direct money depends only on a flag in the card DTO.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;
import com.calnono.one.sanlibrary.v3.common.util.BigDecimals;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

public class CreditCard extends Card {

    /**
     * May be null, so every getter below checks it before reading.
     */
    private CardBalanceDTO cardBalanceDTO;

    private CreditCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardBalanceDTO cardBalanceDTO, CardSuperSpeedDTO cardSuperSpeedDTO) {
        super(cardDTO, cardDataDTO, temporalCard, archivedCard, cardSuperSpeedDTO);
        this.cardBalanceDTO = cardBalanceDTO;
    }

    /**
     * Instances are made only through this protected factory because the constructor is private.
     */
    protected static CreditCard createCreditCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardBalanceDTO cardBalanceDTO, CardSuperSpeedDTO cardSuperSpeedDTO) {
        return new CreditCard(cardDTO, cardDataDTO, temporalCard, archivedCard, cardBalanceDTO, cardSuperSpeedDTO);
    }

    private boolean tieneSaldoDispuesto() {
        // True when a current balance exists and is non-zero in either sign, because abs drops the
        // sign before the comparison. For example, -120 and 120 pass and 0 fails.
        return getCreditBalance() != null && BigDecimals.isGreaterThanZero(getCreditBalance().getValue().abs());
    }

    @Override
    public boolean allowCardEasyPay() {
        return isCardContractHolder() && tieneSaldoDispuesto();
    }

    @Override
    public boolean allowDirectMoney() {
        // The flag is a nullable Boolean, and null counts as not allowed.
        return cardDTO.getAllowsDirectMoney() != null && cardDTO.getAllowsDirectMoney();
    }

    @Override
    public boolean allowEasyPay() {
        return isCardContractHolder();
    }

    @Override
    public boolean allowModifyLimits() {
        return isCardContractHolder();
    }

    @Override
    public boolean allowPayLater() {
        return isContractActive() && isCardContractHolder() && tieneSaldoDispuesto();
    }

    @Override
    public boolean allowPayoff() {
        return isContractActive() && isCardContractHolder() && tieneSaldoDispuesto();
    }

    @Override
    public boolean allowPdfExtract() {
        return isCardContractHolder();
    }

    @Override
    public boolean allowsChangePaymentMethod() {
        return isCardContractHolder();
    }

    @Override
    protected AmountModel getAmountDTOValue() {
        // Supplies the current balance as this card's amount value, which may be null when the
        // balance DTO lacks it.
        return getCreditBalance();
    }

    @Override
    public AmountModel getAvailableAmount() {
        // Converted on each call. The result is null when the balance DTO or its available amount
        // is missing.
        return this.cardBalanceDTO != null && this.cardBalanceDTO.getAvailableAmount() != null ? AmountExtensionsKt.toAmountModel(this.cardBalanceDTO.getAvailableAmount()) : null;
    }

    public AmountModel getCreditBalance() {
        return cardBalanceDTO != null && cardBalanceDTO.getCurrentBalance() != null ? AmountExtensionsKt.toAmountModel(cardBalanceDTO.getCurrentBalance()) : null;
    }

    public AmountModel getCreditLimitAmount() {
        return cardBalanceDTO != null && cardBalanceDTO.getCreditLimitAmount() != null ? AmountExtensionsKt.toAmountModel(cardBalanceDTO.getCreditLimitAmount()) : null;
    }
}
