/*
 * Builds image filters and runs one filter over a bitmap in place. The create methods wrap a
 * level, a texture image with a strength, or a 0 to 100 intensity into FilterEffect objects.
 * applyFilter makes a fresh ImageProcessor for each call, renders that filter and copies the
 * output back into the same bitmap.
 */
package app.drawable;

import android.graphics.Bitmap;

import app.ads.ResourceUtils;
import lib.camera.ImageProcessor;
import lib.camera.LevelFilter;
import lib.camera.TextureFilter;
import lib.camera.IntensityFilter;
import lib.camera.FilterEffect;

/**
 * 实用效果滤镜功能模块
 */
public class EffectFilters {

    public static FilterEffect createLevelFilter(int level){
        return new LevelFilter(level);
    }

    public static FilterEffect createTextureFilter(String path, float strength){
        return new TextureFilter(ResourceUtils.loadBitmap(path, 1), strength);
    }

    /**
     * Writes the filtered result back into the same bitmap. It returns false after printing any
     * exception, and releases the processor either way.
     */
    public static boolean applyFilter(FilterEffect filter, Bitmap bmp){
        ImageProcessor processor = new ImageProcessor();
        try {
            processor.setSize(bmp.getWidth(), bmp.getHeight());
            processor.setImage(bmp, 0, false, false);

            processor.setFilter(filter);
            processor.render();
            processor.getBitmap(bmp);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            processor.release();
        }
    }

    /**
     * @param strength 0~100
     */
    public static FilterEffect createIntensityFilter(int strength){
        // Scales 0 to 100 down to 0 to 1. ApplyMakeupTask passes beautyLevel * 20, so level 3
        // gives 60 and then 0.6f.
        return new IntensityFilter(strength / 100f);
    }
}
