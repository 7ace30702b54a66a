/*
 * Renders a single card transaction as a printable HTML statement page. bindTransaction copies
 * fields from a GarvoVanTransactionModel into mutable state, and getContent later wraps
 * buildContent's output in a fixed stylesheet. buildContent joins the HeaderSection markup, a
 * titled table with one header row and one data row, a block of empty filler cells, and a footer
 * with the render date and a page count. Labels come from LocalizedStrings, and dates are
 * formatted through TimeManager. bindTransaction must run before getContent, because the data row
 * reads the two lateinit date fields.
 */
package jalvodor

import garvovan.GarvoVanTransactionModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.strings.StringReplacement
import app.datetime.formatCalendar
import app.datetime.formatDateText
import formatting.formatAmountDisplay
import app.pdf.header.HeaderSection
import pdf.print.PdfContent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements PdfContent through getContent. One instance holds only the most recently bound
 * transaction, because bindTransaction overwrites all six fields.
 */
class JalvoDorTemplate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val decorator: HeaderSection,
) : PdfContent {

    /**
     * Nullable. A null amount reaches the row template as the text null, because Kotlin string
     * interpolation renders null that way.
     */
    private var amount: AmountModel? = null
    /**
     * Holds the card label and the masked number built by bindTransaction, and is printed in the
     * third column.
     */
    private var description: CharSequence? = null
    /**
     * Because this is lateinit, reading it before bindTransaction throws
     * UninitializedPropertyAccessException, and buildBodyRows is where it is read.
     */
    private lateinit var operationDate: Calendar
    /**
     * Follows the same lateinit rule as operationDate. It is filled from the model's paymentDate
     * and printed in the fifth column.
     */
    private lateinit var valueDate: Calendar
    /**
     * Passed to HeaderSection.buildHtml. It starts empty, and bindTransaction sets it to the user
     * name or to an empty string.
     */
    private var concept: CharSequence = ""
    /**
     * Printed in the first column and filled from the merchant name.
     */
    private var reference: CharSequence = ""

    /**
     * Each filler is a cellTableContent div, which the stylesheet fixes at 33px high, so the
     * default of 22 adds 22 × 33 = 726px of blank space. These divs sit outside the table, between
     * the body section and the footer.
     */
    private fun buildEmptyRows(fillRows: Int = 22) = "<div class=\"cellTableContent\"></div>".repeat(fillRows)

    /**
     * Puts the render date on the left and a page counter on the right. buildContent calls this
     * without arguments, so the counter reads page 1 of 1.
     */
    private fun buildFooter(page: Int = 1, totalPages: Int = 1): String {
        // Uses the current time from Date(), so the footer shows when the document was rendered,
        // not when the transaction happened.
        val date = formatDateText(timeManager, Date(), TimeManager.TimeFormat.DD_MMM_YYYY, stringLoader)
        // Inserts the formatted date into the localized footerDate pattern through a date
        // replacement.
        val dateInfo = stringLoader.formatString(ResourceIds2.footerDate, StringReplacement.forDate().withText(date))
        // Two number replacements fill footerPages in order: page first, then totalPages.
        val count = stringLoader.formatString(
            ResourceIds2.footerPages,
            StringReplacement.forNumber().withNumber(page),
            StringReplacement.forNumber().withNumber(totalPages)
        )

        // The th: attributes are written out as literal text. The visible content comes from the
        // Kotlin values interpolated inside each paragraph.
        return """<div class="c-footer">
                 <div class="c_footer_date">
                     <p th:text=\"\${'$'}{t13}">$dateInfo</p>
                 </div>
                 <div class="c_footer_page">
                     <p th:text=\"\${'$'}t14}">$count</p>
                 </div>
             </div>"""
    }

    /**
     * Produces a table body with one row for the bound transaction. Its column order and width
     * classes match buildHeader: reference, amount, description, operation date, value date.
     */
    private fun buildBodyRows(): String {
        // formatAmountDisplay is called only on a non-null amount, and its output is the text
        // placed in the second column.
        val operationAmount = amount?.formatAmountDisplay()
        // These local vals shadow the lateinit properties, so this. is needed to read the fields.
        // The formatted dates are lowercased with Locale.ROOT so that the case mapping does not
        // depend on the device's default locale.
        val operationDate = formatCalendar(timeManager, this.operationDate, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader).lowercase(Locale.ROOT)
        val valueDate = formatCalendar(timeManager, this.valueDate, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader).lowercase(Locale.ROOT)
        // Column widths come from the stylesheet: f-op gives 20% and each of the four i-op cells
        // gives 16%, so the row spans 20 + 4 × 16 = 84% of the table. Every value sits in a
        // cellTableContent div fixed at 33px. With the 16.2px span line height, that fits two full
        // lines (2 × 16.2 = 32.4px), and overflow: hidden clips longer text.
        return """ <tbody class="tableBody">
                                                    <tr th:each="statement : \${'$'}{statements}">
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p2}">$reference</span>
                                                            </div>
                                                        </td>
                                                                                                              
                                                        <td class="cell l-al i-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p5}">$operationAmount</span>
                                                            </div>
                                                        </td>
                                                        
                                                        <td class="cell r-al i-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p7}" class="quantity">$description</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell r-al i-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p8}" class="quantity">$operationDate</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell r-al i-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}'}{statement.p9}" class="quantity">$valueDate</span>
                                                            </div>
                                                        </td>
                                                    </tr>
                                                </tbody>"""
    }

    /**
     * Wraps the title, the header and the rows in one bodyPrint section. Inside the table, the
     * thead from buildHeader comes before the tbody from buildBodyRows.
     */
    private fun buildBody(): String {
        // buildTitle's paragraphs come first inside the section, before the table element, so the
        // title prints above the column headers.
        return """<section class="bodyPrint">${buildTitle()}<table border="0" cellspacing="0" cellpadding="0">${buildHeader()}${buildBodyRows()} </table> </section>"""
    }

    /**
     * Builds the grey header row with five localized column labels, in the same order and with the
     * same width classes as the data row.
     */
    private fun buildHeader(): String {
        // The five labels are looked up on every call rather than cached in fields.
        val col1 = stringLoader.getString(ResourceIds2.referenceColumn)
        val col2 = stringLoader.getString(ResourceIds2.amountColumn)
        val col3 = stringLoader.getString(ResourceIds2.descriptionColumn)
        val col4 = stringLoader.getString(ResourceIds2.operationDateColumn)
        val col5 = stringLoader.getString(ResourceIds2.valueDateColumn)
        // Each header cell carries an svg rect filled #eaeaea. The stylesheet positions it
        // absolutely over the whole cell with z-index -1, so this grey fill sits behind the label
        // in addition to the th background colour.
        return """<thead class="tableHeader">
                                <tr>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                              <span th:text="\${'$'}{t3}">$col1</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell l-al i-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t4}">$col2</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell r-al i-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t5}">$col3</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell r-al i-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t6}">$col4</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell r-al i-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t7}">$col5</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                </tr>
                             </thead>"""
    }

    /**
     * Emits two alternative title paragraphs guarded by th:if on p8, and a subtitle span built
     * from t10, p8, t11 and p9. Only the paragraph for an empty p8 gets text from Kotlin, the
     * localized statementTitle.
     */
    private fun buildTitle(): String {
        val title = stringLoader.getString(ResourceIds2.statementTitle)
        // The subtitle's four inner spans are written empty and carry only th:text attributes.
        return """
                                    <p class="u-inline c-tableHeader__title--secondary" th:if="\${'$'}{p8 != ''}" th:text="\${'$'}{t2}"></p>
                                    <p class="u-inline c-tableHeader__title--secondary title_secundary" th:if="\${'$'}{p8 == ''}" th:text="\${'$'}{t12}">$title</p>
                                    <span th:if="\${'$'}{p8 != ''}" class="u-inline c-tableHeader__title--small">
                                        <span th:text="\${'$'}{t10}"></span> <span th:text="\${'$'}{p8}"></span> <span th:text="\${'$'}{t11}"></span><span th:text="\${'$'}{p9}"></span>
                                    </span>
                """
    }

    /**
     * The order sets the layout: header block, body section, filler rows, then footer. As a
     * result, the footer follows both the 726px of filler and the 70px top margin that c-footer
     * has in the stylesheet.
     */
    private fun buildContent(): String {
        // concept is the only bound value passed to the decorator; the other fields go into the
        // table.
        return decorator.buildHtml(stringLoader, concept) + buildBody() + buildEmptyRows() + buildFooter()
    }

    /**
     * Keeps an asterisk plus the last four characters. For example, "1234567812345678" becomes
     * "*5678", a shorter input such as "12" stays whole as "*12", and null yields "*null" through
     * string interpolation.
     */
    private fun maskCardNumber(cardNumber: CharSequence?): CharSequence {
        return "*${cardNumber?.takeLast(4)}"
    }

    /**
     * Returns the complete HTML document: a fixed stylesheet in head and buildContent's markup in
     * body, with lang set to es. Every call rebuilds the markup from the current fields, so the
     * output reflects the latest bindTransaction.
     */
    override fun getContent(): CharSequence {
        // The stylesheet holds the layout rules the builders rely on. It forces table, tbody and
        // tr to 100% width, defines the f-op and i-op cell widths and the 33px cellTableContent
        // height, and places the header svg. The footer halves float at 49% and 47%, and the right
        // half has a 20px right margin. Header and body cells get 3px padding, and Arial with
        // sans-serif fallbacks replaces every font family.
        return """<!DOCTYPE html>
                <html lang="es">
                  <head>
                  <style>body,
                    * {
                       /* font-family: 'Lato Regular'; */
                        font-family: Arial, Helvetica, sans-serif; 
                    }
            
                    html {
                        height: 100%;
                    }

                    img {
                        margin-bottom: 10px;
                    }
            
                    .bodyPrint {
                        /* float: left; */
                        display: block;
                        width: 100%;
                        /* font-family: 'Lato Regular'; */
                        font-family: Arial, Helvetica, sans-serif; 
                    }
            
                    table {
                        border-spacing: unset !important;
                        font-size: 12px;
                        display: block;
                        /* float: left; */
                        width: 100%;
                        /*border: 1px solid #eaeaea;*/
                    }
            
                    .fondoHeader {
                        position: relative;
                        display: inline-block;
                        top: 0;
                        left: 0;
                        right: 0;
                        bottom: 0;
                    }
            
                    p {
                        word-break: break-word;
                    }
            
                    .tableHeader {
                        width: 100%;
                        display: inline-table;
                    }
            
                    .tableHeader tr {
                        position: relative;
                        border-spacing: unset !important;
                    }
            
                    .tableHeader tr th {
                        position: relative;
                        background: #eaeaea;
                        /* font-family: 'Lato Bold' !important; 
                        font-weight: 800; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        font-weight: 'bold';
                        color: #4A4A4A;
                        padding: 3px;
                    }
            
                    .tableHeader tr th .fondoHeader {
                        position: absolute;
                        left: 0;
                        right: 0;
                        bottom: 0;
                        top: 0;
                        width: 100%;
                        height: 100%;
                        z-index: -1;
                    }
            
                    .cellHeaderContent {
                        height: auto;
                    }
            
                    .tableBody {
                        width: 100%;
                        display: inline-table;
                        border-left: 0;
                        border-right: 0;
                    }
            
                    .tableBody tr {
                        border-left: 0;
                        border-right: 0;
                        border-bottom: 1px solid #4A4A4A;
                        margin-bottom: 3px;
                        margin-top: 3px;
                        font-size: 12px;
                    }
            
                    .tableBody .cell {
                        border-bottom: 1px solid #eaeaea;
                        padding: 3px;
                        overflow: hidden;
                        word-break: break-all;
                        text-overflow: ellipsis;
                    }
            
                    .tableBody .cell span {
                        overflow: hidden;
                        word-break: break-word;
                        text-overflow: ellipsis;
                        line-height: 16.2px;
                    }
            
                    .cellTableContent {
                        max-height: 33px !important;
                        min-height: 33px !important;
                        height: 33px !important;
                        overflow: hidden;
                        position: relative;
                    }
            
                    .tableBody .dateContainer {
                        font-size: 10px;
                        color: #767676;
                    }
            
                    .dateContainer .fValue {
                        font-size: 12px;
                    }
            
                    .c-header .c-header__logo {
                        float: left;
                        width: 20%;
                    }
            
                    section.c-header.c-header--border {
                        height: 55px;
                    }
            
                    .c-header .c-header__info {
                        width: 70%;
                        float: right;
                        margin-left: 30px;
                    }
            
                    .c-header .c-header__info .c-header__info_data {
                        color: #999999;
                        font-size: 12px;
                        text-align: left;
                    }
            
                    .c-header .c-header__info .c-header__info_data--uppercase {
                        text-transform: uppercase;
                    }
            
                    .c-header .c-header__info .c-header__info_data--big {
                        font-size: 16px;
                    }
            
                    .c-header .c-header__info .c-header__info_data--bold {
                        color: #4a4a4a;
                        /* font-family: 'Lato Bold' !important; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        font-weight: 'bold';
                    }
            
                    .c-header .c-header__info .c-header__info_data--light {
                        color: #9e9e9e;
                    }
            
                    .c-header .c-header__info .c-header__info_data--titular {
                        /* font-family: 'Lato SemiBold' !important; 
                        font-weight: 700; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        font-weight: 550;
                        color: #4A4A4A;
                        line-height: 15px;
                        /* font-size: 11.5px; */
                    }
            
                    .c-header .c-header__info .c-header__info_data--titular::after {
                        content: ":";
                    }
            
                    .c-header .c-header__info .c-header__info_data--titular--nopoints::after {
                        content: " ";
                    }
            
                    .c-header .c-header__info .c-header__info_data--mgLeft {
                        margin-left: 3px;
                        color: #4A4A4A;
                    }
            
                    .c-header__logo img {
                        margin: 0px !important;
                        width: 90%;
                    }
            
                    .r-al {
                        text-align: right !important;
                    }
            
                    .l-al {
                        text-align: left !important;
                    }
            
                    .l-al span {
                        margin-left: .5px;
                    }
            
                    .f-op {
                        width: 20%;
                        min-width: 20%;
                        max-width: 20%;
                    }
            
                    .c-op {
                        width: 48%;
                        min-width: 48%;
                        max-width: 48%;
                    }
            
                    .c-op span {
                        font-size: 12px;
                    }
            
                    .i-op {
                        width: 16%;
                        min-width: 16%;
                        max-width: 16%;
                    }
            
                    .s-op {
                        width: 16%;
                        min-width: 16%;
                        max-width: 16%;
                    }
            
                    .titular {
                        margin-right: 3px;
                        /* font-family: 'Lato SemiBold' !important; 
                        font-weight: 700; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        font-weight: 550;
                        color: #8a8a8a;
                        line-height: 15px;
                        margin-top: 0px;
                        margin-bottom: 0px;
                    }
            
                    table,
                    tbody,
                    tr {
                        width: 100% !important;
                    }
            
                    .dateContainer.fValue {
                        font-size: 10px;
                    }
            
                    .sort {
                        margin-left: 5px;
                    }
            
                    .title_secundary {
                        color: #ec0000;
                        text-transform: uppercase;
                        margin-bottom: 0px;
                    }
            
                    .u-inline.c-tableHeader__title--secondary.title_secundary {
                        color: #ec0000;
                        text-transform: initial;
                        /* font-family: 'Lato Regular' !important; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        font-size: 13px;
                        margin-top: 20px;
                        margin-bottom: 10px;
                    }
                    
                    .disclaimer p{
                        font-size: 12px;
                        /* font-family: 'Lato Regular' !important; */
                        font-family: Arial, Helvetica, sans-serif !important;
                        text-align: center;
                        margin-top: 20px;
                        color: #999999;
                    }
            
                    .c-footer {
                        bottom: 0;
                        margin-top: 70px; 
                        width: 100%;
                    }
                    
                    .c-footer-min {
                        bottom: 0;
                        width: 100%;
                    }
            
                    .c_footer_date {
                        float: left;
                        width: 49%;
                        color: #999999;
                        font-size: 12px;
                    }
            
                    .c_footer_page {
                        float: right;
                        width: 47%;
                        text-align: right;
                        color: #999999;
                        font-size: 12px;
                        margin-right: 20px;
                    }
            
                    #page-break {
                        page-break-after: always;
                    }
                </style>
              </head>
                <body>${buildContent()}</body>
            </html>"""
    }

    /**
     * Returns the same localized statementTitle string that buildTitle prints above the table.
     */
    fun getTitle(): CharSequence {
        return stringLoader.getString(ResourceIds2.statementTitle)
    }

    /**
     * Copies one transaction into the template's fields. It must be called before getContent,
     * because it is the only place the two date fields are initialised.
     */
    fun bindTransaction(transactionModel: GarvoVanTransactionModel) {
        // orEmpty turns a missing user name into an empty string for the header.
        concept = transactionModel.userName.orEmpty()
        // Stored through toString() for the first column.
        reference = transactionModel.merchantName.toString()
        // Copied unformatted; buildBodyRows formats it at render time.
        amount = transactionModel.amount
        // Falls back to the localized defaultCardName when the model has no card name.
        val tag = transactionModel.cardName ?: stringLoader.getString(ResourceIds2.defaultCardName)
        // Masked here, so the full card number is never stored in the template's fields.
        val cardNumber = maskCardNumber(transactionModel.cardNumber)
        // Joins the label and the masked number with one space. For example, cardName "Visa" and a
        // number ending 4321 give "Visa *4321".
        description = "$tag $cardNumber"
        // Assigning both dates here initialises the lateinit fields that buildBodyRows reads.
        operationDate = transactionModel.transactionDate
        // paymentDate becomes the value date in the fifth column.
        valueDate = transactionModel.paymentDate
    }
}
