/*
 * Fixed string tags for shortcut buttons. The sealed root ShortcutTags holds the nested sealed
 * ShortcutButtonTags, and that holds one object per shortcut. Each object sets a button, an icon
 * and a label string. Button strings follow oneShortcutButton_ plus a key. Icon strings mostly
 * follow oneIcn plus the capitalised key. Label strings use one of several prefixes, such as
 * option_button_, accountOption_button_, frequentOperative_label_ or shortcutOption_button_.
 */
package tags

/**
 * Sealed root with no fields of its own. Its only subtype here is ShortcutButtonTags, so a when
 * over ShortcutTags can be exhaustive.
 */
sealed class ShortcutTags {

    /**
     * Every field is a nullable CharSequence that defaults to null, so an object passes only the
     * tags it has. No object below passes imageTag, so it keeps its null default in each, and
     * readers must handle null.
     */
    sealed class ShortcutButtonTags(
        val buttonTag: CharSequence? = null,
        val iconTag: CharSequence? = null,
        val labelTag: CharSequence? = null,
        val imageTag: CharSequence? = null
    ) : ShortcutTags() {

        /**
         * Icon and label follow the common pattern: oneIcn plus ValueHome, and option_button_ plus
         * valueHome.
         */
        object ValueHomeShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_valueHome",
            iconTag = "oneIcnValueHome",
            labelTag = "option_button_valueHome"
        )

        object PersonalAreaHomeShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_personalAreaHome",
            iconTag = "oneIcnPersonalAreaHome",
            labelTag = "option_button_personalAreaHome"
        )

        /**
         * The label uses the accountOption_button_ prefix rather than option_button_.
         */
        object OperateShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_operate",
            iconTag = "oneIcnOperate",
            labelTag = "accountOption_button_operate"
        )

        object TorlaDexShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_torlaDex",
            iconTag = "oneIcnTorlaDex",
            labelTag = "option_button_torlaDex"
        )

        /**
         * The icon name FinanceZone differs from the button key financing, so the icon string
         * cannot be derived from the key.
         */
        object FinancingShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_financing",
            iconTag = "oneIcnFinanceZone",
            labelTag = "frequentOperative_label_financing"
        )

        /**
         * The label uses the frequentOperative_label_ prefix, as FinancingShortcutTags does.
         */
        object FinancialAgendaShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_financialAgenda",
            iconTag = "oneIcnFinancialAgenda",
            labelTag = "frequentOperative_label_financialAgenda"
        )

        object CarbonFootPrintShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_carbonFootPrint",
            iconTag = "oneIcnCarbonFootPrint",
            labelTag = "option_button_carbonFootPrint"
        )

        object ContractShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_contract",
            iconTag = "oneIcnContract",
            labelTag = "accountOption_button_contract"
        )

        object GarvoVanShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_garvoVan",
            iconTag = "oneIcnGarvoVan",
            labelTag = "accountOption_button_garvoVan"
        )

        object CancelSubscriptionShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_cancelSubscription",
            iconTag = "oneIcnCancelSubscription",
            labelTag = "accountOption_button_cancelSubscription"
        )

        /**
         * The icon and label are the button string with _icon and _label appended, not the oneIcn
         * pattern.
         */
        object ChangeAliasAccountsShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_changeAliasAccounts",
            iconTag = "oneShortcutButton_changeAliasAccounts_icon",
            labelTag = "oneShortcutButton_changeAliasAccounts_label"
        )

        /**
         * The same suffix pattern: oneShortcutButton_changeAliasCard plus _icon or _label.
         */
        object ChangeAliasCardShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_changeAliasCard",
            iconTag = "oneShortcutButton_changeAliasCard_icon",
            labelTag = "oneShortcutButton_changeAliasCard_label"
        )

        /**
         * PauseSubscription and ResumeSubscription both use the accountOption_button_ label
         * prefix.
         */
        object PauseSubscriptionShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_pauseSubscription",
            iconTag = "oneIcnPauseSubscription",
            labelTag = "accountOption_button_pauseSubscription"
        )

        object ResumeSubscriptionShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_resumeSubscription",
            iconTag = "oneIcnResumeSubscription",
            labelTag = "accountOption_button_resumeSubscription"
        )

        /**
         * The key is capitalised as Atm in all three strings, unlike the lower-case first letter
         * of the other keys.
         */
        object AtmShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_Atm",
            iconTag = "oneIcnAtm",
            labelTag = "option_button_Atm"
        )

        object HelpCenterShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_helpCenter",
            iconTag = "oneIcnHelpCenter",
            labelTag = "option_button_helpCenter"
        )

        object ImproveShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_improve",
            iconTag = "oneIcnImprove",
            labelTag = "option_button_improve"
        )

        object SantanderShoppingShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_santanderShopping",
            iconTag = "oneIcnSantanderShopping",
            labelTag = "accountOption_button_santanderShopping"
        )

        /**
         * The icon and label come from the button string plus _icon and _label.
         */
        object ShareShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_share",
            iconTag = "oneShortcutButton_share_icon",
            labelTag = "oneShortcutButton_share_label"
        )

        /**
         * This is the only label here that uses the shortcutOption_button_ prefix.
         */
        object MyBusinessShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_myBusiness",
            iconTag = "oneIcnMyBusiness",
            labelTag = "shortcutOption_button_myBusiness"
        )

        /**
         * The icon and label come from the button string plus _icon and _label, as with Share and
         * ChangeAlias.
         */
        object MoreOptionsShortcutTags : ShortcutButtonTags(
            buttonTag = "oneShortcutButton_moreOptions",
            iconTag = "oneShortcutButton_moreOptions_icon",
            labelTag = "oneShortcutButton_moreOptions_label"
        )
    }
}
