/*
 * Builds customer display names; only the first name is trimmed before joining.
 */
package app.customer.name

import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO

fun CustomerDTO.name(): String = firstName.trim()
fun CustomerDTO.fullName(): String = "${name()} $lastName"
