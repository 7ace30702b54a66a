/*
 * Builds Card objects from service DTOs. The core getCard picks the subclass from the DTO's
 * credit, prepaid and debit flags, hands every other kind to the app-level factory passed in, and
 * attaches the expiry record whose formatted PAN matches. The repository overloads first fetch
 * card data, both inactivity records, a balance for credit and prepaid cards only, and the expiry
 * list, then delegate to the core method. Another overload also applies display options, and
 * getCardByFormattedPan looks a card up in the repository's card list before building it.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.domain.error.exception.NetworkException;
import com.calnono.one.domain.error.exception.ServiceException;
import com.calnono.one.domain.error.exception.UnauthorizedException;
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.cards.repository.CardRepository;

public class CardFactory {

    public static Card getCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO inactiveCard,
                               InactiveCardDTO inactiveCardDetail, CardBalanceDTO cardBalanceDTO,
                               CardSuperSpeedListDTO cardSuperSpeedListDTO, app.card.factory.CardFactory cardFactory) {
        CardSuperSpeedDTO cardSuperSpeedDTO = getCardSuperSpeed(cardDTO, cardSuperSpeedListDTO);
        // The order of the checks matters: a DTO reporting several kinds becomes credit before
        // prepaid, and prepaid before debit. Debit cards receive no balance.
        if (cardDTO.isCreditCard()) {
            return CreditCard.createCreditCard(cardDTO, cardDataDTO, inactiveCard, inactiveCardDetail, cardBalanceDTO, cardSuperSpeedDTO);
        } else if (cardDTO.isPrepaidCard()) {
            return PrepaidCard.createPrepaidCard(cardDTO, cardDataDTO, inactiveCard, inactiveCardDetail, cardBalanceDTO, cardSuperSpeedDTO);
        } else if (cardDTO.isDebitCard()) {
            return DebitCard.createDebitCard(cardDTO, cardDataDTO, inactiveCard, inactiveCardDetail, cardSuperSpeedDTO);
        } else {
            return cardFactory.create(cardDTO, cardDataDTO, inactiveCard, inactiveCardDetail, cardBalanceDTO, cardSuperSpeedDTO);
        }
    }

    public static Card getCard(CardDTO cardDTO, CardRepository cardRepository, app.card.factory.CardFactory cardFactory) throws com.calnono.one.domain.error.exception.IllegalStateException, NetworkException, UnauthorizedException, ServiceException {

        // The repository calls run one after another before anything is built. For kinds other
        // than credit and prepaid the balance is never fetched and null is passed instead.
        return getCard(cardDTO, (CardDataDTO) cardRepository.getCardData(cardDTO).getResponseData(),
                (InactiveCardDTO) cardRepository.getCardInactivity(cardDTO).getResponseData(),
                (InactiveCardDTO) cardRepository.getCardInactivityDetail(cardDTO).getResponseData(),
                (cardDTO.isCreditCard() || cardDTO.isPrepaidCard())
                        ? (CardBalanceDTO) cardRepository.getCardBalance(cardDTO).getResponseData() : null,
                (CardSuperSpeedListDTO) cardRepository.getSuperSpeedList().getResponseData(),
                cardFactory);
    }

    public static Card getCard(CardDTO cardDTO, CardRepository cardRepository, Map<String, ProductDisplayOptionDTO> cardDisplayOptionMap, app.card.factory.CardFactory cardFactory) throws com.calnono.one.domain.error.exception.IllegalStateException, NetworkException, UnauthorizedException, ServiceException {


        Card card = getCard(cardDTO, cardRepository, cardFactory);
        // Display options are keyed by card id; with no entry, visibility and list position stay
        // unchanged.
        ProductDisplayOptionDTO productDisplayOptionDTO = cardDisplayOptionMap.get(card.getId());
        if (productDisplayOptionDTO != null) {
            card.setVisible(productDisplayOptionDTO.isVisible());
            card.setPositionInList(productDisplayOptionDTO.getOrder());
        }
        return card;
    }

    /**
     * Returns null for a null pan, when no card matches, or when any exception is thrown while
     * listing or building the card.
     */
    public static Card getCardByFormattedPan(String pan, CardRepository cardRepository, app.card.factory.CardFactory cardFactory) {
        if (pan == null) {
            return null;
        } else {
            try {
                List<CardDTO> cards = (List) ((List) cardRepository.getCards().getResponseData());
                Iterator iterator = cards.iterator();

                CardDTO cardDTO;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    cardDTO = (CardDTO) iterator.next();
                } while (!cardDTO.getFormattedPAN().equals(pan));

                Card card = getCard(cardDTO, cardRepository, cardFactory);
                return card;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Linear scan returning the first expiry record with an equal formatted PAN, or null when the
     * list is null or nothing matches.
     */
    private static CardSuperSpeedDTO getCardSuperSpeed(CardDTO cardDTO, CardSuperSpeedListDTO cardSuperSpeedListDTO) {
        if (cardSuperSpeedListDTO != null) {
            Iterator iterator = cardSuperSpeedListDTO.getCardSuperSpeedDTOs().iterator();

            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                CardSuperSpeedDTO cardSuperSpeedDTO = (CardSuperSpeedDTO) iterator.next();
                if (cardDTO.getFormattedPAN().compareTo(cardSuperSpeedDTO.getFormattedPAN()) == 0) {
                    return cardSuperSpeedDTO;
                }
            } while (true);
        } else {
            return null;
        }
    }
}
