/*
 * Declares an empty interface used as the template type inside PdfTemplateHolder.PdfTemplate.
 */
package sendmoney.model

interface PdfTemplateModel
