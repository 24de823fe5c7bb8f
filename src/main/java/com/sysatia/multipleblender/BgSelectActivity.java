/*
 * Shows a grid of background drawables. Tapping one opens the editing screen with that drawable's
 * resource id, then tries to show a full-screen interstitial ad. The interstitial is created and
 * its first load is started in onCreate before the grid is wired. Each time the ad is closed a new
 * load begins, so an ad can be ready for a later tap. The back icon starts the main screen.
 */
package com.sysatia.multipleblender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sysatia.multipleblender.Adapter.BgAdapter;

import java.util.ArrayList;

public class BgSelectActivity extends AppCompatActivity {

    ImageView ic_back;
    private GridView gridview;
    public Context context;
    public static int imgID;
    private ImageView pre_img;
    /**
     * Drawable ids in display order. A grid position is used directly as an index into this list.
     * The constructor's empty list is replaced in setArrayListForFrame.
     */
    private ArrayList<Integer> FrameList;
    private InterstitialAd mInterstitialAdMob;

    public BgSelectActivity() {
        this.context = this;
        this.FrameList = new ArrayList();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_select);

        // Must run before loadAdmobAd, which calls loadAd on this field without a null check.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
        this.findId();
    }

    private void findId() {
        this.gridview = this.findViewById(R.id.gridBack);
        // Fills FrameList before the adapter is built, so the adapter is handed the populated
        // list.
        this.setArrayListForFrame();
        this.gridview.setAdapter(new BgAdapter(this, this.FrameList));
        this.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent mIntent = new Intent(BgSelectActivity.this, EditActivity.class);
                // The value is a drawable resource id, indexed by grid position.
                mIntent.putExtra("FrmID", FrameList.get(position));
                BgSelectActivity.this.startActivity(mIntent);
                // Runs after EditActivity is started. If no ad has finished loading, the tap
                // simply proceeds with no ad.
                showAdmobInterstitial();
            }
        });

        ic_back = findViewById(R.id.back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(BgSelectActivity.this, MainActivity.class));
            }
        });

    }
    /**
     * Builds a new list of sixteen entries, so valid grid positions are 0 to 15.
     */
    private void setArrayListForFrame() {
        this.FrameList = new ArrayList<>();
        this.FrameList.add(R.drawable.c1);
        this.FrameList.add(R.drawable.c2);
        this.FrameList.add(R.drawable.c3);
        this.FrameList.add(R.drawable.c4);
        this.FrameList.add(R.drawable.c5);
        this.FrameList.add(R.drawable.c6);
        this.FrameList.add(R.drawable.c7);
        this.FrameList.add(R.drawable.c8);
        this.FrameList.add(R.drawable.c9);
        this.FrameList.add(R.drawable.c10);
        this.FrameList.add(R.drawable.c11);
        this.FrameList.add(R.drawable.c12);
        this.FrameList.add(R.drawable.c13);
        this.FrameList.add(R.drawable.c14);
        this.FrameList.add(R.drawable.c15);
        this.FrameList.add(R.drawable.c18);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private InterstitialAd createAdmobFullAd(){

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener(){

            // Starts the next load so a later tap can find a loaded ad.
            public void onAdClosed(){
                loadAdmobAd();
            }

            public void onAdLoaded(){
            }

            public void onAdOpened(){
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial(){
        // isLoaded stays false until a request completes, so taps made before then show nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()){
            mInterstitialAdMob.show();
        }
    }
}
