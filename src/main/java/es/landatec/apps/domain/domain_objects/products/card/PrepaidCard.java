/*
 * Specialises Card for prepaid products, keeping a balance DTO whose prepaid balance, when
 * complete, becomes the card's amount value. Charging is allowed only while the card is active.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

public class PrepaidCard extends Card {

    /**
     * May be null, in which case getPrepaidBalance falls back to the card data.
     */
    private CardBalanceDTO cardBalanceDTO;

    private PrepaidCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardBalanceDTO cardBalanceDTO, CardSuperSpeedDTO cardSuperSpeedDTO) {
        super(cardDTO, cardDataDTO, temporalCard, archivedCard, cardSuperSpeedDTO);
        this.cardBalanceDTO = cardBalanceDTO;
    }

    protected static PrepaidCard createPrepaidCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardBalanceDTO cardBalanceDTO, CardSuperSpeedDTO cardSuperSpeedDTO) {
        // Instances are made only through this protected factory because the constructor is
        // private.
        return new PrepaidCard(cardDTO, cardDataDTO, temporalCard, archivedCard, cardBalanceDTO, cardSuperSpeedDTO);
    }

    @Override
    public boolean allowPrepaidCharge() {
        return isActive();
    }

    @Override
    protected AmountModel getAmountDTOValue() {
        return getPrepaidBalance();
    }

    // Prefers the balance's prepaid amount, falls back to the card data's available amount
    public AmountModel getPrepaidBalance() {
        // A source is used only when it, its amount, the amount's value and its currency name are
        // all non-null. The balance DTO is tried first, then the card data's available amount. For
        // example, a prepaid balance with a value but no currency name is skipped in favour of the
        // card data.
        if (this.cardBalanceDTO == null
                || this.cardBalanceDTO.getPrepaidBalance() == null
                || this.cardBalanceDTO.getPrepaidBalance().getValue() == null
                || this.cardBalanceDTO.getPrepaidBalance().getCurrency().getCurrencyName() == null) {
            if (this.cardDataDTO != null
                    && this.cardDataDTO.getAvailableAmount() != null
                    && this.cardDataDTO.getAvailableAmount().getValue() != null
                    && this.cardDataDTO.getAvailableAmount().getCurrency().getCurrencyName() != null) {
                return AmountExtensionsKt.toAmountModel(this.cardDataDTO.getAvailableAmount());
            } else {
                // When neither source is complete, callers get a default-constructed model rather
                // than null.
                return new AmountModel();
            }
        } else {
            return AmountExtensionsKt.toAmountModel(this.cardBalanceDTO.getPrepaidBalance());
        }
    }
}
