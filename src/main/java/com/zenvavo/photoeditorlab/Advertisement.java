/*
 * Wraps one Google Mobile Ads interstitial: build it with a Context, call loadGoogleIntertitial,
 * then showGoogleIntertitial. The show call displays the ad only if loading has finished, and
 * otherwise does nothing.
 */
package com.zenvavo.photoeditorlab;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Advertisement {
    private InterstitialAd googleFullAd;

    public Advertisement(Context context) {
        googleFullAd=new InterstitialAd(context);
        googleFullAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
    }

    public void loadGoogleIntertitial() {
        googleFullAd.loadAd(new AdRequest.Builder().build());
    }

    public void showGoogleIntertitial() {
        if(googleFullAd.isLoaded()){
            googleFullAd.show();
        }
    }
}
