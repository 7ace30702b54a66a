/*
 * Maps each action kind to the JSON tag that names it and to the ParcelableTarget class that
 * models it. Each constant pairs a tag string with a class, which getActionTag and getActionClass
 * return. fromAction converts a constant of the action2 ActionType enum to the constant with the
 * same name here. Tags are set per constant, not derived from the name, so repeatOperation and
 * showFaqAction do not follow their constant names.
 */
package eu.pelravex.vas.action3;

import app.webapp.WebAppAction;

import eu.pelravex.vas.action.LoadActionRequest;
import eu.pelravex.vas.action2.DoNothingAction;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.article.ArticlesMenuItem;
import eu.pelravex.vas.article.FaqMenuItem;
import eu.pelravex.vas.article2.ArticleAction;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.cache.ClearCommandCacheCommand;
import eu.pelravex.vas.categories.CategoryFilter;
import eu.pelravex.vas.categories.PlacesCategoryFilter;
import eu.pelravex.vas.contact.EmailParams;
import eu.pelravex.vas.contact.PhoneNumberParams;
import eu.pelravex.vas.contact.SmsParams;
import eu.pelravex.vas.embapp.SelectEmbAppStateImpl;
import eu.pelravex.vas.field.FillFormOperation;
import eu.pelravex.vas.product.ShowProductDetailsAction;
import eu.pelravex.vas.location2.ShowLocationsAction;
import eu.pelravex.vas.menu2.ShowMenuAction;
import eu.pelravex.vas.messages.MessageBox;
import eu.pelravex.vas.sendresponse.SendResponseData;
import eu.pelravex.vas.navigation.ActivityIntentRequest;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;
import eu.pelravex.vas.offer2.ShowOfferAction;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.profile.FillProfileRequestData;
import eu.pelravex.vas.staticcache.ClearStaticContentRequest;
import eu.pelravex.vas.terms.TermsBox;
import eu.pelravex.vas.web.WebPageData;

import app.accountlinking.OuterAccountLinkingAction;

public enum ActionType
{
	/**
	 * Declaration order sets each constant's ordinal and the order of VALUES.
	 */
	CLOSE_WINDOW("closeWindowAction", CloseWindowAction.class),
	
	CLEAR_STATIC_CONTENT("clearStaticContentAction", ClearStaticContentRequest.class),
	
	CLEAR_COMMAND_CACHE("clearCommandCacheAction", ClearCommandCacheCommand.class),
	
	CLEAR_CART("clearCartAction", ClearCartAction.class),
	
	DO_NOTHING("doNothingAction", DoNothingAction.class),
	
	FILL_FORM("fillFormAction", FillFormOperation.class),
	
	FILL_PROFILE("fillProfileAction", FillProfileRequestData.class),
	
	LOAD_ACTION("loadAction", LoadActionRequest.class),
	
	MESSAGE_BOX("messageBoxAction", MessageBox.class),

	OPEN_EMB_APP("openEmbAppAction", OpenEmbAppAction.class),

	ORDER_PRODUCT("orderProductAction", OrderProduct.class),
	
	OUTER_ACCOUNT_LINKING("outerAccountLinkingAction", OuterAccountLinkingAction.class),
	
	PRODUCT_CODE_SCAN("productCodeScanAction", ProductCodeScanAction.class),
	
	REPEAT_OPERATION("repeatOperation", RepeatOperationAction.class),
	
	SELECT_EMB_APP("selectEmbAppAction", SelectEmbAppStateImpl.class),
	
	SEND_RESPONSE("sendResponseAction", SendResponseData.class),
	
	SHOW_MENU("showMenuAction", ShowMenuAction.class),
	
	SHOW_CATEGORY("showCategoryAction", CategoryFilter.class),
	
	SHOW_PLACES_CATEGORY("showPlacesCategoryAction", PlacesCategoryFilter.class),
	
	SHOW_PRODUCT_DETAILS("showProductDetailsAction", ShowProductDetailsAction.class),
	
	SHOW_LOCATIONS("showLocationsAction", ShowLocationsAction.class),
	
	SHOW_WINDOW("showWindowAction", WindowDescriptorImpl.class),
	
	SHOW_ACTIVITY("showActivityAction", ActivityIntentRequest.class),
	
	SHOW_WEB_PAGE("showWebPageAction", WebPageData.class),
	
	SHOW_PHONE("showPhoneAction", PhoneNumberParams.class),
	
	SHOW_SMS("showSmsAction", SmsParams.class),
	
	SHOW_EMAIL("showEmailAction", EmailParams.class),
	
	SHOW_ARTICLES("showArticlesAction", ArticlesMenuItem.class),
	
	SHOW_FAQ_LIST("showFaqAction", FaqMenuItem.class),
	
	SHOW_ARTICLE("showArticleAction", ArticleAction.class),
	
	TERMS_BOX("termsBoxAction", TermsBox.class),
	
	WARNING_ACTION("warningAction", WarningAction.class),
	
	SHOW_OFFER("showOfferAction", ShowOfferAction.class),
	
	WEB_APP("webAppAction", WebAppAction.class),
	
	LOGIN("loginAction", LoginRequest.class);

	/**
	 * values() returns a new array on each call. This field holds one array, built when the enum
	 * loads and shared by all callers.
	 */
	public static final ActionType[] VALUES = values();

	/**
	 * Matches on the constant name through valueOf, not on the tag. For example, action2
	 * SHOW_OFFER maps to SHOW_OFFER here. A name with no constant here makes valueOf throw
	 * IllegalArgumentException, so renaming a constant on only one side breaks this lookup.
	 */
	public static ActionType fromAction(eu.pelravex.vas.action2.ActionType action)
	{
		return ActionType.valueOf(action.name());
	}

	/**
	 * Identifier for this action in JSON, separate from name().
	 */
	private final String actionTag;
	/**
	 * The bound requires every class listed in the constants to be a ParcelableTarget.
	 */
	private final Class<? extends ParcelableTarget> actionClass;

	private ActionType(String actionTag, Class<? extends ParcelableTarget> actionClass)
	{
		this.actionTag = actionTag;
		this.actionClass = actionClass;
	}

	public Class<? extends ParcelableTarget> getActionClass()
	{
		return actionClass;
	}

	public String getActionTag()
	{
		return actionTag;
	}
}
