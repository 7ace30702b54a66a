package app.renvivo

/**
 * Stores and reads back the global position background colour by name. Its callers in the tree only
 * pass it on (UseCaseDependencies), so it declares no members yet.
 */
interface PrinoMexColorCodec
