/*
 * Enumerates the actions the client can request, pairing each constant with the query name it is
 * sent and looked up under and the list of access levels allowed to use it. Four boolean flags
 * default to false in the enum body, and each constant's own body overrides some of them to true,
 * so a constant's flag set is read from its body rather than from a shared table. fromQueryName
 * turns an incoming name back into a constant. Each constant parcels itself through
 * ParcelUtils.writeEnum, and CREATOR reads it back through EnumParcelCreator.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.auth.Level;
import eu.pelravex.vas.query.NamedItem;
import eu.pelravex.vas.util.EnumParcelCreator;

import java.util.List;

import static eu.pelravex.vas.auth.AccessLevels.all;
import static eu.pelravex.vas.auth.AccessLevels.anonymousAndAuthenticated;
import static eu.pelravex.vas.auth.AccessLevels.anonymousAndUp;
import static eu.pelravex.vas.auth.AccessLevels.authenticatedOnly;
import static eu.pelravex.vas.auth.AccessLevels.of;
import static eu.pelravex.vas.auth.AccessLevels.registeredAndUp;
import static eu.pelravex.vas.auth.Level.ANONYMOUS;
import static eu.pelravex.vas.auth.Level.AUTHENTICATED;
import static eu.pelravex.vas.auth.Level.GUEST;
import static eu.pelravex.vas.auth.Level.REGISTERED;

public enum ActionType implements NamedItem {

	/**
	 * Builds its level list inline from all four imported Level constants instead of taking one of
	 * the shared AccessLevels lists the other constants use.
	 */
	HELLO("Hello", of(GUEST, ANONYMOUS, REGISTERED, AUTHENTICATED)),
	AUTHENTICATE("Authenticate", registeredAndUp),
	REGISTER("Register", anonymousAndUp),
	LOGIN("Login", anonymousAndUp),
	/**
	 * Overrides all four flags to true; PLACE_AND_SUBMIT_NEW_ORDER, UNPLACE_ORDER, UPDATE_CART,
	 * PLACE_NEW_ORDER and PRE_ORDER follow the same pattern.
	 */
	PLACE_ORDER("PlaceOrder", anonymousAndAuthenticated) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean check() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},

	/**
	 * Only hasPending is overridden, so isSet, isEnabled and check keep their false defaults.
	 */
	SUBMIT_ORDER("SubmitOrder", authenticatedOnly) {
		public boolean hasPending() {
			return true;
		}
	},
	PROCEED_PRE_ORDER("ProceedPreOrder", anonymousAndAuthenticated) {
		public boolean hasPending() {
			return true;
		}
	},
	PLACE_AND_SUBMIT_NEW_ORDER("PlaceAndSubmitNewOrder", authenticatedOnly) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean check() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	UNPLACE_ORDER("UnplaceOrder", anonymousAndUp) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean check() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	UPDATE_CART("UpdateCart", anonymousAndUp) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean check() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	SET_ORDER_PAYMENT_METHOD("SetOrderPaymentMethod", anonymousAndAuthenticated) {
		public boolean hasPending() {
			return true;
		}
	},
	/**
	 * Set, enabled and pending, but check() stays false.
	 */
	CLEAR_CART("ClearCart", anonymousAndUp) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	SET_ORDER_DELIVERY("SetOrderDelivery", anonymousAndAuthenticated) {
		public boolean hasPending() {
			return true;
		}
	},
	SET_ORDER_BILLING_ADDRESS("SetOrderBillingAddress", anonymousAndAuthenticated) {
		public boolean hasPending() {
			return true;
		}
	},
	ADD_PRODUCT_COMMENT("AddProductComment", anonymousAndUp) {
		public boolean hasPending() {
			return true;
		}
	},
	UPDATE_PRODUCT_COMMENT("UpdateProductComment", anonymousAndUp) {
		public boolean hasPending() {
			return true;
		}
	},
	DELETE_PRODUCT_COMMENT("DeleteProductComment", anonymousAndUp) {
		public boolean hasPending() {
			return true;
		}
	},

	/**
	 * Has no body, so all four flags stay false; the same holds for every constant declared
	 * without braces.
	 */
	REPORT_ERROR("ReportError", all),

	SET_CREDENTIAL("SetCredential", authenticatedOnly),
	CANCEL_ORDER("CancelOrder", authenticatedOnly) {
		public boolean hasPending() {
			return true;
		}
	},
	DROP_ORDER("DropOrder", anonymousAndUp) {
		public boolean hasPending() {
			return true;
		}
	},
	UPDATE_ADDRESS("UpdateAddress", authenticatedOnly),
	UPDATE_PROFILE("UpdateProfile", authenticatedOnly),
	DELETE_ADDRESS("DeleteAddress", authenticatedOnly),
	SOLVE_CAPTCHA_LINK_ITEMS("SolveLinkItemsCaptcha", anonymousAndUp),

	SYNC_LOCAL_ITEMS("SyncLocalItems", authenticatedOnly),
	SYNC_SINGLE_LOCAL_ITEM("SyncSingleLocalItem", authenticatedOnly),
	ADD_LOYALTY_CARD("AddLoyaltyCard", authenticatedOnly),

	SET_DEFAULT_DELIVERY_ADDRESS("SetDefaultDeliveryAddress", authenticatedOnly),
	SET_DEFAULT_BILLING_ADDRESS("SetDefaultBillingAddress", authenticatedOnly),

	/**
	 * Enabled and pending only: isSet and check stay false, as for ADD_WINDOW_TO_FAVOURITES below.
	 */
	ADD_PRODUCT_TO_FAVOURITES("AddProductToFavourites", anonymousAndUp) {
		public boolean isEnabled() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	ADD_WINDOW_TO_FAVOURITES("AddWindowToFavourites", anonymousAndUp) {
		public boolean isEnabled() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	REMOVE_ITEM_FROM_FAVOURITES("RemoveFavouriteItem", anonymousAndUp),

	RESET_PASSWORD("ResetPassword", anonymousAndUp),

	SEND_RESPONSE("SendResponse", all),

	PLACE_NEW_ORDER("PlaceNewOrder", anonymousAndAuthenticated) {
		public boolean isSet() {
			return true;
		}
		public boolean isEnabled() {
			return true;
		}
		public boolean check() {
			return true;
		}
		public boolean hasPending() {
			return true;
		}
	},
	SET_ORDER_DISCOUNTS("SetOrderDiscounts", anonymousAndAuthenticated) {
		public boolean hasPending() {
			return true;
		}
	},

	SAVE_DYNAMIC_FORM("SaveDynamicForm", anonymousAndUp) {
		public boolean hasPending() {
			return true;
		}
	},

	LINK_OUTER_ACCOUNT("LinkOuterAccount", registeredAndUp) {

		@Override
		public boolean hasPending() {
			return true;
		}
	},

	PRE_ORDER("PreOrder", anonymousAndAuthenticated) {

		@Override
		public boolean isSet() {
			return true;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean check() {
			return true;
		}

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	/**
	 * Enabled, check() and pending, but not set.
	 */
	VERIFY_PRODUCT_PARAMS("VerifyProductParams", anonymousAndUp) {
		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean check() {
			return true;
		}

		@Override
		public boolean hasPending() {
			return true;
		}
	},

	/**
	 * Same flag set as VERIFY_PRODUCT_PARAMS, with isEnabled, check and hasPending true and isSet
	 * false; SET_CATEGORIES_VISIBILITY below repeats it.
	 */
	FILTER_VALIDATION("FilterValidation", anonymousAndUp) {
		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean check() {
			return true;
		}

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	SET_CATEGORIES_VISIBILITY("SetCategoriesVisibility", anonymousAndUp) {
		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public boolean check() {
			return true;
		}

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	NOTIFY_PAYMENT_EXECUTION("NotifyPaymentExecution", authenticatedOnly),
	CHECK_ORDER_STATUS("CheckOrderStatus", authenticatedOnly),
	UNLINK_OUTER_ACCOUNT("UnlinkOuterAccount", registeredAndUp) {

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	FINISH_ONGOING_ORDER("FinishOngoingOrder", authenticatedOnly) {

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	SET_INVOICE_DATA("SetInvoiceData", authenticatedOnly) {

		@Override
		public boolean hasPending() {
			return true;
		}
	},
	ACCEPT_TERMS("AcceptTerms", anonymousAndUp),
	LOGOUT("Logout", all),

	/**
	 * The query name here does not follow the constant's name, so fromQueryName matches only this
	 * exact string and never a spelling derived from REMOVE_PERSONAL_SUGGESTION.
	 */
	REMOVE_PERSONAL_SUGGESTION("RemoveDorveRa", registeredAndUp){
		@Override
		public boolean hasPending() {
			return true;
		}
	};

	/**
	 * Cached once because values() returns a fresh copy of the array on each call; fromQueryName
	 * scans this copy instead.
	 */
	private static final ActionType[] VALUES = values();
	
	/**
	 * Serves both as the key fromQueryName matches and as the value getName returns.
	 */
	private String queryName;
	/**
	 * Holds the reference passed in, so constants given the same AccessLevels field share one list
	 * object, and getLevels hands that object out as is.
	 */
	private List<Level> supportedLevels;

	ActionType(String queryName, List<Level> supportedLevels) {
		this.queryName = queryName;
		this.supportedLevels = supportedLevels;
	}

	public boolean check() {
		return false;
	}

	/**
	 * Scans in declaration order with a case-sensitive match and returns the first constant whose
	 * query name equals the argument, or null when none does. A null argument also yields null,
	 * because String.equals(null) is false. Example: "UpdateCart" returns UPDATE_CART, while
	 * "updatecart" returns null.
	 */
	static NamedItem fromQueryName(String queryName) {
		for (ActionType action : VALUES) {
			if (action.queryName.equals(queryName)) {
				return action;
			}
		}
		return null;
	}

	@Override
	public boolean isSet() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	/**
	 * Reads constants back from a Parcel, so it has to stay in step with the format
	 * ParcelUtils.writeEnum produces in writeToParcel.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ActionType> CREATOR = new EnumParcelCreator<>(ActionType.class);

	/**
	 * Returns 0, declaring no file descriptors among the parcelled contents.
	 */
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean hasPending() {
		return false;
	}

	/**
	 * Returns the query name, not the enum's name(); the two are spelled differently, so
	 * UPDATE_CART gives "UpdateCart".
	 */
	@Override
	public String getName() {
		return queryName;
	}

	@Override
	public List<Level> getLevels() {
		return supportedLevels;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeEnum(dest, this);
	}
}
