/*
 * Shows the kids word lists in a list built from the kids_titles string array. When the screen was
 * opened for the kids level, a tap starts PuzzleScreenKids with the tapped list's name. Background
 * music runs in MusicService and follows the "Music" preference, which the header sound button
 * toggles. A second preference, "BackMusic", is set to "yes" just before moving to another screen
 * of the app and is cleared at the end of each onResume. onPause stops the service only while that
 * flag is empty, and onResume reapplies the music setting only while it is empty.
 */
package com.zalrarel.wordsearchsaga.Activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalrarel.wordsearchsaga.Adapters.KidsCategoriesAdapter;
import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.MusicService;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import java.util.ArrayList;
import java.util.List;

public class KidsCategories extends AppCompatActivity {

    ListView categories_lv;
    List<CategoryModel> categories_list;

    KidsCategoriesAdapter categoriesAdapter;
    ImageButton homeBtn;

    Context context;
    /**
     * Cached copy of the "Music" preference: "yes" means sound on, and any other value means off.
     */
    private String Music;
    private String backMusic;
    /**
     * Replaced in onCreate by the Utills.Level_Category extra, which the click handler compares,
     * so the launching Intent must carry that extra.
     */
    String Levelcategory = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categories);

        context = this;

        // Read before setViews, because customizeHeader picks the sound button image and the mute
        // state from this field.
        Music = Utills.getPreferences("Music",context);

        Intent extras = getIntent();
        Levelcategory = extras.getStringExtra(Utills.Level_Category);

        setViews();
        // setViews must run first, because initializeData attaches the adapter to categories_lv,
        // which setViews looks up.
        initializeData();


        categories_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // position indexes categories_list directly, which works because the adapter was
                // built from this same list in this order.
                String name = categories_list.get(position).categoryName;

                // Only the kids level leads anywhere; for any other value a tap does nothing.
                if(Levelcategory.equalsIgnoreCase(Utills.Level_Kids)){
                    // Set before startActivity so that this screen's onPause sees "yes" and leaves
                    // the music running.
                    Utills.savePreferences("BackMusic","yes", context);

                    Intent intent = new Intent(context, PuzzleScreenKids.class);
                    intent.putExtra(Utills.Category_Selected,name);
                    startActivity(intent);

                }

            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();

        backMusic =  Utills.getPreferences("BackMusic", context);

        // An empty flag means no screen asked to keep the music as it was, so the preference is
        // applied now; "yes" leaves the running music alone.
        if (backMusic.equalsIgnoreCase("")) {

            Music = Utills.getPreferences("Music", context);
            if (Music.equalsIgnoreCase("yes")) {
                Intent svc = new Intent(this, MusicService.class);
                startService(svc);

                homeBtn.setBackgroundResource(R.drawable.sound);
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
            } else {

                homeBtn.setBackgroundResource(R.drawable.soundoff);
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
            }

        }

        // Cleared on every resume, so leaving the app from this screen stops the music in onPause.
        Utills.savePreferences("BackMusic", "", context);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPause is delivered after this method returns, so the flag is already set when onPause
        // checks it.
        Utills.savePreferences("BackMusic","yes", context);

    }

    @Override
    protected void onPause() {
        super.onPause();

        backMusic=   Utills.getPreferences("BackMusic", context);

        // Music keeps playing only when another screen of the app is being opened
        if (backMusic.equalsIgnoreCase("")) {

            context.stopService(new Intent(context,MusicService.class));

        }
    }





    void setViews() {
        customizeHeader();
        categories_lv = (ListView) findViewById(R.id.categories_listView);
    }

    /**
     * setBackground(Drawable) exists from API 16 (Jelly Bean), which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        FrameLayout headerParent = (FrameLayout) findViewById(R.id.headerParent);
        headerParent.setBackground(getResources().getDrawable(R.drawable.categories_header));
        LinearLayout info_layout = (LinearLayout)findViewById(R.id.info_layout);
        LinearLayout info_layout_new = (LinearLayout)findViewById(R.id.info_layout_new);
        info_layout.setVisibility(View.GONE);
        info_layout_new.setVisibility(View.GONE);
        ImageButton backBtn = (ImageButton) findViewById(R.id.back_btn);
         homeBtn =  (ImageButton)findViewById(R.id.home_btn);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flag as onBackPressed, so closing through the header button also keeps the
                // music playing.
                Utills.savePreferences("BackMusic","yes", context);

                finish();
            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Re-read from preferences so the toggle always acts on the stored value rather
                // than on the cached field.
                Music= Utills.getPreferences("Music", context);
                if (!Music.equalsIgnoreCase("yes")) {



                    Intent svc = new Intent(context,MusicService.class);
                    startService(svc);

                    Utills.savePreferences("Music","yes", context);

                    homeBtn.setBackgroundResource(R.drawable.sound);
                    ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);

                } else {

                    context.stopService(new Intent(context,MusicService.class));
                    // Off is stored as an empty string, not "no", and every check here tests only
                    // for "yes".
                    Utills.savePreferences("Music","", context);

                    homeBtn.setBackgroundResource(R.drawable.soundoff);
                    ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        });

        // Sets the initial button image and mute state from the value read in onCreate.
        if(Music.equalsIgnoreCase("yes")){
            homeBtn.setBackgroundResource(R.drawable.sound);
            ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }else {
            homeBtn.setBackgroundResource(R.drawable.soundoff);
            ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

    }

    void initializeData() {
        // categoryId is the title's index in kids_titles, so the third title gets id 2.
        categories_list = new ArrayList<CategoryModel>();
        String[] category_titles = getResources().getStringArray(R.array.kids_titles);
        for (int i = 0; i < category_titles.length; i++) {
            CategoryModel cModel = new CategoryModel();
            cModel.categoryId = i;
            cModel.categoryName = category_titles[i];
            categories_list.add(cModel);
        }

        categoriesAdapter = new KidsCategoriesAdapter(context, categories_list);
        categories_lv.setAdapter(categoriesAdapter);
        categoriesAdapter.notifyDataSetChanged();
    }
}
