/*
 * Loads images into an ImageView through Glide and clears Glide's caches. The four public loaders
 * accept a URL string, a File, an int resource or a byte, and all pass it to one private builder,
 * so every image gets the same placeholder, error drawable and animation settings.
 */
package com.pellevo.hospital.utile;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hztywl.ddysys.R;

import java.io.File;

/**
 * glide 图片加载工具类
 */
public class GlideUtilImage{

    /**
     * glide 加载图片url
     * @param url 图片地址
     * @param img 要加载的控件
     */
    public static void loadinUrl(Context cxt, String url, ImageView img){
        setGlide(cxt , url ,img);
    }

    public static void loadinFile(Context cxt, File url, ImageView img){
        setGlide(cxt , url ,img);
    }
    public static void loadinInt(Context cxt, int url, ImageView img){
        setGlide(cxt , url ,img);
    }
    public static void loadinByte(Context cxt, byte url, ImageView img){
        setGlide(cxt , url ,img);
    }




    /**
     * glide 加载方式
     * @param url 地址
     * @param img 控件
     */
    private static void setGlide(Context cxt, Object url, ImageView img){
        // Glide.with ties the request to cxt. The same drawable is shown while loading and when
        // the load fails.
        Glide.with(cxt)
                .load(url)
                .placeholder(R.drawable.pictures_no)
                .error(R.drawable.pictures_no)
                .crossFade()
                .dontAnimate()
                .into(img);
    }

    /**
     * 清除图片缓存
     */
    public static void GuideClearDiskCache(Context cxt){
        // Glide requires clearDiskCache to be called off the main thread.
        Glide.get(cxt).clearDiskCache();
    }

    /**
     * 清除图片内存
     */
    public static void GuideClearMemory(Context cxt){
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(cxt).clearMemory();
    }
}
