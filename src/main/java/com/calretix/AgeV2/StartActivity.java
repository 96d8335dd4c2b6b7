/*
 * Start screen with two buttons that open the age and time screens, a popup menu and a banner ad.
 * onCreate wires the click handlers, keeps this instance in a static field, then calls AdAdmob for
 * privacy handling and CRate for a rating check. The banner is loaded later, when afterLoadBanner
 * is called and AdAdmob allows ad requests. Until then adView stays null, yet pause, resume and
 * destroy still pass it to AdAdmob.
 */
package com.calretix.AgeV2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
    private String banner_id = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;

    /**
     * Set in onCreate to the most recently created instance, giving static access to it; it is not
     * cleared in onDestroy.
     */
    public static StartActivity mThis = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        mThis = this;

        b_menu = findViewById(R.id.b_menu);
        b_menu.setOnClickListener(view -> act_b_menu());

        button1 = findViewById(R.id.button1);
        button1.setOnClickListener(view -> act_button1());

        button2 = findViewById(R.id.button2);
        button2.setOnClickListener(view -> act_button2());

        AdAdmob.AdPrivacy(this);
        CRate.checkRate(this);
    }

    private boolean bannerLoaded = false;
    public void afterLoadBanner() {
        // The flag is set only after a load, so a call made before ads may be requested can be
        // repeated later, while any call after a load returns here.
        if (bannerLoaded) return;
        if (!AdAdmob.canRequestAds()) return;

        AdAdmob.initAdmob(this);
        adView = AdAdmob.loadBanner(this, banner_id);

        bannerLoaded = true;
    }

    public void visibleMenu() {
        b_menu.setVisibility(View.VISIBLE);
    }
    private void act_button2() {
        Intent intent = new Intent(this, TimeActivity.class);
        intent.putExtra("ParamID", "C");
        // CLEAR_TOP with SINGLE_TOP reuses an existing TimeActivity in the task and closes the
        // activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void act_button1() {
        Intent intent = new Intent(this, AgeActivity.class);
        intent.putExtra("ParamID", "C");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    Button button1;
    Button button2;

    ImageView b_menu;
    private void act_b_menu() {
        final PopupMenu popup = new PopupMenu(this, b_menu);
        getMenuInflater().inflate(R.menu.activity_main, popup.getMenu());
        // The privacy item shows only when AdAdmob's flag is true.
        popup.getMenu().findItem(R.id.menu_app_privacy).setVisible(AdAdmob.privacy_menu_visiable);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                //이벤트 처리
                clickMenu(item);
                return true;
            }
        });
        popup.show();
    }

    /**
     * The apps item opens the store page through ACTION_VIEW, the privacy item shows AdAdmob's
     * form, and any other id does nothing.
     */
    public void clickMenu(MenuItem item){
        switch (item.getItemId()) {
            case R.id.menu_app_apps:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
                break;
            case R.id.menu_app_privacy:
                AdAdmob.presentForm(this);
                break;
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes.
        AdAdmob.adPause(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdAdmob.adResume(adView);
    }

    @Override
    public void onDestroy() {
        AdAdmob.adDestroy(adView);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the options menu empty, so menu items appear
        // only in the popup from b_menu.
        return true;
    }
}
