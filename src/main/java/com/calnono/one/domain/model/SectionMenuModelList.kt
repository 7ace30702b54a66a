package com.calnono.one.domain.model

/**
 * Modelo para la creación de la sección de la lista del menú, dichas secciones contienen items con
 * las operativas asociadas a la sección.
 *
 * @property listItem Lista de las operativas de la sección.
 * @property menuModelListType Tipo de sección.
 * @property itemSectionOfferMenuModel Items necesarios para la creación de la sección con ofertas.
 */
data class SectionMenuModelList(
    val listItem: List<ItemSectionMenuModel?>,
    val menuModelListType: MenuModelListType,
    val itemSectionOfferMenuModel: ItemSectionOfferMenuModel? = null
)
