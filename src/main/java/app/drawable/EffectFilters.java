package app.drawable;

import android.graphics.Bitmap;

import app.ads.ResourceUtils;
import d.e.i;
import d.e.k;
import d.e.l;
import d.e.m;
import d.e.n;

/**
 * 实用效果滤镜功能模块
 */
public class EffectFilters {

    public static n createLevelFilter(int level){
        return new k(level);
    }

    public static n createTextureFilter(String ffn, float strength){
        // The texture is loaded through ResourceUtils with mode 1 and paired with the given
        // strength.
        return new l(ResourceUtils.loadBitmap(ffn, 1), strength);
    }

    /**
     * Writes the filtered result back into the same bitmap. It returns false after printing any
     * exception.
     */
    public static boolean applyFilter(n filter, Bitmap bmp){
        try {
            i gpuImage = new i();
            gpuImage.a(bmp.getWidth(), bmp.getHeight());
            gpuImage.a(bmp);

            gpuImage.a(filter);
            gpuImage.a();
            gpuImage.b(bmp);
            gpuImage.c();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param strength 0~100
     */
    public static n createIntensityFilter(int strength){
        // Maps 0 to 100 onto 0 to 1: 60 gives 0.6.
        return new m(strength / 100f);
    }
}
