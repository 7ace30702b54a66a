/*
 * Defines a closed set of help screen items, where each HelpSheetItem carries a fixed string id.
 * Most items are singleton objects. BottomSheetOptionItem is the only data class, and it builds
 * its id from an index so that each option in a list gets its own id. Because the hierarchy is
 * sealed, a when over these types can be exhaustive.
 */
package help.faq

sealed class HelpItem {
	/**
	 * Ids are not unique. HelpfulNoBottomSheet and HelpfulNoBottomSheetItem both use
	 * "helpful_bottomSheet", so the id alone cannot tell those two items apart.
	 */
	sealed class HelpSheetItem(val id: String) : HelpItem() {

		data object Shortcut : HelpSheetItem("shortcutRoundedButton")

		data object ShortcutsTitle : HelpSheetItem("shortcut_section_title")

		data object SearchOnApp : HelpSheetItem("support_label_help")
		data object SearchOnAppIcon : HelpSheetItem("textInput_iconLeft")
		data object SearchOnAppHeadline : HelpSheetItem("support_headline_help")
		data object SearchOnAppBody : HelpSheetItem("support_body_help")

		data object FaqTitle : HelpSheetItem("faq_section_title")
		data object FaqCard : HelpSheetItem("faq_title")
		data object FaqVideo : HelpSheetItem("faq_video")
		data object FaqImage : HelpSheetItem("faq_image")
		data object FaqQuestion : HelpSheetItem("faq_headline")
		data object FaqAnswer : HelpSheetItem("faq_description")
		data object FaqReadMore : HelpSheetItem("faq_read_more")
		data object FaqHideContent : HelpSheetItem("faq_hide_content")
		data object FaqHelpfulTitle : HelpSheetItem("faq_wasItHelpful_title")
		data object FaqHelpfulYesButton : HelpSheetItem("faq_wasItHelpful_yes_button")
		data object FaqHelpfulNoButton : HelpSheetItem("faq_wasItHelpful_no_button")
		data object FaqHelpfulYesMsg : HelpSheetItem("faq_wasItHelpful_yes_msg")
		data object FaqInnerLink : HelpSheetItem("faq_inner_link")

		data object HelpfulNoBottomSheet : HelpSheetItem("helpful_bottomSheet")
		data object HelpfulNoBottomSheetTitle : HelpSheetItem("helpful_bottomSheet_title")
		data object HelpfulNoBottomSheetDesc : HelpSheetItem("helpful_bottomSheet_description")
		data object HelpfulNoBottomSheetItem : HelpSheetItem("helpful_bottomSheet")
		/**
		 * The index is appended with no separator, so index 2 gives "bottomSheet_optionList2".
		 * Equality and hashCode depend only on index, because id is not a property of this data
		 * class's constructor.
		 */
		data class BottomSheetOptionItem(val index: Int) : HelpSheetItem("""bottomSheet_optionList${index}""")
	}

	companion object HelpItemCompanion
}
