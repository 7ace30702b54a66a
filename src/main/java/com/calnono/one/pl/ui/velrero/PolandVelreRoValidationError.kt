package com.calnono.one.pl.ui.velrero

import resources.R

/**
 * Why a new magic (password) is rejected on the change-magic screens. The length errors are shown
 * on the input fields and carry no title; the content errors are shown in a sheet
 * (VelreRoFlow.showValidationError) with a title and a message.
 */
enum class PolandVelreRoValidationError(val title: Int?, val message: Int) {
    MAGIC_EMPTY(null, R.string.velre_ro_error_magic_empty),
    MAGIC_INVALID_CHARACTER_LENGTH(null, R.string.velre_ro_error_magic_length),
    LOGIN_INCLUDED(R.string.velre_ro_error_title, R.string.velre_ro_error_login_included),
    GENERIC(R.string.velre_ro_error_title, R.string.velre_ro_error_generic),
    FORBIDDEN_CHARACTERS(R.string.velre_ro_error_title, R.string.velre_ro_error_forbidden_characters),
    DONT_MATCH(R.string.velre_ro_error_title, R.string.velre_ro_error_dont_match)
}
