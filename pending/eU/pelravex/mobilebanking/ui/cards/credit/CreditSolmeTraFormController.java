/*
 * Loads the data behind a credit card repayment form and sends the repayment. It takes a card id
 * or an account id, either in the constructor or from bundle parameters. loadData fetches the
 * account list and the card and account. It also picks the repayment type from which id was given
 * and from the account type. The fragment reads the lists and type through the getters.
 * sendRepayment uses the type to choose whether the card's object id or the account id names the
 * target, so loadData has to run first.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountType;
import com.dorrebex.modules.cards.model.credit.CreditCard;

import eu.pelravex.base.utils.Parameter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AccountTable;
import unnamed.BaseFormController;
import unnamed.CurrencyCode;
import unnamed.ErrorHandler;
import unnamed.FormInfo;
import unnamed.SearchQuery;
import unnamed.ServiceLocator;

public class CreditSolmeTraFormController extends BaseFormController {

    @Parameter(name = "PARAMETR")
    protected String cardId;
    @Parameter(name = "PARAMETR_SECOND")
    protected String accountId;

    protected List<Account> accounts;
    protected List<CreditCard> cards;
    protected Account account;
    protected CreditCard card;

    private RepaymentType repaymentType;

    public CreditSolmeTraFormController(String cardId, String accountId) {
        this.cardId = cardId;
        this.accountId = accountId;
        // Requests data for the two tables that loadData later reads through ServiceLocator under
        // the same two codes.
        dataRequests.add(new CurrencyCode("KK"));
        CurrencyCode currency = new CurrencyCode("AA");
        dataRequests.add(currency);
    }

    /**
     * Adds the same two data requests as the other constructor, so both ways of creating the
     * controller load the same tables.
     */
    public CreditSolmeTraFormController(Bundle args) {
        super(args);
        dataRequests.add(new CurrencyCode("KK"));
        CurrencyCode currency = new CurrencyCode("AA");
        dataRequests.add(currency);
    }

    @Override
    public Intent createIntent(Context context) {
        return null;
    }

    @Override
    public void loadData(SearchQuery query) throws Exception {
        try {

            AccountTable<Account> accountTable = (AccountTable<Account>) ServiceLocator.getTable("AA", "ACC");

            // accounts is the list offered as sources of funds. It is set before any branch, so it
            // stays filled even if a later step throws.
            accounts = accountTable.findAll(18);

            AccountTable<CreditCard> cardTable = (AccountTable<CreditCard>) ServiceLocator.getTable("KK", "CCD");

            // A card id wins when both ids are set. The account is then looked up from the card. A
            // charge card account gives CARD_CHARGE; any other account, or no account found, gives
            // CARD_REPAYMENT.
            if (cardId != null) {
                card = cardTable.find(cardId);
                account = accountTable.find(card.getAccountID());

                if (account != null && (account.getType() == AccountType.CHARGE_CARD)) {
                    repaymentType = RepaymentType.CARD_CHARGE;
                }
                else {
                    repaymentType = RepaymentType.CARD_REPAYMENT;
                }
            }
            else if (accountId != null) {
                repaymentType = RepaymentType.ACCOUNT_REPAYMENT;
                account = accountTable.find(accountId);

                // Collects every card whose account id equals the given one, and the first match
                // becomes the current card. If none matches, get(0) throws and the catch below
                // passes it to the error handler.
                cards = new ArrayList<CreditCard>();
                for (CreditCard card : cardTable) {
                    if (accountId.equals(card.getAccountID())) {
                        cards.add(card);
                    }
                }

                card = cards.get(0);

            }
            else {
                // This is caught below like any other failure and passed to ErrorHandler with code
                // 159. Fields set before the failure keep their values.
                throw new NullPointerException("mCardId and mAccountId is null");
            }


        } catch (Exception e) {
            ErrorHandler.handle(e, 159);
        }
    }

    @Override
    public FormInfo createFormInfo() {
        FormInfo formInfo = new FormInfo(31, cardId);
        return formInfo;
    }

    /**
     * Wykonaj spłatę.
     * 
     * @param senderAccountId
     *            Numer konta rachunku, z którego pobierane sa środki.
     * @param amount
     *            Kwota spłaty
     * @param date
     *            Planowana data operacji
     * @param authorizationMessage
     *            Komentarz do operacji
     */
    public void sendRepayment(String senderAccountId, double amount, Date date, String authorizationMessage) {

        // CARD_REPAYMENT sends to the card's object id, and the other two types use the accountId
        // given at creation. A type that was never set, because loadData did not run or failed
        // early, reaches the exception.
        if (repaymentType == RepaymentType.CARD_REPAYMENT) {
            eMobileBankingApp.getInstance().getPostManager().sendRepayment(getPostListener(), card.getObjID(), senderAccountId, amount, date, authorizationMessage);
        }
        else if ((repaymentType == RepaymentType.ACCOUNT_REPAYMENT) || (repaymentType == RepaymentType.CARD_CHARGE)) {
            eMobileBankingApp.getInstance().getPostManager().sendRepayment(getPostListener(), accountId, senderAccountId, amount, date, authorizationMessage);
        }
        else {
            throw new IllegalArgumentException("Illegal repayment type.");
        }
    }

    /**
     * Lista rachunków dostępnych do spłaty.
     */
    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * Lista kart dostepnych do spłaty dla wskazanego rachunku.
     */
    public List<CreditCard> getCards() {
        return cards;
    }

    /**
     * Rozpoznaj rodzaj spłaty.
     */
    public RepaymentType getRepaymentType() {
        return repaymentType;
    }

    /**
     * Rachunek do spłaty.
     * 
     * @return Rachunek do spłaty.
     */
    public Account getAccount() {
        return account;
    }

    /**
     * Konto odpowiadające numerowi karty {@link #cardId}.
     * 
     * @return Konto odpowiadające numerowi karty {@link #cardId}.
     */
    public CreditCard getCard() {
        return card;
    }

    enum RepaymentType {
        CARD_REPAYMENT, ACCOUNT_REPAYMENT, CARD_CHARGE;
    }
}
