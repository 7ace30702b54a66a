/*
 * Shows one tutorial page: a title, optional HTML text and an image fetched from a URL.
 * newInstance packs the Tutorial and Actions into the arguments, and onCreateView reads them back,
 * inflates the layout and shows either the placeholder or the progress bar. The overridden getView
 * then shows a cached bitmap or starts a LoadImageTask, which downloads and decodes off the main
 * thread. The task stores its result in a static map shared by every page instance and keyed by
 * the resolved URL. onCreateView must run before getView, because getView uses the imageView and
 * progressBar fields it assigns.
 */
package eu.pelravex.mobilebanking.britero.ui.tutorial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrebex.modules.actions.model.action.Actions;
import com.dorrebex.modules.tutorial.model.Tutorial;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import pl.britero.libs.R;

import unnamed.CertificateKeyStore;
import unnamed.ByteReader;
import unnamed.StreamUtils;

public class BriteroShowcasePageFragment extends Fragment {

  /**
   * Bundle keys under which newInstance stores the page data that onCreateView reads back.
   */
  protected static final String PAGE_INFO_ARG = "ShowcasePageFragment.ARG_PAGE_INFO";
  protected static final String PAGE_ACTION_ARG = "ShowCasePageFragment.ARG_PAGE_ACTION";

  protected Tutorial tutorial;
  protected Actions actions;
  protected View rootView;

  private ProgressBar progressBar;
  private ImageView imageView;
  private Button additionalActionButton;

  /**
   * Static, so pages showing the same resolved URL share one download; nothing here removes
   * entries.
   */
  private static HashMap<String, Bitmap> pageImageCache = new HashMap<String, Bitmap>();


  /**
   * Kept so that getView does not start a second load while one is still running.
   */
  private LoadImageTask imageLoadTask;


  public static BriteroShowcasePageFragment newInstance(Tutorial tutorial, Actions actions) {
    Bundle args = new Bundle();
    args.putSerializable(PAGE_INFO_ARG, tutorial);
    args.putSerializable(PAGE_ACTION_ARG, actions);
    BriteroShowcasePageFragment fragment = new BriteroShowcasePageFragment();
    fragment.setArguments(args);
    
    return fragment;
  }

  private String getImageUrl() {
    String host = "https://m.bank.example/mobile-app/";
    String url = tutorial.getImageUrl() != null ? tutorial.getImageUrl() : "";
    if (!TextUtils.isEmpty(url) && 
        !url.startsWith("http://") && !url.startsWith("https://")) {
      url = host + tutorial.getImageUrl();
    }
    return url;
  }

  /**
   * Overridden so that each request for the view also drives image display: a cache hit is shown
   * at once, and a miss starts a download.
   */
  @Override
  public View getView() {
    if (CertificateKeyStore.canLoadImages()) {
      if (!TextUtils.isEmpty(getImageUrl())) {
        // trying to get bitmap from cache		  
        if (pageImageCache.containsKey(getImageUrl()) && pageImageCache.get(getImageUrl())!=null) {
        	Bitmap bMap = pageImageCache.get(getImageUrl());
        	if(bMap!=null){
        		imageView.setImageBitmap(bMap);
        	}else{
        		imageView.setImageResource(R.drawable.no_image);
        	}
          progressBar.setVisibility(View.GONE);
        } else {          
          // A new task is created because an AsyncTask instance executes only once; a running task
          // is left alone, and its own result updates the page.
          if (imageLoadTask != null) {
            if (!imageLoadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
              imageLoadTask = new LoadImageTask();
              imageLoadTask.execute(new String[]{""});
            }
          } else {
            imageLoadTask = new LoadImageTask();
            imageLoadTask.execute(new String[]{""});
          }
        }
      }
    }
    // Returns the view the framework holds, which is the rootView returned from onCreateView.
    return super.getView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    tutorial = (Tutorial) getArguments().getSerializable(PAGE_INFO_ARG);
    actions = (Actions) getArguments().getSerializable(PAGE_ACTION_ARG);
    // Inflated without a parent, and returned as the page's root.
    rootView = inflater.inflate(R.layout.showcase_page_fragment, null);

    // The body text is set only when non-empty, while the title is always set from HTML.
    if (!TextUtils.isEmpty(tutorial.getText().toString())) {
      ((TextView) rootView.findViewById(R.id.text)).setText(Html.fromHtml(tutorial.getText().toString()));
    }

    ((TextView) rootView.findViewById(R.id.title)).setText(Html.fromHtml(tutorial.getTextTitle().toString()));

    imageView = (ImageView) rootView.findViewById(R.id.tutorial_image);
    progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
    additionalActionButton = (Button) rootView.findViewById(R.id.additional_action_button);
    
    // The layout may lack this button, so it is hidden only when present.
    if (additionalActionButton != null) {
      additionalActionButton.setVisibility(View.GONE);
    }

    // With no URL, the placeholder is final. Otherwise the spinner stays visible until getView
    // finds a cached bitmap or the task finishes.
    if (TextUtils.isEmpty(getImageUrl())) {
      imageView.setImageResource(R.drawable.no_image);
      progressBar.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
    }
    return rootView;
  }

  /**
   * Non-static inner class, so it reads the fragment's tutorial, views and cache directly.
   */
  class LoadImageTask extends AsyncTask<Object, Object, Object> {

    private LoadImageTask() {
    }

    @Override
    protected Object doInBackground(Object... params) {
      // The cast holds because execute is passed a String[], and varargs hands that same array
      // through as params.
      return loadBitmap((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
      // Runs on the main thread, so the views may be touched here.
      showBitmap((Bitmap)result);
    }

    /**
     * Checks the cache again, fetches the bytes through URL.getContent and decodes them. On
     * success it caches the bitmap, and it returns whatever the cache then holds for the URL.
     */
    protected Bitmap loadBitmap(String... params) {
    	
    	
    	Bitmap bMap= null;
      
    	try{
    		String fullImageUrl=getImageUrl();
        if(!TextUtils.isEmpty(fullImageUrl)){
        	if(pageImageCache.get(fullImageUrl) == null){
	      	    URL ulr = new URL(fullImageUrl);
	    			InputStream is=null;  
	    			try {
	    				is= (InputStream) ulr.getContent();
	    				byte[] buffer= ByteReader.readAll(is);   
	    				bMap= BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
	    			} catch (Exception e) {
	    				// Returns before the put, so a failed download is not cached and a later
	    				// getView retries it; the finally block still runs.
	    				return null;
	    			}finally{
	    				StreamUtils.closeQuietly(is); 
	    			}
	    			// BitmapFactory gives null for bytes it cannot decode, so a null entry may be
	    			// stored here.
	    			pageImageCache.put(fullImageUrl, bMap);
        	}
        	bMap= pageImageCache.get(fullImageUrl);
        }
      }
      catch(Exception e){
    	  // Catches failures outside the download, such as new URL rejecting a malformed string.
    	  bMap=null;
      }
        	 
      return bMap;
    }

  
    
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Both branches hide the spinner; on success the image is read from the cache by the current
     * URL.
     */
    protected void showBitmap(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      if (bitmap != null) {
        imageView.setImageBitmap(pageImageCache.get(getImageUrl()));
        progressBar.setVisibility(View.GONE);
      } else {
        imageView.setImageResource(R.drawable.no_image);
        progressBar.setVisibility(View.GONE);
      }
    }
  }
}
