/*
 * Holds two enums of fixed string tags, one naming parts of an element and one naming public menu
 * entries. Each constant exposes its string through `tag`, and the outer class has no state of its
 * own.
 */
package com.calnono.one.domain.accessibility

class PublicMenuIDTag {
    /**
     * Short part names such as "Title" or "Arrow"; several come in TOP_ and BOTTOM_ pairs.
     */
    enum class LABEL(val tag: String) {
        CARD("CardView"),
        TITLE("Title"),
        ICON("Icon"),
        VIEW("View"),
        MAP("Map"),
        TOP_TITLE("TopTitle"),
        TOP_ICON("TopIcon"),
        BOTTOM_TITLE("BottomTitle"),
        BOTTOM_ICON("BottomIcon"),
        BODY("Body"),
        ARROW("Arrow"),
        BACKGROUND("Background")
    }

    /**
     * No tag equals its constant's name (BRANCH_LOCATOR carries "publicMenuNearbyATM"), so code
     * matching these strings must read `tag`, not `name`.
     */
    enum class MENU(val tag: String) {
        RECOVER_KEYS("publicMenuRecoverKeys"),
        GET_KEYS("publicMenuGetKeys"),
        STOCKHOLDERS("publicMenuStockholders"),
        BRANCH_LOCATOR("publicMenuNearbyATM"),
        BECOME_CUSTOMER("publicMenuBecomeCustomer"),
        BECOME_CUSTOMER_FRONT("publicMenuBecomeCustomerFront"),
        BECOME_CUSTOMER_BACK("publicMenuBecomeCustomerBack"),
        SOS_CARD_FRONT("publicMenuSoSCardsFront"),
        SOS_CARD_BACK_ONE("publicMenuSoSCardsBackOne"),
        SOS_CARD_BACK_TWO("publicMenuSoSCardsBackTwo"),
        OUR_PRODUCTS("publicMenuOurProducts"),
        MOBILE_WEB("publicMenuMobileWeb"),
        TIPS("publicMenuTips"),
        PRICE_CONDITIONS("publicMenuPriceConditions"),
        PUBLIC_PRODUCTS_TIPS("publicMenuSydaFenTipsRecycler"),
        /**
         * This is the only MENU tag without the "publicMenu" prefix.
         */
        PULL_OFFER_CAROUSEL_ITEM("gartaZaCarouselItemLayout")
    }
}
