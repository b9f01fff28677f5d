/*
 * Base screen for the activities here: it sets the activity and random fields, starts AppsFlyer
 * tracking in onCreate, and shows or hides two native ad containers by the global ad state.
 * Subclasses call initAds after setContentView, because it finds the containers by id in the
 * current layout. updateAds then shows both containers unless AdConfigManager reports NO_ADS.
 * onCreate and initAds both run the package check and call finish when it fails.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.appsflyer.AppsFlyerLib;

import adsdk.AdConfig;
import adsdk.AdConfigManager;
import app.makeover.effects.MakeoverBaseHandler;

import java.util.Random;

public class MakeOversBaseActivity extends AppCompatActivity {

    public Handler mHandler = new Handler();
    public String TAG = getClass().getName();
    public RelativeLayout topAdLayout, bottomAdLayout;
    /**
     * The handler is given this activity when it is built.
     */
    public final Handler adHandler = new MakeoverBaseHandler(this);

    public Activity activity;
    public Random random;

    /**
     * Either container can be null when the layout lacks it, and only a container that is not
     * already gone is changed.
     */
    public void hideAds() {
        if (!(topAdLayout == null || topAdLayout.getVisibility() == View.GONE)) {
            topAdLayout.setVisibility(View.GONE);
        }

        if (!(bottomAdLayout == null || bottomAdLayout.getVisibility() == View.GONE)) {
            bottomAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This must run after setContentView. Before that, findViewById returns null, and showAds and
     * hideAds then leave both containers alone.
     */
    public void initAds() {
        try {
            if (!isValidPackage()) {
                finish();
            }
            topAdLayout = findViewById(R.id.layout_native_ad);
            bottomAdLayout = findViewById(R.id.layout_native_ad2);

            updateAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions here, such as a null ad state, are printed and leave the containers unchanged.
     */
    public void updateAds() {
        try {
            if (!AdConfigManager.getInstance().getAdState().equals(AdConfig.NO_ADS)) {
                showAds();
            } else {
                hideAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The NO_ADS check is repeated so direct callers obey it too. Each container must also pass
     * AdConfig.isAdEnabled before it is shown.
     */
    public void showAds() {
        if (AdConfigManager.getInstance().getAdState().equals(AdConfig.NO_ADS)) {
            return;
        }
        if (topAdLayout != null && AdConfig.isAdEnabled(this)) {
            if (topAdLayout.getVisibility() != View.VISIBLE) {
                topAdLayout.setVisibility(View.VISIBLE);
            }
        }
        if (bottomAdLayout != null && AdConfig.isAdEnabled(this)) {
            if (bottomAdLayout.getVisibility() != View.VISIBLE) {
                bottomAdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Checks that the app runs under its original package name.
    public boolean isValidPackage() {
        String decoder = new String(new char[]{99, 111, 109, '.', 'F', 'a', 'c', 'e', 'M', 'a', 'k',
                'e', 'u', 'p', '.', 'M', 'a', 'k', 'e', 'B', 'e', 'a', 'u', 't', 'y', '.'
                , 'M', 'a', 'k', 'e', 'u', 'p', 'P', 'h', 'o', 't', 'o', 'E', 'd', 'i', 't'
                , 'o', 'r', '.', 'b', 'e', 'a', 'u', 't', 'y', 'm', 'a', 'k', 'e', 'u', 'p'});
        // The match is exact and case-sensitive against getPackageName.
        return getPackageName().equals(String.valueOf(decoder));
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            random = new Random();
            // Subclasses use this field as their Context for views, Glide and intents.
            activity = this;
            if (!isValidPackage()) {
                finish();
            }
            // Tracking starts with the dev key from AdConfig. Failures here are printed by the
            // surrounding catch instead of crashing the screen.
            AppsFlyerLib.getInstance().startTracking(getApplication(), AdConfig.APPSFLYER_DEV_KEY);
            AppsFlyerLib.getInstance().sendDeepLinkData(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
