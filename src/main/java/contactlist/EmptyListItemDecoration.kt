package contactlist

/**
 * Default decoration object for the list item.
 */
object EmptyListItemDecoration: ListItemDecoration
