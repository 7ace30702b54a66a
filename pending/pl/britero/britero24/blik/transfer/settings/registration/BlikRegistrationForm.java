/*
 * Shows the BLIK registration form. Its texts come from a custom-data package and its accounts
 * from an account package, and it sends the chosen account as a registration request. Creating the
 * view finds the widgets, activity creation sets up the post repository and the progress
 * listeners, and each start requests the texts again. When data arrives, the update method binds
 * texts and click handlers and reveals the form. Account choice goes through the window event bus:
 * the picker request is posted there, and the selection returns to the handler subscribed in
 * onCreate.
 */
package pl.britero.britero24.blik.transfer.settings.registration;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.transfer.settings.repository.BlikRegistrationPost;

import unnamed.AccountChooserRequest;
import unnamed.AccountItem2;
import unnamed.AccountNumberList;
import unnamed.AccountTable;
import unnamed.BlikRegistrationData;
import unnamed.CustomDataRequest;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryEvents;
import unnamed.RepositoryLoadMode;
import unnamed.RepositoryUpdateEvent;
import unnamed.ViewInjector;

public class BlikRegistrationForm extends SimpleWindow
{
  /**
   * Token inside the statement text that is replaced by the chosen account's number wherever it
   * appears.
   */
  public static final String accountNumberPlaceholder = "{#AccNo}";

  private static final String repositoryTag = "BLIK_REGISTRATION_REPO";
  private static final String changesTag = "BlikTransferRegistrationChanges";
  private static final String registerPostTag = "BLIK_REGISTER_POST";

  /**
   * The tag here must match the one on the update method so that loads requested on this
   * repository reach it.
   */
  @RepositoryInstance(tag = repositoryTag)
  private DynamicRepository dynamicRepository;
  private TextView headerView;
  private TextView additionalInfoView;
  private TextView accountsLabelView;
  private TextView statementLabelView;
  private TextView statementContentView;
  private TextView findAccountButton;
  private Button confirmButton;
  private LinearLayout formContentLayout;
  private LabeledTextView phoneNumberView;

  private View.OnClickListener findAccountClickListener;
  private View.OnClickListener confirmClickListener;

  @Nullable
  private AccountTable<Account> accounts;
  private BlikRegistrationData formData;
  /**
   * Key used with accounts.getAccount. It is kept across reloads, so a user's choice survives a
   * restart and a new update.
   */
  private String selectedAccountId;

  private PostRepository postRepository;
  private BlikRegistrationPost registrationPost;

  @Override
  public void onStart()
  {
    super.onStart();
    // postRepository must already exist here. onActivityCreated creates it, and it runs before
    // onStart in the fragment lifecycle.
    postRepository.getCache(RepositoryEvents.ErrorEvent.class).addListener(this).filter(RepositoryUpdateEvent.class);

    CustomPackageParams customPackageParams = new CustomPackageParams(changesTag);
    // Requested on every start, so returning to the window reloads the texts and triggers update
    // again.
    dynamicRepository.requestLoad(new CustomDataRequest(customPackageParams, new PackageInfoImpl("AA")), RepositoryLoadMode.DEFAULT);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    ViewInjector.inject(this, this);

    DialogProgressManager dialogProgressManager = DialogProgressManager.getInstance(getActivity());
    postRepository = PostRepositoryFactory.create(this, registerPostTag);
    postRepository.setListener(dialogProgressManager);
    dynamicRepository.setListener(dialogProgressManager);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Picker results come back on the window event bus rather than as a return value, so the
    // subscription is made once, before any view exists.
    getWindowHelper().getEventBus().subscribe(AccountChooserRequest.class).setListener(this::applyAccountSelection);
  }

  private void applyAccountSelection(AccountChooserRequest request, ArrayList selectedAccount)
  {
    if (selectedAccount != null)
    {
      // Only the first selected entry is used; any further entries are ignored.
      AccountItem2 account = (AccountItem2)selectedAccount.get(0);
      selectedAccountId = account.getId();
      findAccountButton.setText(account.getName());
      // For example, the statement "Funds go to {#AccNo}" with account number "11 2222" becomes
      // "Funds go to 11 2222".
      statementContentView.setText(formData.getStatementText().replace(accountNumberPlaceholder, account.getNumber()));
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.blik_registration_form_layout, null);
    headerView = (TextView)view.findViewById(R.id.header_view);
    phoneNumberView = (LabeledTextView)view.findViewById(R.id.phone_number);
    additionalInfoView = (TextView)view.findViewById(R.id.additional_info);
    accountsLabelView = (TextView)view.findViewById(R.id.accounts_label);
    findAccountButton = (TextView)view.findViewById(R.id.find_account_button);
    statementContentView = (TextView)view.findViewById(R.id.statement_content);
    confirmButton = (Button)view.findViewById(R.id.confirm_button);
    formContentLayout = (LinearLayout)view.findViewById(R.id.form_content);
    return view;
  }

  @RepositoryUpdate(tag = repositoryTag)
  private void update(CustomDataPackage customDataPackage, AccountPackage anyPackage)
  {
    // The form texts are read from the first entry of the custom data table only.
    formData = new BlikRegistrationData(((CustomData)customDataPackage.getCustomDataTable().first()).getData());

    // With no account package, the previously loaded account table is kept.
    if (anyPackage != null)
    {
      accounts = anyPackage.getAccountTable();
    }

    bindForm();
    bindListeners();
    // Revealed only after the texts and click handlers are bound.
    formContentLayout.setVisibility(View.VISIBLE);
  }

  private void bindForm()
  {
    headerView.setText(formData.getHeaderText());
    phoneNumberView.getLabelTextView().setText(formData.getPhoneLabel().toUpperCase());
    phoneNumberView.getInputView().setText(formData.getPhoneNumber());
    accountsLabelView.setText(formData.getAccountsLabel().toUpperCase());

    // On the first bind no choice exists yet, so the default account number becomes the key. Later
    // binds reuse the user's choice.
    if (TextUtils.isEmpty(selectedAccountId))
    {
      findAccountButton.setText(accounts.getAccount(formData.getDefaultAccountNumber()).getName());
      selectedAccountId = formData.getDefaultAccountNumber();
    }
    else
    {
      findAccountButton.setText(accounts.getAccount(selectedAccountId).getName());
    }

    additionalInfoView.setText(formData.getAdditionalInfo());
    // The statement is rebuilt from the unmodified template each time, so the placeholder is
    // always present for the replace.
    statementContentView.setText(formData.getStatementText().replace(accountNumberPlaceholder, accounts.getAccount(selectedAccountId).getNumber()));
  }

  private void bindListeners()
  {
    // Called on every update. setOnClickListener replaces the previous handler, so repeated
    // updates do not stack listeners.
    findAccountClickListener = this::showAccountPicker;
    findAccountButton.setOnClickListener(findAccountClickListener);

    confirmClickListener = this::submitRegistration;
    confirmButton.setOnClickListener(confirmClickListener);
  }

  private void showAccountPicker(View view)
  {
    // The offered accounts are the numbers listed in the form data, not the whole account table.
    AccountChooserRequest request = new AccountChooserRequest(getResources().getString(R.string.REQUEST_CHECKBOOK_CHOOSE_ACC), toAccountItems(formData.getAccountNumbers()), 1, getResources().getString(R.string.REQUEST_CHECKBOOK_CHOOSE_ACC), 1, "", true);
    getWindowHelper().getEventBus().post(request);
  }

  private void submitRegistration(View view)
  {
    // A fresh post per click, so its dictionary holds only the currently selected account.
    registrationPost = new BlikRegistrationPost();
    // The account's object id is sent, not the key used to look it up.
    registrationPost.setAccountId(accounts.getAccount(selectedAccountId).getObjID());
    postRepository.requestLoad(registrationPost, RepositoryLoadMode.DEFAULT);
  }

  private ArrayList<AccountItem2> toAccountItems(AccountNumberList accountNumbers)
  {
    ArrayList<AccountItem2> items = new ArrayList<AccountItem2>();
    // Positions follow list order. For example, numbers [A, B] give items at positions 0 and 1,
    // each marked false.
    int position = 0;

    for (String accountNumber : accountNumbers)
    {
      Account account = accounts.getAccount(accountNumber);
      items.add(new AccountItem2(accountNumber, account.getName(), account.getNumber(), position, false));
      position++;
    }

    return items;
  }
}
