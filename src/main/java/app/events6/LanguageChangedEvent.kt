package app.events6

import com.calnono.one.domain.common.locale.Language

/**
 * Sent by LocaleManager once the new language is applied to the resources; payload is that
 * language.
 */
data class LanguageChangedEvent(val payload: Language) : CoreEvent
