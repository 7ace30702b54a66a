package com.calnono.one.domain.error.model

/**
 * Presents the error which we want to show to the user.
 *
 * @property errorDesc [String] This parameter allows us to show a description of the error.
 */
open class StringErrorOutput(val errorDesc: String?)
