/*
 * Static helpers that show an image URL in an ImageView through the global image loader, with a
 * placeholder resource. All three public load methods delegate unchanged to imageLoading. A single
 * options builder is created on first use and reused, and only its placeholder changes from call
 * to call.
 */
package com.common.bimap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.hztywl.ddysys.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class BitmapMgr {
    public static ImageLoader imageLoader;
    /**
     * Shared and mutated on every call, so it is not tied to any one request.
     */
    private static DisplayImageOptions.Builder options;

    public static void loadBitmap(ImageView img, String url, int resId) {
        imageLoading(img, url, resId);
    }

    public static void loadBigBitmap(ImageView img, String url, int resId) {
        imageLoading(img, url,  resId);
    }

    public static void loadSmallBitmap(ImageView img, String url, int resId) {
    	imageLoading(img, url,  resId);
    }

    
    public static void imageLoading(ImageView img, String url,  int resId){
    	
    	if(img==null)
    		return ;
    	// A resId of 0 means no placeholder was given, so the default drawable is used.
    	if (resId == 0) {
			resId = R.drawable.pictures_no;
		}

		if (TextUtils.isEmpty(url)) {

			img.setImageResource(resId);
			return;
		}

        // Relies on the ImageLoader having been initialised by the Application.
        if(imageLoader==null) {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder();
            options.cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565);
        }
    	// The placeholder is set on the shared builder just before build(), so each built options
    	// object carries this call's resId.
    	options.showStubImage(resId);
        imageLoader.displayImage(url, img, options.build());
    }
    
}
