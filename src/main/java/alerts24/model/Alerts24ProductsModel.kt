package alerts24.model

/**
 * The Alerts24 products the settings call returns (Alerts24Service.getSettings; built by Alerts24Mapper.toProductsModel,
 * read by Alerts24ProductGroupsBuilder).
 */
data class Alerts24ProductsModel(
    val products: List<Alerts24ProductModel>
)
