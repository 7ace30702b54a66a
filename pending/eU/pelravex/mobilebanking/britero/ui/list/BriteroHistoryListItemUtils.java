/*
 * Styles and binds the rows of a history list, and wires up their context menu and detail
 * navigation. For each row, a caller first picks the background with setAmountBackground or
 * setStatusBackground, and that call records the row's kind in the static lastItemType. bindText
 * and bindAmountText then read that kind through getTextColor and getAmountColor to color the
 * text, so the background call has to come first on every row. The other methods add context menu
 * entries, store a HistoryItemData in the object store, or launch a details window for a result.
 */
package eu.pelravex.mobilebanking.britero.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.data.LogicObject;
import eu.pelravex.mobilebanking.logic.ObjectType;

import java.math.BigDecimal;

import pl.britero.libs.R;

import unnamed.WindowHost;
import unnamed.TextViewUtils;
import unnamed.ResourceUtils;
import unnamed.HistoryItemData;
import unnamed.DetailsMenuClickListener;
import unnamed.PdfConfirmationMenuClickListener;

public class BriteroHistoryListItemUtils {
    /**
     * Item ids of the two context menu entries, both added in group 100 with order 0.
     */
    protected static final int MENU_DETAILS_ID = 601;
    protected static final int MENU_PDF_ID = 602;
    /**
     * Kind of the most recently styled row, shared by every list in the process. It is null until
     * a background method runs, and each later call overwrites it, so text colors follow whichever
     * background call came last.
     */
    private static Type lastItemType;

    enum Type {
        Income,
        Outgoings,
        Future,
        Executed,
        NonExecuted
    }

    public static final String EXECUTED_STATUS = "Executed";
    public static final String NON_EXECUTED_STATUS = "NonExecuted";
    public static final String FUTURE_STATUS = "Future";

    public static void showDetails(WindowHost mgr, String parameter, ObjectType type) {
        launchDetailsWindow(mgr, parameter, type);
    }

    /**
     * Opens no window: it only puts a HistoryItemData for parameter into the object store.
     */
    public static void showItem(WindowHost mgr, String parameter, ObjectType type) {
        registerItemWindow(mgr, parameter, type);
    }

    public static void setAmountBackground(BigDecimal amount, View convertView, int id) {
        Context context = convertView.getContext();
        int drawableId = 0;
        // A zero amount counts as income, so 0.00 takes this branch, while a null or negative
        // amount is styled as outgoing. Income rows get the wider padding on the left (20 against
        // 6), and outgoing rows get it on the right.
        if (amount != null && amount.doubleValue() >= 0) {
            drawableId = R.attr.acc_history_income_item_background;
            convertView.setPadding(20, 10, 6, 0);
            lastItemType = Type.Income;
        } else {
            drawableId = R.attr.history_item_white_selector;
            convertView.setPadding(6, 10, 20, 0);
            lastItemType = Type.Outgoings;
        }
        // View.setBackground exists only from API 16, so older releases use setBackgroundDrawable
        // with the same drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            convertView.findViewById(id)
                    .setBackground(ResourceUtils.getAttrDrawable(context, drawableId));
        } else {
            convertView.findViewById(id)
                    .setBackgroundDrawable(ResourceUtils.getAttrDrawable(context, drawableId));
        }
    }

    public static void setStatusBackground(BigDecimal amount, View convertView, int id, String status) {
        Context context = convertView.getContext();
        int drawableId = 0;
        // A non-null status decides on its own and the amount is ignored. Matching against the
        // three constants is exact and case-sensitive, and any other text is styled as outgoing.
        if (status != null) {
            if (status.equals(EXECUTED_STATUS)) {
                drawableId = R.attr.pending_operation_executed;
                lastItemType = Type.Executed;
            } else if (status.equals(NON_EXECUTED_STATUS)) {
                drawableId = R.attr.pending_operation_non_executed;
                lastItemType = Type.NonExecuted;
            } else if (status.equals(FUTURE_STATUS)) {
                drawableId = R.attr.pending_operation_future;
                lastItemType = Type.Future;
            } else {
                drawableId = R.attr.history_item_white_selector;
                lastItemType = Type.Outgoings;
            }
            convertView.setPadding(6, 10, 20, 0);
        } else {
            // With no status, only a non-negative amount changes anything. For a null or negative
            // amount, drawableId stays 0, the padding is untouched and lastItemType keeps the
            // previous row's value.
            if (amount != null && amount.doubleValue() >= 0) {
                drawableId = R.attr.acc_history_income_item_background;
                convertView.setPadding(20, 10, 6, 0);
                lastItemType = Type.Income;
            }
        }
        if (Build.VERSION.SDK_INT >= 16) {
            convertView.findViewById(id)
                    .setBackground(ResourceUtils.getAttrDrawable(context, drawableId));
        } else {
            convertView.findViewById(id)
                    .setBackgroundDrawable(ResourceUtils.getAttrDrawable(context, drawableId));
        }
    }

    public static void bindText(View convertView, int id, String text) {
        TextView textView = (TextView) convertView.findViewById(id);
        // Null or empty text hides the view with GONE; otherwise the view is made visible again,
        // which matters for a recycled row that was hidden before.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(getTextColor(id));
            TextViewUtils.applyText(text, textView);
        }
    }

    public static void bindAmountText(View convertView, int id, String text, boolean negative) {
        TextView textView = (TextView) convertView.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(getAmountColor(id, negative));
            TextViewUtils.applyText(text, textView);
        }
    }

    static int getTextColor(int id) {
        // Non-executed, future and income rows get -1 for every id, the same int as Color.WHITE.
        // Executed rows, outgoing rows and the case before any background call are split by id:
        // amount and currency views of account, deposit and card histories get one color, and
        // every other id gets another.
        if ((lastItemType == Type.NonExecuted)
                || (lastItemType == Type.Future)
                || (lastItemType == Type.Income)) {
            return -1;
        } else {
            if ((id == R.id.account_history_amount)
                    || (id == R.id.account_history_currency)
                    || (id == R.id.deposit_history_amount)
                    || (id == R.id.deposit_history_currency)
                    || (id == R.id.card_history_amount)
                    || (id == R.id.card_history_currency)) {
                return -13750219;
            } else {
                return -9737103;
            }
        }
    }

    static int getAmountColor(int id, boolean negative) {
        // Only a non-negative executed amount is black. A negative executed amount falls through
        // to getTextColor, so with Executed, negative true and id card_history_amount the result
        // is -13750219.
        if (lastItemType == Type.Executed && !negative) {
            return Color.BLACK;
        }
        if ((lastItemType == Type.NonExecuted)
                || (lastItemType == Type.Future)
                || (lastItemType == Type.Income)) {
            return Color.WHITE;
        } else {
            return getTextColor(id);
        }
    }

    /***
     * Metoda dodaje przedmioty MenuContextowego dla listy.
     *
     * @param mgr    - instancja <code>WindowHost</code>.
     * @param menu   - instancja <code>ContextMenu</code>.
     * @param object - instancja <code>LogicObject</code>.
     * @param type   - instancja <code>ObjectType</code>.
     */
    public static void addContextMenuItems(WindowHost mgr,
                                           ContextMenu menu,
                                           LogicObject object,
                                           ObjectType type) {
        // Each entry is added only when isPermitted returns true for its code, so with neither the
        // menu is unchanged. Each listener gets mgr, object and type and handles its own click.
        if (object.isPermitted(1)) {
            menu.add(100, MENU_DETAILS_ID, 0,
                    ResourceUtils.getString(R.string.DEPOSIT_LIST_DETAILS_MENU_LABEL))
                    .setOnMenuItemClickListener(
                            new DetailsMenuClickListener(mgr, object, type));
        }
        if (object.isPermitted(71)) {
            menu.add(100, MENU_PDF_ID, 0,
                    ResourceUtils.getString(R.string.PDF_CONFIRMATION_OPTION))
                    .setOnMenuItemClickListener(
                            new PdfConfirmationMenuClickListener(mgr, object, type));
        }
    }

    private static void registerItemWindow(WindowHost mgr, String parameter, ObjectType type) {
        // The type is stored as its ordinal, so reordering ObjectType's constants changes the
        // stored value. The key is HistoryItemData.class together with parameter.
        HistoryItemData item = new HistoryItemData(parameter, type.ordinal());
        mgr.getWindowOwner().getWindowHelper()
                .getObjectStore()
                .forKey(HistoryItemData.class, parameter)
                .put(item);
    }

    private static void launchDetailsWindow(WindowHost mgr, String parameter, ObjectType type) {
        // The result comes back to mgr under request code 5049. The type is again passed as an
        // ordinal, under ITEM_TYPE.
        eWindowManager.WindowLauncherBuilder launcher = eWindowManager.createLauncher(143);
        launcher.putParameter("PARAMETR", parameter);
        launcher.putParameter("ITEM_TYPE", type.ordinal());
        mgr.startWindowForResult(launcher, 5049);
    }
}
