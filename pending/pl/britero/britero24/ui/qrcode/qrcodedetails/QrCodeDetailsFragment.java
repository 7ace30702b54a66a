/*
 * Shows the details of a QR code, either for an existing object (id, name and type) or for a
 * scanned code string to decode, and offers save and send menu actions. The two factory methods
 * put arguments in the bundle, and these fill the @Parameter fields. onActivityCreated wires the
 * list and button, picks request params depending on whether qrToDecode is empty, and loads the
 * dynamic repository. The repository's update arrives in onUpdate, which stores the QR code and
 * data list used by the menu actions and fills the adapter. A SendQrEvent subscription records a
 * URI, and onDestroy deletes the file at that URI if it exists.
 */
package pl.britero.britero24.ui.qrcode.qrcodedetails;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrebex.modules.qrcode.model.QRCode;
import com.dorrebex.modules.qrcode.model.QRData;
import com.dorrebex.modules.qrcode.model.QRDetailsPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.modules.common.ObjectType;
import eu.pelravex.android.finance.qrcode.details.model.repository.QRDetailsParams;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.io.File;
import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.ViewInjector;
import unnamed.DateFormatter;
import unnamed.AmountFormatter;
import unnamed.ListItem;
import unnamed.FinderAdapter;
import unnamed.ResourceStrings;
import unnamed.GalleryAccessor;
import unnamed.DividerDecoration;
import unnamed.QrHeaderItem;
import unnamed.QrDataItem;
import unnamed.SaveQrEvent;
import unnamed.SendQrEvent;

public class QrCodeDetailsFragment extends BriteroSimpleWindow {
	/**
	 * Each key names both a bundle argument and the saved-state entry of the matching field.
	 */
	public static final String OBJECT_TYPE_KEY = "OBJECT_TYPE";
	public static final String OBJECT_NAME_KEY = "OBJECT_NAME";
	public static final String OBJECT_ID_KEY = "OBJECT_ID";
	private static final String QR_TO_DECODE_KEY = "QR_TO_DECODE";
	private static final String QR_DETAILS_REPOSITORY_KEY = "QR_DETAILS_REPOSITORY";

	/**
	 * Only newDecodeInstance sets this field. When it is non-empty, the fragment runs in decode
	 * mode: a screen id is set, the confirm button is shown and the params are built from the code
	 * string.
	 */
	@SaveState(name = QR_TO_DECODE_KEY)
	@Parameter(name = QR_TO_DECODE_KEY)
	private String qrToDecode;
	@SaveState(name = OBJECT_ID_KEY)
	@Parameter(name = OBJECT_ID_KEY)
	private String objectId;
	@SaveState(name = OBJECT_NAME_KEY)
	@Parameter(name = OBJECT_NAME_KEY)
	private String objectName;
	@SaveState(name = OBJECT_TYPE_KEY)
	@Parameter(name = OBJECT_TYPE_KEY)
	private ObjectType objectType;

	@InjectView(R.id.details_list)
	private RecyclerView detailsList;

	private FinderAdapter detailsAdapter;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@Inject
	private GalleryAccessor galleryAccessor;

	@RepositoryInstance(tag = QR_DETAILS_REPOSITORY_KEY)
	DynamicRepository dynamicRepository;

	private QRDetailsParams detailsParams;

	private QRCode qrCode;
	private ArrayList<QRData> qrDataList;
	private String screenId = null;

	@Inject
	DateFormatter qrDataSource;

	@Inject
	AmountFormatter qrDataFactory;

	private Uri savedFileUri;

	/**
	 * Object mode: qrToDecode stays unset, so onActivityCreated hides the confirm button.
	 */
	public static QrCodeDetailsFragment newInstance(String objectId, String objectName, ObjectType objectType) {
		QrCodeDetailsFragment instance = new QrCodeDetailsFragment();
		Bundle args = new Bundle();
		args.putSerializable(OBJECT_ID_KEY, objectId);
		args.putSerializable(OBJECT_NAME_KEY, objectName);
		args.putSerializable(OBJECT_TYPE_KEY, objectType);
		instance.setArguments(args);
		return instance;
	}

	/**
	 * Decode mode: no id or name is passed, so objectName is null in the save and send events.
	 */
	public static QrCodeDetailsFragment newDecodeInstance(ObjectType objectType, String qrToDecode) {
		QrCodeDetailsFragment instance = new QrCodeDetailsFragment();
		Bundle args = new Bundle();
		args.putSerializable(QR_TO_DECODE_KEY, qrToDecode);
		args.putSerializable(OBJECT_TYPE_KEY, objectType);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// resolveTitle switches on objectType, so objectType must already be set here; a switch on
		// a null enum throws NullPointerException.
		setTitle(resolveTitle());

		// The screen id is set only in decode mode; in object mode getScreenId returns null.
		screenId = null;
		if (!TextUtils.isEmpty(qrToDecode)) {
			screenId = "EMB_DECODE_QR";
		}

		getFragmentRegistry().on(SendQrEvent.class).subscribe(this::setSavedUri);
	}

	private void setSavedUri(SendQrEvent receiver, Uri savedUri) {
		savedFileUri = savedUri;
	}

	private String resolveTitle() {
		String title = "";

		// CREDIT_CARD and DEBIT_CARD share the cards title, and every type not listed falls back
		// to the generic QR title.
		switch (objectType) {
		case ACCOUNT:
			title = ResourceStrings.get(R.string.QR_CODE_TITLE_ACCOUNTS);
			break;
		case CREDIT_CARD:
			title = ResourceStrings.get(R.string.QR_CODE_TITLE_CARDS);
			break;
		case DEBIT_CARD:
			title = ResourceStrings.get(R.string.QR_CODE_TITLE_CARDS);
			break;
		case DEFINED_TRANSFER:
			title = ResourceStrings.get(R.string.QR_CODE_TITLE_RECIPIENTS);
			break;
		case Q_R_CODE:
			title = ResourceStrings.get(R.string.QR_CODE_DETAILS_LIST_TITLE);
			break;
		default:
			title = ResourceStrings.get(R.string.QR_CODE_TITLE);
		}

		return title;
	}

	/**
	 * The first row is a header holding the raw QR string, followed by one row per data entry,
	 * each built with the two injected formatters and the context.
	 */
	private void showQrData(String qrData, ArrayList<QRData> dataArray) {
		ArrayList<ListItem> dataList = new ArrayList<ListItem>();
		dataList.add(new QrHeaderItem(qrData));
		for (QRData data : dataArray) {
			dataList.add(new QrDataItem(data, qrDataFactory, qrDataSource, getContext()));
		}
		detailsAdapter.setItems(dataList);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// The layout is inflated with a null parent and no attach flag.
		return inflater.inflate(R.layout.qr_code_details, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both injectors run here, after the view exists, so detailsList and confirmButton can be
		// used only from this point on.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		ViewInjector.inject(this, this);
		setHasOptionsMenu(true);

		detailsAdapter = new FinderAdapter();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		detailsList.setLayoutManager(layoutManager);
		detailsList.addItemDecoration(new DividerDecoration(getActivity()));
		detailsList.setAdapter(detailsAdapter);

		confirmButton.setOnClickListener(this::onConfirmClick);

		// The same progress manager is attached to the dialog host together with the repository
		// and is also set on the repository.
		DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
		getWindowHelper().getDialogHost().attach(progressManager, dynamicRepository);
		dynamicRepository.setProgressManager(progressManager);

		// An empty qrToDecode means object mode: params come from id and type, and the confirm
		// button is hidden. Otherwise params come from type and code string, and the button is
		// shown.
		if (TextUtils.isEmpty(qrToDecode)) {
			detailsParams = new QRDetailsParams(objectId, objectType);
			confirmButton.setVisibility(View.GONE);
		} else {
			detailsParams = new QRDetailsParams(objectType, qrToDecode);
			confirmButton.setVisibility(View.VISIBLE);
		}
		dynamicRepository.load(new CustomDataRequest(detailsParams), RepositoryLoadMode.DEFAULT);
	}

	private void onConfirmClick(View receiver) {
		// Confirm only sets an OK result code.
		setResultCode(Activity.RESULT_OK);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Both items are added before the superclass adds its own.
		addSaveMenuItem(menu);
		addSendMenuItem(menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@RepositoryUpdate(tag = QR_DETAILS_REPOSITORY_KEY)
	public void onUpdate(QRDetailsPackage qrDetailsPackage) {
		// A null package is ignored, so the previously shown data stays.
		if (qrDetailsPackage != null) {

			qrDataList = qrDetailsPackage.getQRDataTable();
			// qrCode and qrDataList are set only here, so the save and send actions rely on an
			// update having arrived first.
			qrCode = qrDetailsPackage.getQRCodeTable().getFirstElement();

			showQrData(qrDetailsPackage.getQRCodeTable().getFirstElement().getData(), qrDataList);

		}
	}

	private void addSaveMenuItem(Menu menu) {
		menu.add(R.string.SAVE_IN_GALLERY).setOnMenuItemClickListener(this::onSaveRequest);
	}

	private boolean onSaveRequest(MenuItem item) {
		getFragmentRegistry().show(new SaveQrEvent(qrCode.getData(), qrDataList, objectName));
		return true;
	}

	private void addSendMenuItem(Menu menu) {
		menu.add(R.string.QR_CODE_SEND_AS_ATTACHMENT).setOnMenuItemClickListener(this::onAttachmentRequest);
	}

	private boolean onAttachmentRequest(MenuItem item) {
		getFragmentRegistry().show(new SendQrEvent(qrCode.getData(), qrDataList, objectName));
		return true;
	}

	/**
	 * Deletes the file behind the URI recorded from SendQrEvent, if one was recorded and the file
	 * still exists.
	 */
	private void deleteTempFile() {
		if (savedFileUri != null) {
			File savedFile = new File(savedFileUri.getPath());
			if (savedFile.exists()) {
				savedFile.delete();
			}
		}
	}

	@Override
	public int getWindowCode() {
		return 222;
	}

	@Override
	public String getScreenId() {
		return screenId;
	}

	@Override
	public void onDestroy() {
		// The recorded file is removed before the superclass teardown.
		deleteTempFile();
		super.onDestroy();
	}
}
