/*
 * Extracts registration numbers from parking items and product structures using the
 * REGISTRATION_NO tag.
 */
package eu.pelravex.vas.order4

import eu.pelravex.vas.product3.ParamGroup
import eu.pelravex.vas.product3.ProductStructure

/**
 * Returns an empty string when the item or the parameter is absent.
 */
fun ParkingTimeItem.getRegistrationNo(): String = item?.parameters?.get("REGISTRATION_NO") as String? ?: ""

/**
 * Names come back only when exactly one group carries the tag; zero or several groups give an
 * empty list.
 */
fun ProductStructure?.getRegistrationNames() = findParams("REGISTRATION_NO").singleOrNull()?.options?.mapNotNull { it?.name }
        ?: emptyList()

fun ProductStructure?.findParams(code: String): List<ParamGroup> =
        this
                ?.groups
                ?.flatMap { it?.items ?: emptyList() }
                ?.filter { it.tag == code }
                ?: emptyList()
