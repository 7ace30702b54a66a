/*
 * Shows a tile window for one adviser, with one tile for each contact channel (audio, video, chat)
 * that the adviser has enabled. A tile click reaches a static entry point (audioClicked,
 * videoClicked or textClicked), which turns the channel into a one-letter code. The code is sent,
 * with the adviser and group ids, as a repository request. The response arrives in update, which
 * stores the init parameters and then launches a separate app's launcher activity with those
 * parameters. If that app cannot be started, a toast is shown instead.
 */
package pl.britero.britero24.ui.advisoronline;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.startmenu.tile.view.TileView;

import roboguice.inject.InjectView;

import unnamed.AdviserData;
import unnamed.AdvisorChannelParams;
import unnamed.AdvisorInitParams;
import unnamed.AudioTileClickListener;
import unnamed.ChatTileClickListener;
import unnamed.CustomDataRequest;
import unnamed.RepositoryLoadMode;
import unnamed.TileModel;
import unnamed.VideoTileClickListener;
import unnamed.ViewInjector;

public class AdvisorChannelTilesWindow extends BriteroSimpleWindow{

    /**
     * Extras key for the init string passed to the external app in launchAdvisorApp.
     */
    static final String INIT_PARAMS_KEY = "INIT_PARAMS";
    public static final String ADVISER_ARG = "NAME";
    public static final String CHANNEL_TAG = "ADVISOR_CHANNEL_TAG";
    /**
     * APP_PACKAGE and LAUNCHER_ACTIVITY together form an explicit component; if no installed
     * activity matches them, startActivity throws ActivityNotFoundException.
     */
    public static final String LAUNCHER_ACTIVITY = "com.zennotor.vcc.android.activities.LauncherActivity";
    public static final String APP_PACKAGE = "com.zennotor.vcc.android.britero_mobile.app";

    /**
     * Filled from the argument that newInstance stores under ADVISER_ARG; setTitle and setupTiles
     * dereference it, so the window must be created through newInstance.
     */
    @Parameter(name = ADVISER_ARG)
    private AdviserData adviserData;

    @RepositoryInstance(tag = CHANNEL_TAG)
    private DynamicRepository dynamicRepository;

    @InjectView(R.id.tiles_view)
    private DynamicTilesView tilesView;

    /**
     * Set only in update and read by launchAdvisorApp, so a launch can only follow a successful
     * repository response.
     */
    private AdvisorInitParams initParams;


    public static AdvisorChannelTilesWindow newInstance(AdviserData adviserData) {
        Bundle args = new Bundle();
        args.putSerializable(ADVISER_ARG, adviserData);
        AdvisorChannelTilesWindow window = new AdvisorChannelTilesWindow();
        window.setArguments(args);
        return window;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        // Routes this window's repository loads, including those from requestChannel, through the
        // activity's dialog progress manager.
        dynamicRepository.setExecutionMode(DialogProgressManager.getInstance(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advisor_tiles_fragment, null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are injected here, after the view exists, because setupTiles uses tilesView right
        // after.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitle(adviserData.getName());
        setupTiles();

    }

    private void setupTiles() {
        tilesView.setTilesInRow(3);
        tilesView.setRatio(100);
        // The flag is a Boolean object, so it is checked for null before unboxing; a null flag
        // hides the tile just as false does.
        if(adviserData.isAudioAvailable() != null && adviserData.isAudioAvailable()) {
            TileView tileView = new TileView(new TileModel(R.string.ONLINE_ADVISOR_AUDIO, R.drawable.ic_audio, AudioTileClickListener.create(this)), getWindowHelper(), 1, 1).createView();
            tilesView.addTile(tileView);
        }
        if(adviserData.isVideoAvailable() != null && adviserData.isVideoAvailable() ) {
            TileView tileView =  new TileView(new TileModel(R.string.ONLINE_ADVISOR_VIDEO, R.drawable.ic_video, VideoTileClickListener.create(this)), getWindowHelper(), 1, 1).createView();
            tilesView.addTile(tileView);
        }
        if(adviserData.isChatAvailable() != null && adviserData.isChatAvailable() ) {
            TileView tileView =  new TileView(new TileModel(R.string.ONLINE_ADVISOR_CHAT, R.drawable.ic_chat, ChatTileClickListener.create(this)), getWindowHelper(), 1, 1).createView();
            tilesView.addTile(tileView);
        }
    }

    /**
     * Audio has ordinal 1, which channelCode turns into "A".
     */
    private void startAudio() {
        requestChannel(ChannelTypeEnum.Audio.ordinal());
    }

    private void startVideo() {
        requestChannel(ChannelTypeEnum.Video.ordinal());
    }

    private void startText() {
        requestChannel(ChannelTypeEnum.Text.ordinal());
    }

    private void requestChannel(int type) {
        // The response is delivered to update, whose annotation carries the same CHANNEL_TAG as
        // the repository field.
        dynamicRepository.load(new CustomDataRequest(new AdvisorChannelParams(channelCode(type), adviserData.getAdviserId(), adviserData.getGroupId())), RepositoryLoadMode.DEFAULT);
    }

    // Maps a ChannelTypeEnum ordinal to its one-letter channel code.
    private String channelCode(int type) {
        String channelCode;
        // For example, Video (ordinal 0) gives "V", Audio (1) gives "A" and Text (2) gives "C";
        // any other value yields null.
        switch (type) {
            case 0:
                channelCode = "V";
                break;
            case 1:
                channelCode = "A";
                break;
            case 2:
                channelCode = "C";
                break;
            default:
                channelCode = null;
                break;
        }
        return channelCode;
    }

    @RepositoryUpdate(tag = CHANNEL_TAG)
    public void update(CustomDataPackage customDataPackage) {
        // Only the first row of the response table is used; its data string becomes the init
        // parameters.
        initParams = new AdvisorInitParams(customDataPackage.getCustomDataTable().first().getData());
        launchAdvisorApp();
    }

    private void launchAdvisorApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(APP_PACKAGE, LAUNCHER_ACTIVITY));
        Bundle bundle = new Bundle();
        bundle.putString(INIT_PARAMS_KEY, initParams.getValue());
        intent.putExtras(bundle);
        // If the external app is missing, the exception is caught and a toast is shown, so the
        // window stays open.
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.ONLINE_ADVISOR_MODULE_NOT_INSTALED, Toast.LENGTH_SHORT).show();
        }
    }

    public int getScreenId() {
        return 313;
    }

    public String getHelpTopic() {
        return null;
    }


    // Invoked by the tile click listeners.
    public static void audioClicked(AdvisorChannelTilesWindow source) {
        // These static hooks let the click listeners reach the private start methods, so those
        // methods can stay private.
        source.startAudio();
    }

    public static void videoClicked(AdvisorChannelTilesWindow source) {
        source.startVideo();
    }

    public static void textClicked(AdvisorChannelTilesWindow source) {
        source.startText();
    }

}
