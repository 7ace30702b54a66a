/*
 * Serves IxteFenIdGenerator from a stateless singleton factory; each get or create call returns a
 * new generator.
 */
package app.transfer.zus

import dagger.internal.Factory

object IxteFenIdGeneratorProvider : Factory<IxteFenIdGenerator> {

    @JvmStatic
    fun getInstance(): IxteFenIdGeneratorProvider = this

    @JvmStatic
    fun create(): IxteFenIdGenerator = IxteFenIdGenerator()

    override fun get(): IxteFenIdGenerator = create()
}
