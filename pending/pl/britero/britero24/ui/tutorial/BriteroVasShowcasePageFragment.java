/*
 * Shows one page of a showcase pager. A page has an HTML title and text, an image downloaded over
 * HTTP, and an optional action button. newInstance packs the tutorial and action into the
 * arguments, and onCreateView unpacks them and sets the initial image and spinner state. Each
 * getView call either shows a cached bitmap or starts an ImageLoadTask. Downloaded bitmaps go into
 * a static map shared by every instance. A click listener and a LoginEvent handler are built from
 * this fragment in onCreate. The static dispatchAction and dispatchLoginResult methods give such
 * outside handlers access to the private handlers.
 */
package pl.britero.britero24.ui.tutorial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.actions.model.action.Actions;
import com.dorrebex.modules.tutorial.model.Tutorial;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import unnamed.AppConfig;
import unnamed.ActionBuilder;
import unnamed.BasePresenter;
import unnamed.CertificateKeyStore;
import unnamed.ErrorLogger;
import unnamed.MenuItemActionMapper;
import unnamed.StreamUtils;
import valsarex.ValsarexLauncher;
import unnamed.LoginEvent;
import unnamed.LoggedInWindow;
import unnamed.ClickListenerFactory2;
import unnamed.EventHandlerFactory;

public class BriteroVasShowcasePageFragment extends SimpleWindow {
    /**
     * Read timeout for the image download: 5 × 1000 = 5000 milliseconds.
     */
    public static final int TIMEOUT_MS = 5 * 1000;
    protected static final String ARG_PAGE_INFO = "ShowcasePageFragment.ARG_PAGE_INFO";
    protected static final String ARG_PAGE_ACTION = "ShowCasePageFragment.ARG_PAGE_ACTION";
    /**
     * Keyed by the full image URL and static, so a bitmap loaded by one page is reused by every
     * later instance. A null value can be stored when decoding fails, and getView treats it like a
     * missing entry.
     */
    private static HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    protected Tutorial tutorial;
    protected Actions actions;
    protected View rootView;
    /**
     * Kept so getView does not start a second download while one is still RUNNING.
     */
    private ImageLoadTask loadTask;
    private ImageView tutorialImage;
    private ProgressBar progressBar;
    private Button actionButton;
    /**
     * Only used to close the hosting presenter after an external app has been launched.
     */
    private BasePresenter callback;
    private View.OnClickListener clickListener;

    @Inject
    private ActionBuilder actionBuilder;

    /**
     * Its communication settings are switched before a login event is sent.
     */
    @Inject
    private AppConfig communicationService;

    /**
     * An instance method that creates a separate fragment. The tutorial and action travel in the
     * arguments bundle, while the callback is held only in a field.
     */
    public BriteroVasShowcasePageFragment newInstance(Tutorial pageInfo, Actions pageAction, BasePresenter callback) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_INFO, pageInfo);
        args.putSerializable(ARG_PAGE_ACTION, pageAction);

        BriteroVasShowcasePageFragment fragment = new BriteroVasShowcasePageFragment();
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    private String getImageUrl() {
        String url = tutorial.getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://m.bank.example/mobile-app/" + tutorial.getImageUrl();
            }
        } else {
            url = "";
        }
        return url;
    }

    @Override
    public View getView() {
        // Nothing happens until the certificate store is ready and there is an image URL;
        // otherwise the image keeps the state onCreateView gave it.
        if (CertificateKeyStore.isReady() && !TextUtils.isEmpty(getImageUrl())) {
            // A cache miss or a stored null triggers a load. A new task is created only if there
            // is none yet or the previous one is no longer RUNNING.
            if (!bitmapCache.containsKey(getImageUrl()) || bitmapCache.get(getImageUrl()) == null) {
                if (loadTask != null) {
                    if (!loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        loadTask = new ImageLoadTask();
                        // The argument is ignored; the task reads the URL again through
                        // getImageUrl.
                        loadTask.execute("");
                    }
                } else {
                    loadTask = new ImageLoadTask();
                    loadTask.execute("");
                }
            } else {
                // Cache hit: the bitmap is shown at once and the spinner hidden, with no network
                // access.
                Bitmap image = bitmapCache.get(getImageUrl());
                if (image != null) {
                    tutorialImage.setImageBitmap(image);
                } else {
                    tutorialImage.setImageResource(R.drawable.no_image);
                }
                progressBar.setVisibility(View.GONE);
            }
        }

        return super.getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onCreateView attaches it to the button and
        // image.
        clickListener = ClickListenerFactory2.create(this);
        getFragmentRegistry().forAction(LoginEvent.class).setListener(EventHandlerFactory.create(this));
    }

    private void handleAction(View view) {
        // Action types not handled below fall through to default and do nothing.
        switch ((actions.getActionType())) {
            case OPEN_WINDOW: {
                // The action type, parameter and action are mapped to a menu item action, built by
                // the injected builder and executed.
                getWindowHelper().getActionExecutor().execute(actionBuilder.build(MenuItemActionMapper.map(actions.getActionType(), actions.getActionParameter(), actions.getAction())));
                break;
            }

            case WWW:
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                // For WWW the action parameter is used as the URI of a plain view intent.
                webIntent.setData(Uri.parse(actions.getActionParameter()));
                startActivity(webIntent);
                break;

            case OPEN_V_A_S:
                ValsarexLauncher valsarexLauncher = new ValsarexLauncher(getActivity());
                Uri uri = Uri.parse(actions.getActionParameter());
                // Only when the launcher accepts the URI are the toast shown, the app launched and
                // the callback presenter closed. Otherwise the click has no effect.
                if (valsarexLauncher.canHandle(uri)) {
                    Toast.makeText(getActivity(), R.string.VALSAREX_START_MESSAGE, Toast.LENGTH_SHORT).show();
                    valsarexLauncher.launch(uri);
                    callback.close(eActivity.eCloseReason.Closed_By_Developer);
                }
                break;

            case LOGIN_AND_EXECUTE_ACTION:
                loginAndExecute(actions.getActionParameter());
                break;

            default:
                break;
        }
    }

    private void onLoginResult(LoginEvent event, LoginResult result) {
        // Only an OK result opens the logged-in window; any other result leaves the page as it is.
        if (result == LoginResult.OK) {
            getFragmentRegistry().start(new LoggedInWindow());
        }
    }

    protected void loginAndExecute(String userInput) {
        // Communication is disabled and switched to SERVER before the event is sent. The user
        // input travels under the "Context" key.
        communicationService.setEnabled(false);
        communicationService.setCommunicationType(CommunicationType.SERVER);

        Dictionary parameters = new Dictionary();
        parameters.put("Context", userInput);
        getWindowHelper().getActionExecutor().execute(new LoginEvent(parameters));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view built by the base class is not returned; this fragment returns its own inflated
        // layout instead.
        super.onCreateView(inflater, container, savedInstanceState);

        // The page-info argument must be present, with non-null text and title, or the lines below
        // fail. The action argument may be null.
        tutorial = (Tutorial) getArguments().getSerializable(ARG_PAGE_INFO);
        actions = (Actions) getArguments().getSerializable(ARG_PAGE_ACTION);
        rootView = inflater.inflate(R.layout.showcase_page_fragment, null);

        // Body text is set only when non-empty, but the title is always set. Both are rendered
        // from HTML.
        if (!TextUtils.isEmpty(tutorial.getText().toString())) {
            ((TextView) rootView.findViewById(R.id.text)).setText(Html.fromHtml(tutorial.getText().toString()));
        }

        ((TextView) rootView.findViewById(R.id.title)).setText(Html.fromHtml(tutorial.getTextTitle().toString()));

        tutorialImage = (ImageView) rootView.findViewById(R.id.tutorial_image);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        actionButton = (Button) rootView.findViewById(R.id.additional_action_button);

        // With an action, the button and the image share one click listener. Without one, the
        // button is hidden and the image gets no listener.
        if (actions != null && actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actions.getLabel());

            actionButton.setOnClickListener(clickListener);
            tutorialImage.setOnClickListener(clickListener);
        } else {
            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        }

        // With no URL, the placeholder is shown and no spinner appears. Otherwise the spinner
        // stays until getView shows a cached bitmap or the load task finishes.
        if (TextUtils.isEmpty(getImageUrl())) {
            tutorialImage.setImageResource(R.drawable.no_image);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    public void setCallback(BasePresenter callback) {
        this.callback = callback;
    }

    public static void dispatchAction(BriteroVasShowcasePageFragment fragment, View view) {
        fragment.handleAction(view);
    }

    public static void dispatchLoginResult(BriteroVasShowcasePageFragment fragment, LoginEvent event, LoginResult result) {
        fragment.onLoginResult(event, result);
    }

    /**
     * Downloads on a background thread in doInBackground, then updates the views on the main
     * thread in onPostExecute.
     */
    class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
        private ImageLoadTask() {}

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showBitmap(result);
        }

        /**
         * The network is skipped when the cache already holds a non-null bitmap for the URL. A
         * non-200 response or any connection or read error returns null without touching the
         * cache.
         */
        protected Bitmap loadBitmap(String... args) {
            Bitmap image = null;
            try {

                String url = getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (bitmapCache.get(url) == null) {
                        URL imageUrl = new URL(url);
                        InputStream inputStream = null;
                        Bitmap loaded;

                        try {
                            HttpURLConnection httpConn = (HttpURLConnection) imageUrl.openConnection();
                            httpConn.setReadTimeout(TIMEOUT_MS);
                            // connect to the http host
                            httpConn.connect();
                            // Returns before the stream is opened. The finally block still runs
                            // and closes the stream, which is still null at that point.
                            if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                return null;
                            }
                            inputStream = httpConn.getInputStream();
                            byte[] data = StreamUtils.readBytes(inputStream);
                            loaded = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } catch (Exception e) {
                            return null;
                        } finally {
                            StreamUtils.closeQuietly(inputStream);
                        }

                        // Reached only after a 200 response. The decoded bitmap is stored even
                        // when decoding yields null.
                        bitmapCache.put(url, loaded);
                    }

                    image = bitmapCache.get(url);
                }

            } catch (Exception ex) {
                // Errors such as a malformed URL are logged, and the method then returns null.
                ErrorLogger.log(ex);
            }
            return image;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * When the image is non-null, the bitmap cached for the current URL is displayed. When it
         * is null, the placeholder is displayed. The spinner is hidden in both cases.
         */
        protected void showBitmap(Bitmap image) {
            super.onPostExecute(image);
            if (image != null) {
                tutorialImage.setImageBitmap(bitmapCache.get(getImageUrl()));
                progressBar.setVisibility(View.GONE);
            } else {
                tutorialImage.setImageResource(R.drawable.no_image);
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
