package faqs

/**
 * One entry of a faqs list: an offer group (FaqsItemsGroup), a link (FaqsDataItem) or an accordion
 * list (FaqsAccordionsSource). Declared nowhere in the first commit; written from its implementers
 * and FlameFaqs' FaqsItem, which renders each kind.
 */
interface FaqsBaseItem
