package com.calnono.one.rallatix.domain.usecase

import app.savings.model.ProductBonus
import app.savings.model.SavingAccountBonusModel
import app.savings.model.SavingAccountsWithBonusesModel
import app.savings.model.SavingMarker
import app.savings.model.SavingTermDetailsModel

/**
 * Every field is nullable and defaults to null, so QuavaVioExtraDetails() with no arguments
 * is valid. Equality and copy() cover all seven fields.
 */
public data class QuavaVioExtraDetails constructor(
  public val accountBonuses: List<SavingAccountBonusModel>? = null,
  public val termDetails: SavingTermDetailsModel? = null,
  public val accountHolders: List<String>? = null,
  public val statusTag: SavingMarker? = null,
  public val quavaVioBonus: List<ProductBonus>? = null,
  public val bonusStartDate: List<SavingAccountsWithBonusesModel>? = null,
  public val interestRate: Double? = null
)
