/*
 * Wraps a PdfTemplateModel in a sealed holder whose only case is PdfTemplate.
 */
package sendmoney.model

sealed interface PdfTemplateHolder {
    data class PdfTemplate(val sendMoneyPdfTemplateModel: PdfTemplateModel) : PdfTemplateHolder
}
