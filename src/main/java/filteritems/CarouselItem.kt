package filteritems

/**
 * An item a product carousel (OneProductCarouselView and its ItemListEmitter) can show. A marker:
 * the items bring their own identity (Identifiable) and, where they resize while swiping, Spacing.
 */
interface CarouselItem
