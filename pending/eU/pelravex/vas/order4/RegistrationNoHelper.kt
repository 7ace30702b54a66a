package eu.pelravex.vas.order4

import eu.pelravex.vas.product3.ParamGroup
import eu.pelravex.vas.product3.ProductStructure

/**
 * Gives an empty string when the parcel, its parameters or the entry is missing.
 */
fun OrderItem.getRegistrationNo(): String = optionParcel?.parameters?.get("REGISTRATION_NO") as String? ?: ""

/**
 * Empty unless exactly one REGISTRATION_NO group exists; options without a name are dropped.
 */
fun ProductStructure?.getRegistrationNames() = findParams("REGISTRATION_NO").singleOrNull()?.options?.mapNotNull { it?.name }
        ?: emptyList()

fun ProductStructure?.findParams(code: String): List<ParamGroup> =
        this
                ?.paramGroupLists
                ?.flatMap { it?.groups ?: emptyList() }
                ?.filter { it.code == code }
                ?: emptyList()
