/*
 * Gson-shaped container for account configuration lists: credit descriptors, Allianz ranges, card
 * codes, product groups, group entity names, dated icons and Iberia icon cards. Every field is
 * nullable and defaults to null, so an absent key stays null rather than becoming an empty list.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountInfoWrapperDTO(
    val descriptors: List<CreditAccountDTO>? = null,
    val plansAllianz: List<ProductAllianzDTO>? = null,
    val cardsColor: List<CardsColorDTO>? = null,
    val productsOne: ProductsOneDTO? = null,
    val groupEntities: List<String>? = null,
    @SerializedName("AppIcon")
    val iconInfo: List<IconInfoDTO>? = null,
    @SerializedName("IberiaIconCard")
    val iberiaIconCards: List<IberiaIconCardDTO>? = null
) {
    /**
     * The printed labels differ from some property names: cardsColor prints as cards, and iconInfo
     * as appInfo.
     */
    override fun toString(): String {
        return "AccountInfoWrapperDTO{" +
            "descriptors='" + descriptors + '\'' +
            ", plansAllianz='" + plansAllianz + '\'' +
            ", cards='" + cardsColor + '\'' +
            ", productsOne='" + productsOne + '\'' +
            ", groupEntities='" + groupEntities + '\'' +
            ", appInfo='" + iconInfo + '\'' +
            ", iberiaIconCards='" + iberiaIconCards + '\'' +
            '}'
    }
}
