/*
 * Lists the app's .log files from its internal files directory as checkable rows in a dialog and
 * lets the user share them. The inner adapter reads that directory once when the view is built and
 * keeps only names whose extension is exactly "log". It sorts them by a normalized name in
 * descending order and holds a parallel checked flag per file, with every flag starting as
 * checked. Tapping a row shares that one file. The export button first deletes the .zip files in
 * the directory, then zips the checked logs into a new archive there and shares it through a
 * FileProvider content URI. Injection in onCreate supplies the text and configuration providers
 * that onViewCreated and the share chooser read.
 */
package com.zennotor.vcc.android.activities.widgets.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;
import com.zennotor.vcc.android.VccLibVersion;
import com.zennotor.vcc.android.ColorIds;
import com.zennotor.vcc.android.DrawableIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.StyleIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import app.di.init.InjectionHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

public class LogFilesDialog extends DialogFragment {
	/**
	 * Static, so it is shared across instances. It is set true in onCreate and false in onDestroy,
	 * so it reflects whichever of those calls ran last on any instance.
	 */
	public static boolean dialogShown = false;

	/**
	 * Matched exactly and case-sensitively by List.contains, so "app.log" is listed but "app.LOG"
	 * is not.
	 */
	static final List<String> supportedFileTypes = Arrays.asList("log");
	/**
	 * Both fields are filled by the inject call in onCreate and stay null before it.
	 */
	ITextResourcesProvider textResourcesProvider;
	IClientApplicationConfigurationProvider clientAppConfig;
	/**
	 * Formats the current time, down to the second, for the archive name in zipLogs.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
	private ListView listView;
	private LogFileAdapter adapter;
	/**
	 * Select-all toggle state. It starts false while every row starts checked, so the first tap
	 * checks all rows with no visible change to them, and the second tap unchecks all.
	 */
	private boolean fileCheckAllChecked;
	
	private TextView upperBarTitleView;
	private TextView upperBarSelectAllView;
	private TextView bottomSaveButton;

	/**
	 * Strips every "adapt", "-", "T" (case-sensitive, anywhere in the name) and "_" from both
	 * names, then reverses the String order. Example: "b-2.log" becomes "b2.log" and "a_9.log"
	 * becomes "a9.log". "b2.log" compares greater, so "b-2.log" is listed first.
	 */
	Comparator<File> logFilesDialogComparator = new Comparator<File>() {
		@Override
		public int compare(File lhs, File rhs) {
			String lFile = lhs.getName();
			String rFile = rhs.getName();
			lFile = lFile.replace("adapt", "").replace("-", "").replace("T", "").replace("_", "");
			rFile = rFile.replace("adapt", "").replace("-", "").replace("T", "").replace("_", "");
			return lFile.compareTo(rFile) * -1;
		}
	};

	public static LogFilesDialog newInstance() {
		DeviceInfoHelper.listFilesInInternalStorage();
		LogFilesDialog dialog = new LogFilesDialog();
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Timber.i("Creating LogFiles dialog");
		super.onCreate(savedInstanceState);
		dialogShown = true;
		// setStyle must run before the DialogFragment builds its dialog, which happens after
		// onCreate.
		setStyle(DialogFragment.STYLE_NO_FRAME, StyleIds.logFilesDialogStyle);
		// Must happen before onViewCreated, which reads textResourcesProvider and clientAppConfig.
		InjectionHolder.getUiComponent().inject(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.logFilesDialog, container, false);
		// All three helpers look up views in this inflated root. setupListeners also needs the
		// adapter and list that setupViews creates, so these calls must run in this order.
		bindView(view);
		setupViews(view);
		setupListeners(view);
		// getDialog is non-null here only when the fragment is shown as a dialog. With this
		// setting, a tap outside its frame cancels it.
		LogFilesDialog.this.getDialog().setCanceledOnTouchOutside(true);
		view.setBackgroundColor(this.getResources().getColor(ColorIds.logFilesDialogBackground));
		return view;
	}
	
	private void bindView(View rootView){
		upperBarTitleView = (TextView) rootView.findViewById(ViewIds.upperBarTitle);
		upperBarSelectAllView = (TextView) rootView.findViewById(ViewIds.upperBarSelectAll);
		bottomSaveButton = (TextView) rootView.findViewById(ViewIds.bottomSaveButton);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		upperBarTitleView.setText(textResourcesProvider.getText(ApplicationTextResourcesKey.LogFilePanelHeaderText));
		// This bar shows the configured log text and the version text, joined by one space.
		upperBarSelectAllView.setText(clientAppConfig.getLogConfigText() + " " + clientAppConfig.getVersionText());
		bottomSaveButton.setText(textResourcesProvider.getText(ApplicationTextResourcesKey.LogFilePanelExportButtonText));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dialogShown = false ; 
	}

	@Override
	public void onPause() {
		super.onPause();
		Timber.i("Pausing LogFiles dialog");
		// Any pause closes the dialog. This includes the pause caused when the share chooser opens
		// on top, so the dialog is gone when the user returns.
		dismiss();
	}

	@Override
	public void onStop() {
		super.onStop();
		Timber.i("Stopping LogFiles dialog");
	}

	private void setupViews(View view) {
		listView = (ListView) view.findViewById(ViewIds.logFilesList);
		// The adapter snapshots the files directory here. Logs written later appear only when the
		// dialog is created again.
		adapter = new LogFileAdapter(getActivity());
		listView.setAdapter(adapter);
		updateListSize();
	}

	private void updateListSize() {
		
	}

	private void setupListeners(View view) {
		final ImageView fileCheckAll = (ImageView) view.findViewById(ViewIds.fileCheckAll);
		Button saveButton = (Button) view.findViewById(ViewIds.bottomSaveButton);

		fileCheckAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_ENTER(v);
				try {
					// Flips the toggle, then pushes its value to every row, overwriting any rows
					// the user checked or unchecked one by one.
					fileCheckAllChecked = !fileCheckAllChecked;
					fileCheckAll.setImageResource(fileCheckAllChecked ? DrawableIds.fileChecked : DrawableIds.fileUnchecked);
					adapter.setAllItemsChecked(fileCheckAllChecked);
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Callback.onClick_ENTER(view);
				try {
					// Removes earlier archives before zipLogs writes a new one into the same
					// directory. The .log filter keeps archives out of the list either way.
					cleanZipFiles();
					File file = zipLogs();
					// zipLogs returns the File once it has been named, even if writing fails
					// afterwards. So this check skips sharing only when that earlier step threw.
					if(file!=null){
						adapter.showAppPickerByFileProvider(file);
					}
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Callback.onItemClick_ENTER(itemView, position);
				try {
					// A row tap shares that single .log file directly, without zipping and
					// regardless of its checked flag.
					File file = (File) adapter.getItem(position);
					if (file != null) {
						adapter.showAppPickerByFileProvider(file);
					}
				} finally {
					Callback.onItemClick_EXIT();
				}
			}
		});
	}
	
	private void cleanZipFiles(){
		Timber.d("Prepare to clean zips");
		try{
			File contents[] = getActivity().getFilesDir().listFiles();
			for(File f : contents){
				String ext = "";
				// The extension is the text after the last dot, but only when that dot is not the
				// first character. So ".zip" has no extension and is kept, while "logs.ZIP"
				// matches and is deleted.
				int i = f.getName().lastIndexOf('.');
				if(i>0){
					ext = f.getName().substring(i+1);
				}
				if( "zip".equalsIgnoreCase(ext) ){
					Timber.d("Prepare to clean zips. File: %s", f.getName());
					f.delete();
				}
			}
		}catch (Exception e) {
			// Catches everything. A failure on one file, or a null array from listFiles, ends the
			// scan and leaves any later zips in place.
			Timber.e("cleanZipFiles error:%s", e);
		}
		Timber.d("Prepare to clean zips. Finished");
	}

	private File zipLogs() {
		Date date = Calendar.getInstance().getTime();
		File file = null;
		try {
			final int BUFFER = 1024;

			// The name is "logs_", the formatted time, "_", the library version, then ".zip". Two
			// exports within the same second get the same name.
			String archiveName = "logs_" + sdf.format(date) + "_" + VccLibVersion.getVersion() + ".zip";
			file = new File(getActivity().getFilesDir(), archiveName);
			FileOutputStream fout = new FileOutputStream(file);
			ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fout));
			byte data[] = new byte[BUFFER];
			// Walks the adapter in its sorted order, so checked logs enter the archive in the
			// order they are listed.
			for (int i = 0; i < adapter.getCount(); i++) {
				if (adapter.isItemChecked(i)) {
					File f = (File) adapter.getItem(i);
					Timber.d("Compress. Adding: %s", f.getName());
					FileInputStream fi = new FileInputStream(f);
					BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

					// Each entry is named by the bare file name, so the archive has no folders.
					ZipEntry ze = new ZipEntry(f.getName());
					zos.putNextEntry(ze);
					int count;
					// Copies in 1024-byte chunks until read returns -1, writing only count bytes
					// each time. Example: a 2500-byte log is written as 1024 + 1024 + 452.
					while ((count = origin.read(data, 0, BUFFER)) != -1) {
						zos.write(data, 0, count);
					}
					origin.close();
				}
			}

			// Closing the zip stream finishes the archive and also closes the buffered and file
			// streams beneath it.
			zos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return file;
	}

	// Class for adapting File items to the ListView
	private class LogFileAdapter extends BaseAdapter {
		private Context context;
		private File[] files;
		private boolean[] itemsChecked;

		public LogFileAdapter(Context context) {
			this.context = context;
			files = context.getFilesDir().listFiles();
			List<File> supportedFiles = new ArrayList<File>();
            // Reused for each name's last-dot index. A dot at position 0 leaves the extension
            // empty, so a file named just ".log" is excluded.
            int i = 0;
			for(File f: files){
				String ext = "";
                i = f.getName().lastIndexOf('.');
                if(i>0){
                    ext= f.getName().substring(i+1);
                }
				if(supportedFileTypes.contains(ext)){
					supportedFiles.add(f);
				}
			}
			
			// itemsChecked is indexed in parallel with files. Filling it before sorting is
			// harmless only because every flag holds the same value. A per-file starting state
			// would have to be set after the sort.
			files = supportedFiles.toArray(new File[supportedFiles.size()]);
			itemsChecked = new boolean[files.length];
			Arrays.fill(itemsChecked, true);
			Arrays.sort(files, logFilesDialogComparator);
		}

		@Override
		public int getCount() {
			return files.length;
		}

		@Override
		public Object getItem(int index) {
			return files[index];
		}

		@Override
		public long getItemId(int index) {
			return index;
		}
		
		/**
		 * Get the {@link Drawable} resource identifier for the file extension.
		 * @param extension
		 * @return by default it will return the {@link DrawableIds}.defaultFileIcon value for {@link File}
		 */
		private int getDrawableIdForFileExtension(String extension) {
			// Looks up a drawable resource named after the extension, for example "log".
			// getIdentifier returns 0 when no such resource exists.
			if (supportedFileTypes.contains(extension)) {
				return getResources().getIdentifier(extension, "drawable", getActivity().getPackageName());
			} else {
				return DrawableIds.defaultFileIcon;
			}
		}

		private int getFileCheckImage(int index) {
			return itemsChecked[index] ? DrawableIds.fileChecked : DrawableIds.fileUnchecked;
		}

		@Override
		public View getView(int index, View row, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A row is inflated and its child views cached in a ViewHolder tag
			// only when none is passed in; otherwise the cached views are reused.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				// Inflating without a parent means the row layout's own root layout parameters are
				// not applied.
				row = inflater.inflate(LayoutIds.logFileRow, null);
				holder = new ViewHolder();
				holder.fileNameText = (TextView) row.findViewById(ViewIds.fileNameText);
				holder.fileSizeText = (TextView) row.findViewById(ViewIds.fileSizeText);
				holder.fileCheck = (ImageView) row.findViewById(ViewIds.fileCheck);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
 
            Object item = getItem(index);
            if (item instanceof File){
            	File file = (File) item;
				holder.fileNameText.setText(file.getName());
				// Size in units of 1024 bytes with two decimals, so 2048 bytes gives "2.00KB".
				// String.format uses the default locale, so the decimal separator may be a comma.
				holder.fileSizeText.setText(String.format("%.2fKB", ((float) file.length() / 1024)));
				boolean checked = itemsChecked[index];
				holder.fileCheck.setImageResource(checked ? DrawableIds.fileChecked : DrawableIds.fileUnchecked);	
				
				// A new listener is attached on every bind, because a recycled row may now show a
				// different index. It captures this index and holder and replaces the row's
				// earlier listener.
				holder.fileCheck.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Callback.onClick_ENTER(v);
						try {
							itemsChecked[index] = !itemsChecked[index];
							holder.fileCheck.setImageResource(getFileCheckImage(index));
							// Redraws every row. The image set just above already shows this row's
							// new state.
							notifyDataSetChanged();
						} finally {
							Callback.onClick_EXIT();
						}
					}
				});
            }
			
			return row;
		}

		public boolean isItemChecked(int index) {
			return itemsChecked[index];
		}

		/**
		 * Private, but the dialog can still call it because the adapter is an inner class.
		 */
		private void setAllItemsChecked(boolean fileItemChecked) {
			for(int index = 0; index < itemsChecked.length; index++){
				itemsChecked[index] = fileItemChecked;
			}
			notifyDataSetChanged();
		}
		
		/**
		 * Calls the application picker by {@link FileProvider}.
		 * @param file to be sent
		 */
		public void showAppPickerByFileProvider(File file) {
			Timber.d("Prepare to send log started: %s", file.getName());
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("application/xml");
			// FileProvider turns the internal file into a content URI under the authority from
			// DeviceInfoHelper. The file must lie in a path that provider is configured to share,
			// or getUriForFile throws IllegalArgumentException.
			intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, DeviceInfoHelper.getFileProviderAuthorities(), file));
			// This is the fragment's startActivity. The same application/xml type is sent for both
			// single .log files and the .zip archive.
			startActivity(Intent.createChooser(intent, textResourcesProvider.getText(ApplicationTextResourcesKey.FileTransferSaveCaption)));
			Timber.d("Prepare to send log finished: %s",file.getName());
		}
	}

	/**
	 * Caches a row's three child views in its tag so getView can skip findViewById on recycled
	 * rows. Being static, it holds no reference to the dialog.
	 */
	static class ViewHolder {
		TextView fileNameText;
		TextView fileSizeText;
		ImageView fileCheck;
	}
}
