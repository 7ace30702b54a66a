/*
 * Turns a loan and its instalments into one HTML document, which the PdfContent contract exposes
 * through content for PDF printing. Callers fill four nullable fields through the chained setters
 * and then read content. Reading content wraps a fixed inline stylesheet around buildBody.
 * buildBody draws the loan header through HeaderGenerator and splits the instalments into pages of
 * at most 20 rows. Each page gets a title block, column headers, one row per instalment and a
 * footer with the report date and page count. Every read rebuilds all markup from the current
 * field values, so a setter call after a read changes the next read.
 */
package loan.pdf

import app.common.view.toComposeAmountText
import app.datetime.formatDateText
import app.loan.LoanDetailAmortizationPlanModel
import app.loans.amortization.SelraZoPlanInstalment
import app.resources5.ResourceIds2
import app.repositories.StringLoader
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min
import loan.amortization.SelraZoPlanParticipantModel
import loan.detail.decorator.HeaderGenerator
import loan.detail.decorator.NewLoanDetailDecorator
import loan.model.LoanModel
import pdf.print.PdfContent

/**
 * Keeps no built output between reads. StringLoader and TimeManager supply localized text and date
 * formatting. pdfDecorator draws the header repeated on every page and supplies the document
 * title. cymeTo turns instalment type codes into status text and is also passed into every header
 * render.
 */
class LoanStatementPdf(
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager,
    private val pdfDecorator: HeaderGenerator,
    private val cymeTo: NewLoanDetailDecorator
) : PdfContent {

    /**
     * Loan, plan and participants are only forwarded to pdfDecorator.renderHeader; this class
     * reads none of their members itself. All four fields start null, so content can be read
     * before any setter runs.
     */
    private var loan: LoanModel? = null
    private var amortizationPlan: LoanDetailAmortizationPlanModel? = null
    private var participants: List<SelraZoPlanParticipantModel>? = null
    /**
     * Source of the table rows. A null value is treated like an empty list: buildBody still emits
     * one page holding the header, the column titles and a footer numbered 1 of 1.
     */
    private var instalments: List<SelraZoPlanInstalment>? = null

    /**
     * Every page break is this same div. The #page-break rule in content gives it
     * page-break-after: always, so the renderer starts a new page right after it. buildBody places
     * it only between pages, never after the last one.
     */
    private fun pageBreak() = """ <div id="page-break"></div>"""

    /**
     * Calls Date() each time, so each footer shows the date at build time, formatted as
     * DD_MMM_YYYY and placed into the pdf_extract_report_date resource. The second paragraph fills
     * pdf_extract_report_page_count with two numbers in order: the page, then the total. For
     * example, the middle page of three passes 2 and 3. Each ${'$'} writes a literal dollar sign,
     * because a Kotlin raw string has no escape for it. The c-footer class gets position:
     * running(c-footer) from the stylesheet in content.
     */
    private fun pageFooter(page: Int, totalPages: Int): String =
        """<div class="c-footer">
                 <div class="c_footer_date">
                     <p th:text=\"\${'$'}{t13}">${stringLoader.getFormattedString(ResourceIds2.pdf_extract_report_date,
            StringReplacement.forDate().withText(timeManager.formatDateText(Date(), TimeFormat.DD_MMM_YYYY, stringLoader)))}</p>
                 </div>
                 <div class="c_footer_page">
                     <p th:text=\"\${'$'}t14}">${stringLoader.getFormattedString(ResourceIds2.pdf_extract_report_page_count,
            StringReplacement.forNumber().withNumber(page),
            StringReplacement.forNumber().withNumber(totalPages))}</p>
                 </div>
             </div>"""

    /**
     * Builds the table for one page's slice of instalments. A null or empty slice still yields the
     * title block and the header row, with no data rows under them.
     */
    private fun buildInstalmentsSection(instalments: List<SelraZoPlanInstalment>?): String {
        return StringBuilder().apply {
            append("""<section class="bodyPrint">""")
            // The title block sits above the table rather than inside it, so it is not part of the
            // bordered table styled by the table rule.
            append(titleBlock())
            append("""<table border="0" cellspacing="0" cellpadding="0">""")
            append(columnHeaders())
            // Each instalment gets its own tbody holding a single row of seven cells. The cells
            // run in the same order as columnHeaders: value date, description, status, total,
            // currency, interest, capital. Adding or moving a column means changing both places.
            // The f-op width also needs a new share: seven cells at 14% each fill 98% of the row.
            instalments?.forEach { instalment ->
                val interestAmount = if (instalment.isAmountEstimated == true) "-" else instalment.interest.toString()
                val capitalAmount = if (instalment.isAmountEstimated == true) "-" else instalment.capital.toString()
                // The value date uses the DD7MM7YYYY format through TimeManager, while the footer
                // date uses DD_MMM_YYYY.
                val valueDate = timeManager.formatDateText(instalment.valueDate, TimeFormat.DD7MM7YYYY, stringLoader)
                val description = instalment.movementDescription
                // The status text depends on both the type code and the same estimated flag that
                // blanks the interest and capital cells. The two columns therefore change together
                // when an instalment is estimated.
                val status = cymeTo.getInstalmentStatusText(instalment.typeCode, instalment.isAmountEstimated, stringLoader)
                // The total is formatted with three-quarter type scaling, and its currency code
                // goes in a separate column. Both values are read through safe calls on
                // totalAmount.
                val totalAmount = instalment.totalAmount?.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                val currencyCode = instalment.totalAmount?.currency?.code
                append(
                    """ <tbody class="tableBody">
                                                    <tr th:each="statement : \${'$'}{statements}">
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{'$'}{statement.p1}">$valueDate</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{'$'}{statement.p2}">$description</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{'$'}{statement.p3}">$status</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p4}" class="quantity">$totalAmount</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p5}">$currencyCode</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p6}" class="quantity">$interestAmount</span>
                                                            </div>
                                                        </td>
                                                        <td class="cell l-al f-op">
                                                            <div class="cellTableContent">
                                                                <span th:text=\"\${'$'}{statement.p7}" class="quantity">$capitalAmount</span>
                                                            </div>
                                                        </td>
                                                    </tr>
                                                </tbody>"""
                )
            }
            // The closing tags come after the loop, so every per-row tbody stays inside one table,
            // even when the slice has no rows.
            append(""" </table>""")
            append("""        </section>""")
        }.toString()
    }

    /**
     * Writes seven header cells whose text comes from pdf_column_header_1 through
     * pdf_column_header_7. The lookups happen on each call, so each page repeats them. Each cell
     * also holds an svg rect filled #eaeaea. The .tableHeader tr th .fondoHeader rule stretches
     * that rect over the whole cell at z-index -1, behind the label. The grey therefore comes from
     * a drawn shape as well as from the th background rule. Changing the header colour means
     * changing both.
     */
    private fun columnHeaders(): String {
        return """              <thead class="tableHeader">
                                <tr>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                              <span th:text="\${'$'}{t1}">${stringLoader.getString(ResourceIds2.pdf_column_header_1)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t2}">${stringLoader.getString(ResourceIds2.pdf_column_header_2)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t3}">${stringLoader.getString(ResourceIds2.pdf_column_header_3)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t4}">${stringLoader.getString(ResourceIds2.pdf_column_header_4)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                    <th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t5}">${stringLoader.getString(ResourceIds2.pdf_column_header_5)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th><th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t6}">${stringLoader.getString(ResourceIds2.pdf_column_header_6)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th><th class="cell l-al f-op">
                                        <div class="cellHeaderContent">
                                            <span th:text="\${'$'}{t7}">${stringLoader.getString(ResourceIds2.pdf_column_header_7)}</span>
                                            <svg class="fondoHeader">
                                                <rect width="100%" height="100%" style="fill:#eaeaea !important"/>
                                            </svg>
                                        </div>
                                    </th>
                                </tr>
                             
                            </thead>"""
    }

    /**
     * Contains no Kotlin interpolation, so the block is identical on every page. Its th:if and
     * th:text attributes name p8, p9, t2, t10, t11, t12, t14 and sortType, none of which this
     * class defines or fills. The only literal text in it is the fallback paragraph inside the
     * second p element.
     */
    private fun titleBlock(): String {
        return """               <table class="c-tableHeader">
                            <tr valign="bottom">
                                <td class="c-tableHeader__title">
                                    <p class="u-inline c-tableHeader__title--secondary" th:if="\${'$'}{p8 != ''}" th:text="\${'$'}{t2}"></p>
                                    <p class="u-inline c-tableHeader__title--secondary title_secundary" th:if="\${'$'}{p8 == ''}" th:text="\${'$'}{t12}">Movimientos</p>
                                    <span th:if="\${'$'}{p8 != ''}" class="u-inline c-tableHeader__title--small">
                                        <span th:text="\${'$'}{t10}"></span> <span th:text="\${'$'}{p8}"></span> <span th:text="\${'$'}{t11}"></span><span th:text="\${'$'}{p9}"></span>
                                    </span>
                                    <span th:if="\${'$'}{T(org.apache.commons.lang3.StringUtils).isNotEmpty(sortType)}" class="sort" th:text="\${'$'}{t14} ' '  \${'$'}{sortType}"></span>
                                </td>
                            </tr>
                        </table>"""
    }

    /**
     * Builds the whole body in one pass and is called once per read of content. It renders the
     * header, slices the instalments into pages, and then for each slice appends the table and the
     * footer. A page break and a fresh header go between slices.
     */
    private fun buildBody(): String {
        return StringBuilder().apply {
            // The first header is written before any table, so page one opens like every later
            // page.
            append(pdfDecorator.renderHeader(stringLoader, timeManager, loan, amortizationPlan, participants, cymeTo))
            // Paging starts only above 20 instalments. With 45 instalments, paginate returns
            // slices of 20, 20 and 5, giving three pages. With exactly 20 or fewer, including
            // none, a single slice holds everything and the document has one page.
            val list: List<List<SelraZoPlanInstalment>> = if ((instalments?.size ?: 0) > 20) {
                // No null check is needed here, because paginate is declared on a nullable
                // receiver and returns an empty list for null. The size test above already rules
                // out null on this branch.
                instalments.paginate(20)
            } else {
                listOf(instalments ?: listOf())
            }
            // list.size is the total page count printed in every footer. index + 1 turns the
            // zero-based slice index into the printed page number.
            list.forEachIndexed { index, it ->
                append(buildInstalmentsSection(it))
                // Every page except the last gets its footer, then the break div, then a repeated
                // header, so each new page starts with the header. The last page gets only its
                // footer, so nothing follows it. With three pages, footers 1 of 3 and 2 of 3 are
                // each followed by a break and a header, and 3 of 3 ends the body.
                if (index < list.size - 1) {
                    append(pageFooter(index + 1, list.size))
                    append(pageBreak())
                    append(pdfDecorator.renderHeader(stringLoader, timeManager, loan, amortizationPlan, participants, cymeTo))
                } else {
                    append(pageFooter(index + 1, list.size))
                }
            }
        }.toString()
    }

    /**
     * A getter, not a stored value: each access rebuilds the full document, including every
     * renderHeader call and string lookup. Setters must therefore run before the read whose output
     * they should affect. The stylesheet is inline, so the markup needs no external files. The
     * .cellTableContent rule fixes every cell at 33px with overflow hidden, which clips long
     * descriptions instead of letting a row grow. The body carries id pageCounter, which the
     * counter rules target. The printed page numbers, though, come from pageFooter, not from CSS
     * counters.
     */
    override val content: CharSequence
        get() = """<!DOCTYPE html>
                <html lang="es">
                  <head>
                     <style>body, * { font-family: 'Lato Regular', Arial, Helvetica, sans-serif; }
                         .headPrint{
                             display: block;
                             /* float: left; */
                             width: 100%;
                             height: auto;
                             margin-bottom: 20px;
                             padding-bottom: 10px;
                             border-bottom: 1px solid #eaeaea;
                            overflow: hidden;
                         }
                         .logoContainer{
                             display: inline-block;
                             float: left;
                             width: 30%;
                         }
                         .headerBox{
                             width: 70%;
                             display: inline-block;
                             float: left;
                         }
                         .headerContainer{
                             display: inline-block;
                             /* float: left; */
                             width: calc(100% - 3%);
                             margin-left: 3%;
                             font-size: 12px;
                        }
                         .nameContainer{
                             /* width: 54%;
                             display: inline-block; */
                         }
                         img{
                             margin-bottom: 10px;
                         }
                         .bodyPrint{
                             /* float: left; */
                             display: block;
                             width: 100%;
                             /* font-family: 'Lato Regular'; */
                             font-family: Arial, Helvetica, sans-serif; 
                         }
                         .tableTitleContainer{
                             /* float: left; */
                             display: block;
                             width: 100%;
                            min-width: 100%;
                             max-width: 100%;
                             margin-bottom: 10px;
                             overflow: auto;
                         }
                         .tableTitleContainer p:first-child {
                         }
                         .tableTitle{
                             color: #444;
                             font-size: 16px;
                             text-transform: uppercase;
                             padding-right: 5px;
                             /* width: 50%; */
                             /*font-family: 'Lato Bold';*/
                             font: Arial, Helvetica, sans-serif;
                             font-weight: 'bold';
                             display: inline-block;
                             /* float: left; */
                         }
                         .dateTimeContainer{
                             color: #4a4a4a;
                             font-size: 12px;
                             /*font-family: 'Lato Bold';*/
                             font: Arial, Helvetica, sans-serif;
                             font-weight: 'bold';
                            text-transform: uppercase;
                             width: 50%;
                             display: inline-block;
                             /* float: left; */
                         }
                         table{
                             border-spacing: unset !important;
                             font-size: 12px;
                             display: block;
                             /* float: left; */
                             width: 100%;
                             border: 1px solid #eaeaea;
                         }
                         #page-break {
                              page-break-after: always;
                         }
                         #pageCounter {
                             counter-reset: page 1 pages 1;
                         }
                         #pageCounter #page-break {
                             counter-increment: page;
                        }
                         #pageCounter #page-number:after {
                             content: counter(page) of counter(pages);
                         }
                         @page {
                             counter-increment: pages;
                         }
                         .fondoHeader{
                             position: relative;
                             display: inline-block;
                             top: 0;
                             left: 0;
                             right: 0;
                            bottom: 0;
                         }
                         p{
                            word-break: break-word;
                         }
                         .tableHeader{
                             width: 100%;
                             display: inline-table;
                         }
                         .tableHeader tr{
                             position: relative;
                             border-spacing: unset !important;
                         }
                         .tableHeader tr th{
                             position: relative;
                             background: #eaeaea;
                             /* font-family: 'Lato Bold'!important; 
                             font-weight: 800; */
                             font-family: Arial, Helvetica!important; 
                             font-weight: 'bold'; 
                             color: #4A4A4A;
                             padding: 3px;
                         }
                         .tableHeader tr th .fondoHeader{
                             position: absolute;
                             left: 0;
                             right: 0;
                             bottom: 0;
                             top: 0;
                             width: 100%;
                             height: 100%;
                             z-index: -1;
                         }
                         .cellHeaderContent{
                             height: auto;
                         }
                         .tableBody{
                             width: 100%;
                             display: inline-table;
                         }
                         .tableBody tr{
                             border-bottom: 1px solid #4A4A4A;
                             margin-bottom: 3px;
                             margin-top: 3px;
                             font-size: 12px;
                         }
                         .tableBody .cell{
                             border-bottom: 1px solid #eaeaea;
                             padding: 3px;
                             overflow: hidden;
                             word-break: break-all;
                             text-overflow: ellipsis;
                         }
                         .tableBody .cell span{
                             overflow: hidden;
                             word-break: break-word;
                             text-overflow: ellipsis;
                             line-height: 16.2px;
                         }
                         .cellTableContent{
                             max-height: 33px !important;
                             min-height: 33px !important;
                             height: 33px !important;
                             overflow: hidden;
                             position: relative;
                         }
                         .tableBody tr{
                             border-bottom: 1px solid #4A4A4A;
                         }
                         .tableBody .dateContainer {
                             font-size: 10px;
                             color: #767676;
                         }
                        .dateContainer .fValue{
                             font-size: 12px;
                         }
                         .fooPrint{
                             display: block;
                             /* float: left; */
                             width: 100%;
                         }
                         .fooPrint p{
                             font-size: 9px;
                             text-align: justify;
                             text-align-last: left;
                         }
                         .c-header .c-header__logo{
                             float: left;
                             width: 20%;
                         }
                         section.c-header.c-header--border {
                             height: 155px;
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
                         .c-header .c-header__info .c-header__info_data--bold{
                             color:#4a4a4a;
                             /* font-family:'Lato Bold'!important; */
                             font-family: Arial, Helvetica, sans-serif !important; 
                             font-weight:'bold'; 
                         }
                         .c-header .c-header__info .c-header__info_data--light {
                             color: #9e9e9e;
                         }
                         .c-header .c-header__info .c-header__info_data--titular {
                             /*font-family: 'Lato SemiBold' !important;
                             font-weight: 700;*/
                             font-family:Arial,Helvetica,sans-serif !important; 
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
                             margin:0px !important;
                             width:90%;
                         }
                         .r-al{
                             text-align: right !important;
                         }
                         .l-al{
                             text-align: left !important;
                         }
                         .l-al span{
                             margin-left: .5px;
                         }
                         .f-op{
                             width: 14%;
                             min-width: 14%;
                             max-width: 14%;
                         }
                         .c-op{
                             width: 48%;
                             min-width: 48%;
                             max-width: 48%;
                         }
                         .c-op span{
                             font-size: 12px;
                         }
                         .i-op{
                             width: 16%;
                             min-width: 16%;
                             max-width: 16%;
                         }
                         .s-op{
                             width: 16%;
                             min-width: 16%;
                             max-width: 16%;
                         }
                         .kvtitle{
                             display: inline-block;
                             /* float: left; */
                         }
                         .kvtitle span{
                             color: #000;
                         }
                         .nameBox{
                             display: inline-block;
                             /* float: left; */
                             margin-left: 1%;
                         }
                         .titular{
                             margin-right: 3px;
                             /* font-family: 'Lato SemiBold';
                             font-weight: 700; */
                             font: Arial, Helvetica, sans-serif;
                             font-weight: 550;
                             color: #8a8a8a;
                             line-height: 15px;
                             margin-top: 0px;
                             margin-bottom: 0px;
                         }
                         table, tbody, tr{
                             width: 100% !important;
                         }
                         .textBlock{
                             display: block;
                             width: 100%;
                         }
                         .dateContainer.fValue{
                             font-size: 10px;
                          }
                         .sort{
                             margin-left: 5px;
                         }
                         .title_secundary {
                             color:#ec0000;
                             text-transform: uppercase;
                             margin-bottom: 0px;
                         }
                         .u-inline.c-tableHeader__title--secondary.title_secundary {
                             color:#ec0000;
                             text-transform: initial;
                             /* font-family: 'Lato Regular' !important; */
                             font-family: Arial, Helvetica, sans-serif !important;
                             font-size: 13px;
                             margin-top:20px;
                         }
                         .disclaimer p {
                             font-size: 12px;
                             /* font-family: 'Lato Regular' !important; */
                             font-family: Arial, Helvetica, sans-serif !important;
                             text-align: center;
                             margin-top: 20px;
                         }
                         .c-footer {
                             position: running(c-footer);            
                             // position: fixed;
                             bottom: 0;
                             width: 100%;
                         }
                         .c_footer_date  {
                             float: left;
                             width: 49%;
                             color: #999999;
                             font-size: 12px;
                         }
                         .c_footer_page  {
                             float: right;
                             width: 47%;
                             text-align: right;
                             color: #999999;
                             font-size: 12px;
                             margin-right: 20px;
                         }
                    </style>
                  </head>
                    <body class="t-pdf__list margins" id="pageCounter">${buildBody()}</body>
                </html>"""

    /**
     * Returns the title from pdfDecorator using only stringLoader. It ignores the loan and
     * instalment fields, so it gives the same result before or after the setters run.
     */
    fun buildDocumentHead(): CharSequence {
        return pdfDecorator.getTitle(stringLoader)
    }

    /**
     * Stores the list reference as given and returns this so calls can be chained. Nothing reads
     * the list until content is accessed, so the list in place at that read is the one rendered.
     * Passing null yields a single empty page.
     */
    fun setInstalments(instalments: List<SelraZoPlanInstalment>?): LoanStatementPdf {
        this.instalments = instalments
        return this
    }

    /**
     * Stores the loan for the header. It is forwarded unchanged to renderHeader on every page, and
     * a null loan is passed through as null.
     */
    fun setLoan(loan: LoanModel?): LoanStatementPdf {
        this.loan = loan
        return this
    }

    /**
     * Stores the amortization plan, which only renderHeader receives. Returns this for chaining.
     */
    fun setAmortizationPlan(selraZoPlan: LoanDetailAmortizationPlanModel?): LoanStatementPdf {
        this.amortizationPlan = selraZoPlan
        return this
    }

    /**
     * Stores the participant list, which is passed unchanged to every renderHeader call. Returns
     * this for chaining.
     */
    fun setParticipants(participants: List<SelraZoPlanParticipantModel>?): LoanStatementPdf {
        this.participants = participants
        return this
    }

    // Splits the collection into consecutive pages of at most pageSize items
    private fun <T> Collection<T>?.paginate(pageSize: Int): List<List<T>> {
        // A null receiver produces no pages at all, which differs from buildBody's own fallback
        // that always keeps one page.
        if (this == null) return emptyList()
        // Copies the elements into an ArrayList so they can be taken by index. Every page is a
        // subList view of this copy, not of the caller's collection.
        val list: List<T> = ArrayList(this)
        // A page size of zero, a negative one, or one larger than the list means a single page
        // holding the whole list. For example, 5 items with pageSize 0 or 8 give pageSizeCorrected
        // 5 and one page. For an empty collection, pageSizeCorrected becomes 0.
        val pageSizeCorrected: Int = if (pageSize <= 0 || pageSize > list.size) list.size else pageSize
        // Rounds up so a partial last page still counts. With 45 items and pageSize 20, 45.0 /
        // 20.0 is 2.25, and ceil makes it 3. For an empty collection, 0.0 / 0.0 is NaN, and
        // NaN.toInt() is 0, so the result has no pages.
        val numPages = ceil(list.size.toDouble() / pageSizeCorrected.toDouble()).toInt()
        val pages: ArrayList<List<T>> = ArrayList(numPages)
        // Page n covers indices from n * size up to, but not including, the smaller of (n + 1) *
        // size and the list length. With 45 items and size 20, that gives 0 to 20, 20 to 40 and 40
        // to 45, so only the last page can be short.
        for (pageNum in 0 until numPages) pages.add(list.subList(pageNum * pageSizeCorrected, min(pageNum * pageSizeCorrected + pageSizeCorrected, list.size)))
        return pages
    }
}
