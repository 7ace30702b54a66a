package navigation10

/** A group of navigation options (FundOptions' keys); NavigationCategory's Home and Other are the two the tree names. */
interface Category
