/*
 * Builds a complete HTML page for a transaction PDF and returns it as one string through the
 * PdfContent contract. getContent joins four fragments in a fixed order: the document start with
 * styles and a rotated side title, the top block with logo, headline and date, a table body, and a
 * footnote that closes the page. The side title, section title and footnote are localized once
 * when the instance is created. The headline is mutable state that setHeadline has to fill before
 * getContent runs, and the date text is recomputed on every getContent call.
 */
package pdf.template

import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.IbanFormatter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import common.LabelValue
import pdf.print.PdfContent
import sendmoney.model.PdfTemplateModel

internal class PdfHtmlTemplate(private val stringLoader: LocalizedStrings,
                               private val timeManager: TimeManager,
                               private val pdfDecorator: IbanFormatter,
                               private val accountDecorator: AccountTextFormatter): PdfContent {

    /**
     * Resolved once in the initializer, so it keeps the text that stringLoader returned when the
     * template was built.
     */
    private val sectionTitle = stringLoader.getString(ResourceIds2.title_transaction)
    private val footnote = stringLoader.getString(ResourceIds2.footnote_transaction)

    /**
     * Empty until setHeadline is called; getContent inserts whatever it holds at that moment into
     * the red heading span.
     */
    private var headline: CharSequence = ""
    private val verticalTitle =  stringLoader.getString(ResourceIds2.pdf_vertical_title)

    fun onStateChanged(model: PdfTemplateModel) {

    }

    /**
     * The order matters because the header opens the html, body and outer container divs that the
     * footer closes, so fragments cannot be reordered or dropped on their own.
     */
    override fun getContent(): CharSequence {
        return StringBuilder().append(buildHeader())
                .append(buildHead())
                .append(buildBody())
                .append(buildFooter())
                .toString()
    }

    /**
     * The text is inserted into the markup as-is, without escaping, so it must be set before
     * getContent to appear.
     */
    fun setHeadline(headlineText: CharSequence) {
        headline = headlineText
    }

    /**
     * Opens the document with print rules for A4 portrait, the txt_rotar class that turns text by
     * -90 degrees using both prefixed and standard transforms, and the left column holding
     * verticalTitle; the contentPdf div opened here stays open for the later fragments.
     */
    private fun buildHeader(): String {
         var header =  "<!DOCTYPE html>\n" +
                    "<html lang=\"es\"><head>\n" +
                    "<style>\n" +
                    "   body,*{ font-family:Arial, Helvetica, sans-serif; }\n" +
                    "   @media print{@page {size:A4 portrait}}\n" +
                    "        .txt_rotar {\n" +
                    "            -moz-transform-origin: 50% 50%;\n" +
                    "            -moz-transform: rotate(-90deg);\n" +
                    "            -ms-transform-origin: 50% 50%;\n" +
                    "            -ms-transform: rotate(-90deg);\n" +
                    "            -o-transform-origin: 50% 50%;\n" +
                    "            -o-transform: rotate(-90deg);\n" +
                    "            -webkit-transform-origin: 50% 50%;\n" +
                    "            -webkit-transform: rotate(-90deg);\n" +
                    "            font-size: 10px;\n" +
                    "            left: -165px;\n" +
                    "            overflow: hidden;\n" +
                    "            position: relative;\n" +
                    "            text-align: center;\n" +
                    "            top: 230px;\n" +
                    "            transform-origin: 50% 50%;\n" +
                    "            transform: rotate(-90deg);\n" +
                    "            width: 360px;\n" +
                    "            padding-right: 49%;\n" +
                    "        }\n" +
                    "#contentPdf {\n" +
                    "    background:#FFFFFF!important;\n" +
                    "    padding-right: 5%;\n" +
                    "}\n" +
                    "        .contentLeft {\n" +
                    "            color: #6F7779;\n" +
                    "            float: left;\n" +
                    "            font-size: 8px;\n" +
                    "            height: 385px;\n" +
                    "            padding-top: 3.5%;\n" +
                    "            position: relative;\n" +
                    "            text-align: center;\n" +
                    "            width: 9%;\n" +
                    "        }\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body >\n" +
                    "<div id=\"contentPdf\">\n" +
                    "<div class=\"contentLeft\">\n" +
                    "<div class=\"txt_rotar\">\n" +
                    "<span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;font-size:10px;\">$verticalTitle</span>\n" +
                    "</div>\n" +
                    "</div>\n"

            return header

      }

      /**
       * Puts the logo, loaded by relative file name, and the headline on the left, with the
       * section title and date right-aligned at the bottom through absolute positioning; the
       * contentRight div opened here is left open for the body and footer.
       */
      private fun buildHead(): String {


          var head= "<div class=\"contentRight\" style=\"background:#FFFFFF!important; overflow: hidden;\">\n" +
                   "<div style=\"float:left;width:100%;position:relative;\">\n" +
                   "<div style=\"float:left;width:50%;\">\n" +
                   "<div>\n" +
                   "<img style=\"margin-top:3%\"src='logo_san_pdf.png'><br/><br/><br/>                     " +
                    "</div>\n" +
                   "<div style=\"margin-top:6px; padding:3px;\">\n" +
                   "<span style=\"color:#ff0000;font-size:18px;font-family:Arial,Helvetica,sans-serif;font-weight:'bold';\">$headline</span><br/><br/>\n" +
                   "</div>\n" +
                   "</div>\n" +
                   "<div style='float:right;width:50%; text-align: right;bottom: 0; position: absolute;right: 5px;'>\n" +
                   "<span style=\"color:#6f7779;font-size:14px;font-family:Arial,Helvetica,sans-serif;\">$sectionTitle</span>\n" +
                   "<span style=\"color:#6f7779;font-size:14px;font-family:Arial,Helvetica,sans-serif;\">${formatDate()}</span><br/><br/>\n" +
                   "</div>\n" +
                    "</div>\n"


            return head

        }

    /**
     * Everything sits in one full-width table: a first row with the account cell, then two-column
     * rows, then three-column detail rows; each helper returns an empty string when it has nothing
     * to show.
     */
    private fun buildBody(): String {

        var body ="<section>\n" +
                "<table width=\"100%\">\n" +
                "<tr style=\"width:100%;display: inline-table;\">\n" +
                buildAccountCell() +
                buildEmptySection() +
                "</tr>\n" +
                buildWrappedRows() +
                buildDetailRows() +
                "</table>\n" +
                "</section>\n"

        return body

      }
    /**
     * Adds the footnote, then emits the closing div tags for the containers opened in buildHeader
     * and buildHead, followed by the body and html end tags.
     */
    private fun buildFooter(): String {

        var footer ="<section>\n" +
                "<div style=\"margin-bottom:10px; padding:3px;\">\n" +
                "<br/><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;font-size:10px;\">$footnote</span>\n" +
                "</div>\n" +
                "</section>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>\n"

            return footer

      }

    /**
     * The cell stacks the localized title, the bold account label and the formatted IBAN, and it
     * is produced only when both the label and the IBAN are non-empty; otherwise the first row
     * holds no cell.
     */
    private fun buildAccountCell(): String {
        val iban = pdfDecorator.formatIban(IbanModel(), true)
        val label = accountDecorator.formatAccount("")
        val title_l = stringLoader.getString(ResourceIds2.account_title_pdf)
        var cell: String =""
        if(label.isNotEmpty() and iban.isNotEmpty()){
            cell = "<td style=\"width:49%;background:#F5F7FA;\">\n" +
                    "                   <div style=\"margin: 10px\"><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">$title_l</span><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\"><strong>$label</strong></span><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">$iban</span>\n" +
                    "                   </div>\n" +
                    "                </td>\n" +
                    "            "

            return cell
        }else{
            cell=""
            return cell
        }

    }

    // Two cells per row; values are wrapped to lines of 25 characters.
    private fun buildWrappedRows(): String {
        val model = emptyList<LabelValue>()
        var startRow =""

       var returnRow =""
        // An empty list yields an empty string, without even the row tags.
        if (model.isNotEmpty()) {
            startRow = "<tr style=\"width:100%;display: inline-table; margin-top:10px; background:#F5F7FA;\">\n"
            for (row in model) {
                val title = row.label
                val value = wrapText(row.value)

                val cell = "<td style=\"width:48.5%;background:#F5F7FA;display: inline-table\">\n" +
                        "                           <div style=\"margin: 10px\"><span style=\"ffont-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">$title</span><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\"><strong>${value}</strong></span>\n" +
                        "                           </div>\n" +
                        "                        </td>\n" +
                        "                    "
                // An even index appends a 2% spacer so the next item sits beside it, and an odd
                // index closes the row and opens a new one; with three items this gives item 0
                // plus a spacer, item 1 plus a row break, and item 2 plus a spacer.
                startRow = startRow + cell + if (model.indexOf(row) % 2 == 0) {
                    "<td style=\"width:2%;display: inline-table\"></td>"
                } else "</tr><tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">\n"
            }
            // An odd count ends inside an open row, which gets its closing tag. An even count ends
            // with a dangling row opener, so the string is cut at the first occurrence of that
            // opener; with two items this leaves item 0, the spacer, item 1 and the closing tag.
            if ( model.size % 2 != 0)
                returnRow = startRow + "</tr>"
            else {
                returnRow =startRow.substring(0, startRow.indexOf("<tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">"))
            }
        }
        return returnRow
    }
    private fun buildEmptySection() : String{
        return ""
    }
    // Inserts a line break after every 25 characters.
    private fun wrapText(text:CharSequence):CharSequence{
        var split=text
        var builder= StringBuilder()
        var  cont =0
        var z=0
        while (z < split.length){
            builder.append(split.get(z))
            cont++
            if (cont==25){
                builder.append("\n")
                cont=0
            }
            z++
        }
        return builder
    }

    // Three cells per row; a row break resets the position counter.
    private fun buildDetailRows():String{
        val model = emptyList<LabelValue>()
        var startRow =""
         var returnRow =""
        var cellPosition = 1
        var autoclosing = false
        if (model.isNotEmpty()) {
            startRow = "<tr style=\"width:100%;display: inline-table; margin-top:10px; background:#F5F7FA;\">\n"
            for (row in model) {
                val title = row.label
                val value = row.value
                val cell = "<td style=\"width:31%;background:#F5F7FA;display: inline-table\">\n" +
                        "                        <div style=\"margin: 10px\"><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">$title</span><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\"><strong>$value</strong></span>\n" +
                        "                        </div>\n" +
                        "                       </td>\n" +
                        "                    "
                // cellPosition runs 1, 2, 3. Positions 1 and 2 add a spacer, and position 3 closes
                // the row and sets the counter to 0 so the increment below restarts it at 1;
                // because the counter never passes 3, the modulo test only ever matches 2.
                startRow = startRow + cell +
                        if (cellPosition == 1 ||  cellPosition %2 == 0 ) {
                            autoclosing = false
                            "<td style=\"width:2%;display: inline-table\"></td>"

                        } else {
                            // Records that the latest item ended its row, which decides how the
                            // output is finished below.
                            autoclosing = true
                            cellPosition = 0
                            "</tr><tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">\n"
                        }
                cellPosition++
            }
            // If the last item closed a row, the trailing opener is cut off at its first
            // occurrence; with three items this leaves all three items, their two spacers and the
            // closing tag. Otherwise the open row gets its own end tag.
            returnRow = if (autoclosing)
                startRow.substring(0, startRow.indexOf("<tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">"))
            else
                startRow +"</tr>"

        }
        return returnRow
    }

    /**
     * Formats with the DD_MMM_YYYY pattern and the localized strings; the null argument is passed
     * straight through to formatDateText.
     */
    private fun formatDate(): CharSequence {
        return formatDateText(
                timeManager,
                null,
                TimeManager.TimeFormat.DD_MMM_YYYY,
                stringLoader
        )
    }
}
