/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.calnono.one.pl.domain.error

object ErrorPlaceholder
