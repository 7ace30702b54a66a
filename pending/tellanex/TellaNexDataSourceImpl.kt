/*
 * Builds the private menu's header and section lists from session state, user preferences and
 * offer lookups. getSections assembles a personal-area section, an optional title section and a
 * fixed RTO section. The first two sections read the same options-matrix entry stored in the
 * session under the default key. Each offer-backed item is added only when the offer manager finds
 * an offer for the current user at that item's location. getHeader combines the stored user image,
 * the email and the profile completion flag, and the class keeps no mutable state, so every call
 * re-reads the injected sources.
 */
package tellanex

import app.codec2.Base64Helper
import app.customerform.Validatable
import app.norteto.progress.NorteToSource
import injection.config.AppScope
import app.menu2.MarketingConsentsMenu
import app.menu2.PersonalizationMenu
import app.menu2.SecurityMenu
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.ItemSectionMenuModel
import com.calnono.one.domain.model.ItemSectionOfferMenuModel
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SectionMenuModelList
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.tellanex.common.navigation.PolandTellaNexNavigation
import com.calnono.one.pl.tellanex.domain.location.PolandTellaNexLocation
import com.calnono.one.pl.tellanex.domain.type.PolandMenuModelListType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.squareup.anvil.annotations.ContributesBinding
import quatanex.ZenveVelManager
import user.UserDataModel
import user.data.UserDataSource
import user.data.UserIdDataSource

/**
 * Implementation of the private menu.
 */

@AppScope
@ContributesBinding(AppScope::class)
class TellaNexDataSourceImpl(
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource,
    private val settingsAndSecurityDataSource: SecurityMenu,
    private val personalizationDataSource: PersonalizationMenu,
    private val consentsDataSource: MarketingConsentsMenu,
    private val sessionLocalDataSource: PolandSessionState,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val norteToRepository: NorteToSource,
    private val userDataSource: UserDataSource,
    private val kidsAppRepository: Validatable
) : TellaNexDataSource {

    /**
     * Both section builders look up the matrix under this same key, so they always agree on
     * whether a matrix is in use.
     */
    companion object {
        /* The key of the default private menu options matrix */
        private const val DEFAULT = "default"
    }

    /**
     * A convenience method to get the id of the currently logged user.
     */
    private val currentUserId: String
        get() = userIdDataSource.cachedUserId

    /**
     * Builds one or more [SectionMenuModelList] from final menus.
     */
    override fun getSections(): List<SectionMenuModelList> {
        // The personal-area section is always first in the result, whatever the options matrix
        // holds.
        val sections = mutableListOf(buildPersonalAreaSection())

        // The title section is dropped when it ends up with no items, so the result has two or
        // three sections. For example, an empty matrix with no offer at any of the four default
        // locations leaves only the personal-area and RTO sections.
        val titleSection = buildSectionTitleSection()
            .takeIf { it.listItem.isNotEmpty() }

        titleSection?.let(sections::add)

        // The RTO section is always appended last; it has no list items and carries the
        // ItemSectionOfferMenuModel object instead.
        sections.add(
            SectionMenuModelList(
                listItem = emptyList(),
                typeSection = PolandMenuModelListType.SECTION_RTO,
                itemSectionOfferMenuModel = ItemSectionOfferMenuModel
            )
        )
        return sections
    }

    /**
     * Builds the header for the private menu.
     */
    override fun getHeader(): HeaderMenuModel {
        val userPref = userPrefsLocalDataSource.userPref
        val userImage = userPrefsLocalDataSource.getUserImage(userPref.userId)
        // A missing stored image or a null image field leaves image null, so the header gets no
        // picture; otherwise the image bytes are Base64-encoded.
        val image = userImage?.image?.let {
            Base64Helper.encode(userPrefsLocalDataSource.getUserImage(userPref.userId)?.image)
        }
        return HeaderMenuModel(
            user = UserDataModel(
                email = userDataSource.emailAddress
            ),
            userImage = image,
            profileFilled = norteToRepository.isComplete
        )
    }

    /**
     * Builds the personal area section of the private menu.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildPersonalAreaSection(): SectionMenuModelList {
        val items = arrayListOf<ItemSectionMenuModel>()
        // A missing default key yields null; because of generic erasure the cast checks only that
        // the value is a List, not the type of its elements.
        val personalAreaMenuOptionsMatrix: List<NavigationOption>? =
            (
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
                    .gpTellaNexOptionsMatrix[DEFAULT]
                    as List<NavigationOption>?
            )

        // Global position and user data are always the first two items, in this order.
        items.add(
            ItemSectionMenuModel(
                menuNavigation = MenuNavigation(
                    navigation = CoreNavigation.GLOBAL_POSITION
                )
            )
        )

        items.add(
            ItemSectionMenuModel(
                menuNavigation = MenuNavigation(
                    navigation = PersonalAreaNavigation.PERSONAL_AREA_USER_DATA
                )
            )
        )

        // A non-null but empty sub-menu list still adds the security item, since let runs on any
        // non-null value; the same holds for personalization and consents below.
        settingsAndSecurityDataSource.subMenus?.let {
            items.add(
                buildSubMenuItem(
                    navigation = PersonalAreaNavigation.PERSONAL_AREA_SECURITY,
                    subMenuModel = it
                )
            )
        }

        personalizationDataSource.subMenus?.let {
            items.add(
                buildSubMenuItem(
                    navigation = PolandTellaNexNavigation.PERSONALIZATION,
                    subMenuModel = it
                )
            )
        }

        // The consents item is considered only while isValid is false, and buildMenus is called
        // afresh on each build, unlike the subMenus properties read above.
        if (!kidsAppRepository.isValid) {
            consentsDataSource.buildMenus()?.let {
                items.add(
                    buildSubMenuItem(
                        navigation = PolandTellaNexNavigation.CONSENTS,
                        subMenuModel = it
                    )
                )
            }
        }

        if (!personalAreaMenuOptionsMatrix.isNullOrEmpty()) {
            // Company data is added here without checking the option's isAvailable flag; the title
            // section filters this option out, so it can only appear in this section.
            if (personalAreaMenuOptionsMatrix.any { it.navigation == PolandWebViewNavigation.COMPANY_DATA }) {
                items.add(
                    ItemSectionMenuModel(
                        MenuNavigation(
                            navigation = PolandWebViewNavigation.COMPANY_DATA
                        )
                    )
                )
            }
        }

        // The mobile authorization item is placed here only when the matrix is null or empty.
        // Otherwise it can only come from its own matrix option in the title section, so one
        // getSections call never puts it in both sections.
        if (personalAreaMenuOptionsMatrix.isNullOrEmpty()) {
            addMobileAuthItem(items)
        }

        return SectionMenuModelList(
            listItem = items,
            typeSection = PolandMenuModelListType.LIST_ITEM_AREA
        )
    }

    /**
     * Builds the section title items of the private menu from the options matrix.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildSectionTitleSection(): SectionMenuModelList {
        val items = arrayListOf<ItemSectionMenuModel>()

        val gpOptionsMatrix = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
        val gpTellaNexOptionsMatrix: List<NavigationOption>? =
            (
                gpOptionsMatrix.gpTellaNexOptionsMatrix[DEFAULT]
                    as List<NavigationOption>?
            )

        // Check if the options matrix has information defined
        if (!gpTellaNexOptionsMatrix.isNullOrEmpty()) {
            // Items follow the matrix order, and options whose isAvailable is false are skipped.
            gpTellaNexOptionsMatrix
                .filter { it.isAvailable && it.navigation != PolandWebViewNavigation.COMPANY_DATA }
                .forEach { option ->
                when (option.navigation) {
                    // Each of these four options adds an item only if an offer is found at its
                    // location, so a listed option can still produce nothing.
                    PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> addMemberGetMemberItem(items)
                    CoreNavigation.HELP_CENTER -> addHelpCenterItem(items)
                    CoreNavigation.ZENREDEX -> addZenredexItem(items)
                    PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU -> {
                        addMobileAuthItem(items)
                    }
                    else -> {
                        // Any other option, including a branch locator entry, becomes a plain item
                        // with no offer input.
                        items.add(
                            ItemSectionMenuModel(
                                menuNavigation = MenuNavigation(
                                    navigation = option.navigation
                                )
                            )
                        )
                    }
                }
            }
        } else {
            // Default behaviour
            addMemberGetMemberItem(items)
            // Without a matrix the title section uses this fixed order, and this is the only path
            // that adds the offer-backed branch locator item.
            addBranchLocatorItem(items)
            addHelpCenterItem(items)
            addZenredexItem(items)
        }

        return SectionMenuModelList(
            listItem = items,
            typeSection = PolandMenuModelListType.SECTION_TITLE_ITEM
        )
    }

    /**
     * Adds the Member Get Member item to the list of private menu items.
     */
    private fun addMemberGetMemberItem(activeSectionTitleItems: ArrayList<ItemSectionMenuModel>) {
        val location = PolandTellaNexLocation.OPERATE_ACCOUNT_MEMBER_GET_MEMBER
        // Each lookup reads currentUserId again, so it uses whatever id is cached at the moment of
        // the call.
        val offer = zenveVelInterpreter.findOffer(
            userId = currentUserId,
            location = location
        )
        // Of the add-methods, only this one also requires isOffersAllowed, so company or proxy
        // sessions get no member-get-member item even when an offer exists.
        offer?.let {
            // Pull offers are not allowed for company or proxy session
            if (isOffersAllowed()) {
                activeSectionTitleItems.add(
                    buildOfferItem(
                        offer = offer,
                        navigation = PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER,
                        location = location
                    )
                )
            }
        }
    }

    /**
     * Adds the Branch Locator menu item to the list of private menu items.
     */
    private fun addBranchLocatorItem(activeSectionTitleItems: ArrayList<ItemSectionMenuModel>) {
        val location = PolandTellaNexLocation.SIDEBAR_SECTION_LIST_2
        val offer = zenveVelInterpreter.findOffer(
            userId = currentUserId,
            location = location
        )

        offer?.let {
            activeSectionTitleItems.add(
                buildOfferItem(
                    offer = it,
                    navigation = CoreNavigation.BRANCH_LOCATOR,
                    location = location
                )
            )
        }
    }

    /**
     * Adds the Help Center item to the list of private menu items.
     *
     * @param activeSectionTitleItems active section title items list
     */
    private fun addHelpCenterItem(activeSectionTitleItems: ArrayList<ItemSectionMenuModel>) {
        val location = PolandTellaNexLocation.SIDEBAR_SECTION_LIST_3
        val offer = zenveVelInterpreter.findOffer(
            userId = currentUserId,
            location = location
        )
        offer?.let {
            activeSectionTitleItems.add(
                buildOfferItem(
                    offer = offer,
                    navigation = CoreNavigation.HELP_CENTER,
                    location = location
                )
            )
        }
    }

    /**
     * Adds the mobile authorization item to the list of private menu items.
     */
    private fun addMobileAuthItem(activeSectionTitleItems: ArrayList<ItemSectionMenuModel>) {
        // The personal-area fallback and the matrix option both come here, so the same offer
        // lookup backs either placement.
        val location = PolandTellaNexLocation.MOBILE_AUTHORIZATION_MENU
        val offer = zenveVelInterpreter.findOffer(
            userId = currentUserId,
            location = location
        )
        offer?.let {
            activeSectionTitleItems.add(
                buildOfferItem(
                    offer,
                    navigation = PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU,
                    location = location
                )
            )
        }

    }

    /**
     * Adds the Zenredex item to the list of private menu items.
     *
     * @param activeSectionTitleItems active section title items list
     */
    private fun addZenredexItem(activeSectionTitleItems: ArrayList<ItemSectionMenuModel>) {
        val location = PolandTellaNexLocation.SIDEBAR_SECTION_LIST_4
        val offer = zenveVelInterpreter.findOffer(
            userId = currentUserId,
            location = location
        )
        offer?.let {
            activeSectionTitleItems.add(
                buildOfferItem(
                    offer = offer,
                    navigation = CoreNavigation.ZENREDEX,
                    location = location
                )
            )
        }
    }

    /**
     * Builds an item for the private menu.
     *
     * @param navigation the item navigation resource
     *
     * @return an [ItemSectionMenuModel] configured with the row data.
     */
    private fun buildOfferItem(
        offer: OfferDTO,
        navigation: InternalNavigation,
        location: GartaZaLocation
    ) =
        ItemSectionMenuModel(
            menuNavigation = MenuNavigation(
                navigation = navigation,
                offerInput = OfferInput(
                    offerId = offer.id,
                    location = location
                )
            )
        )

    /**
     * Builds an item that carries sub-menus but no offer input; it is used for the security,
     * personalization and consents entries.
     */
    private fun buildSubMenuItem(
        navigation: InternalNavigation,
        subMenuModel: List<SubMenuModel>
    ) = ItemSectionMenuModel(
        menuNavigation = MenuNavigation(
            navigation = navigation
        ),
        subMenus = subMenuModel
    )

    /**
     * True only when the session is neither a company nor a proxy session; for example, isCompany
     * false and isProxy true gives false.
     */
    fun isOffersAllowed(): Boolean =
        !sessionLocalDataSource.isCompany && !sessionLocalDataSource.isProxy
}
