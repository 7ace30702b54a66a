package com.calnono.one.personalarea.domain.personaldata.model

import com.calnono.one.pl.cards.ui.feature.repayment.main.AccountData
import personaldata2.UnifiedPersonalDataSection

/**
 * Open, and itself the list of sections, so it can also be passed as AccountData.
 */
open class UnifiedPersonalDataModel : ArrayList<UnifiedPersonalDataSection>(), AccountData
