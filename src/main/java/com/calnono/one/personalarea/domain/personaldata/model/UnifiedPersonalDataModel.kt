/*
 * Unified personal data: a mutable list of sections that is also AccountData.
 */
package com.calnono.one.personalarea.domain.personaldata.model

import personaldata2.AccountData
import personaldata2.UnifiedPersonalDataSection

open class UnifiedPersonalDataModel : ArrayList<UnifiedPersonalDataSection>(), AccountData
