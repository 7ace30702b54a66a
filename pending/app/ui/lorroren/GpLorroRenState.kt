/*
 * Holds screen state for accounts and cards gathered per bank, built by fromWrapper from a product
 * wrapper. fromWrapper walks each source item: a bank with a status description goes to
 * bankErrors, otherwise its accounts with status OK and all its cards are kept. A null wrapper
 * gives the default state, still loading, with only config set.
 */
package app.ui.lorroren

import app.elrevia.OtherBankModel
import app.elrevia.LorroRenAccountModel
import app.elrevia.LorroRenCardModel
import app.elrevia.LorroRenConfig
import app.lorroren.LorroRenProductWrapper

import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenStatus
import com.calnono.one.gp.domain.common.model.lorroren.GpStatusDescriptionModel

data class GpLorroRenState(
	val isLoading: Boolean = true,
	val accounts: List<LorroRenAccountModel> = emptyList(),
	val cards: List<LorroRenCardModel> = emptyList(),
	val bankErrors: List<OtherBankModel> = emptyList(),
	val showGlobalError: Boolean = false,
	val config: LorroRenConfig = LorroRenConfig() ,
) {

	/**
	 * Both flags are computed at construction, so copy() with new lists recomputes them; noContent
	 * is true only when there are no accounts, cards or bank errors.
	 */
	val hasItems = accounts.isNotEmpty() || cards.isNotEmpty()
	val noContent = !hasItems && bankErrors.isEmpty()

	companion object {
		fun fromWrapper(
			wrapper: LorroRenProductWrapper?,
			config: LorroRenConfig,
		): GpLorroRenState {

			if (wrapper == null) {
				return GpLorroRenState(config = config)
			}

			val accounts = mutableListOf<LorroRenAccountModel>()
			val cards = mutableListOf<LorroRenCardModel>()
			val bankErrors = mutableListOf<OtherBankModel>()

			wrapper.source.forEach { item ->
				val bank = item.bank
				val bankAccounts = item.accounts
				val bankCards = item.cards
				// Items whose bank is null are dropped entirely, even if they carry accounts or
				// cards.
				if (bank != null) {
					if (bank.statusDescription != null) {
						bankErrors.add(bank)
					} else {
						accounts.addAll((bankAccounts?.list ?: emptyList()).filter {
							it.statusInfo == GpLorroRenStatus.OK
						})
						cards.addAll(bankCards?.cards ?: emptyList())
					}
				}
			}

			val hasItems = accounts.isNotEmpty() || cards.isNotEmpty()
			val hasErrors  = wrapper.errorsList.isNotEmpty()
			val containsCredentialsError = wrapper.errorsList.contains(GpStatusDescriptionModel.CREDENTIALS)

			// Example: no accounts or cards and errorsList holding only non-credential errors
			// gives true; if errorsList contains CREDENTIALS, it is false and the per-bank errors
			// stay.
			val showGlobalError = !hasItems && hasErrors && containsCredentialsError.not()
			// A global error replaces the per-bank errors
			if (showGlobalError) {
				bankErrors.clear()
			}

			return GpLorroRenState(
				isLoading = false,
				accounts = accounts,
				cards = cards,
				bankErrors = bankErrors,
				showGlobalError = showGlobalError,
				config = config,
			)
		}
	}
}
