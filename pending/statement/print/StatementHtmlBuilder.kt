/*
 * Renders a savings-account statement as one self-contained HTML document, split into printable
 * pages of at most 20 transaction rows each. Callers set the account text and the transaction list
 * through the chaining setters, then call getContent, which wraps an inline stylesheet around the
 * body that buildBodyHtml produces. buildBodyHtml picks a layout from the list size and uses
 * paginate to cut long lists. For each page it joins the header, table, footer and page-break
 * fragments. Every label, date and page counter is read from the string loader and the time
 * manager while the text is built, so the output reflects the fields and the clock at the moment
 * getContent runs.
 */
package statement.print

import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import app.savings.model.SavingTransactionModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.DD_MMM_YYYY
import com.calnono.one.presentation.extension.TypeFormat.DEFAULT
import com.calnono.one.presentation.extension.TypeScale.NO_SCALED
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyFormatConfig
import pdf.print.PdfContent
import java.util.Date
import java.util.Locale

/**
 * Holds the statement state between the setters and getContent. Nothing is rendered until
 * getContent is called, and each call rebuilds the whole document from the current fields. The
 * string loader supplies all localized text, and the time manager is passed to formatDateText for
 * every date.
 */
class StatementHtmlBuilder(
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager
) : PdfContent {

    /**
     * Rows to print. Every renderer here handles null like an empty list, giving a single page
     * with an empty table and 20 filler rows.
     */
    private var transactions: List<SavingTransactionModel>? = null

    /**
     * Account text shown in every page header. It stays empty until setAccount is called.
     */
    private var account: CharSequence = ""

    /**
     * The id matches the #page-break rule in getContent's stylesheet, whose page-break-after:
     * always pushes whatever follows onto a new printed page. buildBodyHtml places it only between
     * pages, never after the last one.
     */
    private fun pageBreakHtml() = "" +
            " <div id=\"page-break\"></div>"

    /**
     * Each newline in the disclaimer resource becomes an opening p tag, so a multi-line disclaimer
     * prints as separate paragraphs styled by the .disclaimer p rule. Every layout appends it
     * once, on the last page only.
     */
    private fun disclaimerHtml() = "" +
            " <section class=\"disclaimer\"><p th:text=\\\"\\\${t7}\">${
                stringLoader.getString(ResourceIds.statementDisclaimer).toString().replace(
                    "\n", "<p>"
                )
            }</p></section>"
                .replace("\n", "<p>")

    /**
     * Pads the last page. Each div takes the fixed 33px height from the .cellTableContent rule, so
     * fillRows is 20 minus the rows already printed, for example 15 after a 5-row final page.
     * Callers keep fillRows between 0 and 20, since String.repeat rejects a negative count.
     */
    private fun emptyRowsHtml(fillRows: Int) =
        "<div class=\"cellTableContent\"></div>".repeat(fillRows)

    /**
     * Full footer for every page except the last. It formats today's date from a fresh Date() as
     * DD_MMM_YYYY and inserts it into the statementDate string. It then fills the
     * statementPageCounter string with the page number and the total. The c-footer class adds a
     * 70px top margin that the minimal footer lacks.
     */
    private fun footerHtml(page: Int, totalPages: Int): String = "" +
            "<div class=\"c-footer\">\n                 <div class=\"c_footer_date\">\n                     <p th:text=\\\"\\\${t13}\">${
                stringLoader.getFormattedString(
                    ResourceIds.statementDate,
                    StringReplacement.forDate().withText(
                        formatDateText(
                            timeManager,
                            Date(),
                            DD_MMM_YYYY,
                            stringLoader
                        )
                    )
                )
            }</p>\n                 </div>\n                 <div class=\"c_footer_page\">\n                     <p th:text=\\\"\\\$t14}\">${
                stringLoader.getFormattedString(
                    ResourceIds.statementPageCounter,
                    StringReplacement.forNumber().withNumber(page),
                    StringReplacement.forNumber().withNumber(totalPages)
                )
            }</p>\n                 </div>\n             </div>"

    /**
     * Repeated at the top of every page, this shows the localized account label followed by the
     * account field. The stylesheet's ::after rule on the titular class appends a colon after the
     * label. It reads account when called, so setAccount must run before getContent for the text
     * to appear.
     */
    private fun headerHtml(): String = "" +
            "        <section class=\"c-header c-header--border\">\n" +
            "                        <div class=\"c-header__logo\">\n" +
            "                             <img th:src=\"@{\\\${t98}}\" src=\"logo_santander.svg\" alt=\"Acme Bank\"/>\n" +
            "                        </div>\n" +
            "                        <div class=\"c-header__info\">\n" +
            "                            <div class=\"c-header__info-fullData\">\n" +
            "                                <div class=\"c-header__info_data\">\n" +
            "                                    <span th:text=\"\\\${t1}\" class=\"c-header__info_data--titular\">${
                stringLoader.getString(
                    ResourceIds.statementAccountLabel
                )
            }</span>\n" +
            "                                    <span th:text=\"\\\${p3}\" class=\"c-header__info_data--mgLeft\">${
                account
            }</span>\n" +
            "                                </div>\n" +
            "                            </div>\n" +
            "                        </div>\n" +
            "                    </section>"

    /**
     * Same date and page-counter text as footerHtml, but with the c-footer-min class and no top
     * margin. It closes the last page, where the disclaimer and the filler rows already take up
     * the space.
     */
    private fun minimalFooterHtml(page: Int, totalPages: Int): String = "" +
            "<div class=\"c-footer-min\">\n" +
            "                 <div class=\"c_footer_date\">\n" +
            "                     <p th:text=\\\"\\\${t13}\">${
                stringLoader.getFormattedString(
                    ResourceIds.statementDate,
                    StringReplacement.forDate().withText(
                        formatDateText(timeManager, Date(), DD_MMM_YYYY, stringLoader)
                    )
                )
            }</p>\n" +
            "                 </div>\n" +
            "                 <div class=\"c_footer_page\">\n" +
            "                     <p th:text=\\\"\\\$t14}\">${
                stringLoader.getFormattedString(
                    ResourceIds.statementPageCounter,
                    StringReplacement.forNumber().withNumber(page),
                    StringReplacement.forNumber().withNumber(totalPages)
                )
            }</p>\n" +
            "                 </div>\n" +
            "             </div>"

    /**
     * Builds one page's table: a bodyPrint section holding the title block, then a table with the
     * column header, one tbody per transaction and the closing tags. A null or empty list yields
     * only the column header, so an empty statement still shows its column titles.
     */
    private fun transactionTableHtml(transactionList: List<SavingTransactionModel>?): String {
        val tableBuilder = StringBuilder()
        tableBuilder.append("" +
                "<section class=\"bodyPrint\">" +
                titleHeaderHtml() +
                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" +
                tableHeaderHtml())
        // Each transaction becomes its own tbody holding one three-cell row: date, alias and
        // amount, in the order the list gives them.
        transactionList?.let { it ->
            if (!it.isEmpty()) {
                it.forEach {
                    // The date cell shows the DD_MMM_YYYY date lowercased with Locale.ROOT, so the
                    // case change does not follow the device locale's rules. The same date appears
                    // a second time inside the statementOperationDate string. The amount goes
                    // through formatAmountText with the shared
                    // CurrencyFormatConfig.currencyFormat.
                    tableBuilder.append(" <tbody class=\"tableBody\">\n" +
                            "                                                    <tr th:each=\"statement : \\\${statements}\">\n" +
                            "                                                        <td class=\"cell l-al f-op\">\n" +
                            "                                                            <div class=\"cellTableContent\">\n" +
                            "                                                                <span th:text=\\\"\\\${statement.p2}\">${
                                formatDateText(timeManager, it.date, DD_MMM_YYYY, stringLoader).lowercase(
                                    Locale.ROOT
                                )
                            }</span>\n" +
                            "                                                                <div class=\"dateContainer fValue\">\n" +
                            "                                                                    <span th:text=\\\"\\\${t6}\">${
                                stringLoader.getFormattedString(
                                    ResourceIds.statementOperationDate,
                                    StringReplacement.forDate().withText(
                                        formatDateText(
                                            timeManager,
                                            it.date,
                                            DD_MMM_YYYY,
                                            stringLoader
                                        ).lowercase(Locale.ROOT)
                                    )
                                )
                            }</span> \n" +
                            "                                                                    <span th:text=\\\"\\\${statement.p1}\"></span>\n" +
                            "                                                                </div>\n" +
                            "                                                            </div>\n" +
                            "                                                        </td>\n" +
                            "                                                                                                              \n" +
                            "                                                        <td class=\"cell l-al c-op\">\n" +
                            "                                                            <div class=\"cellTableContent\">\n" +
                            "                                                                <span th:text=\\\"\\\${'$'}{'$'}{statement.p5}\">${it.alias}</span>\n" +
                            "                                                            </div>\n" +
                            "                                                        </td>\n" +
                            "                                                        \n" +
                            "                                                        <td class=\"cell r-al i-op\">\n" +
                            "                                                            <div class=\"cellTableContent\">\n" +
                            "                                                                <span th:text=\\\"\\\${statement.p7}\" class=\"quantity\">${
                                it.transactionAmount.formatAmountText(
                                    typeFormat = DEFAULT,
                                    currencyFormat = CurrencyFormatConfig.currencyFormat,
                                    typeScale = NO_SCALED,
                                    isShowDefaultText = true
                                )
                            }</span>\n" +
                            "                                                            </div>\n" +
                            "                                                        </td>\n" +
                            "                                                    </tr>\n" +
                            "                                                </tbody>")
                }
            }
        }
        // Closes the table and the section opened at the start, whether or not any rows were
        // added.
        tableBuilder.append(" </table>" +
                "        </section>")
        return tableBuilder.toString()
    }

    /**
     * Column titles for date, concept and amount. The header cells use f-op, c-op and s-op, sized
     * 20%, 48% and 16%. These match f-op, c-op and i-op on the body cells, so each header sits
     * over its data column. Each SVG rect paints the grey header background, and the .fondoHeader
     * rule places it behind the text.
     */
    private fun tableHeaderHtml() =
        "<thead class=\"tableHeader\">\n" +
                "                                <tr>\n" +
                "                                    <th class=\"cell l-al f-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                              <span th:text=\"\\\${t3}\">${
                    stringLoader.getString(
                        ResourceIds.statementDateColumn
                    )
                }</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>\n" +
                "                                    <th class=\"cell l-al c-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                            <span th:text=\"\\\${t4}\">${
                    stringLoader.getString(
                        ResourceIds.statementConceptColumn
                    )
                }</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>                                 \n" +
                "                                    <th class=\"cell r-al s-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                            <span th:text=\"\\\${t8}\">${
                    stringLoader.getString(
                        ResourceIds.statementAmountColumn
                    )
                }</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>\n" +
                "                                </tr>\n" +
                "                             \n" +
                "                            </thead>"

    /**
     * Title block above each table. The only element with interpolated text is the paragraph
     * holding the statementTableTitle string. The other elements are emitted with attributes but
     * no text content of their own.
     */
    private fun titleHeaderHtml() = "" +
            "<table class=\"c-tableHeader\">\n" +
            "                            <tr valign=\"bottom\">\n" +
            "                                <td class=\"c-tableHeader__title\">\n" +
            "                                    <p class=\"u-inline c-tableHeader__title--secondary\" th:if=\"\\\${p8 != ''}\" th:text=\"\\\${t2}\"></p>\n" +
            "                                    <p class=\"u-inline c-tableHeader__title--secondary title_secundary\" th:if=\"\\\${p8 == ''}\" th:text=\"\\\${t12}\">${
                stringLoader.getString(
                    ResourceIds.statementTableTitle
                )
            }</p>\n" +
            "                                    <span th:if=\"\\\${p8 != ''}\" class=\"u-inline c-tableHeader__title--small\">\n" +
            "                                        <span th:text=\"\\\${t10}\"></span> <span th:text=\"\\\${p8}\"></span> <span th:text=\"\\\${t11}\"></span><span th:text=\"\\\${p9}\"></span>\n" +
            "                                    </span>\n" +
            "                                    <span th:if=\"\\\${T(org.apache.commons.lang3.StringUtils).isNotEmpty(sortType)}\" class=\"sort\" th:text=\"\\\${t14} ' '  \\\${sortType}\"></span>\n" +
            "                                </td>\n" +
            "                            </tr>\n" +
            "                        </table>"

    // Splits the transactions into pages of 20 rows; the last page gets the disclaimer and filler rows.
    private fun buildBodyHtml(): String {
        // Three layouts: a null list, up to 20 rows on one page, or more than 20 rows over several
        // pages. Every layout ends with header, table, disclaimer, filler rows and a minimal
        // footer, so the last page always has the same shape.
        val htmlBuilder = StringBuilder()
        transactions?.also { list ->
            if (list.size > 20) {
                // Example: 45 rows give pages of 20, 20 and 5. The range 0 until lastIndex covers
                // indices 0 and 1, so pages 1 and 2 get footers reading 1 of 3 and 2 of 3, each
                // followed by a page break. The last page then gets 20 - 5 = 15 filler rows and
                // the minimal footer 3 of 3.
                paginate(transactions, 20).also { pages ->
                    (0 until pages.lastIndex).forEach { index ->
                        htmlBuilder.apply {
                            // index + 1 turns the zero-based loop index into the printed page
                            // number.
                            append(headerHtml())
                            append(transactionTableHtml(pages[index]))
                            append(footerHtml(index + 1, pages.size))
                            append(pageBreakHtml())
                        }
                    }
                    // Indexing the last page cannot fail here, because more than 20 rows always
                    // yields at least two pages.
                    htmlBuilder.apply {
                        append(headerHtml())
                        append(transactionTableHtml(pages[pages.lastIndex]))
                        append(disclaimerHtml())
                        // pages[pages.size - 1] is the page just rendered, so the filler pads
                        // exactly its remaining rows.
                        append(emptyRowsHtml(20 - pages[pages.size - 1].size))
                        append(minimalFooterHtml(pages.size, pages.size))
                    }
                }
            } else {
                htmlBuilder.apply {
                    append(headerHtml())
                    append(transactionTableHtml(transactions))
                    append(disclaimerHtml())
                    // list.size is at most 20 in this branch, so the filler count stays between 0
                    // and 20.
                    append(emptyRowsHtml(20 - list.size))
                    append(minimalFooterHtml(1, 1))
                }
            }
        } ?: run {
            // Null list: the table shows only its column header, followed by all 20 filler rows
            // and a page counter of 1 of 1.
            htmlBuilder.apply {
                append(headerHtml())
                append(transactionTableHtml(transactions))
                append(disclaimerHtml())
                append(emptyRowsHtml(20))
                append(minimalFooterHtml(1, 1))
            }
        }
        return htmlBuilder.toString()
    }

    /**
     * Cuts a collection into consecutive chunks of pageSize, with the last chunk shorter when the
     * size is not a multiple. A null collection gives no pages. A pageSize of zero or less, or one
     * larger than the collection, gives a single page holding everything.
     */
    private fun <T> paginate(collection: Collection<T>?, pageSize: Int): List<List<T>> {
        if (collection == null) {
            return listOf()
        }
        // Copies into a new list, so the returned subList views are backed by this copy rather
        // than by the caller's collection.
        val contentList = collection.toMutableList()
        val realPageSize: Int = when {
            pageSize <= 0 || pageSize > contentList.size -> {
                contentList.size
            }
            else -> {
                pageSize
            }
        }
        // Ceiling division: 45 items at 20 per page is 2.25, rounded up to 3. An empty collection
        // makes realPageSize 0, so 0.0 / 0 is NaN, which toInt turns into 0 pages and an empty
        // result.
        val pages: Int = Math.ceil(contentList.size.toDouble() / realPageSize).toInt()
        // Page n covers indices from n * realPageSize up to the next multiple, cut off by Math.min
        // at the collection size. For 45 items the third page is 40 until 45.
        val result = ArrayList<List<T>>(pages)
        (0 until pages).forEach { pageNum ->
            result.add(
                contentList.subList(
                    pageNum * realPageSize,
                    Math.min((pageNum + 1) * realPageSize, contentList.size)
                )
            )
        }
        return result
    }

    /**
     * Builds the whole document on each call: a fixed inline stylesheet, with the page language
     * set to Spanish, wrapped around the body from buildBodyHtml. The style rules carry the layout
     * the fragment builders depend on. These include the 33px .cellTableContent height that makes
     * filler rows match data rows, the column widths and the #page-break rule.
     */
    override fun getContent(): CharSequence = "" +
            "<!DOCTYPE html>\n                <html lang=\"es\">\n" +
            "                  <head>\n                  <style>body,\n                    * {\n" +
            "                       /* font-family: 'Lato Regular'; */\n                        font-family: Arial, Helvetica, sans-serif; \n                    }\n" +
            "            \n                    html {\n                        height: 100%;\n                    }\n\n                    img {\n                        margin-bottom: 10px;\n                    }\n" +
            "            \n                    .bodyPrint {\n                        /* float: left; */\n                        display: block;\n                        width: 100%;\n" +
            "                        /* font-family: 'Lato Regular'; */\n                        font-family: Arial, Helvetica, sans-serif; \n                    }\n" +
            "            \n                    table {\n                        border-spacing: unset !important;\n                        font-size: 12px;\n" +
            "                        display: block;\n                        /* float: left; */\n                        width: 100%;\n                        border: 1px solid #eaeaea;\n" +
            "                    }\n            \n                    .fondoHeader {\n                        position: relative;\n                        display: inline-block;\n" +
            "                        top: 0;\n                        left: 0;\n                        right: 0;\n                        bottom: 0;\n                    }\n" +
            "            \n                    p {\n                        word-break: break-word;\n" +
            "                    }\n            \n                    .tableHeader {\n                        width: 100%;\n                        display: inline-table;\n" +
            "                    }\n            \n                    .tableHeader tr {\n                        position: relative;\n" +
            "                        border-spacing: unset !important;\n                    }\n" +
            "            \n                    .tableHeader tr th {\n                        position: relative;\n                        background: #eaeaea;\n" +
            "                        /* font-family: 'Lato Bold' !important; \n                        font-weight: 800; */\n" +
            "                        font-family: Arial, Helvetica, sans-serif !important;\n                        font-weight: 'bold';\n" +
            "                        color: #4A4A4A;\n                        padding: 3px;\n                    }\n" +
            "            \n                    .tableHeader tr th .fondoHeader {\n                        position: absolute;\n                        left: 0;\n                        right: 0;\n" +
            "                        bottom: 0;\n                        top: 0;\n                        width: 100%;\n" +
            "                        height: 100%;\n                        z-index: -1;\n                    }\n" +
            "            \n                    .cellHeaderContent {\n                        height: auto;\n" +
            "                    }\n            \n                    .tableBody {\n                        width: 100%;\n                        display: inline-table;\n" +
            "                    }\n            \n                    .tableBody tr {\n                        border-bottom: 1px solid #4A4A4A;\n" +
            "                        margin-bottom: 3px;\n                        margin-top: 3px;\n                        font-size: 12px;\n" +
            "                    }\n            \n                    .tableBody .cell {\n                        border-bottom: 1px solid #eaeaea;\n                        padding: 3px;\n" +
            "                        overflow: hidden;\n                        word-break: break-all;\n                        text-overflow: ellipsis;\n" +
            "                    }\n            \n                    .tableBody .cell span {\n                        overflow: hidden;\n                        word-break: break-word;\n" +
            "                        text-overflow: ellipsis;\n                        line-height: 16.2px;\n                    }\n" +
            "            \n                    .cellTableContent {\n                        max-height: 33px !important;\n                        min-height: 33px !important;\n" +
            "                        height: 33px !important;\n                        overflow: hidden;\n" +
            "                        position: relative;\n                    }\n" +
            "            \n                    .tableBody tr {\n                        border-bottom: 1px solid #4A4A4A;\n                    }\n" +
            "            \n                    .tableBody .dateContainer {\n                        font-size: 10px;\n                        color: #767676;\n                    }\n" +
            "            \n                    .dateContainer .fValue {\n                        font-size: 12px;\n                    }\n" +
            "            \n                    .c-header .c-header__logo {\n                        float: left;\n                        width: 20%;\n                    }\n" +
            "            \n                    section.c-header.c-header--border {\n                        height: 55px;\n                    }\n" +
            "            \n                    .c-header .c-header__info {\n                        width: 70%;\n                        float: right;\n                        margin-left: 30px;\n                    }\n" +
            "            \n                    .c-header .c-header__info .c-header__info_data {\n                        color: #999999;\n                        font-size: 12px;\n                        text-align: left;\n" +
            "                    }\n            \n                    .c-header .c-header__info .c-header__info_data--uppercase {\n                        text-transform: uppercase;\n" +
            "                    }\n            \n                    .c-header .c-header__info .c-header__info_data--big {\n                        font-size: 16px;\n                    }\n" +
            "            \n                    .c-header .c-header__info .c-header__info_data--bold {\n                        color: #4a4a4a;\n" +
            "                        /* font-family: 'Lato Bold' !important; */\n                        font-family: Arial, Helvetica, sans-serif !important;\n                        font-weight: 'bold';\n" +
            "                    }\n            \n                    .c-header .c-header__info .c-header__info_data--light {\n                        color: #9e9e9e;\n" +
            "                    }\n            \n                    .c-header .c-header__info .c-header__info_data--titular {\n                        /* font-family: 'Lato SemiBold' !important; \n" +
            "                        font-weight: 700; */\n                        font-family: Arial, Helvetica, sans-serif !important;\n                        font-weight: 550;\n" +
            "                        color: #4A4A4A;\n                        line-height: 15px;\n                        /* font-size: 11.5px; */\n                    }\n" +
            "            \n                    .c-header .c-header__info .c-header__info_data--titular::after {\n                        content: \":\";\n                    }\n" +
            "            \n                    .c-header .c-header__info .c-header__info_data--titular--nopoints::after {\n                        content: \" \";\n                    }\n" +
            "            \n                    .c-header .c-header__info .c-header__info_data--mgLeft {\n                        margin-left: 3px;\n                        color: #4A4A4A;\n                    }\n" +
            "            \n                    .c-header__logo img {\n                        margin: 0px !important;\n                        width: 90%;\n                    }\n" +
            "            \n                    .r-al {\n                        text-align: right !important;\n                    }\n" +
            "            \n                    .l-al {\n                        text-align: left !important;\n                    }\n" +
            "            \n                    .l-al span {\n                        margin-left: .5px;\n                    }\n" +
            "            \n                    .f-op {\n                        width: 20%;\n                        min-width: 20%;\n                        max-width: 20%;\n                    }\n" +
            "            \n                    .c-op {\n                        width: 48%;\n                        min-width: 48%;\n                        max-width: 48%;\n                    }\n" +
            "            \n                    .c-op span {\n                        font-size: 12px;\n                    }\n" +
            "            \n                    .i-op {\n                        width: 16%;\n                        min-width: 16%;\n                        max-width: 16%;\n                    }\n" +
            "            \n                    .s-op {\n                        width: 16%;\n                        min-width: 16%;\n                        max-width: 16%;\n                    }\n" +
            "            \n                    .titular {\n                        margin-right: 3px;\n                        /* font-family: 'Lato SemiBold' !important; \n" +
            "                        font-weight: 700; */\n                        font-family: Arial, Helvetica, sans-serif !important;\n                        font-weight: 550;\n" +
            "                        color: #8a8a8a;\n                        line-height: 15px;\n                        margin-top: 0px;\n                        margin-bottom: 0px;\n                    }\n" +
            "            \n                    table,\n                    tbody,\n                    tr {\n                        width: 100% !important;\n                    }\n" +
            "            \n                    .dateContainer.fValue {\n                        font-size: 10px;\n                    }\n" +
            "            \n                    .sort {\n                        margin-left: 5px;\n                    }\n" +
            "            \n                    .title_secundary {\n                        color: #ec0000;\n                        text-transform: uppercase;\n" +
            "                        margin-bottom: 0px;\n                    }\n" +
            "            \n                    .u-inline.c-tableHeader__title--secondary.title_secundary {\n                        color: #ec0000;\n" +
            "                        text-transform: initial;\n                        /* font-family: 'Lato Regular' !important; */\n" +
            "                        font-family: Arial, Helvetica, sans-serif !important;\n                        font-size: 13px;\n" +
            "                        margin-top: 20px;\n                    }\n                    \n                    .disclaimer p{\n" +
            "                        font-size: 12px;\n                        /* font-family: 'Lato Regular' !important; */\n                        font-family: Arial, Helvetica, sans-serif !important;\n" +
            "                        text-align: center;\n                        margin-top: 20px;\n                        color: #999999;\n                    }\n" +
            "            \n                    .c-footer {\n                        bottom: 0;\n                        margin-top: 70px; \n                        width: 100%;\n                    }\n                    \n" +
            "                    .c-footer-min {\n                        bottom: 0;\n                        width: 100%;\n                    }\n            \n" +
            "                    .c_footer_date {\n                        float: left;\n                        width: 49%;\n                        color: #999999;\n                        font-size: 12px;\n" +
            "                    }\n            \n                    .c_footer_page {\n                        float: right;\n                        width: 47%;\n                        text-align: right;\n" +
            "                        color: #999999;\n                        font-size: 12px;\n                        margin-right: 20px;\n                    }\n" +
            "            \n                    #page-break {\n                        page-break-after: always;\n                    }\n                </style>\n" +
            "              </head>\n                <body>" + buildBodyHtml() + "</body>\n            </html>"

    /**
     * Localized statement title from the resource strings. It does not depend on the account or
     * the transactions.
     */
    fun getTitle(): CharSequence = stringLoader.getString(ResourceIds.statementTitle)

    /**
     * Returns this builder for chaining. It only affects the output of later getContent calls.
     */
    fun setAccount(account: CharSequence) = apply { this.account = account }

    /**
     * Accepts null, which renders as an empty statement. The list reference itself is stored, and
     * paginate copies it only when rendering more than 20 rows.
     */
    fun setTransactions(transactions: List<SavingTransactionModel>?) =
        apply { this.transactions = transactions }

    companion object
}
