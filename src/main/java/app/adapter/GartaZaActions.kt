package app.adapter

/**
 * Declares no members; BaseGartaZaItem implements it as a type tag.
 */
interface GartaZaActions {

}
