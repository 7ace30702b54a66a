/*
 * Translates consent state and type enums between the data and domain layers. Each when is an
 * expression without else, so it compiles only while every constant is listed.
 */
package cookies.mapping

import com.calnono.one.pl.cookiespolicy.data.model.ConsentState
import com.calnono.one.pl.cookiespolicy.data.model.ConsentType
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel

fun ConsentStateModel.toConsentState() = when (this) {
    ConsentStateModel.AGREED -> ConsentState.AGREED
    ConsentStateModel.DISAGREED -> ConsentState.DISAGREED
}

fun ConsentTypeModel.toConsentType() = when (this) {
    ConsentTypeModel.TECHNICAL -> ConsentType.TECHNICAL
    ConsentTypeModel.ANALYTICS -> ConsentType.ANALYTICS
    ConsentTypeModel.MARKETING -> ConsentType.MARKETING
}

/**
 * Reverses toConsentState, so converting a state one way and then back returns the same state.
 */
fun ConsentState.toConsentStateModel() = when (this) {
    ConsentState.AGREED -> ConsentStateModel.AGREED
    ConsentState.DISAGREED -> ConsentStateModel.DISAGREED
}
