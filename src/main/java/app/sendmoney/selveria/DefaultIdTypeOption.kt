/*
 * Validator chain with no IdTypeOption behind it. It pairs NotEmptyValidator and
 * TextCharactersValidator with resource ids, and reuses the "other" identification error id that
 * IdTypeOption.Other pairs with AlphanumericMaxLengthValidator.
 */
package app.sendmoney.selveria

import app.common.kotlin.PairFactory
import app.resources5.ResourceIds2
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ValidatorChain
import validation.NotEmptyValidator
import validation.TextCharactersValidator

object DefaultIdTypeOption : ValidatorChain(
        linkedMapOf(
                PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
                PairFactory.create(TextCharactersValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_other_error)
        )
)
