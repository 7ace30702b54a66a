/*
 * Carries an authorization id and scope as a PelmeVoModel, with a high-security flag that stays
 * null unless given.
 */
package com.calnono.one.pl.domain.oap

import com.calnono.one.domain.model.sca.PelmeVoModel

data class PolandPelmeVoModel(
    val authorizationId: String,
    val scope: String,
    val highSecurityRequired: Boolean? = null
) : PelmeVoModel
