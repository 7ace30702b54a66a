package com.calnono.one.pl.sendmoney.domain.model.selveria

import java.io.Serializable

/**
 * A city of the tax authorities, known by its name alone (the repository builds one per city
 * name; the city list matches recent authorities by name).
 */
data class ExternalTaxCityModel(
    val name: String
) : Serializable
