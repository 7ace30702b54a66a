/*
 * Assembles one HTML page as a string for the PdfContent printer. The caller sets the public text
 * fields and pair lists, then calls getContent, which reads them all at that moment. getContent
 * joins a fixed style block, a rotated side label, a header with logo, headline, subtitle and
 * date, one table, and a footer. The table rows come from four helpers in a fixed order: a row
 * holding the info and second boxes, item pairs two per row, then secondary pairs three per row.
 * Each helper returns an empty string when its data is empty, so that part of the table is left
 * out.
 */
package app.sendmoney.pdf

import android.util.Pair
import com.calnono.one.domain.common.manager.datetime.TimeManager
import pdf.print.PdfContent
import resources.ResourceIds
import app.resources5.LocalizedStrings as StringLoader

class PdfDocumentBuilder(
    val stringLoader: StringLoader,
    val timeManager: TimeManager
) : PdfContent {

    /**
     * Appended once per nested block in getContent; the number appended must match the divs opened
     * before it, or later markup ends up inside the wrong container.
     */
    private val closingDiv: String = "</div>" + "\n"

    /**
     * Lays item pairs out two per row, each cell 48.5% wide. The first cell of a row is followed
     * by a 2% spacer, and the second by a row close plus a fresh row open. With 3 pairs the result
     * is [p0, spacer, p1], then [p2, spacer] closed by a final </tr>. With 2 pairs the row opened
     * after p1 is cut off, so the string ends in </tr>.
     */
    private fun buildItemRows(): String {
        var pairsHtml = ""
        if (itemPairs.isNotEmpty()) {
            pairsHtml += "<tr style=\"width:100%;display: inline-table; margin-top:10px; background:#F5F7FA;\">\n"
            itemPairs.forEach { pair ->
                pairsHtml += "<td style=\"width:48.5%;background:#F5F7FA;display: inline-table\">\n" +
                        "            <div style=\"margin: 10px\"><span style=\"ffont-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">" + pair.first + "</span>" +
                        "<span style=\"font-family:Arial,Helvetica,sans-serif;font-weight:'bold';color:#6f7779;display:block;padding:3px;font-size:14px;\">" + pair.second + "</span>\n" +
                        "            </div>\n" +
                        "          </td>\n"
                // Even positions get a spacer and odd ones a row break. indexOf returns the first
                // equal pair, so a repeated pair with the same first and second takes the position
                // of its earlier copy.
                val pairIndex = itemPairs.indexOf(pair)
                pairsHtml += if (pairIndex % 2 == 0) {
                    "<td style=\"width:2%;display: inline-table\"></td>"
                } else {
                    "</tr><tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">\n"
                }
            }
            // An odd count leaves the last pair first in a still-open row. An even count has
            // opened a new row after it. lastIndexOf finds only rows opened inside the loop,
            // because the first row's tag also carries margin-top and never matches this text.
            if (itemPairs.size % 2 != 0) {
                pairsHtml += "</tr>"
            } else {
                // drop the empty row opened after the last pair
                pairsHtml = pairsHtml.substring(
                    0,
                    pairsHtml.lastIndexOf(
                        "<tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">"
                    )
                )
            }
        }
        return pairsHtml
    }

    /**
     * Lays secondary pairs out three per row, each cell 31% wide. The counter i tracks the
     * position within the row. Values 1 and 2 append a 2% spacer. Value 3 closes the row, opens
     * the next, and resets i so that the increment brings it back to 1. With 4 pairs the result is
     * p1 spacer p2 spacer p3, a row break, then p4 spacer and a closing </tr>.
     */
    fun buildSecondaryRows(): String {
        var pairsHtml = ""
        // True only when the last pair closed a row and opened an empty one, which happens when
        // the count is a multiple of 3.
        var dangling = false
        if (secondaryItemPairs.isNotEmpty()) {
            pairsHtml += "<tr style=\"width:100%;display: inline-table; margin-top:10px; background:#F5F7FA;\">\n"
            var i = 1
            secondaryItemPairs.forEach { pair ->
                pairsHtml += "<td style=\"width:31%;background:#F5F7FA;display: inline-table\">\n" +
                        "            <div style=\"margin: 10px\"><span style=\"font-family:Arial,Helvetica,sans-serif;color:#4a4a4a;display:block;padding:3px;font-size:14px;\">" + pair.first + "</span>" +
                        "<span style=\"font-family:Arial,Helvetica,sans-serif;font-weight:'bold';color:#4a4a4a;display:block;padding:3px;font-size:14px;\">" + pair.second + "</span>\n" +
                        "            </div>\n" +
                        "          </td>\n"
                if (i == 1 || i % 2 == 0) {
                    pairsHtml += "<td style=\"width:2%;display: inline-table\"></td>"
                    dangling = false
                } else {
                    pairsHtml += "</tr><tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">\n"
                    i = 0
                    dangling = true
                }
                i++
            }
            // With 3 pairs, the row opened after p3 is cut at its last occurrence and the </tr>
            // before it is kept. Any other count leaves a row open that is closed here.
            pairsHtml = if (dangling) {
                pairsHtml.substring(
                    0,
                    pairsHtml.lastIndexOf(
                        "<tr style=\"width:100%;display: inline-table;background:#F5F7FA;\">"
                    )
                )
            } else {
                pairsHtml + "</tr>"
            }
        }
        return pairsHtml
    }

    /**
     * Right-hand box of the first table row, emitted only when label, value and note are all
     * non-empty. Its leading 2% spacer separates it from the info box. Either box can appear
     * alone; with neither, the first row is an empty <tr></tr>.
     */
    private fun buildSecondCell(): String {
        var secondCell = ""
        if (cell2Label.isNotEmpty() && cell2Value.isNotEmpty() && cell2Note.isNotEmpty()) {
            secondCell += "<td style=\"width:2%\"></td>\n" +
                    "<td style=\"width:49%;background:#F5F7FA;\">\n" +
                    "            <div  style=\"margin: 10px\"><span style=\"font-family:Arial, Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">" + cell2Label + "</span>" +
                    "<span style=\"font-family:Arial,Helvetica,sans-serif;font-weight:'bold';color:#6f7779;display:block;padding:3px;font-size:14px;\">" + cell2Value + "</span>" +
                    "<span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">" + cell2Note + "</span>\n" +
                    "            </div>\n" +
                    "          </td>\n"
        }
        return secondCell
    }

    /**
     * Left-hand box of the first table row, built from infoLabel, infoValue and infoNote and left
     * out entirely if any one of them is empty.
     */
    private fun buildInfoCell(): String {
        var infoCell = ""
        if (infoLabel.isNotEmpty() && infoValue.isNotEmpty() && infoNote.isNotEmpty()) {
            infoCell += "<td style=\"width:49%;background:#F5F7FA;\">\n" +
                    "            <div style=\"margin: 10px\"><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">" + infoLabel + "</span>" +
                    "<span style=\"font-family:Arial,Helvetica,sans-serif;font-weight:'bold';color:#6f7779;display:block;padding:3px;font-size:14px;\">" + infoValue + "</span>" +
                    "<span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;display:block;padding:3px;font-size:14px;\">" + infoNote + "</span>\n" +
                    "            </div>\n" +
                    "          </td>\n" +
                    "        "
        }
        return infoCell
    }

    /**
     * Resolved once through stringLoader when the builder is constructed, unlike the other fields,
     * which the caller assigns afterwards.
     */
    val title: CharSequence = stringLoader.getString(ResourceIds.standing_orders_pdf_title)
    /**
     * headline, subtitle, dateLine, verticalLabel and footerText are concatenated into the page as
     * given; an empty value leaves its span empty.
     */
    var headline: CharSequence = ""
    var subtitle: CharSequence = ""
    var dateLine: CharSequence = ""
    var verticalLabel: CharSequence = ""
    /**
     * Read by buildItemRows; whether the count is even or odd decides how the last row is closed.
     */
    var itemPairs: List<Pair<CharSequence, CharSequence>> = mutableListOf()

    // info box
    var infoLabel: CharSequence = ""
    var infoValue: CharSequence = ""
    var infoNote: CharSequence = ""

    // second box
    var cell2Label: CharSequence = ""
    var cell2Value: CharSequence = ""
    var cell2Note: CharSequence = ""

    /**
     * Read by buildSecondaryRows, which places three pairs per table row.
     */
    var secondaryItemPairs: List<Pair<CharSequence, CharSequence>> = mutableListOf()
    var footerText: CharSequence = ""

    /**
     * Rebuilds the whole page on every call, so field changes show up in the next result. The
     * helper outputs all sit inside one table, after the info row.
     */
    override fun getContent(): CharSequence =
        "<!DOCTYPE html>\n" +
                "<html lang=\"es\"><head>\n" +
                "<style>\n" +
                "        body,*{ font-family:Arial, Helvetica, sans-serif; }\n" +
                "@media print{@page {size:A4 portrait}}\n" +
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
                "<span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;font-size:10px;\">" + verticalLabel + "</span>\n" +
                closingDiv +
                closingDiv +
                "<div class=\"contentRight\" style=\"background:#FFFFFF!important; overflow: hidden;\">\n" +
                "<div style=\"float:left;width:100%;position:relative;\">\n" +
                "<div style=\"float:left;width:50%;\">\n" +
                "<div>\n" +
                "<img style=\"margin-top:3%\"src='logo_san_pdf.png'>" + "<br/><br/><br/>" + "                     </div>\n" +
                "<div style=\"margin-top:6px; padding:3px;\">\n" +
                "<span style=\"color:#ff0000;font-size:18px;font-family:Arial,Helvetica,sans-serif;font-weight:'bold';\">" + headline + "</span><br/><br/>\n" +
                closingDiv +
                closingDiv +
                "<div style='float:right;width:50%; text-align: right;bottom: 0; position: absolute;right: 5px;'>\n" +
                "<span style=\"color:#6f7779;font-size:14px;font-family:Arial,Helvetica,sans-serif;\">" + subtitle + "</span>\n" +
                "<span style=\"color:#6f7779;font-size:14px;font-family:Arial,Helvetica,sans-serif;\">" + dateLine + "</span><br/><br/>\n" +
                closingDiv +
                closingDiv +
                "<section>\n" +
                "<table width=\"100%\">\n" +
                "<tr style=\"width:100%;display: inline-table;\">\n" +
                buildInfoCell() +
                buildSecondCell() +
                "</tr>\n" +
                buildItemRows() +
                buildSecondaryRows() +
                "</table>\n" +
                "</section>\n" +
                "<section>\n" +
                "<div style=\"margin-bottom:10px; padding:3px;\">\n" +
                "<br/><span style=\"font-family:Arial,Helvetica,sans-serif;color:#6f7779;font-size:10px;\">" + footerText + "</span>\n" +
                closingDiv +
                "</section>\n" +
                closingDiv +
                closingDiv +
                closingDiv +
                "</body>" + "\n" +
                "</html>" + "\n"
}
