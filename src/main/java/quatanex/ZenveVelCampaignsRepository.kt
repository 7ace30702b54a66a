package quatanex

/**
 * The campaign keys the offers engine is told about (as its BOTES variable).
 */
interface ZenveVelCampaignsRepository {

    fun getKeys(): List<String>
}
