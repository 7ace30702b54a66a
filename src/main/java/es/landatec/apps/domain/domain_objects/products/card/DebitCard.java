/*
 * Specialises Card for debit products, which carry no balance DTO. Their daily ATM and debit
 * limits and their expiry date are read from the super-speed DTO held by Card. Limits can always
 * be modified, withdrawals need an active contract, and the amount value is always null.
 */
package es.landatec.apps.domain.domain_objects.products.card;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import java.util.Date;

public class DebitCard extends Card {

    private DebitCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardSuperSpeedDTO cardSuperSpeedDTO) {
        super(cardDTO, cardDataDTO, temporalCard, archivedCard, cardSuperSpeedDTO);
    }

    protected static DebitCard createDebitCard(CardDTO cardDTO, CardDataDTO cardDataDTO, InactiveCardDTO temporalCard, InactiveCardDTO archivedCard, CardSuperSpeedDTO cardSuperSpeedDTO) {
        return new DebitCard(cardDTO, cardDataDTO, temporalCard, archivedCard, cardSuperSpeedDTO);
    }

    @Override
    public boolean allowModifyLimits() {
        // Unlike the credit card, no contract-holder check applies.
        return true;
    }

    @Override
    public boolean allowWithdrawMoney() {
        return isContractActive();
    }

    public AmountModel getATMLimit() {
        // Null when the super-speed DTO or its ATM limit is absent; otherwise it is converted to
        // an AmountModel on each call.
        return cardSuperSpeedDTO != null && cardSuperSpeedDTO.getDailyAtmLimit() != null ? AmountExtensionsKt.toAmountModel(cardSuperSpeedDTO.getDailyAtmLimit()) : null;
    }

    @Override
    protected AmountModel getAmountDTOValue() {
        // Debit cards supply no amount value, so code reading it must handle null.
        return null;
    }

    public AmountModel getComercialLimit() {
        return cardSuperSpeedDTO != null && cardSuperSpeedDTO.getDailyDebitLimit() != null ? AmountExtensionsKt.toAmountModel(cardSuperSpeedDTO.getDailyDebitLimit()) : null;
    }

    @Override
    public Date getExpiresDate() {
        // Takes the expiry from the super-speed DTO and returns null when that DTO is missing,
        // without calling the inherited version.
        return cardSuperSpeedDTO != null ? cardSuperSpeedDTO.getExpirationDate() : null;
    }

}
