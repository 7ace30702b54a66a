/*
 * FAQ list item pairing its content model with a display decorator.
 */
package faqs

interface FaqsDataItem : FaqsBaseItem {
    val data: FaqsDataModel
    val decorator: FaqsItemDecorator
}
