package app.common.kotlin

/**
 * The body of a call whose answer carries no data (GarvoVanService's block/unblock post, the BLIK
 * API's alias and check operations): Gson fills nothing in it.
 */
class EmptyResponse
