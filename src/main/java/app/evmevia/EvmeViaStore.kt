package app.evmevia

/**
 * Writes take the narrower save model, while reads return the full EvmeViaModel.
 */
interface EvmeViaStore {
    fun save(evmeViaModel: EvmeViaSaveModel)
    /**
     * Returns a non-null model, so an implementation must build one even when nothing was saved.
     */
    fun getCustomModel(): EvmeViaModel
}
