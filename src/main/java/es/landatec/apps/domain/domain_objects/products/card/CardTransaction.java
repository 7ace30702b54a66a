/*
 * Wraps a card transaction DTO as a domain object tied to its Card, exposing amount, dates,
 * description and an id built from the card's contract. Two factories accept either the current
 * DTO or a legacy one. The legacy one is first copied field by field into a new current DTO by
 * createFromLegacy. The protected constructor stores the DTO and hands its operation date to
 * BaseCardTransaction. Equality compares only the wrapped DTO, and the financiable flag stays
 * false until setFinanciable is called with a minimum amount.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import legacy.transaction.LegacyCardTransactionDTO;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import com.calnono.one.domain.common.id.Identifiable;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardTransactionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;
import com.calnono.one.sanlibrary.v3.common.util.BigDecimals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class CardTransaction extends BaseCardTransaction implements Identifiable {
    private CardTransactionDTO cardTransactionDTO;
    /**
     * Defaults to false and is assigned only by setFinanciable, so read it only after that call.
     */
    private boolean isFinanciable;

    public static CardTransaction createFromDTO(Card card, CardTransactionDTO cardTransactionDTO) {
        return new CardTransaction(card, cardTransactionDTO);
    }

    public static CardTransaction createFromDTO(Card card, LegacyCardTransactionDTO cardTransactionDTO) {
        // Legacy input is converted first, so the stored DTO is always of the current type.
        return new CardTransaction(card, CardTransaction.createFromLegacy(cardTransactionDTO));
    }

    protected CardTransaction(Card card, CardTransactionDTO cardTransactionDTO) {
        super(card, cardTransactionDTO.getOperationDate());
        this.cardTransactionDTO = cardTransactionDTO;
    }

    // Maps a legacy transaction onto the current DTO, re-parsing currencies by name
    public static CardTransactionDTO createFromLegacy(LegacyCardTransactionDTO cardTransaction) {
        CardTransactionDTO cardTransactionDTO = new CardTransactionDTO();
        cardTransactionDTO.setTransactionDay(cardTransaction.getTransactionDay());
        cardTransactionDTO.setAnnotationDate(cardTransaction.getAnnotationDate());
        cardTransactionDTO.setBalanceCode(cardTransaction.getBalanceCode());
        // The currency is rebuilt by passing the legacy currency's name through
        // CurrencyType.parse, so no legacy currency object reaches the new DTO. A null original
        // currency or currency type fails here with a NullPointerException.
        cardTransactionDTO.setOriginalCurrency(CurrencyDTO.create(CurrencyType.parse(cardTransaction.getOriginalCurrency().getCurrencyType().getName())));
        cardTransactionDTO.setReceiptId(cardTransaction.getReceiptId());
        CurrencyDTO standardCurrencyDTO = CurrencyDTO.create(CurrencyType.parse(cardTransaction.getAmountDTO().getCurrency().getCurrencyType().getName()));
        // The amount keeps the legacy value but pairs it with the re-parsed currency built just
        // above.
        cardTransactionDTO.setAmount(new AmountDTO(cardTransaction.getAmountDTO().getValue(), standardCurrencyDTO));
        cardTransactionDTO.setDescription(cardTransaction.getDescription());
        // This operation date is the one the constructor passes on to BaseCardTransaction.
        cardTransactionDTO.setOperationDate(cardTransaction.getOperationDate());
        return cardTransactionDTO;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;

        // The classes must match exactly rather than by instanceof, so a subclass instance never
        // equals a plain CardTransaction even with an equal DTO.
        if (obj.getClass() == this.getClass()) {
            CardTransaction that = (CardTransaction) obj;
            return this.cardTransactionDTO.equals(that.getCardTransactionDTO());
        }
        return false;
    }

    public AmountModel getAmount() {
        // Converted through the Kotlin extension on each call, so the result always reflects the
        // stored DTO amount.
        return AmountExtensionsKt.toAmountModel(this.cardTransactionDTO.getAmount());
    }

    public Date getAnnotationDate() {
        return this.cardTransactionDTO.getAnnotationDate();
    }

    public String getBalanceCode() {
        return this.cardTransactionDTO.getBalanceCode();
    }

    public CardTransactionDTO getCardTransactionDTO() {
        return this.cardTransactionDTO;
    }

    public CurrencyType getCurrency() {
        return this.cardTransactionDTO.getAmount().getCurrency().getCurrencyType();
    }

    public String getDescription() {
        return this.cardTransactionDTO.getDescription();
    }

    @Override
    public String getId() {
        // Joins the getContratoPK value and the DTO id as strings with no separator. For example,
        // "A1" and "23" give "A123".
        return this.getCard().getContract().getContratoPK() + this.cardTransactionDTO.getId();
    }

    public String getTransactionDay() {
        return this.cardTransactionDTO.getTransactionDay();
    }

    public BigDecimal getValue() {
        return this.cardTransactionDTO.getAmount().getValue();
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardTransactionDTO, isFinanciable);
    }

    public boolean isFinanciable() {
        return isFinanciable;
    }

    // Financiable: EUR charge on a credit card held by the contract holder, at least the given minimum
    public void setFinanciable(final double amountToFinanceMin) {
        // All five tests must hold: credit card, contract holder, EUR currency, a negative value,
        // and an absolute value at least the minimum. With a minimum of 50.0, -60 EUR qualifies,
        // -40 fails the last test, +60 fails the sign test, and -60 in another currency fails the
        // currency test.
        isFinanciable = getProduct().isCreditCard() && getProduct().isCardContractHolder()
                && getCurrency() == CurrencyType.EUR
                && BigDecimals.isSmallerThanZero(getValue())
                && BigDecimals.isGreaterOrEqual(getValue().abs(), BigDecimal.valueOf(amountToFinanceMin));
    }

}
