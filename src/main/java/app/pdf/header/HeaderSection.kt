/*
 * Builds the header block of a PDF's HTML as one raw string, with a logo image and the localized
 * holder title beside the holder value. The interface method carries a default body, so
 * HeaderSectionBinding needs no members of its own. It is contributed through Anvil to AppScope
 * for injection.
 */
package app.pdf.header

import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesBinding

interface HeaderSection {

    /**
     * The ${'$'} templates emit a dollar sign, so the Thymeleaf th:src and th:text expressions
     * stay text; only the title string and holder are interpolated. A null holder renders as the
     * text null.
     */
    fun buildHtml(stringLoader: LocalizedStrings, holder: CharSequence?) =
        """        <section class="c-header c-header--border">
                        <div class="c-header__logo">
                             <img th:src="@{\${'$'}{t98}}" src="logo_san_pdf.png" alt="ExampleBank"/>
                        </div>
                        <div class="c-header__info">
                            <div class="c-header__info-fullData">
                                <div class="c-header__info_data">
                                    <span th:text="\${'$'}{t1}" class="c-header__info_data--titular">${stringLoader.getString(ResourceIds2.pdfHeaderHolderTitle)}</span>
                                    <span th:text="\${'$'}{p3}" class="c-header__info_data--mgLeft">$holder</span>
                                </div>
                            </div>
                        </div>
                    </section>"""

    /**
     * Anvil binds this class as the HeaderSection implementation, scoped to AppScope.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class HeaderSectionBinding : HeaderSection
}
