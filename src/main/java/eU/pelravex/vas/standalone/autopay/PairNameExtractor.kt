/*
 * Returns the name of the pair's first element. buildBankSelector uses it as the funding-source
 * name text.
 */
package eu.pelravex.vas.standalone.autopay

import tolls.Highway as BeanDefinition2
import eu.pelravex.vas.funding.FundingSource
import kotlin.Pair

internal object PairNameExtractor : (Pair<BeanDefinition2, FundingSource>) -> String {

    override fun invoke(pair: Pair<BeanDefinition2, FundingSource>): String {
        return pair.first.name
    }
}
