/*
 * Pairs a login StateEnum with a register flag, and both fields are required and non-null.
 */
package app.login.model

import com.calnono.one.pl.login.domain.model.StateEnum

data class TrustedComputerDataModel (val state: StateEnum, val register: Boolean)
