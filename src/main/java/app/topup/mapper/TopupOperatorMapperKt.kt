/*
 * Maps an operator DTO and its nested value settings to domain models, passing id, name and
 * prefixes through unchanged.
 */
package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupValueDto
import com.calnono.one.pl.data.remote.topup.dto.ValueDto
import topup.TopupOperatorModel
import topup.TopupValueModel
import topup.ValueModel

fun TopupOperatorDto.toOperatorModel(): TopupOperatorModel =
    TopupOperatorModel(
        id = id,
        name = name,
        topupValues = topupValues.toValueModel(),
        prefixes = prefixes
    )


/**
 * A null values list stays null. Otherwise the items are mapped and sorted ascending by value, so
 * 50, 10, 25 become 10, 25, 50.
 */
fun TopupValueDto.toValueModel(): TopupValueModel =
    TopupValueModel(
        type,
        min,
        max,
        values?.map { it.toValueItem() }?.sortedBy { it.value }
    )

fun ValueDto.toValueItem(): ValueModel =
    ValueModel(
        value = value,
        bonus = bonus
    )
