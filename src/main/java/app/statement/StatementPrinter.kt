/*
 * Builds a card statement as one HTML document for PDF output, which it returns through getContent
 * from the PdfContent interface. Callers first supply state through the chained setters
 * setTransactions, setDateFilter and setCardInfo, which fill private fields. getContent then wraps
 * an inline stylesheet around body(). body() splits the transactions into pages of twenty and
 * gives each page the card block from CardNumberFormatter, a title header, a table of rows and a
 * footer, with page-break markers between pages and a disclaimer before the last footer. Visible
 * texts come from LocalizedStrings resources, and dates are formatted through TimeManager.
 */
package app.statement

import app.common.view.toComposeAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import resources.ResourceIds
import card.model2.CardTransactionModel
import cardmask.CardNumberFormatter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyFormatConfig
import java.util.Date
import pdf.print.PdfContent

/**
 * Keeps mutable state for a single statement. A setter called again replaces only its own part of
 * that state, so values from an earlier statement stay in effect for the next getContent call
 * unless they are overwritten.
 */
class StatementPrinter (val stringLoader: LocalizedStrings,
                        val timeManager: TimeManager,
                        private val decorator: CardNumberFormatter) : PdfContent {

    /**
     * Has no initial value, so setTransactions must run before getContent. body reads this field,
     * and Kotlin throws UninitializedPropertyAccessException when a lateinit property is read
     * before it is assigned.
     */
    private lateinit var transactions: List<CardTransactionModel>
    /**
     * Upper bound of the date range shown in the title. header uses the plain title instead when
     * this or dateFrom is null.
     */
    private var dateTo: CharSequence? = null
    /**
     * Lower bound of the range, set together with dateTo by setDateFilter. Both must be non-null
     * for the range title to be used.
     */
    private var dateFrom: CharSequence? = null
    /**
     * Holder text passed to formatMaskedCard at the top of every page. It stays empty until
     * setCardInfo is called.
     */
    private var holder: CharSequence = ""
    /**
     * Card number passed, together with holder, to formatMaskedCard on every page. It stays empty
     * until setCardInfo is called.
     */
    private var cardNumber: CharSequence = ""

    companion object {}

    /**
     * Builds the disclaimer section that body places once, after the last page's table and before
     * that page's footer.
     */
    private fun disclaimer() :  String {
        // Each newline in the localized disclaimer text becomes an opening p tag, so a multi-line
        // resource renders as separate paragraphs inside the section. The stylesheet's .disclaimer
        // p rule centres them in grey 12-pixel text.
        return " <section class=\"disclaimer\"><p th:text=\\\"\\\${t7}\">${stringLoader.getString(ResourceIds.statementDisclaimer)}</p></section>"
            .replace("\n", "<p>")
    }

    /**
     * Builds one page footer, with the generation date on the left and a page counter on the
     * right, both taken from formatted resources. page is 1-based, and body passes the total as
     * totalPages, so the second of three pages gets footer(2, 3).
     */
    private fun footer(page: Int, totalPages: Int) : String {
        // The date comes from Date() at the time of the call, so each footer shows the day the
        // document was built, not a date taken from the transactions.
        val datefooter = stringLoader.formatString(ResourceIds.statementFooterDate,
            StringReplacement.forDate().withText(timeManager.formatDateText(
                date = Date(),
                output = TimeManager.TimeFormat.DD_MMM_YYYY,
                stringLoader = stringLoader))
        )

        // The two number replacements fill the page resource in order: first the current page,
        // then the total.
        val pagefooter = stringLoader.formatString(ResourceIds.statementFooterPage,
            StringReplacement.forNumber().withNumber(page),
            StringReplacement.forNumber().withNumber(totalPages)
        )

        // The c-footer class matches the stylesheet rule that makes the footer a running element.
        // The inner date and page blocks float left and right at 49 and 47 percent width.
        return   "<div class=\"c-footer\">\n" +
                "                 <div class=\"c_footer_date\">\n" +
                "                     <p th:text=\\\"\\\${t13}\">$datefooter</p>\n" +
                "                 </div>\n" +
                "                 <div class=\"c_footer_page\">\n" +
                "                     <p th:text=\\\"\\\$t14}\">$pagefooter</p>\n" +
                "                 </div>\n" +
                "             </div>"
    }

    /**
     * Renders one page: the title header, then a table whose head row comes from tableHeader and
     * whose body holds one tbody per transaction. A null or empty list still yields the header and
     * column headings, so a statement without transactions keeps its titles.
     */
    private fun transactionTable(accountTransactionList: List<CardTransactionModel>?): String {
        // Every piece of the page is appended to this one builder, and the caller receives it as a
        // single string.
        val stringBuilder =  StringBuilder()

        // The bodyPrint section wraps both the header and the table, so the stylesheet's
        // full-width block layout and Arial font apply to both.
        stringBuilder.append("<section class=\"bodyPrint\">")
        // The title block is rebuilt for every page, so each printed page repeats the statement
        // title above its table.
        stringBuilder.append(header())
        // Spacing and padding are set to zero on the table element. The stylesheet adds the grey
        // border and the 12-pixel font.
        stringBuilder.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">")
        // The heading row is written once per page, before any rows, so every page shows the
        // column labels again.
        stringBuilder.append(tableHeader())

        // A null list skips the loop, so only the table frame and headings are produced.
        if (accountTransactionList != null){
            // An empty list also skips the loop and gives the same heading-only table as null.
            if (accountTransactionList.isNotEmpty()){
                // Rows keep the order of the list they are given. No sorting or filtering is done
                // here.
                accountTransactionList.forEach {
                    // The operation date is formatted as day, abbreviated month and year by
                    // timeManager, with stringLoader passed along.
                    val formatOpDate = timeManager.formatDateText(
                            it.operationDate,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringLoader)
                    // The value-date line places a formatted date inside the statementValueDate
                    // resource. The date it formats is it.operationDate, using the same
                    // DD_MMM_YYYY form as the first line.
                    val formatValDate = stringLoader.formatString(
                            ResourceIds.statementValueDate,
                             StringReplacement.forDate().withText(
                                     timeManager.formatDateText(
                                             it.operationDate,
                                             TimeManager.TimeFormat.DD_MMM_YYYY,
                                             stringLoader)))

                    // The description is passed through escapeHtml, so characters such as < or &
                    // in it print as text instead of forming markup. toString turns it into the
                    // String that escapeHtml takes.
                    val opDescription = escapeHtml(it.description.toString())
                    // The amount is formatted by toComposeAmountText with the shared
                    // CurrencyFormatConfig.currencyFormat and TypeScale.NO_SCALED.
                    val totalVal = it.amount.toComposeAmountText(
                        TypeFormat.DEFAULT,
                        CurrencyFormatConfig.currencyFormat,
                        TypeScale.NO_SCALED,
                        true)
                            // Each transaction gets its own tbody holding one row of three cells:
                            // dates, description and amount. The cell classes f-op, c-op and i-op
                            // map to stylesheet widths of 20, 48 and 16 percent. cellTableContent
                            // fixes each cell at 33 pixels high with overflow hidden, so a long
                            // description is cut off instead of making the row taller. The th:
                            // attributes are written as literal text, and nothing in this class
                            // evaluates them.
                            stringBuilder.append(" <tbody class=\"tableBody\">\n" +
                                    "                                                    <tr th:each=\"statement : \\\${statements}\">\n" +
                                    "                                                        <td class=\"cell l-al f-op\">\n" +
                                    "                                                            <div class=\"cellTableContent\">\n" +
                                    "                                                                <span th:text=\\\"\\\${statement.p2}\">${formatOpDate}</span>\n" +
                                    "                                                                <div class=\"dateContainer fValue\">\n" +
                                    "                                                                    <span th:text=\\\"\\\${t6}\">$formatValDate</span> \n" +
                                    "                                                                    <span th:text=\\\"\\\${statement.p1}\"></span>\n" +
                                    "                                                                </div>\n" +
                                    "                                                            </div>\n" +
                                    "                                                        </td>\n" +
                                    "                                                        <td class=\"cell l-al c-op\">\n" +
                                    "                                                            <div class=\"cellTableContent\">\n" +
                                    "                                                                <span th:text=\\\"\\\${statement.p5}\">$opDescription</span>\n" +
                                    "                                                            </div>\n" +
                                    "                                                        </td>\n" +
                                    "                                                        <td class=\"cell r-al i-op\">\n" +
                                    "                                                            <div class=\"cellTableContent\">\n" +
                                    "                                                                <span th:text=\\\"\\\${statement.p7}\" class=\"quantity\">${totalVal}</span>\n" +
                                    "                                                            </div>\n" +
                                    "                                                        </td>\n" +
                                    "                                                    </tr>\n" +
                                    "                                                </tbody>")
                }
           }
        }

        // Closes the table opened before the heading row, whatever the list held.
        stringBuilder.append(" </table>")
        // Closes the bodyPrint section, so each call returns a self-contained fragment that body
        // can join with the next page.
        stringBuilder.append("        </section>")

        // The string holds only this page. Footer, page break and card block are added around it
        // by body.
        return stringBuilder.toString()

    }

    /**
     * Builds the heading row of the transaction table, with localized labels for date, description
     * and amount in that column order. Each th holds an svg rectangle filled with the header grey.
     * The stylesheet positions it absolutely over the whole cell at z-index -1, so the grey is
     * drawn as a shape behind the text as well as a th background.
     */
    private fun tableHeader() : String{
        // operationDateHeaderTest holds the date label, cleanDateHeaderText the description label
        // and descriptionHeaderText the amount label. The template uses them in that order for the
        // three columns.
        val operationDateHeaderTest = stringLoader.getString(ResourceIds.statementHeaderDate)
        val cleanDateHeaderText = stringLoader.getString(ResourceIds.statementHeaderDescription)
        val descriptionHeaderText = stringLoader.getString(ResourceIds.statementHeaderAmount)
        return "              <thead class=\"tableHeader\">\n" +
                "                                <tr>\n" +
                "                                    <th class=\"cell l-al f-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                              <span th:text=\"\\\${t3}\">$operationDateHeaderTest</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>\n" +
                "                                    <th class=\"cell l-al c-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                            <span th:text=\"\\\${t4}\">$cleanDateHeaderText</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>\n" +
                "                                    <th class=\"cell r-al i-op\">\n" +
                "                                        <div class=\"cellHeaderContent\">\n" +
                "                                            <span th:text=\"\\\${t5}\">$descriptionHeaderText</span>\n" +
                "                                            <svg class=\"fondoHeader\">\n" +
                "                                                <rect width=\"100%\" height=\"100%\" style=\"fill:#eaeaea !important\"/>\n" +
                "                                            </svg>\n" +
                "                                        </div>\n" +
                "                                    </th>\n" +
                "                                </tr>\n" +
                "                             \n" +
                "                            </thead>"
    }
    /**
     * Builds the title block above each page's table. The visible title is either the plain
     * statementTitle or statementTitleDateRange filled with dateFrom and then dateTo.
     */
    private fun header() : String{
        // A null on either side selects the plain title. With both set, the range resource
        // receives the two strings exactly as given, because no date parsing happens here.
        val listTitle = if(dateFrom == null || dateTo == null){
            stringLoader.getString(ResourceIds.statementTitle)
        } else {
            // The two date replacements are applied in order: dateFrom first, then dateTo.
            stringLoader.formatString(
                    ResourceIds.statementTitleDateRange,
                    StringReplacement.forDate().withText(dateFrom),
                    StringReplacement.forDate().withText(dateTo) )
        }

        // The title goes into the paragraph with class title_secundary, which the stylesheet
        // colours #ec0000 and sets at 13 pixels with a 20-pixel top margin.
        return "               <table class=\"c-tableHeader\">\n" +
                "                            <tr valign=\"bottom\">\n" +
                "                                <td class=\"c-tableHeader__title\">\n" +
                "                                    <p class=\"u-inline c-tableHeader__title--secondary\" th:if=\"\\\${p8 != ''}\" th:text=\"\\\${t2}\"></p>\n" +
                "                                    <p class=\"u-inline c-tableHeader__title--secondary title_secundary\" th:if=\"\\\${p8 == ''}\" th:text=\"\\\${t12}\">$listTitle</p>\n" +
                "                                    <span th:if=\"\\\${p8 != ''}\" class=\"u-inline c-tableHeader__title--small\">\n" +
                "                                        <span th:text=\"\\\${t10}\"></span> <span th:text=\"\\\${p8}\"></span> <span th:text=\"\\\${t11}\"></span><span th:text=\"\\\${p9}\"></span>\n" +
                "                                    </span>\n" +
                "                                    <span th:if=\"\\\${T(org.apache.commons.lang3.StringUtils).isNotEmpty(sortType)}\" class=\"sort\" th:text=\"\\\${t14} ' '  \\\${sortType}\"></span>\n" +
                "                                </td>\n" +
                "                            </tr>\n" +
                "                        </table>"
    }

    /**
     * Assembles all pages into one string. Each page starts with the formatMaskedCard output and a
     * transactionTable. Each page but the last ends with its footer and a page-break marker, and
     * the last page gets the disclaimer followed by its footer.
     */
    private fun body() : String{
        val stringBuilder =  StringBuilder()

        // The card block for the first page is added here, before the choice between one page and
        // many.
        stringBuilder.append(decorator.formatMaskedCard(stringLoader, holder, cardNumber))
        // accounts is the number of transactions. Above 20 the list is paged; at 20 or fewer a
        // single page is built directly. For example, 45 transactions give three pages of 20, 20
        // and 5 rows.
        val accounts = transactions.size
        if (accounts > 20) {
            // apply makes the page list the receiver, so this and size inside the block refer to
            // the pages, not to the transactions.
            paginate(transactions, 20).apply {
                // The first page's table follows the card block added above, so it gets no second
                // card block.
                stringBuilder.append(transactionTable(this[0]))
                (1 until size).forEach {
                    // For each index it from 1 to size - 1, the footer of the page just written is
                    // added with number it. With three pages this writes footer(1, 3), a break and
                    // page 2, then footer(2, 3), a break and page 3.
                    stringBuilder.append(footer(it, this.size))
                    // The div matches the stylesheet's #page-break rule with page-break-after:
                    // always, which starts a new printed page. Writing the footer before the break
                    // keeps each footer on the page it numbers.
                    stringBuilder.append(pageBreak())
                    // The card block is repeated at the top of every following page.
                    stringBuilder.append(decorator.formatMaskedCard(stringLoader, holder, cardNumber))
                    // Pages are indexed from 0, so index it here is printed page it + 1.
                    stringBuilder.append(transactionTable(this[it]))
                }
                // The disclaimer appears only once, after the last page's table.
                stringBuilder.append(disclaimer())
                // The last footer reports size of size, for example page 3 of 3.
                stringBuilder.append(footer(this.size, this.size))
            }
        } else {
            // Covers 0 to 20 transactions. An empty list still prints the headings, the disclaimer
            // and a footer reading page 1 of 1.
            stringBuilder.append(transactionTable(transactions))
            stringBuilder.append(disclaimer())
            // A single-page statement always gets footer(1, 1).
            stringBuilder.append(footer(1, 1))
        }
        // The result becomes the content of the body element in getContent.
        return stringBuilder.toString()
    }

    // Splits the collection into consecutive pages of at most pageSize items
    private fun <T> paginate(collection: Collection<T>?, pageSize:Int):List<List<T>>{
        // Copies the collection into an ArrayList so that subList can slice it. A null collection
        // becomes an empty list. The returned pages are subList views of this copy, so later
        // changes to the caller's collection do not reach them.
        var result = if (collection == null) listOf() else ArrayList(collection)
        // A page size of zero or less, or one larger than the item count, collapses everything
        // into a single page. For example, 7 items with a page size of 20 give one page of 7.
        val  rowsInPage = if (pageSize <= 0 || pageSize > result.size) result.size else pageSize
        // The page count is the ceiling of items divided by rows per page, so 45 items at 20 per
        // page give ceil(2.25) = 3. For empty input rowsInPage is 0 and 0 / 0.0 is NaN, which
        // toInt turns into 0, so the result is an empty list rather than an exception.
        return List<List<T>>(Math.ceil(result.size / rowsInPage.toDouble()).toInt(), { add ->
            val fromIndex = add * rowsInPage
            // The end of the last page is clamped to the size. For page index 2 of 45 items it
            // runs from 40 to min(60, 45) = 45.
            val toIndex = Math.min(fromIndex + rowsInPage, result.size)
            // subList's end index is exclusive, so consecutive pages neither overlap nor skip an
            // item.
            result.subList(fromIndex, toIndex)
        })
    }

    /**
     * Returns the complete HTML document: a fixed head with the inline stylesheet and a body
     * element filled by body(). body() runs on every call, so the footers get a fresh date each
     * time and transactions must already be set.
     */
    override fun getContent(): CharSequence {
       // The body id pageCounter connects to the stylesheet's counter rules. The page numbers the
       // reader sees in the footers come from the footer resources, not from those counters.
       return "<!DOCTYPE html>\n" +
                "                <html lang=\"es\">\n" +
                "                  <head>\n" +
                "                     <style>body, * { font-family: 'Lato Regular', Arial, Helvetica, sans-serif; }\n" +
                "                         .headPrint{\n" +
                "                             display: block;\n" +
                "                             /* float: left; */\n" +
                "                             width: 100%;\n" +
                "                             height: auto;\n" +
                "                             margin-bottom: 20px;\n" +
                "                             padding-bottom: 10px;\n" +
                "                             border-bottom: 1px solid #eaeaea;\n" +
                "                            overflow: hidden;\n" +
                "                         }\n" +
                "                         .logoContainer{\n" +
                "                             display: inline-block;\n" +
                "                             float: left;\n" +
                "                             width: 30%;\n" +
                "                         }\n" +
                "                         .headerBox{\n" +
                "                             width: 70%;\n" +
                "                             display: inline-block;\n" +
                "                             float: left;\n" +
                "                         }\n" +
                "                         .headerContainer{\n" +
                "                             display: inline-block;\n" +
                "                             /* float: left; */\n" +
                "                             width: calc(100% - 3%);\n" +
                "                             margin-left: 3%;\n" +
                "                             font-size: 12px;\n" +
                "                        }\n" +
                "                         .nameContainer{\n" +
                "                             /* width: 54%;\n" +
                "                             display: inline-block; */\n" +
                "                         }\n" +
                "                         img{\n" +
                "                             margin-bottom: 10px;\n" +
                "                         }\n" +
                "                         .bodyPrint{\n" +
                "                             /* float: left; */\n" +
                "                             display: block;\n" +
                "                             width: 100%;\n" +
                "                             /* font-family: 'Lato Regular'; */\n" +
                "                             font-family: Arial, Helvetica, sans-serif; \n" +
                "                         }\n" +
                "                         .tableTitleContainer{\n" +
                "                             /* float: left; */\n" +
                "                             display: block;\n" +
                "                             width: 100%;\n" +
                "                            min-width: 100%;\n" +
                "                             max-width: 100%;\n" +
                "                             margin-bottom: 10px;\n" +
                "                             overflow: auto;\n" +
                "                         }\n" +
                "                         .tableTitleContainer p:first-child {\n" +
                "                         }\n" +
                "                         .tableTitle{\n" +
                "                             color: #444;\n" +
                "                             font-size: 16px;\n" +
                "                             text-transform: uppercase;\n" +
                "                             padding-right: 5px;\n" +
                "                             /* width: 50%; */\n" +
                "                             /*font-family: 'Lato Bold';*/\n" +
                "                             font: Arial, Helvetica, sans-serif;\n" +
                "                             font-weight: 'bold';\n" +
                "                             display: inline-block;\n" +
                "                             /* float: left; */\n" +
                "                         }\n" +
                "                         .dateTimeContainer{\n" +
                "                             color: #4a4a4a;\n" +
                "                             font-size: 12px;\n" +
                "                             /*font-family: 'Lato Bold';*/\n" +
                "                             font: Arial, Helvetica, sans-serif;\n" +
                "                             font-weight: 'bold';\n" +
                "                            text-transform: uppercase;\n" +
                "                             width: 50%;\n" +
                "                             display: inline-block;\n" +
                "                             /* float: left; */\n" +
                "                         }\n" +
                "                         table{\n" +
                "                             border-spacing: unset !important;\n" +
                "                             font-size: 12px;\n" +
                "                             display: block;\n" +
                "                             /* float: left; */\n" +
                "                             width: 100%;\n" +
                "                             border: 1px solid #eaeaea;\n" +
                "                         }\n" +
                "                         #page-break {\n" +
                "                              page-break-after: always;\n" +
                "                         }\n" +
                "                         #pageCounter {\n" +
                "                             counter-reset: page 1 pages 1;\n" +
                "                         }\n" +
                "                         #pageCounter #page-break {\n" +
                "                             counter-increment: page;\n" +
                "                        }\n" +
                "                         #pageCounter #page-number:after {\n" +
                "                             content: counter(page) of counter(pages);\n" +
                "                         }\n" +
                "                         @page {\n" +
                "                             counter-increment: pages;\n" +
                "                         }\n" +
                "                         .fondoHeader{\n" +
                "                             position: relative;\n" +
                "                             display: inline-block;\n" +
                "                             top: 0;\n" +
                "                             left: 0;\n" +
                "                             right: 0;\n" +
                "                            bottom: 0;\n" +
                "                         }\n" +
                "                         p{\n" +
                "                            word-break: break-word;\n" +
                "                         }\n" +
                "                         .tableHeader{\n" +
                "                             width: 100%;\n" +
                "                             display: inline-table;\n" +
                "                         }\n" +
                "                         .tableHeader tr{\n" +
                "                             position: relative;\n" +
                "                             border-spacing: unset !important;\n" +
                "                         }\n" +
                "                         .tableHeader tr th{\n" +
                "                             position: relative;\n" +
                "                             background: #eaeaea;\n" +
                "                             /* font-family: 'Lato Bold'!important; \n" +
                "                             font-weight: 800; */\n" +
                "                             font-family: Arial, Helvetica!important; \n" +
                "                             font-weight: 'bold'; \n" +
                "                             color: #4A4A4A;\n" +
                "                             padding: 3px;\n" +
                "                         }\n" +
                "                         .tableHeader tr th .fondoHeader{\n" +
                "                             position: absolute;\n" +
                "                             left: 0;\n" +
                "                             right: 0;\n" +
                "                             bottom: 0;\n" +
                "                             top: 0;\n" +
                "                             width: 100%;\n" +
                "                             height: 100%;\n" +
                "                             z-index: -1;\n" +
                "                         }\n" +
                "                         .cellHeaderContent{\n" +
                "                             height: auto;\n" +
                "                         }\n" +
                "                         .tableBody{\n" +
                "                             width: 100%;\n" +
                "                             display: inline-table;\n" +
                "                         }\n" +
                "                         .tableBody tr{\n" +
                "                             border-bottom: 1px solid #4A4A4A;\n" +
                "                             margin-bottom: 3px;\n" +
                "                             margin-top: 3px;\n" +
                "                             font-size: 12px;\n" +
                "                         }\n" +
                "                         .tableBody .cell{\n" +
                "                             border-bottom: 1px solid #eaeaea;\n" +
                "                             padding: 3px;\n" +
                "                             overflow: hidden;\n" +
                "                             word-break: break-all;\n" +
                "                             text-overflow: ellipsis;\n" +
                "                         }\n" +
                "                         .tableBody .cell span{\n" +
                "                             overflow: hidden;\n" +
                "                             word-break: break-word;\n" +
                "                             text-overflow: ellipsis;\n" +
                "                             line-height: 16.2px;\n" +
                "                         }\n" +
                "                         .cellTableContent{\n" +
                "                             max-height: 33px !important;\n" +
                "                             min-height: 33px !important;\n" +
                "                             height: 33px !important;\n" +
                "                             overflow: hidden;\n" +
                "                             position: relative;\n" +
                "                         }\n" +
                "                         .tableBody tr{\n" +
                "                             border-bottom: 1px solid #4A4A4A;\n" +
                "                         }\n" +
                "                         .tableBody .dateContainer {\n" +
                "                             font-size: 10px;\n" +
                "                             color: #767676;\n" +
                "                         }\n" +
                "                        .dateContainer .fValue{\n" +
                "                             font-size: 12px;\n" +
                "                         }\n" +
                "                         .fooPrint{\n" +
                "                             display: block;\n" +
                "                             /* float: left; */\n" +
                "                             width: 100%;\n" +
                "                         }\n" +
                "                         .fooPrint p{\n" +
                "                             font-size: 9px;\n" +
                "                             text-align: justify;\n" +
                "                             text-align-last: left;\n" +
                "                         }\n" +
                "                         .c-header .c-header__logo{\n" +
                "                             float: left;\n" +
                "                             width: 20%;\n" +
                "                         }\n" +
                "                         section.c-header.c-header--border {\n" +
                "                             height: 55px;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info {\n" +
                "                             width: 70%;\n" +
                "                             float: right;\n" +
                "                             margin-left: 30px;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data {\n" +
                "                             color: #999999;\n" +
                "                             font-size: 12px;\n" +
                "                             text-align: left;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--uppercase {\n" +
                "                             text-transform: uppercase;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--big {\n" +
                "                             font-size: 16px;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--bold{\n" +
                "                             color:#4a4a4a;\n" +
                "                             /* font-family:'Lato Bold'!important; */\n" +
                "                             font-family: Arial, Helvetica, sans-serif !important; \n" +
                "                             font-weight:'bold'; \n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--light {\n" +
                "                             color: #9e9e9e;\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--titular {\n" +
                "                             /*font-family: 'Lato SemiBold' !important;\n" +
                "                             font-weight: 700;*/\n" +
                "                             font-family:Arial,Helvetica,sans-serif !important; \n" +
                "                             font-weight: 550; \n" +
                "                             \n" +
                "                             color: #4A4A4A;\n" +
                "                             line-height: 15px;\n" +
                "                             /* font-size: 11.5px; */\n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--titular::after {\n" +
                "                             content: \":\"; \n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--titular--nopoints::after {\n" +
                "                             content: \" \"; \n" +
                "                         }\n" +
                "                         .c-header .c-header__info .c-header__info_data--mgLeft {\n" +
                "                             margin-left: 3px;\n" +
                "                             color: #4A4A4A;\n" +
                "                         }\n" +
                "                         .c-header__logo img {\n" +
                "                             margin:0px !important;\n" +
                "                             width:90%;\n" +
                "                         }\n" +
                "                         .r-al{\n" +
                "                             text-align: right !important;\n" +
                "                         }\n" +
                "                         .l-al{\n" +
                "                             text-align: left !important;\n" +
                "                         }\n" +
                "                         .l-al span{\n" +
                "                             margin-left: .5px;\n" +
                "                         }\n" +
                "                         .f-op{\n" +
                "                             width: 20%;\n" +
                "                             min-width: 20%;\n" +
                "                             max-width: 20%;\n" +
                "                         }\n" +
                "                         .c-op{\n" +
                "                             width: 48%;\n" +
                "                             min-width: 48%;\n" +
                "                             max-width: 48%;\n" +
                "                         }\n" +
                "                         .c-op span{\n" +
                "                             font-size: 12px;\n" +
                "                         }\n" +
                "                         .i-op{\n" +
                "                             width: 16%;\n" +
                "                             min-width: 16%;\n" +
                "                             max-width: 16%;\n" +
                "                         }\n" +
                "                         .s-op{\n" +
                "                             width: 16%;\n" +
                "                             min-width: 16%;\n" +
                "                             max-width: 16%;\n" +
                "                         }\n" +
                "                         .kvtitle{\n" +
                "                             display: inline-block;\n" +
                "                             /* float: left; */\n" +
                "                         }\n" +
                "                         .kvtitle span{\n" +
                "                             color: #000;\n" +
                "                         }\n" +
                "                         .nameBox{\n" +
                "                             display: inline-block;\n" +
                "                             /* float: left; */\n" +
                "                             margin-left: 1%;\n" +
                "                         }\n" +
                "                         .titular{\n" +
                "                             margin-right: 3px;\n" +
                "                             /* font-family: 'Lato SemiBold';\n" +
                "                             font-weight: 700; */\n" +
                "                             font: Arial, Helvetica, sans-serif;\n" +
                "                             font-weight: 550;\n" +
                "                             color: #8a8a8a;\n" +
                "                             line-height: 15px;\n" +
                "                             margin-top: 0px;\n" +
                "                             margin-bottom: 0px;\n" +
                "                         }\n" +
                "                         table, tbody, tr{\n" +
                "                             width: 100% !important;\n" +
                "                         }\n" +
                "                         .textBlock{\n" +
                "                             display: block;\n" +
                "                             width: 100%;\n" +
                "                         }\n" +
                "                         .dateContainer.fValue{\n" +
                "                             font-size: 10px;\n" +
                "                          }\n" +
                "                         .sort{\n" +
                "                             margin-left: 5px;\n" +
                "                         }\n" +
                "                         .title_secundary {\n" +
                "                             color:#ec0000;\n" +
                "                             text-transform: uppercase;\n" +
                "                             margin-bottom: 0px;\n" +
                "                         }\n" +
                "                         .u-inline.c-tableHeader__title--secondary.title_secundary {\n" +
                "                             color:#ec0000;\n" +
                "                             text-transform: initial;\n" +
                "                             /* font-family: 'Lato Regular' !important; */\n" +
                "                             font-family: Arial, Helvetica, sans-serif !important;\n" +
                "                             font-size: 13px;\n" +
                "                             margin-top:20px;\n" +
                "                         }\n" +
                "                         .disclaimer p {\n" +
                "                             font-size: 12px;\n" +
                "                             /* font-family: 'Lato Regular' !important; */\n" +
                "                             font-family: Arial, Helvetica, sans-serif !important;\n" +
                "                             text-align: center;\n" +
                "                             margin-top: 20px;\n" +
                "                             color: #999999;\n" +
                "                         }\n" +
                "                         .c-footer {\n" +
                "                             position: running(c-footer);            \n" +
                "                             // position: fixed;\n" +
                "                             bottom: 0;\n" +
                "                             width: 100%;\n" +
                "                             margin-top: 20px;\n" +
                "                         }\n" +
                "                         .c_footer_date  {\n" +
                "                             float: left;\n" +
                "                             width: 49%;\n" +
                "                             color: #999999;\n" +
                "                             font-size: 12px;\n" +
                "                         }\n" +
                "                         .c_footer_page  {\n" +
                "                             float: right;\n" +
                "                             width: 47%;\n" +
                "                             text-align: right;\n" +
                "                             color: #999999;\n" +
                "                             font-size: 12px;\n" +
                "                             margin-right: 20px;\n" +
                "                         }\n" +
                "                    </style>\n" +
                "                  </head>\n" +
                "                    <body class=\"t-pdf__list margins\" id=\"pageCounter\">${body()}</body>\n" +
                "                </html>"
    }

    /**
     * Produces the marker placed between pages. Its id is the hook for the page-break-after rule
     * in getContent's stylesheet, and body writes one marker at each page boundary.
     */
    private fun pageBreak() : String{
        return " <div id=\"page-break\"></div>"
    }

    /**
     * Encodes the five characters that are significant in HTML text and quoted attributes. For
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Every other character is copied
     * unchanged, and an empty string returns empty.
     */
    private fun escapeHtml(text: String): String {
        // The buffer starts at the input length. Escaping can only make the text longer, so the
        // builder grows when entities are added.
        val sb = StringBuilder(text.length)
        for (c in text) {
            // Each character becomes exactly one entity or stays as itself, so the order of the
            // text is kept.
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                else -> sb.append(c)
            }
        }
        // The result replaces the raw description in the row template.
        return sb.toString()
    }

    /**
     * Builds the file name from the statementFileName resource, filled with the current date and
     * time in DDMMYYYY_HH_mm form. It depends only on the clock and the resource, not on the
     * transactions or card.
     */
    fun fileName() : CharSequence{
        val userNicknameText = stringLoader.formatString(ResourceIds.statementFileName ,
                StringReplacement.forDate().withText(timeManager.formatDateText(
                        date = Date(),
                        output = TimeManager.TimeFormat.DDMMYYYY_HH_mm,
                        stringLoader = stringLoader
                ))
        )
        // Returned as built. Nothing here adds an extension or removes characters.
        return userNicknameText
    }

    /**
     * Stores the list that body pages and renders. Returns this so the setters can be chained, as
     * in printer.setTransactions(list).setDateFilter(from, to).setCardInfo(holder, number).
     */
    fun setTransactions(transactionList: List<CardTransactionModel>) : StatementPrinter{
        // The reference is kept, not copied, so the list's contents at the time of getContent are
        // what gets printed.
        transactions = transactionList
        return this
    }

    /**
     * Either argument may be null. Any null makes header use the plain title instead of the range.
     */
    fun setDateFilter(dateFromFilter: CharSequence?, dateToFilter: CharSequence?) : StatementPrinter{
        dateFrom =  dateFromFilter
        dateTo = dateToFilter
        return this
    }

    /**
     * Sets the two values that formatMaskedCard shows at the top of each page. Returns this for
     * chaining.
     */
    fun setCardInfo(holder: CharSequence, cardNumber: CharSequence) : StatementPrinter{
        // this.holder is needed because the parameter has the same name as the field.
        this.holder = holder
        this.cardNumber = cardNumber
        return this
    }
}
