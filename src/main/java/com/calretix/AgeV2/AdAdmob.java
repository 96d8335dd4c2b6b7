/*
 * Handles user consent through Google's User Messaging Platform and, once ads may be requested,
 * builds and loads an adaptive banner into the calling activity's container. AdPrivacy must run
 * first: it stores the consent information in the shared static consentInformation, and loadBanner
 * returns null until that field is set and the status is OBTAINED or NOT_REQUIRED. Consent results
 * go back to the StartActivity held in AdCallPrivcyActive, through afterLoadBanner when banners
 * may be shown and visibleMenu when a consent form exists. loadForm reloads the form after each
 * dismissal so presentForm has one to show, and adPause, adResume and adDestroy tie a banner to
 * its activity's lifecycle while skipping a null banner.
 */
package com.calretix.AgeV2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdAdmob {

    private static final String LOG_TAG = "Interstitial==>>";
    private static final String ADMOB_AD_INSERT_UNIT_ID = "";

    /**
     * Set by AdPrivacy and null before that, which loadBanner checks so that canRequestAds is
     * never reached with a null field from there.
     */
    public static ConsentInformation consentInformation;
    /**
     * Latest form delivered by loadForm's success callback; presentForm shows it.
     */
    public static ConsentForm consentForm;

    /**
     * Overwritten with the passed context on every AdPrivacy and loadForm call; the cast throws
     * ClassCastException unless that context is a StartActivity.
     */
    public static StartActivity AdCallPrivcyActive;

    public static boolean privacy_menu_visiable = false;
    /**
     * When true, AdPrivacy builds the request with debug consent settings instead of the
     * under-age-of-consent tag.
     */
    public static boolean debugMode = false;

    /**
     * The completion listener is empty, so callers go on without waiting for the SDK to finish
     * initializing.
     */
    public static void initAdmob (Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Returns null and adds no view when consent is unknown or does not allow ads; otherwise the
     * context must be an Activity whose layout contains R.id.ad_view_container.
     */
    public static AdView loadBanner(Context context, String ad_id ) {

        if(consentInformation == null )
            return null;

        if (!canRequestAds()) {
            return null;
        }

        AdView mAdView ;

        FrameLayout adContainerView = ((Activity)context).findViewById(R.id.ad_view_container);

        AdSize adSize = getAdSize(context);

        mAdView = new AdView(context);

        mAdView.setAdUnitId(ad_id);

        // The view is attached before loading, so it takes its place in the container and shows
        // once the ad arrives.
        adContainerView.addView(mAdView);

        AdRequest adRequest =  new AdRequest.Builder().build();

        // The SDK needs both the unit id and the size set before loadAd.
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);

        return mAdView;
    }

    public static void adDestroy(AdView mAdView ){
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public static void adPause(AdView mAdView ){
        if (mAdView != null) {
            mAdView.pause();
            // Hiding the view here and showing it in adResume keeps a paused banner off screen.
            mAdView.setVisibility(View.INVISIBLE);
        }
    }

    public static void adResume(AdView mAdView ){
        if (mAdView != null) {
            mAdView.resume();
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the screen width from pixels to dp, e.g. 1080 px at density 2.625 gives 411.43,
     * truncated to 411 dp, and lets the SDK choose the banner height for that width in the current
     * orientation.
     */
    public static AdSize getAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,adWidth);
    }

    /**
     * True only for OBTAINED or NOT_REQUIRED, so REQUIRED and UNKNOWN block ads;
     * consentInformation must already be set.
     */
    public static boolean canRequestAds() {
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED
                ||  consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    public static  void AdPrivacy( Context context ){

        AdCallPrivcyActive = (StartActivity)context;
        
        ConsentRequestParameters params;

        if(debugMode){
            ConsentDebugSettings deb = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(3)

                    .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                    .build();

            params =  new  ConsentRequestParameters
                    .Builder()
                    .setConsentDebugSettings(deb)
                    .build();
        }else {
            params =  new  ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(context);

        // Uses the status kept from an earlier session before the update finishes, so a returning
        // user gets a banner at once; afterLoadBanner may then run again from the callbacks below.
        if (canRequestAds() ) {
            AdCallPrivcyActive.afterLoadBanner();
        }

        consentInformation.requestConsentInfoUpdate(
                (Activity)context,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        // When a form exists the privacy menu is shown and the form loaded, which
                        // decides about the banner; otherwise the banner is requested without
                        // checking the status.
                        if (consentInformation.isConsentFormAvailable()) {
                            AdCallPrivcyActive.visibleMenu();
                            privacy_menu_visiable = true;
                            loadForm(context);
                        }else{
                            AdCallPrivcyActive.afterLoadBanner();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // A failed update is only logged, so no further afterLoadBanner call comes
                        // from this request.
                        Log.d("tag=================","onConsentInfoUpdateFailure");
                    }
                });

    }

    /**
     * Loads a fresh consent form and stores it; it is shown right away only while the status is
     * REQUIRED.
     */
    public static void loadForm(Context context){

        AdCallPrivcyActive = (StartActivity)context;

        UserMessagingPlatform.loadConsentForm(
                context,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        AdAdmob.consentForm = consentForm;
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED){
                            consentForm.show(
                                    (Activity) context,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // After dismissal the banner is requested only if
                                            // consent was actually obtained.
                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                AdCallPrivcyActive.afterLoadBanner();
                                            }
                                            // Reloading readies a new form for presentForm; if the
                                            // status is no longer REQUIRED the reload's success
                                            // path calls afterLoadBanner again, and if it still is
                                            // the form is shown again.
                                            loadForm(context);
                                        }
                                    });
                        }else {
                            AdCallPrivcyActive.afterLoadBanner();
                        }
                    }
                },
                new  UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // On failure consentForm keeps whatever form was loaded before.
                        Log.d("tag=================","onConsentFormLoadFailure");
                    }
                }
        );

    }

    /**
     * Needs loadForm to have succeeded at least once so consentForm is set; each dismissal loads a
     * new form.
     */
    public static void presentForm(Context context ){
        consentForm.show(
                (Activity) context,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                        loadForm(context);
                    }
                });
    }

    static String ADMOB_AD_NATIVE_UNIT_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";


}
