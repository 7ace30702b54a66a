/*
 * Gathers int resource ids under one holder. stringa through stringC are fixed int literals, while
 * every later field copies a value from the app's R class when StringIds is first initialized.
 * Most copied values come from R.string, but alertIcon, bankCard and placeholderIcon read
 * R.drawable, so the holder's name does not tell a caller which kind of resource a field
 * identifies. The fields are static and not final, so they are read at run time rather than
 * inlined as constants.
 */
package app.resources;

public final class StringIds {
	/**
	 * These literals are written in directly, so they keep the values shown whatever R holds. They
	 * rise with each field in declaration order, from stringa at 2131231448 to stringC at
	 * 2131234594.
	 */
	public static int stringa = 2131231448;
	public static int stringb = 2131231449;
	public static int stringc = 2131233323;
	public static int stringd = 2131233459;
	public static int stringe = 2131233483;
	public static int stringf = 2131233761;
	public static int stringg = 2131233764;
	public static int stringh = 2131233782;
	public static int stringi = 2131233783;
	public static int stringj = 2131233784;
	public static int stringk = 2131233839;
	public static int stringl = 2131233842;
	public static int stringm = 2131234247;
	public static int stringn = 2131234256;
	public static int stringo = 2131234258;
	public static int stringp = 2131234261;
	public static int stringq = 2131234262;
	public static int stringr = 2131234280;
	public static int strings = 2131234286;
	public static int stringt = 2131234302;
	public static int stringu = 2131234303;
	public static int stringv = 2131234308;
	public static int stringw = 2131234565;
	public static int stringx = 2131234566;
	public static int stringy = 2131234567;
	public static int stringz = 2131234568;
	/**
	 * The uppercase names continue the rising sequence rather than preceding it: stringA's
	 * 2131234590 is larger than stringz's 2131234568.
	 */
	public static int stringA = 2131234590;
	public static int stringB = 2131234591;
	public static int stringC = 2131234594;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int accessibilityCollapseAction = com.calnono.one.pl.app.R.string.accessibility_collapse_action;
	/**
	 * These names pair up: CollapseAction with Collapsed, ExpandAction with Expanded, and Selected
	 * with NotSelected. All six read R.string, and each copies its R value once, when StringIds
	 * initializes.
	 */
	public static int accessibilityCollapsed = com.calnono.one.pl.app.R.string.accessibility_collapsed;
	public static int accessibilityExpandAction = com.calnono.one.pl.app.R.string.accessibility_expand_action;
	public static int accessibilityExpanded = com.calnono.one.pl.app.R.string.accessibility_expanded;
	public static int accessibilityNotSelected = com.calnono.one.pl.app.R.string.accessibility_not_selected;
	public static int accessibilitySelected = com.calnono.one.pl.app.R.string.accessibility_selected;
	/**
	 * Snake_case fields such as activate_card read the R entry of the same name, while camelCase
	 * fields such as alertIcon read the snake_case form alert_icon. Mixed names like
	 * generic_link_seeMap read generic_link_see_map, so finding a field's R entry means converting
	 * its camelCase parts.
	 */
	public static int activate_card = com.calnono.one.pl.app.R.string.activate_card;
	/**
	 * Unlike the R.string reads around it, alertIcon reads R.drawable, so its value is a drawable
	 * id and belongs in drawable lookups, not text lookups.
	 */
	public static int alertIcon = com.calnono.one.pl.app.R.drawable.alert_icon;
	public static int alias_update_error = com.calnono.one.pl.app.R.string.alias_update_error;
	public static int alias_update_success = com.calnono.one.pl.app.R.string.alias_update_success;
	public static int app_information = com.calnono.one.pl.app.R.string.app_information;
	public static int app_permissions = com.calnono.one.pl.app.R.string.app_permissions;
	public static int app_settings_section_title = com.calnono.one.pl.app.R.string.app_settings_section_title;
	public static int autopay_consent = com.calnono.one.pl.app.R.string.autopay_consent;
	/**
	 * bankCard is another R.drawable read among the strings, holding the drawable id of bank_card.
	 */
	public static int bankCard = com.calnono.one.pl.app.R.drawable.bank_card;
	public static int before_login_section_title = com.calnono.one.pl.app.R.string.before_login_section_title;
	public static int biometric_security = com.calnono.one.pl.app.R.string.biometric_security;
	public static int cancelSubscriptionAlert = com.calnono.one.pl.app.R.string.cancel_subscription_alert;
	public static int cancelSubscriptionButton = com.calnono.one.pl.app.R.string.cancel_subscription_button;
	public static int cancelSubscriptionMessage = com.calnono.one.pl.app.R.string.cancel_subscription_message;
	public static int cancelSubscriptionTitle = com.calnono.one.pl.app.R.string.cancel_subscription_title;
	public static int cardPlaceholder = com.calnono.one.pl.app.R.string.card_placeholder;
	/**
	 * The five card_state fields each read an R.string entry named card_state_ plus the same
	 * suffix. A new field of this kind compiles only once the matching R.string entry exists.
	 */
	public static int card_state_issued = com.calnono.one.pl.app.R.string.card_state_issued;
	public static int card_state_locked = com.calnono.one.pl.app.R.string.card_state_locked;
	public static int card_state_pending_active = com.calnono.one.pl.app.R.string.card_state_pending_active;
	public static int card_state_replacement = com.calnono.one.pl.app.R.string.card_state_replacement;
	public static int card_state_temp_locked = com.calnono.one.pl.app.R.string.card_state_temp_locked;
	public static int card_theft = com.calnono.one.pl.app.R.string.card_theft;
	public static int cards_commom_lg_comment = com.calnono.one.pl.app.R.string.cards_commom_lg_comment;
	public static int cards_detail_title = com.calnono.one.pl.app.R.string.cards_detail_title;
	public static int change_pin = com.calnono.one.pl.app.R.string.change_pin;
	public static int closeDescription = com.calnono.one.pl.app.R.string.close_description;
	/**
	 * closeToCreditLimit, overCreditLimit and veryCloseToCreditLimit each come as a Title and
	 * Subtitle pair. All six read snake_case R.string entries, for example
	 * close_to_credit_limit_subtitle for closeToCreditLimitSubtitle.
	 */
	public static int closeToCreditLimitSubtitle = com.calnono.one.pl.app.R.string.close_to_credit_limit_subtitle;
	public static int closeToCreditLimitTitle = com.calnono.one.pl.app.R.string.close_to_credit_limit_title;
	public static int close_button_description = com.calnono.one.pl.app.R.string.close_button_description;
	public static int consents_menu_title = com.calnono.one.pl.app.R.string.consents_menu_title;
	public static int cookie_policy = com.calnono.one.pl.app.R.string.cookie_policy;
	/**
	 * defaultIcon, operativeFooterFirstItemIcon and warningIcon read R.string even though their
	 * names end in Icon, so their values are string ids. Only alertIcon, bankCard and
	 * placeholderIcon here are drawable ids.
	 */
	public static int defaultIcon = com.calnono.one.pl.app.R.string.default_icon;
	public static int defaultImage = com.calnono.one.pl.app.R.string.default_image;
	public static int dialogLeftButton = com.calnono.one.pl.app.R.string.dialog_left_button;
	public static int e_statement = com.calnono.one.pl.app.R.string.e_statement;
	public static int genericErrorMessage = com.calnono.one.pl.app.R.string.generic_error_message;
	public static int genericErrorTitle = com.calnono.one.pl.app.R.string.generic_error_title;
	public static int generic_link_seeMap = com.calnono.one.pl.app.R.string.generic_link_see_map;
	/**
	 * The id_0_remword names are used exactly as in R, numbers included. Because the list sorts
	 * them as text, 0, 176, 177, 271 and 284 appear in rising order.
	 */
	public static int id_0_remword_0_informative_article_read = com.calnono.one.pl.app.R.string.id_0_remword_0_informative_article_read;
	public static int id_0_remword_176_read_info_and_alerts = com.calnono.one.pl.app.R.string.id_0_remword_176_read_info_and_alerts;
	public static int id_0_remword_177_read_alerts = com.calnono.one.pl.app.R.string.id_0_remword_177_read_alerts;
	public static int id_0_remword_271_today = com.calnono.one.pl.app.R.string.id_0_remword_271_today;
	public static int id_0_remword_284_yesterday = com.calnono.one.pl.app.R.string.id_0_remword_284_yesterday;
	public static int imagePickerDescription = com.calnono.one.pl.app.R.string.image_picker_description;
	public static int key_change = com.calnono.one.pl.app.R.string.key_change;
	public static int marketing_consents = com.calnono.one.pl.app.R.string.marketing_consents;
	public static int networkErrorMessage = com.calnono.one.pl.app.R.string.network_error_message;
	public static int notification_and_communication_section_title = com.calnono.one.pl.app.R.string.notification_and_communication_section_title;
	public static int notifications = com.calnono.one.pl.app.R.string.notifications;
	/**
	 * The three operativeError fields read message, right_button and title entries. The
	 * genericError fields above read only a message and a title.
	 */
	public static int operativeErrorMessage = com.calnono.one.pl.app.R.string.operative_error_message;
	public static int operativeErrorRightButton = com.calnono.one.pl.app.R.string.operative_error_right_button;
	public static int operativeErrorTitle = com.calnono.one.pl.app.R.string.operative_error_title;
	public static int operativeFooterFirstItemIcon = com.calnono.one.pl.app.R.string.operative_footer_first_item_icon;
	public static int other_bank_consents = com.calnono.one.pl.app.R.string.other_bank_consents;
	public static int overCreditLimitSubtitle = com.calnono.one.pl.app.R.string.over_credit_limit_subtitle;
	public static int overCreditLimitTitle = com.calnono.one.pl.app.R.string.over_credit_limit_title;
	public static int partners_agreements_consent = com.calnono.one.pl.app.R.string.partners_agreements_consent;
	public static int personal_area_global_position_customization = com.calnono.one.pl.app.R.string.personal_area_global_position_customization;
	public static int personal_area_language = com.calnono.one.pl.app.R.string.personal_area_language;
	public static int personal_area_photo_theme = com.calnono.one.pl.app.R.string.personal_area_photo_theme;
	public static int personal_area_quick_balance = com.calnono.one.pl.app.R.string.personal_area_quick_balance;
	public static int personalization_menu_title = com.calnono.one.pl.app.R.string.personalization_menu_title;
	/**
	 * The seven photo_theme fields read R.string entries of the same name. They sit after
	 * personalization_menu_title because the field list follows case-sensitive ASCII order.
	 */
	public static int photo_theme_architecture = com.calnono.one.pl.app.R.string.photo_theme_architecture;
	public static int photo_theme_experiences = com.calnono.one.pl.app.R.string.photo_theme_experiences;
	public static int photo_theme_geographical = com.calnono.one.pl.app.R.string.photo_theme_geographical;
	public static int photo_theme_geometric_forms = com.calnono.one.pl.app.R.string.photo_theme_geometric_forms;
	public static int photo_theme_nature = com.calnono.one.pl.app.R.string.photo_theme_nature;
	public static int photo_theme_pets = com.calnono.one.pl.app.R.string.photo_theme_pets;
	public static int photo_theme_sport = com.calnono.one.pl.app.R.string.photo_theme_sport;
	/**
	 * placeholderIcon is the third and last R.drawable read in this holder, so it must go to a
	 * drawable lookup rather than a string lookup.
	 */
	public static int placeholderIcon = com.calnono.one.pl.app.R.drawable.placeholder_icon;
	public static int privacy = com.calnono.one.pl.app.R.string.privacy;
	public static int public_products = com.calnono.one.pl.app.R.string.public_products;
	public static int report_fraud = com.calnono.one.pl.app.R.string.report_fraud;
	/**
	 * All resourceId fields read R.string entries prefixed resource_id_.
	 * resourceIdCloseDescription reads resource_id_close_description, a separate entry from the
	 * close_description read by closeDescription, so the two fields can hold different ids.
	 */
	public static int resourceIdCardWithPan = com.calnono.one.pl.app.R.string.resource_id_card_with_pan;
	public static int resourceIdCloseDescription = com.calnono.one.pl.app.R.string.resource_id_close_description;
	public static int resourceIdCreditLabel = com.calnono.one.pl.app.R.string.resource_id_credit_label;
	public static int resourceIdDebitLabel = com.calnono.one.pl.app.R.string.resource_id_debit_label;
	public static int resourceIdFooterFirst = com.calnono.one.pl.app.R.string.resource_id_footer_first;
	public static int resourceIdFooterThird = com.calnono.one.pl.app.R.string.resource_id_footer_third;
	public static int resourceIdPrepaidLabel = com.calnono.one.pl.app.R.string.resource_id_prepaid_label;
	public static int resourceIdSelectedCardLabel = com.calnono.one.pl.app.R.string.resource_id_selected_card_label;
	/**
	 * The resourceIdShare fields cover Account, Amount, Card, Date and Header. The plain
	 * shareLabel below reads share_label, outside the resource_id_ prefix.
	 */
	public static int resourceIdShareAccount = com.calnono.one.pl.app.R.string.resource_id_share_account;
	public static int resourceIdShareAmount = com.calnono.one.pl.app.R.string.resource_id_share_amount;
	public static int resourceIdShareCard = com.calnono.one.pl.app.R.string.resource_id_share_card;
	public static int resourceIdShareDate = com.calnono.one.pl.app.R.string.resource_id_share_date;
	public static int resourceIdShareHeader = com.calnono.one.pl.app.R.string.resource_id_share_header;
	public static int resourceIdToolbarTitle = com.calnono.one.pl.app.R.string.resource_id_toolbar_title;
	/**
	 * The three resourceIdVerification fields form a Title, Description and Button set, each with
	 * its own resource_id_verification_ entry.
	 */
	public static int resourceIdVerificationButton = com.calnono.one.pl.app.R.string.resource_id_verification_button;
	public static int resourceIdVerificationDescription = com.calnono.one.pl.app.R.string.resource_id_verification_description;
	public static int resourceIdVerificationTitle = com.calnono.one.pl.app.R.string.resource_id_verification_title;
	public static int security_and_access_section_title = com.calnono.one.pl.app.R.string.security_and_access_section_title;
	public static int security_menu_title = com.calnono.one.pl.app.R.string.security_menu_title;
	public static int seeMap = com.calnono.one.pl.app.R.string.see_map;
	public static int shareLabel = com.calnono.one.pl.app.R.string.share_label;
	/**
	 * The signCard fields read sign_card_ entries. signature_key follows them because in ASCII
	 * order the uppercase C of signCard sorts before the lowercase a of signature.
	 */
	public static int signCardBackOfCard = com.calnono.one.pl.app.R.string.sign_card_back_of_card;
	public static int signCardBankNumbers = com.calnono.one.pl.app.R.string.sign_card_bank_numbers;
	public static int signCardSubtitle = com.calnono.one.pl.app.R.string.sign_card_subtitle;
	public static int signCardTitle = com.calnono.one.pl.app.R.string.sign_card_title;
	public static int signature_key = com.calnono.one.pl.app.R.string.signature_key;
	public static int stepCounter = com.calnono.one.pl.app.R.string.step_counter;
	public static int sydaFenTitle = com.calnono.one.pl.app.R.string.syda_fen_title;
	public static int tag_action_hint = com.calnono.one.pl.app.R.string.tag_action_hint;
	public static int toast_content_description = com.calnono.one.pl.app.R.string.toast_content_description;
	/**
	 * The totalizator fields split into Categories and Subcategories, each with an Accessibility
	 * and a Link entry, giving four R.string reads with matching snake_case names.
	 */
	public static int totalizatorCategoriesAccessibility = com.calnono.one.pl.app.R.string.totalizator_categories_accessibility;
	public static int totalizatorCategoriesLink = com.calnono.one.pl.app.R.string.totalizator_categories_link;
	public static int totalizatorSubcategoriesAccessibility = com.calnono.one.pl.app.R.string.totalizator_subcategories_accessibility;
	public static int totalizatorSubcategoriesLink = com.calnono.one.pl.app.R.string.totalizator_subcategories_link;
	/**
	 * These two fields keep a snake_case prefix with camelCase tails and read
	 * transaction_label_merchant_details and transaction_label_transaction_location respectively.
	 */
	public static int transaction_label_merchantDetails = com.calnono.one.pl.app.R.string.transaction_label_merchant_details;
	public static int transaction_label_transactionLocation = com.calnono.one.pl.app.R.string.transaction_label_transaction_location;
	public static int transactionsTitle = com.calnono.one.pl.app.R.string.transactions_title;
	public static int unlock_card = com.calnono.one.pl.app.R.string.unlock_card;
	public static int veryCloseToCreditLimitSubtitle = com.calnono.one.pl.app.R.string.very_close_to_credit_limit_subtitle;
	public static int veryCloseToCreditLimitTitle = com.calnono.one.pl.app.R.string.very_close_to_credit_limit_title;
	public static int warningIcon = com.calnono.one.pl.app.R.string.warning_icon;
	public static int way_of_communication = com.calnono.one.pl.app.R.string.way_of_communication;
	public static int welcomeSubtitle = com.calnono.one.pl.app.R.string.welcome_subtitle;
	public static int welcomeTitle = com.calnono.one.pl.app.R.string.welcome_title;
	/**
	 * widgetName is the last R read during StringIds' static initialization, since initializers
	 * run in textual order. No field here reads another, so that order changes no value.
	 */
	public static int widgetName = com.calnono.one.pl.app.R.string.widget_name;
	// (end of the names added for the importers)
}
