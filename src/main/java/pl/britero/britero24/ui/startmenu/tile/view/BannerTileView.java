/*
 * Builds a tile for a Banner rather than a TileModel, passing a null model to the base class. It
 * starts an ImageDownloadTask for the picture link, and the bitmap comes back through
 * setBannerBitmap. When the banner has a question, it shows a non-cancelable information dialog.
 * Both a content click and a positive answer in that dialog post an OpenUrlEvent with the banner's
 * page link on the host event bus.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrebex.modules.banner.model.Banner;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.BannerClickListener;
import unnamed.BannerDialogListener;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import unnamed.ImageDownloadTask;
import unnamed.OpenUrlEvent;
import unnamed.RepositoryEnvironment;
import unnamed.ResourceStrings;

public class BannerTileView extends BaseTileView {
    
    private static final String DIALOG_TAG = "BANNER_MESSAGE_DIALOG_TAG";
    private ImageView bannerImage;
    private Banner banner;
    
    public BannerTileView(Banner banner, RepositoryEnvironment host, int width, int height) {
        super(null, host, width, height);
        this.banner = banner;
    }

    @Override
    public BannerTileView createView() {
        View root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        LinearLayout content = (LinearLayout) root.findViewById(R.id.content);
        
        bannerImage = (ImageView) root.findViewById(R.id.banner_image);    
        
        // bannerImage has to be assigned before the download starts, since showBitmap writes to
        // it.
        loadPicture();
        
        // The dialog appears every time createView runs for a banner with a question.
        if (!TextUtils.isEmpty(banner.getQuestion())) {
            showMessageDialog(banner.getQuestion());
        }
        
        // With no page link, no listener is attached and the tile does not react to clicks.
        if (!TextUtils.isEmpty(banner.getPageLink())) {
            content.setOnClickListener(new BannerClickListener(this));
        }
        return (BannerTileView) root;
    }

    private void onClick(View v) {
        host.getEventBus().post(new OpenUrlEvent(banner.getPageLink()));
    }

    @Override
    public int getLayout() {
        return R.layout.banner_tile_view;
    }
    
    private void loadPicture() {
        String pictureLink = banner.getPictureLink();
        ImageDownloadTask task = new ImageDownloadTask(this, pictureLink);
        task.execute();
    }
    
    private void showBitmap(Bitmap b) {
        this.bannerImage.setImageBitmap(b);
        // Requests a redraw so the new bitmap shows.
        this.bannerImage.invalidate();
    }

    private void showMessageDialog(String messageText) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        
        builder.setTitle(ResourceStrings.getString(R.string.INFORMATION_TITLE));
        builder.setMessage(messageText);
        builder.setPositiveButton(R.string.OK);
        builder.setCancelable(false);
        
        // DIALOG_TAG names the dialog for the helper, and the answer reaches onDialogResult
        // through BannerDialogListener.
        host.getDialogHelper().showDialog(DIALOG_TAG, builder.build(), new BannerDialogListener(this));
    }
    
    private void onDialogResult(DialogEvent result, DialogFragment fragment) {
        // Only a click on the positive button opens the link; any other event, or any other
        // button, is ignored.
        if ((result instanceof ButtonClickedEvent) && ((ButtonClickedEvent) result).getClickedButton() == DialogInterface.BUTTON_POSITIVE) {
            host.getEventBus().post(new OpenUrlEvent(banner.getPageLink()));
        }
    }
    
    public static void setBannerBitmap(BannerTileView v, Bitmap b) {
        v.showBitmap(b);
    }
    
    public static void onClick(BannerTileView v, View w) {
        v.onClick(w);
    }
    
    public static void onDialogResult(BannerTileView v, DialogEvent result, DialogFragment fragment) {
        v.onDialogResult(result, fragment);
    }
}
