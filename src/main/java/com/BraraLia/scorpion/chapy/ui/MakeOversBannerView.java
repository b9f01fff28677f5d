/*
 * Shows one ad slot that either loads an AdMob banner or fills an inflated native-ad layout from
 * Facebook, depending on the configured ad network. Construction reads a flag attribute, and
 * configure maps it to an ad unit id and to rectangle or banner size before chooseAdSource picks
 * the path. The Facebook path binds the layout in initViews, gets a NativeAdsManager in
 * loadNativeAds, then pulls an ad in loadNativeAd and binds it in inflateNativeView. Missing ads
 * fall to a Facebook banner, and failed binding falls to an AdMob banner through
 * loadFallbackBanner. The view stays invisible until a native ad is bound, and the static methods
 * forward to instance members.
 */
package com.BraraLia.scorpion.chapy.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import adsdk.AdConfig;
import adsdk.AdConfigManager;
import ads.ui.AdMobBannerListener;
import ads.ui.BannerAdCallback;
import ads.ui.FacebookBannerListener;
import ads.ui.NativeBannerListener;
import ads.model.FbAdIdsBean;
import ads.model.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

public class MakeOversBannerView extends LinearLayout {
	public int          screenWidth;
	public LinearLayout iconContainer;
	public RelativeLayout contentLayout;
	public TextView titleText, bodyText;
	public LinearLayout adChoiceContainer,mediaContainer;
	public Button ctaButton;
	public NativeAd nativeAd;
	public NativeAdsManager nativeAdsManager;
	public LinearLayout rootAdView;

	public String adUnitId = "";
	public boolean useRectangle = false;
	public String adViewTag = "FB_AD_VIEW";
	/**
	 * Defaults to 1 and is only set from XML, so the one-argument constructor always configures
	 * with flag 1's unit.
	 */
	public int bannerFlag = 1;
	public com.facebook.ads.AdView facebookBanner;
	public AdView adMobBanner;
	/**
	 * When true, loadFallbackBanner shows nothing instead of requesting the AdMob exit unit;
	 * fallbackStarted records that the fallback ran.
	 */
	public boolean nativeFallback = false;
	public boolean fallbackStarted = false;
	public boolean adSourceChosen = false;

	public MakeOversBannerView(Context context) {
		super(context);
		configure();
	}

	public MakeOversBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The flag must be read before configure, which switches on it.
		setAttributes(attrs);
		configure();
	}

	public MakeOversBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAttributes(attrs);
		configure();
	}

	public static void loadNativeAd(MakeOversBannerView view, Context context) {
		view.loadNativeAd(context);
	}

	public static boolean isNativeFallback(MakeOversBannerView view) {
		return view.nativeFallback;
	}

	public static boolean setNativeFallback(MakeOversBannerView view, boolean nativeFallback) {
		view.nativeFallback = nativeFallback;
		return nativeFallback;
	}

	public static boolean isFallbackStarted(MakeOversBannerView view) {
		return view.fallbackStarted;
	}

	public static boolean setFallbackStarted(MakeOversBannerView view, boolean fallbackStarted) {
		view.fallbackStarted = fallbackStarted;
		return fallbackStarted;
	}

	public static void initViews(MakeOversBannerView view) {
		view.initViews();
	}

	public static AdView getAdMobBanner(MakeOversBannerView view) {
		return view.adMobBanner;
	}

	public static void loadFallbackBanner(MakeOversBannerView view) {
		view.loadFallbackBanner();
	}

	public static com.facebook.ads.AdView getFacebookBanner(MakeOversBannerView view) {
		return view.facebookBanner;
	}

	public static void loadFacebookBanner(MakeOversBannerView view) {
		view.loadFacebookBanner();
	}

	public void configure() {
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			setVisibility(INVISIBLE);
			// Initialised before chooseAdSource reads the ad network from it.
			AdConfigManager.getInstance().init(getContext());
			useRectangle = true;
			adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_exit);
			// Flags 1 to 6 choose a unit; any other value keeps the exit unit set above, with
			// rectangle size. Only flag 5 uses the smaller banner layout and SMART_BANNER size.
			switch (bannerFlag) {
				case 1:
					adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_1);
					useRectangle = true;
					break;
				case 2:
					adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_2);
					useRectangle = true;
					break;
				case 3:
					adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_done1);
					useRectangle = true;
					break;
				case 4:
					adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_done2);
					useRectangle = true;
					break;
				case 5:
					adUnitId = getResources().getString(R.string.banner_ad_unit_id_album);
					useRectangle = false;
					break;
				case 6:
					adUnitId = getResources().getString(R.string.rect_banner_ad_unit_id_exit);
					useRectangle = true;
					break;
			}
			this.chooseAdSource();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadNativeAd(final Context context) {
		try {
			// The previous ad is detached from its views and destroyed before being replaced.
			if (this.nativeAd != null) {
				this.nativeAd.unregisterView();
				this.nativeAd.destroy();
			}
			this.nativeAd = this.nativeAdsManager.nextNativeAd();
			if (this.nativeAd != null) {
				// An ad without a call to action is swapped once for the next one, which is not
				// checked again and may be null.
				if (!this.nativeAd.hasCallToAction()) {
					this.nativeAd = this.nativeAdsManager.nextNativeAd();
				}
			}
			else {
				this.nativeAd = this.nativeAdsManager.nextNativeAd();
			}
			// Retry a few more times before falling back to a banner
			for (int i = 0; i < 4 && this.nativeAd == null; ++i) {
				this.nativeAd = this.nativeAdsManager.nextNativeAd();
			}
			// At most six nextNativeAd calls are made: e.g. null on the first and second calls
			// leaves four loop tries, and only when all of them come back null does the slot load
			// a Facebook banner instead.
			if (this.nativeAd == null) {
				this.loadFacebookBanner();
				return;
			}
			this.inflateNativeView(context);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadAdMobBanner(final String adUnitId) {
		this.adMobBanner = new AdView(getContext());
		// Size follows the same flag-derived choice as the native layout: medium rectangle or
		// smart banner.
		this.adMobBanner.setAdSize((useRectangle) ? AdSize.MEDIUM_RECTANGLE : AdSize.SMART_BANNER);
		this.adMobBanner.setAdUnitId(adUnitId);
		this.adMobBanner.setAdListener(new AdMobBannerListener(MakeOversBannerView.this));
		// The request is skipped while this AdView is already loading or when there is no context;
		// the listener is given this view.
		if (!this.adMobBanner.isLoading() && getContext() != null) {
			this.adMobBanner.loadAd(AdConfig.buildAdRequest(this.getContext()));
		}
	}

	public final void loadNativeAds() {
		Log.d("TAG", "loadAd start");

		// Status 0 starts a shared load only when the context is an Activity, passing a callback
		// bound to this view; with any other context nothing is requested.
		if (NativeAdManager.getInstance().getStatus() == 0) {
			if (getContext() instanceof Activity) {
				Activity activity = (Activity) getContext();
				this.nativeAdsManager = NativeAdManager.getInstance().loadAds(activity, new BannerAdCallback(this, activity));
			}
		} else {
			this.nativeAdsManager = NativeAdManager.getInstance().loadAds(getContext(), null);
			if (this.nativeAdsManager != null) {
				// An already loaded shared manager is used at once; otherwise, if the shared load
				// is still running, a separate manager requests a single rectangle ad with its own
				// listener, and every other case drops to a Facebook banner.
				if (this.nativeAdsManager.isLoaded()) {
					this.loadNativeAd(getContext());
					return;
				}
				if (NativeAdManager.getInstance().isLoading() && getContext() instanceof Activity) {
					Activity activity = (Activity) getContext();
					this.nativeAdsManager = new NativeAdsManager(activity, FbAdIdsBean.getInstance().getRectAd(), 1);
					this.nativeAdsManager.setListener(new NativeBannerListener(this));
					this.nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
					return;
				}
			}
			this.loadFacebookBanner();
		}
	}

	public final void inflateNativeView(final Context context) {
		try {
			if (this.nativeAd == null) {
				loadFallbackBanner();
				return;
			}
			Log.d("TAG", "inflateFBNative2View ");
			// Old icon and AdChoices views are cleared so that repeated binds do not stack.
			this.iconContainer.removeAllViews();
			this.adChoiceContainer.removeAllViews();
			final AdOptionsView adOptionsView = new AdOptionsView(context, this.nativeAd, null);
			this.adChoiceContainer.addView(adOptionsView, 0);
			this.titleText.setText(this.nativeAd.getAdvertiserName());
			this.ctaButton.setText(this.nativeAd.getAdCallToAction());
			final List<View> clickableViews = new ArrayList<View>();
			clickableViews.add(this.titleText);
			clickableViews.add(this.ctaButton);
			// Body and media containers are null-checked because findViewById returns null when
			// the inflated layout lacks them.
			if (this.bodyText != null) {
				this.bodyText.setText(this.nativeAd.getAdBodyText());
				clickableViews.add(this.bodyText);
			}
			final MediaView iconView = new MediaView(context);
			final MediaView coverView = new MediaView(context);
			final FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			this.iconContainer.addView(iconView, coverParams);
			clickableViews.add(this.iconContainer);
			if (this.mediaContainer != null) {
				if (this.useRectangle) {
					// Height derives from screen width with integer division before multiplying:
					// 1080 px wide gives 1080/16*9 = 603 px for the rectangle, and 1080/21*5 = 255
					// px otherwise.
					this.mediaContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.screenWidth / 16 * 9));
				} else {
					this.mediaContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.screenWidth / 21 * 5));
				}
				this.mediaContainer.requestLayout();
				this.mediaContainer.removeAllViews();
				this.mediaContainer.addView(coverView, coverParams);
			}
			// Title, call to action, body and icon container are registered as clickable, with
			// coverView as the media view and iconView as the icon.
			this.nativeAd.registerViewForInteraction(this.contentLayout, coverView, iconView, clickableViews);
			this.rootAdView.setVisibility(VISIBLE);
			this.setVisibility(VISIBLE);
		}
		catch (Exception e) {
			// Any binding failure hides the slot and hands over to the AdMob fallback.
			this.setVisibility(GONE);
			this.loadFallbackBanner();
			Log.d("TAG", "loi: " + e.getMessage());
			e.printStackTrace();
		}
	}

	public final void initViews() {
		if (this.useRectangle) {
			// Inflating attaches the layout to this view; the lookups below must run before
			// loadNativeAds, because an already loaded manager leads straight into
			// inflateNativeView, which uses them.
			LinearLayout.inflate(getContext(), R.layout.scorpion_ad_300dp, this);
		} else {
			LinearLayout.inflate(getContext(), R.layout.scorpion_fb_view, this);
		}
		this.iconContainer = findViewById(R.id.native_ad_icon);
		this.titleText = findViewById(R.id.native_ad_title);
		this.bodyText = findViewById(R.id.native_ad_body);
		this.ctaButton = findViewById(R.id.native_cta);
		this.adChoiceContainer = findViewById(R.id.native_adchoice_view);
		this.contentLayout = findViewById(R.id.layout_content_ad);
		this.mediaContainer = findViewById(R.id.native_layout_media);
		this.rootAdView = findViewById(R.id.root_ad_view);
		this.setVisibility(INVISIBLE);
		this.loadNativeAds();
	}

	public final void loadFacebookBanner() {
		// Requests a Facebook banner of the 90-height size; its listener is given this view to
		// report results to.
		this.facebookBanner = new com.facebook.ads.AdView(this.getContext(), FbAdIdsBean.getInstance().getBannerAd(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
		final com.facebook.ads.AdView.AdViewLoadConfig adViewLoadConfig = this.facebookBanner.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this)).build();
		this.facebookBanner.loadAd(adViewLoadConfig);
	}

	public final void loadFallbackBanner() {
		// Marks the fallback as started even when nativeFallback suppresses the AdMob request; the
		// AdMob path here always uses the exit unit, not the flag's unit.
		fallbackStarted  = true;
		this.setVisibility(INVISIBLE);
		if (!nativeFallback) {
			this.loadAdMobBanner(getResources().getString(R.string.rect_banner_ad_unit_id_exit));
		} else {
			this.setVisibility(INVISIBLE);
		}
	}

	// Picks AdMob or Facebook depending on the configured ad network
	public void chooseAdSource() {
		// Either of two AdMob network values leads to the flag's AdMob unit, the Facebook value
		// leads to the native layout, and any other value leaves the view invisible with
		// adSourceChosen still false.
		if (AdConfigManager.getInstance().getAdNetwork().equals(AdConfig.NETWORK_ADMOB) || AdConfigManager.getInstance().getAdNetwork().equals(AdConfig.NETWORK_ADMOB_ALT)) {
			adSourceChosen = true;
			loadAdMobBanner(adUnitId);
		} else if (AdConfigManager.getInstance().getAdNetwork().equals(AdConfig.NETWORK_FACEBOOK)) {
			adSourceChosen = true;
			initViews();
		} else {
			setVisibility(INVISIBLE);
		}
	}

	public void setAttributes(AttributeSet attr) {
		// Reads the integer attribute flag from the app namespace, defaulting to 1 when it is
		// absent.
		this.bannerFlag = attr.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "flag", 1);
	}
}
