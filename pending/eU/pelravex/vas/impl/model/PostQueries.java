/*
 * Enumerates the post operations a client can issue, pairing each with the name sent for it and
 * the access levels allowed to call it. Three flags (location, embedded-app context and place
 * context) default to false and are switched on per constant by overriding methods. Lookups from a
 * received name go through findByQueryName, which scans a cached copy of values(). Parceling
 * relies on ParcelUtils.writeEnum paired with PostQueriesCreator. Names are matched exactly, so a
 * constant's Java name and its wire name are not interchangeable.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.access.AccessLevel;
import eu.pelravex.vas.operations.QueryDefinition;

import java.util.Collection;
import java.util.List;

import unnamed.AccessLevelLists;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PostQueriesCreator;

public enum PostQueries implements QueryDefinition {
    /**
     * The only constant whose level list is built inline; the other constants take a shared
     * AccessLevelLists constant.
     */
    HELLO("Hello", AccessLevelLists.of(AccessLevel.GUEST, AccessLevel.ANONYMOUS, AccessLevel.REGISTERED, AccessLevel.AUTHENTICATED)),
    AUTHENTICATE("Authenticate", AccessLevelLists.AUTHENTICATE_LEVELS),
    REGISTER("Register", AccessLevelLists.REGISTER_LEVELS),
    /**
     * Shares REGISTER_LEVELS with REGISTER, so both are callable at the same levels.
     */
    LOGIN("Login", AccessLevelLists.REGISTER_LEVELS),
    /**
     * Constants with a body are anonymous subclasses of PostQueries, so getClass() on them is not
     * PostQueries.class; use getDeclaringClass() when comparing types. This one turns on all three
     * flags, as do PLACE_AND_SUBMIT_NEW_ORDER, UNPLACE_ORDER, UPDATE_CART, PLACE_NEW_ORDER,
     * PRE_ORDER, VERIFY_PRODUCT_PARAMS, FILTER_VALIDATION and SET_CATEGORIES_VISIBILITY.
     */
    PLACE_ORDER("PlaceOrder", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Turns on only the embedded-app context flag; location and place context keep their false
     * defaults.
     */
    SUBMIT_ORDER("SubmitOrder", AccessLevelLists.SUBMIT_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Needs only embedded-app context, yet shares PLACE_ORDER_LEVELS with PLACE_ORDER, which
     * requires all three contexts.
     */
    PROCEED_PRE_ORDER("ProceedPreOrder", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    PLACE_AND_SUBMIT_NEW_ORDER("PlaceAndSubmitNewOrder", AccessLevelLists.SUBMIT_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    UNPLACE_ORDER("UnplaceOrder", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    UPDATE_CART("UpdateCart", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    SET_ORDER_PAYMENT_METHOD("SetOrderPaymentMethod", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Requires location and embedded-app context but leaves place context false, as do
     * ADD_PRODUCT_TO_FAVOURITES and ADD_WINDOW_TO_FAVOURITES.
     */
    CLEAR_CART("ClearCart", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    SET_ORDER_DELIVERY("SetOrderDelivery", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    SET_ORDER_BILLING_ADDRESS("SetOrderBillingAddress", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    ADD_PRODUCT_COMMENT("AddProductComment", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    UPDATE_PRODUCT_COMMENT("UpdateProductComment", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    DELETE_PRODUCT_COMMENT("DeleteProductComment", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Has no body, so all three flags stay false.
     */
    REPORT_ERROR("ReportError", AccessLevelLists.REPORT_ERROR_LEVELS),
    SET_CREDENTIAL("SetCredential", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    CANCEL_ORDER("CancelOrder", AccessLevelLists.SUBMIT_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    DROP_ORDER("DropOrder", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    UPDATE_ADDRESS("UpdateAddress", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    UPDATE_PROFILE("UpdateProfile", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    DELETE_ADDRESS("DeleteAddress", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    /**
     * The wire name's word order differs from the constant:
     * findByQueryName("SolveLinkItemsCaptcha") finds this constant, while
     * "SOLVE_CAPTCHA_LINK_ITEMS" returns null.
     */
    SOLVE_CAPTCHA_LINK_ITEMS("SolveLinkItemsCaptcha", AccessLevelLists.REGISTER_LEVELS),
    SYNC_LOCAL_ITEMS("SyncLocalItems", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    ADD_LOYALTY_CARD("AddLoyaltyCard", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    SET_DEFAULT_DELIVERY_ADDRESS("SetDefaultDeliveryAddress", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    SET_DEFAULT_BILLING_ADDRESS("SetDefaultBillingAddress", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    ADD_PRODUCT_TO_FAVOURITES("AddProductToFavourites", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    ADD_WINDOW_TO_FAVOURITES("AddWindowToFavourites", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Here too the wire name is RemoveFavouriteItem, not a spelling of the constant name.
     */
    REMOVE_ITEM_FROM_FAVOURITES("RemoveFavouriteItem", AccessLevelLists.REGISTER_LEVELS),
    RESET_PASSWORD("ResetPassword", AccessLevelLists.REGISTER_LEVELS),
    SEND_RESPONSE("SendResponse", AccessLevelLists.REPORT_ERROR_LEVELS),
    PLACE_NEW_ORDER("PlaceNewOrder", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    SET_ORDER_DISCOUNTS("SetOrderDiscounts", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    SAVE_DYNAMIC_FORM("SaveDynamicForm", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * LINK_OUTER_ACCOUNT and UNLINK_OUTER_ACCOUNT both use AUTHENTICATE_LEVELS and need only
     * embedded-app context.
     */
    LINK_OUTER_ACCOUNT("LinkOuterAccount", AccessLevelLists.AUTHENTICATE_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    PRE_ORDER("PreOrder", AccessLevelLists.PLACE_ORDER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    VERIFY_PRODUCT_PARAMS("VerifyProductParams", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    FILTER_VALIDATION("FilterValidation", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Declares the same three overrides as PLACE_ORDER in a different order; the order of
     * overriding methods has no effect.
     */
    SET_CATEGORIES_VISIBILITY("SetCategoriesVisibility", AccessLevelLists.REGISTER_LEVELS) {
        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    NOTIFY_PAYMENT_EXECUTION("NotifyPaymentExecution", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    CHECK_ORDER_STATUS("CheckOrderStatus", AccessLevelLists.SUBMIT_ORDER_LEVELS),
    UNLINK_OUTER_ACCOUNT("UnlinkOuterAccount", AccessLevelLists.AUTHENTICATE_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    FINISH_ONGOING_ORDER("FinishOngoingOrder", AccessLevelLists.SUBMIT_ORDER_LEVELS) {
        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    ACCEPT_TERMS("AcceptTerms", AccessLevelLists.REGISTER_LEVELS),
    /**
     * Shares REPORT_ERROR_LEVELS with REPORT_ERROR and SEND_RESPONSE.
     */
    LOGOUT("Logout", AccessLevelLists.REPORT_ERROR_LEVELS)
    ;

    /**
     * Set once by the constructor and read through getSupportedLevels; constants passing the same
     * AccessLevelLists field, such as REGISTER and LOGIN, hold the very same list instance.
     */
    private List<AccessLevel> levels;
    private String queryName;
    /**
     * values() returns a fresh array on every call, and caching it once avoids that cost for each
     * lookup; getValues hands out this same instance.
     */
    private static final PostQueries[] VALUES = values();
    public static final Parcelable.Creator<PostQueries> CREATOR = new PostQueriesCreator();

    public static PostQueries[] getValues() {
        return VALUES;
    }

    /**
     * Enum constructors run once per constant during class initialisation, before VALUES and
     * CREATOR are assigned.
     */
    PostQueries(String queryName, List<AccessLevel> levels) {
        this.queryName = queryName;
        this.levels = levels;
    }

    /**
     * Linear, case-sensitive scan in declaration order; returns null when no wire name matches,
     * including for null input, since equals(null) is false.
     */
    static QueryDefinition findByQueryName(String queryString) {
        for (PostQueries definition : VALUES) {
            if (definition.queryName.equals(queryString)) {
                return definition;
            }
        }
        return null;
    }

    public List<AccessLevel> getSupportedLevels() {
        return levels;
    }

    /**
     * Defined through getSupportedLevels, so both report the same list.
     */
    @Override
    public Collection<AccessLevel> getAccessLevels() {
        return getSupportedLevels();
    }

    /**
     * Returns the wire name rather than name(); this is the value findByQueryName compares
     * against.
     */
    @Override
    public String getName() {
        return queryName;
    }

    /**
     * Defaults for every constant that does not override the respective method.
     */
    @Override
    public boolean isLocationRequired() {
        return false;
    }

    @Override
    public boolean isEmbAppContextRequired() {
        return false;
    }

    @Override
    public boolean isPlaceContextRequired() {
        return false;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to ParcelUtils.writeEnum; CREATOR, a PostQueriesCreator, reads the value back,
        // so the two must stay in step.
        ParcelUtils.writeEnum(dest, this);
    }
}
