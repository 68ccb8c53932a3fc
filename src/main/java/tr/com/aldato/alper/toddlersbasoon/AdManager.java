/*
 * Drives the app's ads through the Google Mobile Ads SDK, keeping all state in static fields.
 * initAds starts the SDK, puts a new banner AdView into the activity's ad container, and requests
 * both a banner and an interstitial. A loaded interstitial is handed to the ResourceManager
 * singleton. showInterstitialAd later looks for it there and asks for a new load when none is
 * present. The enableAds flag gates every entry point, so setEnableAds must run before initAds for
 * a disabled state to stop the banner from being created.
 */
package tr.com.aldato.alper.toddlersbasoon;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {
    private static final String TAG = "AdManager";

    private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

    /**
     * Shared by both loaders and replaced by each call, so it only ever holds the most recent
     * request.
     */
    private static AdRequest adRequest;
    private static AdView adView;
    private static FrameLayout adContainerView;

    private static boolean enableAds = true;

    public static void setEnableAds(boolean enable) {
        enableAds = enable;
    }

    public static void initAds(Activity activity) {
        if (!enableAds) {
            Log.d(TAG, "Reklamlar devre dışı bırakıldı.");
            return;
        }

        // Initialization is asynchronous, and the banner and interstitial loads below do not wait
        // for it; the listener only logs.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "MobileAds initialization complete.");
            }
        });

        // The activity's current layout must contain a view with this id, or addView on the next
        // line fails on a null container.
        adContainerView = activity.findViewById(R.id.adView_container);
        adView = new AdView(activity);
        adContainerView.addView(adView);
        adView.setAdUnitId(BANNER_ID);

        loadBanner(activity);
        loadInterstitial(activity);
    }

    private static AdSize getAdaptiveAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to density-independent units for the adaptive size, e.g. 1080
        // pixels at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private static void loadBanner(Activity activity) {
        if (!enableAds) return;
        adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdaptiveAdSize(activity);
        // adView is only created in initAds, so this must not run before initAds has.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        Log.d(TAG, "Banner reklamı yükleniyor...");
    }

    public static void loadInterstitial(final Activity activity) {
        if (!enableAds) return;
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored on the singleton so showInterstitialAd can reach it; a failed
                        // load below sets it back to null.
                        ResourceManager.getInstance().mInterstitialAd = interstitialAd;
                        Log.i(TAG, "Interstitial reklam yüklendi.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ResourceManager.getInstance().mInterstitialAd = null;
                        Log.d(TAG, "Interstitial yüklenemedi: " + loadAdError.toString());
                    }
                });
    }

    /**
     * When nothing is stored yet, this call shows nothing and only starts a load, so the ad can
     * appear on a later call.
     */
    public static void showInterstitialAd(final Activity activity) {
        if (!enableAds) {
            Log.d(TAG, "Reklamlar devre dışı, interstitial gösterilmeyecek.");
            return;
        }
        if (ResourceManager.getInstance().mInterstitialAd != null) {
            ResourceManager.getInstance().mInterstitialAd.show(activity);
            Log.d(TAG, "Interstitial reklam gösterildi.");
        } else {
            Log.d(TAG, "Interstitial hazır değil. Tekrar yükleniyor...");
            loadInterstitial(activity);
        }
    }
}
