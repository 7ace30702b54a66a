/*
 * Builds a tile that reuses TileView's layout, since getLayout is not overridden, but keeps its
 * own references to the title, icon, info icon and content container. It fills them from the tile
 * model and routes content clicks to the inherited performAction. Extra steps load an image at a
 * given size through the shared ImageLoader, run a one-second alpha animation on the content once
 * a non-null drawable arrives, and parse a what's-new colour from custom data. The static methods
 * give outside code access to private methods and fields. createView must run first, because the
 * other members dereference the fields it assigns.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrebex.modules.custom.model.cacheable.CustomData;

import pl.britero.britero24.R;

import com.calnono.one.presentation.manager.image.ImageLoader;
import unnamed.ImageLoaderFactory;
import unnamed.RepositoryEnvironment;
import unnamed.TileModel;
import unnamed.VasAnimationListener;
import unnamed.VasClickListener;
import unnamed.VasImageLoadListener;
import unnamed.VasLayoutListener;

public class VasTileView extends TileView {
    private static final int ANIMATION_DURATION = 1000;
    private View root;
    private TextView title;
    private ImageView icon;
    private ImageView infoIcon2;
    private RelativeLayout content;
    private int whatsNewColor = Color.WHITE;
    /**
     * Taken once per instance from the factory when the field is initialised.
     */
    private ImageLoader imageLoader = ImageLoaderFactory.getInstance();

    /**
     * Key looked up in the custom data to find the colour value.
     */
    public static final String COLOR_WHATS_NEW_KEY = "ColorWhatsNewVAS";
    
    public VasTileView(TileModel tileModel, RepositoryEnvironment host, int width, int height) {
        super(tileModel, host, width, height);
    }

    @Override
    public VasTileView createView() {
        // With attachToRoot true, inflate returns this view itself, which is why the cast on
        // return succeeds.
        root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        title = (TextView) root.findViewById(R.id.title);
        icon = (ImageView) root.findViewById(R.id.icon);
        infoIcon2 = (ImageView) root.findViewById(R.id.info_icon);
        content = (RelativeLayout) root.findViewById(R.id.content);

        // An empty or null title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(model.getTitle())) {
            title.setText(model.getTitle());
        }

        // Only positive resource ids are applied, so 0 means no icon.
        if (model.getIconResId() > 0) {
            icon.setImageResource(model.getIconResId());
        }

        if(model.getBackgroundResId() > 0) {
            content.setBackgroundResource(model.getBackgroundResId());
        }
        
        // Only the content container is clickable, not the whole root.
        content.setOnClickListener(new VasClickListener(this));
        return (VasTileView) root;
    }

    private void onClick(View v) {
        performAction();
    }

    public void setVasWhatsNewIcoColor(CustomData vasTile) {
        // The value is expected without a leading '#': "FF8800" becomes "#FF8800". A missing value
        // becomes "#null", which Color.parseColor rejects with IllegalArgumentException.
        String color = vasTile.getData().getValue(COLOR_WHATS_NEW_KEY);
        this.whatsNewColor = Color.parseColor("#" + color);
    }
    
    @Override
    public void setWhatsNewData(String whatsNewData) {
        // Stores into TileView's protected field, so performAction sees the data.
        this.whatsNewData = whatsNewData;
        this.whatsNewData = whatsNewData;

        // TileView's own infoIcon stays null here because createView is not inherited, so this
        // override updates infoIcon2 instead. Before createView it only stores the data.
        if(infoIcon2!=null) {
            infoIcon2.setVisibility(TextUtils.isEmpty(whatsNewData) ? View.GONE : View.VISIBLE);
        }

    }
    
    public void observeLayout() {
        // Each call registers a new listener, so repeated calls add more listeners.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new VasLayoutListener(this));
    }
    
    private void loadImage(int width, int height) {
        imageLoader.load("M_COMMERCE_TILE_IMAGE_", width, height, new VasImageLoadListener(this));
    }
    
    private void showDrawable(Drawable drawable) {
        if (drawable != null) {
            fadeIn(drawable);
        }
    }
    
    private void fadeIn(Drawable drawable) {
        // Alpha runs from fully opaque 1.0 to 0.0 over ANIMATION_DURATION ms, and the drawable is
        // handed to the listener.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        
        animation.setAnimationListener(new VasAnimationListener(this, drawable));
        animation.setDuration(ANIMATION_DURATION);
        
        content.startAnimation(animation);
    }
    
    public static void loadImage(VasTileView v, int w, int h) {
        v.loadImage(w, h);
    }
    
    public static void onClick(VasTileView v, View w) {
        v.onClick(w);
    }

    public static void showDrawable(VasTileView v, Drawable drawable) {
        v.showDrawable(drawable);
    }

    public static ImageView getIcon(VasTileView v) {
        return v.icon;
    }
    
    public static RelativeLayout getContent(VasTileView v) {
        return v.content;
    }

    public static TextView getTitle(VasTileView v) {
        return v.title;
    }
    
    public static View getRoot(VasTileView v) {
        return v.root;
    }

    public static int getWhatsNewColor(VasTileView v) {
        return v.whatsNewColor;
    }

    public static ImageView getInfoIcon(VasTileView v) {
        return v.infoIcon2;
    }
}
