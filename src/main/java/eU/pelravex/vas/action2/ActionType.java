/*
 * Enumerates the action kinds, serialized as JSON through the @Json annotation. Each kind says
 * whether it blocks. Seven constants override isBlocking to return false: DO_NOTHING, LOAD_ACTION,
 * CLEAR_STATIC_CONTENT, CLEAR_COMMAND_CACHE, CLEAR_CART, SEND_RESPONSE and REPEAT_OPERATION. All
 * other constants inherit true.
 */
package eu.pelravex.vas.action2;

import eu.pelravex.vas.model.json.Json;

@Json
public enum ActionType {
    SHOW_WINDOW,
    SHOW_ACTIVITY,
    CLOSE_WINDOW,
    SHOW_WEB_PAGE,
    SHOW_PHONE,
    SHOW_SMS,
    SHOW_EMAIL,
    DO_NOTHING {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    OPEN_EMB_APP,
    SHOW_MENU,
    SHOW_CATEGORY,
    SHOW_PLACES_CATEGORY,
    LOAD_ACTION {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    SHOW_PRODUCT_DETAILS,
    PRODUCT_CODE_SCAN,
    MESSAGE_BOX,
    SHOW_LOCATIONS,
    FILL_PROFILE,
    WARNING_ACTION,
    CLEAR_STATIC_CONTENT {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    CLEAR_COMMAND_CACHE {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    CLEAR_CART {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    SEND_RESPONSE {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    TERMS_BOX,
    FILL_FORM,
    OUTER_ACCOUNT_LINKING,
    ORDER_PRODUCT,
    SHOW_ARTICLES,
    SHOW_ARTICLE,
    SELECT_EMB_APP,
    SHOW_OFFER,
    LOGIN,
    SHOW_FAQ_LIST,
    REPEAT_OPERATION {
        @Override
        public boolean isBlocking() {
            return false;
        }
    },
    WEB_APP;

    /**
     * Constants with their own body are anonymous subclasses, so for them getClass() is not
     * ActionType.class. Use getDeclaringClass() when the enum type itself is needed.
     */
    public boolean isBlocking() {
        return true;
    }
}
