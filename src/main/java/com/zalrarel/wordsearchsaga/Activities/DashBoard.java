/*
 * Main menu that picks a difficulty and starts the category screen for it, toggles background
 * music, and offers a purchase that removes ads. Each level button records the choice in Utills
 * static flags and in the launching Intent. It also sets the "BackMusic" preference to "yes" so
 * onPause leaves MusicService running across the move, and onResume clears it again. onCreate sets
 * up billing through AdsSubscription before any view exists, and purchase results come back
 * through onActivityResult to the same BillingProcessor. A two-image fade loop runs on one
 * ImageView and restarts itself after each pass.
 */
package com.zalrarel.wordsearchsaga.Activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.MusicService;
import com.zalrarel.wordsearchsaga.Universal.Utills;

public class DashBoard extends AppCompatActivity implements View.OnClickListener {
    ImageButton easyBtn;
    ImageButton normalBtn;
    ImageButton hardBtn;
    ImageButton extremeBtn;
    ImageButton kidsBtn;
    Button bt_Ads;
    ImageButton sound;
    private boolean readyToPurchase = false;
    String backMusic;
    /**
     * Static purchase state: "1" after a purchase callback and "0" when billing initializes, so it
     * is reset each time a DashBoard sets up billing.
     */
    public static String AdsString="0";
    private static final String PRODUCT_ID = "ads_remove";
    private static final String SUBSCRIPTION_ID = "";
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    private static final String LOG_TAG = "DashBoard_Ads";
    Context context;
    MusicService msrvc;
    /**
     * Created in AdsSubscription during onCreate. onClick and onActivityResult call it without a
     * null check.
     */
    private BillingProcessor bp;
    private boolean mIsBound = false;
    String Music;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        context = this;
        // Runs before setViews, so bp exists before the ads button can be tapped.
        AdsSubscription();

        Music = Utills.getPreferences("Music" , context);

        msrvc = new MusicService();
        setViews();
    }

    public void FirbaseParamSender(String event_name , String key , String name){
        Bundle params = new Bundle();
        params.putString(key,name);
    }

    void setViews() {
        easyBtn = (ImageButton) findViewById(R.id.easy_btn);
        normalBtn = (ImageButton) findViewById(R.id.normal_btn);
        hardBtn = (ImageButton) findViewById(R.id.hard_btn);
        kidsBtn = (ImageButton) findViewById(R.id.kids_btn);
        bt_Ads = (Button) findViewById(R.id.ads_remove_bt);
        ImageView switchImage = (ImageView)findViewById(R.id.button);
        extremeBtn = (ImageButton) findViewById(R.id.extreme_btn);
        sound = (ImageButton) findViewById(R.id.ib_sound);
        easyBtn.setOnClickListener(this);
        normalBtn.setOnClickListener(this);
        hardBtn.setOnClickListener(this);
        extremeBtn.setOnClickListener(this);
        kidsBtn.setOnClickListener(this);
        sound.setOnClickListener(this);
        bt_Ads.setOnClickListener(this);
        // Starts the fade loop at index 0 with forever set to true. images is filled by a field
        // initializer, so it is ready here even though it is declared further down.
        animate(switchImage, images, 0, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        backMusic = Utills.getPreferences("BackMusic" , context);
        Music = Utills.getPreferences("Music" , context);
        // The icon and mute state are reapplied from the stored setting on every resume, however
        // the screen was reached.
        if (Music.equalsIgnoreCase("yes")) {
            sound.setBackgroundResource(R.drawable.sound);
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setStreamMute(AudioManager.STREAM_MUSIC, false);
        } else  {
            sound.setBackgroundResource(R.drawable.soundoff);
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        // An empty flag means this resume did not follow an in-app move, so the service stopped in
        // onPause is started again when music is on.
        if(backMusic.equalsIgnoreCase("")) {
            if (Music.equalsIgnoreCase("yes")) {

                Intent svc = new Intent(this, MusicService.class);
                startService(svc);
                Utills.savePreferences("Music", "yes", context);

            }
        }
        // Cleared so the next pause stops the music unless a button marks a new in-app move first.
        Utills.savePreferences("BackMusic","",context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        backMusic = Utills.getPreferences("BackMusic" , context);
        // Stops the music only when no navigation has set the flag since the last resume, such as
        // when the app goes to the background.
        if(backMusic.equalsIgnoreCase("")) {
            context.stopService(new Intent(context, MusicService.class));
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Back on the menu leaves the app, so the service is stopped unconditionally instead of
        // through the flag.
        context.stopService(new Intent(context, MusicService.class));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_sound:

                // The toggle reads the stored value rather than the field. Anything other than
                // "yes" switches music on and stores "yes"; "yes" switches it off and stores "".
                Music = Utills.getPreferences("Music" , context);

                if (!Music.equalsIgnoreCase("yes")) {

                    Intent svc = new Intent(this, MusicService.class);
                    startService(svc);
                    Utills.savePreferences("Music","yes" , context);
                    sound.setBackgroundResource(R.drawable.sound);
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.setStreamMute(AudioManager.STREAM_MUSIC, false);

                } else   {

                    context.stopService(new Intent(context, MusicService.class));
                    Utills.savePreferences("Music","" , context);
                    sound.setBackgroundResource(R.drawable.soundoff);
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }

                break;
            case R.id.ads_remove_bt:
                // Opens the billing flow. Its result comes back through onActivityResult and, on
                // success, onProductPurchased.
                bp.purchase(this, PRODUCT_ID);
                break;
            case R.id.kids_btn:
                Utills.savePreferences("BackMusic","yes",context);
                // intent is declared in this case and reused by the later cases. That is legal
                // because a switch body is one scope and each case assigns the variable before
                // using it.
                Intent intent = new Intent(context, KidsCategories.class);
                intent.putExtra(Utills.Level_Category, Utills.Level_Kids);
                startActivity(intent);

                break;
            case R.id.easy_btn:
                // The static flags encode the level: easy is (true, false), normal is (false,
                // true), and hard and extreme are both (false, false). Code that reads only these
                // flags cannot tell hard from extreme; only the Intent extra can.
                Utills.isEasy=true;
                Utills.isNormal=false;
                Utills.savePreferences("BackMusic","yes",context);
                intent = new Intent(context, Categories.class);
             intent.putExtra(Utills.Level_Category, Utills.Level_Easy);
                startActivity(intent);
                FirbaseParamSender(Utills.Level_Easy,"User playing",Utills.Level_Easy);
                break;
            case R.id.normal_btn:
                Utills.isEasy=false;
                Utills.isNormal=true;
                Utills.savePreferences("BackMusic","yes",context);
                 intent = new Intent(context, Categories.class);
                intent.putExtra(Utills.Level_Category, Utills.Level_Normal);
                startActivity(intent);
                FirbaseParamSender(Utills.Level_Normal,"User playing",Utills.Level_Normal);
                break;
            case R.id.hard_btn:
                Utills.isEasy=false;
                Utills.isNormal=false;
                Utills.savePreferences("BackMusic","yes",context);
                 intent = new Intent(context, Categories.class);
                intent.putExtra(Utills.Level_Category, Utills.Level_Hard);
                startActivity(intent);
                FirbaseParamSender(Utills.Level_Hard,"User playing",Utills.Level_Hard);
                break;
            case R.id.extreme_btn:
                Utills.isEasy=false;
                Utills.isNormal=false;
                Utills.savePreferences("BackMusic","yes",context);
                 intent = new Intent(context, Categories.class);
                intent.putExtra(Utills.Level_Category, Utills.Level_Extreme);
                startActivity(intent);
                FirbaseParamSender(Utills.Level_Extreme,"User playing",Utills.Level_Extreme);
                break;
            default:
                // Reached only for an id without a case, but all seven views registered in
                // setViews have one.
                Toast.makeText(context, getString(R.string.message_invalid_click), Toast.LENGTH_SHORT).show();
                break;

        }
    }


    /**
     * Animation helper
     */
    private void animate(ImageView imageView, int[] images, int imageIndex, boolean forever) {
        //imageView <-- The View which displays the images
        //images[] <-- Holds R references to the images to display
        //imageIndex <-- index of the first image to show in images[]
        //forever <-- If equals true then after the last image it starts all over again with the first image resulting in an infinite loop. You have been warned.




        int fadeInDuration = 100; // Configure time values here
        int fadeOutDuration = 100;


        // Set invisible so the image shows only while the fade runs; after the animation ends the
        // view is back to invisible.
        imageView.setVisibility(View.INVISIBLE);    //Visible or invisible by default - this will apply when the animation ends
        imageView.setImageResource(images[imageIndex]);

        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(fadeInDuration);

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        // One pass fades in over 100 ms, then fades out from 200 ms for another 100 ms, so each
        // image lasts about 300 ms before the end callback.
        fadeOut.setStartOffset(200);
        fadeOut.setDuration(fadeOutDuration);

        // false lets each child keep its own interpolator instead of sharing one from the set.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);
        animation.setRepeatCount(1);
        imageView.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Moves on while a next image exists. With two images, index 0 leads to 1; at
                // index 1 the check 1 > 1 fails, so forever restarts the loop at 0.
                if (images.length - 1 > imageIndex) {
                    animate(imageView, images, imageIndex + 1, forever); //Calls itself until it gets to the end of the array
                } else {
                    if (forever == true) {
                        animate(imageView, images, 0, forever);  //Calls itself to start the animation all over again in a loop if forever = true
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
    }
    private final int interval = 10000;
    private boolean isRunning = true;


    private final int[] images = {
            R.drawable.image_one,
            R.drawable.image_two};
    private int index = 0;

    public void AdsSubscription(){
        // Only warns. The processor below is still created when billing is unavailable.
        if (!BillingProcessor.isIabServiceAvailable(DashBoard.this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        // The handler callbacks update AdsString and readyToPurchase and report each billing event
        // with a toast.
        bp = new BillingProcessor(DashBoard.this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                AdsString="1";
            }

            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                showToast("onBillingError: " + Integer.toString(errorCode));
            }

            @Override
            public void onBillingInitialized() {
                showToast("onBillingInitialized");
                readyToPurchase = true;
                AdsString="0";
            }

            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
                // Logs the id of every owned product and subscription once the purchase history is
                // restored.
                for (String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for (String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
            }
        });
    }

    private void showToast(String message) {
        // Uses the long duration, so billing messages stay on screen longer than the short
        // invalid-click toast.
        Toast.makeText(DashBoard.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to a billing request; any
        // other result goes to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

}
