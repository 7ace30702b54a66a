/*
 * Builds the text pieces of a generated PDF: a title stamped with the current date and time, an
 * HTML disclaimer section, and an HTML header section with a logo, the holder label and the
 * account. Anvil binds it in the app scope in place of TextProvider.TextProviderImpl. Each method
 * reads its strings through the StringLoader passed in on that call, and only the title uses the
 * injected TimeManager.
 */
package app.pdf.templates

import app.datetime.formatDateText
import injection.config.AppScope
import app.resources5.ResourceIds2
import app.strings.StringLoader
import app.text5.TextProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Date
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class, replaces = [TextProvider.TextProviderImpl::class])
class PdfSectionTexts @Inject constructor(
    private val timeManager: TimeManager
) : TextProvider {

    /**
     * Takes a new Date() on every call and formats it with the DDMMYYYY_HH_mm pattern. It puts the
     * result into the pdfGeneratedAtTitle string as a date replacement, so two calls a minute
     * apart can give different titles.
     */
    override fun getTitle(stringLoader: StringLoader): CharSequence {
        return stringLoader.getFormattedString(
            stringKey = ResourceIds2.pdfGeneratedAtTitle,
            StringReplacement.forDate().withText(timeManager.formatDateText(
                date = Date(),
                timeFormat = TimeManager.TimeFormat.DDMMYYYY_HH_mm,
                stringLoader = stringLoader
            )),
        )
    }

    override fun getSubtitle(stringLoader: StringLoader): String {
        // Each line break of the disclaimer text becomes a new paragraph.
        val subtitle = stringLoader.getString(ResourceIds2.pdfDisclaimer).toString().replace("\n", "<p>")
        return " <section class=\"disclaimer\"><p th:text=\\\"\\\${t7}\">" + subtitle +
            "</p></section>".replace("\n", "<p>")
    }

    override fun getSummaryText(
        stringLoader: StringLoader,
        timeManager: TimeManager,
        holder: CharSequence,
        account: CharSequence,
        amountAvailable: CharSequence
    ): String {
        // In a raw string the backslash stays literal and ${'$'} yields a dollar sign, so the
        // output keeps th:text placeholders such as \${p2}. Only the holder label and $account are
        // filled in here by Kotlin string templates.
        return """        <section class="c-header c-header--border">
                        <div class="c-header__logo">
                             <img th:src="@{\${'$'}{t98}}" src="logo_san_pdf.png" alt="Examplebank"/>
                        </div>
                        <div class="c-header__info">
                            <div class="c-header__info-fullData">
                                <div class="c-header__info_data">
                                    <span th:text="\${'$'}{p2}" class="c-header__info_data--titular">${
            stringLoader.getString(
                ResourceIds2.pdfHolderLabel
            )
        }</span>
                                    <span th:text="\${'$'}{p1}" class="c-header__info_data--mgLeft">$account</span>
                                </div>
                            </div>
                        </div>
                    </section>"""
    }
}
