/*
 * Decides whether a card qualifies by combining four field checks on a PolandCardDTO, which are
 * evaluated left to right and stop at the first failure.
 */
package card

import com.calnono.one.pl.data.remote.pg.dto.CardOwner
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO

class CardEligibility {
	// Eligible: not HCE yet, wallet allowed, card active and owned by the user.
	fun isEligible(cardDTO: PolandCardDTO) =
		!isHceEnabled(cardDTO) &&
			isWalletAllowed(cardDTO) &&
			isActive(cardDTO) &&
			isOwner(cardDTO)

	/**
	 * The nullable flag is compared with true, so a null isHCE counts as not enabled, which
	 * favours eligibility.
	 */
	private fun isHceEnabled(cardDTO: PolandCardDTO) = cardDTO.isHCE == true
	/**
	 * Here a null walletAllowed counts as not allowed, which makes the card ineligible.
	 */
	private fun isWalletAllowed(cardDTO: PolandCardDTO) = cardDTO.walletAllowed == true
	private fun isActive(cardDTO: PolandCardDTO) = cardDTO.generalStatus == CardStatus.ACTIVE
	private fun isOwner(cardDTO: PolandCardDTO) = cardDTO.cardOwner == CardOwner.OWNER
}
