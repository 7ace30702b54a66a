/*
 * A list of Card products, built either from finished cards or from DTO maps keyed by card id,
 * with display options (visibility and position) applied in both cases. Every query starts from
 * getVisibles in the base list, so hidden cards never count. Cards are then filtered by kind
 * through Card's instanceof checks and counted or totalled. Credit balances are added once per
 * contract and only in the profile currency, and prepaid balances are added as they are; both can
 * be narrowed by an OwnershipProfile.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;
import es.landatec.apps.domain.exceptions.MultipleCurrencyException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardList extends GenericProductList<Card> {

    private CardList(List<Card> cards) {
        super(cards);
    }

    /**
     * Sets visibility and position on the cards passed in, then wraps that same list.
     */
    public static CardList create(List<Card> cards, Map<String, ProductDisplayOptionDTO> cardDisplayOptionsMap) {
        for (Card card : cards) {
            ProductDisplayOptionDTO productDisplayOptionDTO = cardDisplayOptionsMap.get(card.getId());
            if (productDisplayOptionDTO != null) {
                card.setVisible(productDisplayOptionDTO.isVisible());
                card.setPositionInList(productDisplayOptionDTO.getOrder());
            }
        }
        return new CardList(cards);
    }

    public static CardList createFromDTOS(List<CardDTO> cardDTOS,
                                          Map<String, CardDataDTO> cardDataDTOMap,
                                          Map<String, CardBalanceDTO> cardBalanceDTOMap,
                                          Map<String, InactiveCardDTO> inactiveCardDTOMap,
                                          Map<String, InactiveCardDTO> inactiveCardDetailDTOMap,
                                          Map<String, ProductDisplayOptionDTO> cardDisplayOptionDTOMap,
                                          CardSuperSpeedListDTO cardSuperSpeedListDTO,
                                          app.card.factory.CardFactory cardFactory) {

        List<Card> cards = new ArrayList<>();

        // A null DTO list produces an empty CardList.
        if (cardDTOS != null) {
            for (CardDTO cardDTO : cardDTOS) {
                // Each map is looked up by DTO id, and a missing entry gives null: no card data,
                // not inactive, or no balance. The whole expiry list is passed along and matched
                // per card.
                Card card = CardFactory.getCard(cardDTO,
                        cardDataDTOMap.get(cardDTO.getId()),
                        inactiveCardDTOMap.get(cardDTO.getId()),
                        inactiveCardDetailDTOMap.get(cardDTO.getId()),
                        cardBalanceDTOMap.get(cardDTO.getId()),
                        cardSuperSpeedListDTO, cardFactory);

                ProductDisplayOptionDTO productDisplayOptionDTO = cardDisplayOptionDTOMap.get(card.getId());
                if (productDisplayOptionDTO != null) {
                    card.setVisible(productDisplayOptionDTO.isVisible());
                    card.setPositionInList(productDisplayOptionDTO.getOrder());
                }
                cards.add(card);
            }
        }

        return new CardList(cards);
    }

    /**
     * These filters work only on visible cards, so every count and total below excludes hidden
     * ones.
     */
    private List<Card> getDebitCards() {

        List<Card> debitCards = new ArrayList<>();
        for (Card card : getVisibles()) {
            if (card.isDebitCard()) {
                debitCards.add(card);
            }
        }
        return debitCards;
    }

    private List<Card> getCreditCards() {

        List<Card> creditCards = new ArrayList<>();
        for (Card card : getVisibles()) {
            if (card.isCreditCard()) {
                creditCards.add(card);
            }
        }
        return creditCards;
    }

    private List<Card> getEcashCards() {
        List<Card> ecashCards = new ArrayList<>();
        for (Card card : getVisibles()) {
            if (card.isPrepaidCard()) {
                ecashCards.add(card);
            }
        }
        return ecashCards;
    }

    public CardList creditCards() {
        return new CardList(getCreditCards());
    }

    public CardList prepaidCards() {
        return new CardList(getEcashCards());
    }

    public int getPayLaterAllowedNumber() {
        // Counts visible credit cards whose allowPayLater is true. Card's default is false, so
        // only subclasses that override it are counted.
        int numberAllowedPayLater = 0;
        for (Card card : getVisibles()) {
            if (card.isCreditCard() && card.allowPayLater()) {
                numberAllowedPayLater++;
            }
        }
        return numberAllowedPayLater;
    }

    public int getDirectMoneyAllowedNumber() {
        int numberAllowedDirectMoney = 0;
        for (Card card : getVisibles()) {
            if (card.isCreditCard() && card.allowDirectMoney()) {
                numberAllowedDirectMoney++;
            }
        }
        return numberAllowedDirectMoney;
    }

    public int getCreditCardsNumber() {
        return getCreditCards().size();
    }

    public int getPrepaidCardsNumber() {
        return getEcashCards().size();
    }

    public int getDebitCardsNumber() {
        return getDebitCards().size();
    }

    public int getInactiveCardsNumber() {
        int count = 0;
        for (Card card : getVisibles()) {
            if (card.isInactive()) {
                count++;
            }
        }
        return count;
    }

    public BigDecimal getTotalCreditBalance(CurrencyType currencyType) throws MultipleCurrencyException {
        // A null profile means no ownership filter is applied.
        return this.getTotalCreditBalance(null, currencyType);
    }

    public BigDecimal getTotalPrepaidBalance() {
        return getTotalPrepaidBalance(null);
    }

    public BigDecimal getTotalCreditBalance(OwnershipProfile ownershipTypeDesc, CurrencyType profileCurrency) throws MultipleCurrencyException {

        List<Card> cardList = getCreditCards(ownershipTypeDesc);

        List<ContractDTO> contractAux = new ArrayList<>();

        BigDecimal totalBalanceCard = BigDecimal.ZERO;

        for (Card card : cardList) {
            CreditCard creditCard = (CreditCard) card;
            // Cards with a null credit balance or an empty currency code are skipped, not treated
            // as zero.
            if (creditCard.getCreditBalance() != null && !creditCard.getCreditBalance().getCurrency().getCode().isEmpty()) {
                // Any other currency aborts the whole total with MultipleCurrencyException,
                // discarding what has already been added.
                if (profileCurrency.getName().equals(creditCard.getCreditBalance().getCurrency().getCode())) {
                    // Each contract counts once, as decided by ContractDTO equality. For example,
                    // cards A and B on contract C1 with a balance of 500 and card D on C2 with 200
                    // give a total of 700.
                    if (!contractAux.contains(card.getContract())) {
                        BigDecimal creditBalance = creditCard.getCreditBalance().getValue();
                        totalBalanceCard = totalBalanceCard.add(creditBalance);
                        contractAux.add(card.getContract());
                    }
                } else {
                    throw new MultipleCurrencyException();
                }
            }
        }

        return totalBalanceCard;
    }

    public BigDecimal getTotalPrepaidBalance(OwnershipProfile ownershipTypeDesc) {
        List<Card> cardList = getEcashCards(ownershipTypeDesc);

        BigDecimal totalBalanceCard = BigDecimal.ZERO;

        for (Card card : cardList) {
            PrepaidCard prepaidCard = (PrepaidCard) card;
            // Prepaid balances are summed without a currency check or per-contract deduplication.
            totalBalanceCard = totalBalanceCard.add(prepaidCard.getPrepaidBalance().getValue());
        }
        return totalBalanceCard;
    }

    private List<Card> getCreditCards(OwnershipProfile ownershipTypeDesc) {
        List<Card> creditCardList = getCreditCards();
        List<Card> aux = new ArrayList<>();
        // A null profile keeps every visible credit card; otherwise only cards for which match
        // returns true are kept.
        if (ownershipTypeDesc == null) {
            aux.addAll(creditCardList);
        } else {
            for (Card card : creditCardList) {
                if (ownershipTypeDesc.match(card)) {
                    aux.add(card);
                }
            }
        }
        return aux;
    }

    private List<Card> getEcashCards(OwnershipProfile tipoInterv) {
        List<Card> prepaidCardList = getEcashCards();
        List<Card> aux = new ArrayList<>();
        // Same filtering as for credit cards, applied to visible prepaid cards.
        if (tipoInterv == null) {
            aux.addAll(prepaidCardList);
        } else {
            for (Card card : prepaidCardList) {
                if (tipoInterv.match(card)) {
                    aux.add(card);
                }
            }
        }
        return aux;
    }

    @Override
    public BigDecimal getTotalFiltered(OwnershipProfile ownershipTypeDesc, CurrencyType profileCurrency) throws MultipleCurrencyException {

        BigDecimal totalBalance = BigDecimal.ZERO;

        // Debit cards add nothing. If the credit total throws, the exception propagates before the
        // prepaid total is added.
        totalBalance = totalBalance.add(getTotalCreditBalance(ownershipTypeDesc, profileCurrency));
        totalBalance = totalBalance.add(getTotalPrepaidBalance(ownershipTypeDesc));

        return totalBalance;
    }
}
