/*
 * Contract for the title, subtitle and summary text of a screen, built from localized strings. The
 * app-scoped implementation returns an empty String from all three text methods and keeps the
 * default isEnabled.
 */
package app.text5

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlin.jvm.functions.Function0
import javax.inject.Inject
import app.resources5.LocalizedStrings

interface TextProvider {

    fun getTitle(stringLoader: LocalizedStrings): CharSequence
    fun getSubtitle(stringLoader: LocalizedStrings): String

    /**
     * Runs the supplied lambda on every call, so the result is whatever the caller's condition
     * returns at that moment.
     */
    fun isEnabled(condition: Function0<Boolean>): Boolean =
        condition.invoke()

    /**
     * Implementations receive the holder, account and available amount as ready text, together
     * with the string loader and the time manager.
     */
    fun getSummaryText(
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
        holder: CharSequence,
        account: CharSequence,
        amountAvailable: CharSequence
    ): String

    @AppScope
    @ContributesBinding(AppScope::class)
    class TextProviderImpl @Inject constructor() : TextProvider {

        /**
         * Does not read stringLoader and returns a new empty String.
         */
        override fun getTitle(stringLoader: LocalizedStrings): CharSequence {
            return String()
        }

        override fun getSubtitle(stringLoader: LocalizedStrings): String {
            return String()
        }

        override fun getSummaryText(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            holder: CharSequence,
            account: CharSequence,
            amountAvailable: CharSequence
        ): String {
            return String()
        }
    }
}
