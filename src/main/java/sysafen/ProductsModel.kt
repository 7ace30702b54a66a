package sysafen

/**
 * The financial-health products: one entry per bank (company) with its accounts and cards, as
 * torladex.mapper's toBanksModel builds it and TorlaDexFilterState reads it.
 */
data class ProductsModel(val companies: List<TorlaDexCompanyModel>)
