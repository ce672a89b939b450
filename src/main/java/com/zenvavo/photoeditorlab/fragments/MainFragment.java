/*
 * Builds the app's start screen: it inflates the layout, begins loading a Facebook and a Google
 * interstitial, wires four image buttons, and fills a four-column grid from the Firebase "apps"
 * node. The grid's row list is shared with its adapter and refreshed in place whenever the
 * database changes. Two seconds after creation the icon slides in. When that animation ends, the
 * feature row and grid are revealed, and the grid then fades out and in repeatedly. onCreateView
 * must run FindControls before animateAppIcon, because the delayed runnable uses the icon view and
 * animation assigned there.
 */
package com.zenvavo.photoeditorlab.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenvavo.photoeditorlab.Advertisement;
import com.zenvavo.photoeditorlab.R;
import com.zenvavo.photoeditorlab.Utils.CommonUtilities;
import com.zenvavo.photoeditorlab.Utils.ConnectionDetector;
import com.zenvavo.photoeditorlab.activities.GalleryView;
import com.zenvavo.photoeditorlab.activities.MainActivity;
import com.zenvavo.photoeditorlab.adapter.AdAdapter;
import com.zenvavo.photoeditorlab.bean.POJO;
import com.zenvavo.photoeditorlab.exit.SettingActivity;
import com.zenvavo.photoeditorlab.exit.services.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class MainFragment extends Fragment implements View.OnClickListener, Animation.AnimationListener {
    ImageView img_mywork,img_start,img_privacy,img_ad1;
    private Context context;
    private Advertisement advertisement;
    private LinearLayout featureLinear;
    private RecyclerView recycler_view;
    private Animation animSlideUp;
    private Animation animFadein;
    private Animation animFadeOut;
    private AdAdapter adp;
    /**
     * Raw list read from the snapshot; it is reassigned on each update, so the adapter never holds
     * this instance.
     */
    private  ArrayList<POJO> dataList = new ArrayList<>();
    /**
     * This exact instance is handed to AdAdapter in initGlobal, so it is cleared and refilled in
     * place rather than replaced; a new list would leave the adapter showing stale rows.
     */
    private ArrayList<HashMap<String, String>> allData = new ArrayList<>();

    private ImageView ivIcon;

    /**
     * Replaced by a new instance on every loadFbFullAd call, so a listener set in onClick attaches
     * to whichever instance is current at that moment.
     */
    private InterstitialAd fbFullAd;

    @Override

    public View onCreateView(@NonNull final LayoutInflater inflater,final ViewGroup container, final Bundle savedInstanceState) {
        View view;
        view=inflater.inflate(R.layout.fragment_main_1,container,false);

        context=getActivity();
        advertisement=new Advertisement(context);

        // Both interstitials start loading at creation, so one may be ready by the time My Work is
        // tapped.
        loadFbFullAd();
        advertisement.loadGoogleIntertitial();
        FindControls(view);
        animateAppIcon();
        return view;

    }


    private void loadFbFullAd() {

        // Each call builds and loads a fresh ad; the previous instance and any listener on it are
        // dropped.
        fbFullAd = new InterstitialAd(context, "YOUR_FB_PLACEMENT_ID");

        fbFullAd.loadAd();

    }

    private void FindControls(View view) {
        img_mywork=view.findViewById(R.id.img_mywork);
        img_start=view.findViewById(R.id.img_start);
        img_privacy=view.findViewById(R.id.img_privacy);
        img_ad1=view.findViewById(R.id.img_ad1);
        recycler_view = view.findViewById(R.id.recycler_view);
        featureLinear = view.findViewById(R.id.featureLinear);
        // INVISIBLE keeps the views' layout space while hiding them until onAnimationEnd reveals
        // them after the icon slide-up.
        recycler_view.setVisibility(View.INVISIBLE);
        featureLinear.setVisibility(View.INVISIBLE);

        ivIcon = view.findViewById(R.id.ivIcon);
        animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_app_icon_anim);
        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        // Must follow the three loadAnimation calls, because initGlobal registers this fragment as
        // their listener.
        initGlobal();
        img_mywork.setOnClickListener(this);
        img_start.setOnClickListener(this);
        img_privacy.setOnClickListener(this);
        img_ad1.setOnClickListener(this);

    }
    private void initGlobal() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recycler_view.setLayoutManager(manager);
        adp = new AdAdapter(getActivity(), allData);
        recycler_view.setAdapter(adp);
        animSlideUp.setAnimationListener(this);
        animFadein.setAnimationListener(this);
        animFadeOut.setAnimationListener(this);

        // addValueEventListener stays registered, so onDataChange fires once on the first read and
        // again on every later change under "apps".
        FirebaseDatabase.getInstance().getReference().child("apps").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                dataList.clear();
                allData.clear();
                // If the node is absent, dataList stays empty after the clear above and the grid
                // is emptied.
                if (dataSnapshot.getValue() != null)
                    dataList = (ArrayList<POJO>) dataSnapshot.getValue();

                // Copies entries by index, each treated as a string map; a snapshot with three
                // children leaves allData at positions 0 to 2.
                for (int i = 0; i < dataList.size(); i++) {
                    allData.add(i, (HashMap<String, String>) dataList.get(i));
                }
                adp.notifyDataSetChanged();

            }



            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.e("TAG", "Failed to read value.", databaseError.toException());
            }
        });

    }
    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager=getFragmentManager();
        switch (view.getId()){

            case R.id.img_mywork:
                // A loaded ad is shown and navigation waits for its dismissal callback; otherwise
                // a new ad is requested and the gallery opens at once.
                if (fbFullAd.isAdLoaded()) {
                    fbFullAd.show();
                }else {
                    loadFbFullAd();

                    getActivity().finish();
                    startActivity(new Intent(getActivity(), GalleryView.class));
                }

                // Attached on every tap to the current fbFullAd. On dismissal it reloads, finishes
                // the host activity and opens GalleryView. On error it shows the Google
                // interstitial and then loads the next one.
                fbFullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFbFullAd();
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), GalleryView.class));
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        advertisement.showGoogleIntertitial();
                        advertisement.loadGoogleIntertitial();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                break;
            case R.id.img_start:
                PosterFragment poster=new PosterFragment();
                // Added to the back stack so that Back returns to this screen instead of leaving
                // the activity.
                fragmentManager.beginTransaction().replace(R.id.MainContainer,poster).addToBackStack(null).commit();
                break;
            case R.id.img_privacy:
                ConnectionDetector connectionDetector=new ConnectionDetector(getActivity());
                // Opens the policy page in a browser only when the detector reports connectivity;
                // otherwise a long toast is shown.
                if(connectionDetector.isConnectingToInternet()){
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://privacy-policy.example/photo-editor.html"));
                    startActivity(intent);
                }else{
                    Toast.makeText(getActivity(), "Please check Internet!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.img_ad1:
                // If any of the four shared Common lists has entries, SettingActivity opens with
                // extra "Exit Dialog" = "onClick", a slide transition, and the static MainActivity
                // reference finished. If all four are empty, CommonUtilities.moreApps is used
                // instead.
                if(Common.allAppsArrayList.size()!=0 || Common.withBannersArrayList.size()!=0 ||
                        Common.commonAllAppsArrayList.size()!=0 || Common.withoutBannersArrayList.size()!=0 ) {
                    final Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("Exit Dialog", "onClick");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    MainActivity.activity.finish();
                }
                else
                    CommonUtilities.moreApps(getActivity());
                break;
        }
    }
    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The slide-up's end reveals both views and fades them in. Later, fade-in ending starts
        // fade-out on the grid and fade-out ending starts fade-in, so the grid keeps pulsing.
        if(animation == animSlideUp){
            featureLinear.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            featureLinear.startAnimation(animFadein);
            recycler_view.startAnimation(animFadein);
        }else if(animation == animFadeOut){
            recycler_view.clearAnimation();
            recycler_view.startAnimation(animFadein);
        }else if(animation == animFadein){
            // Clearing featureLinear here stops its part in the cycle; after the first fade-in,
            // only the grid keeps alternating.
            recycler_view.clearAnimation();
            featureLinear.clearAnimation();
            recycler_view.startAnimation(animFadeOut);
        }

    }

    private void animateAppIcon() {
        // Created during onCreateView, so it posts to that thread's looper, the main one, where
        // view animation must start.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ivIcon.startAnimation(animSlideUp);
            }
        };
        // 2 * 1000 ms gives a two-second pause before the icon slides up and, in turn, before the
        // grid appears.
        handler.postDelayed(runnable, 2 * 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
