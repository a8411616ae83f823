/*
 * Lists the word categories for one difficulty level and opens the matching puzzle screen when a
 * row is tapped. DashBoard passes the level through the launching Intent. onCreate reads that
 * level and the Music preference before setViews and initializeData build the header and the list;
 * setViews must run first because initializeData needs categories_lv. The "BackMusic" preference
 * is a flag shared with the other screens that keeps MusicService playing across them. Every
 * in-app move sets it to "yes" so onPause leaves the service running, and onResume clears it back
 * to "".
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

import com.zalrarel.wordsearchsaga.Adapters.CategoriesAdapter;
import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.MusicService;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import java.util.ArrayList;
import java.util.List;

public class Categories extends AppCompatActivity {
    List<CategoryModel> categories_list;
    String Levelcategory = "";
    ListView categories_lv;
    ImageButton homeBtn;
    CategoriesAdapter categoriesAdapter;
    private String Music;
    Context context;
    private String backMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        context = this;
        // Read here because customizeHeader, reached through setViews, picks the sound icon and
        // the music stream mute state from this value.
        Music = Utills.getPreferences("Music" , context);
        /* Get selected level category from DashBoard activity */
        Intent extras = getIntent();
        // The Intent must carry this extra. Without it Levelcategory is null, and the row click
        // handler calls equalsIgnoreCase on it.
        Levelcategory = extras.getStringExtra(Utills.Level_Category);

        setViews();
        initializeData();
        categories_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position is used directly as a list index, because initializeData adds
                // one model per title in array order.
                String name = categories_list.get(position).categoryName;

                // Each branch sets "BackMusic" to "yes" before starting the puzzle, so this
                // activity's onPause does not stop MusicService. A level that matches none of the
                // four constants makes the tap do nothing.
                if(Levelcategory.equalsIgnoreCase(Utills.Level_Easy)){
                    Utills.savePreferences("BackMusic" , "yes" , context);
                    Intent intent = new Intent(context, PuzzleScreenEasy.class);
                    intent.putExtra(Utills.Category_Selected,name);
                    startActivity(intent);
                }else if(Levelcategory.equalsIgnoreCase(Utills.Level_Normal)){
                    Utills.savePreferences("BackMusic" , "yes" , context);
                    Intent intent = new Intent(context, PuzzleScreenNormal.class);
                    intent.putExtra(Utills.Category_Selected,name);
                    startActivity(intent);
                }else if(Levelcategory.equalsIgnoreCase(Utills.Level_Hard)){
                    Utills.savePreferences("BackMusic" , "yes" , context);
                    Intent intent = new Intent(context, PuzzleScreenHard.class);
                    intent.putExtra(Utills.Category_Selected,name);
                    startActivity(intent);
                }else if(Levelcategory.equalsIgnoreCase(Utills.Level_Extreme)){
                    Utills.savePreferences("BackMusic" , "yes" , context);
                    Intent intent = new Intent(context, PuzzleScreenExtreme.class);
                    intent.putExtra(Utills.Category_Selected,name);
                    startActivity(intent);
                }
            }
        });
    }

    public void FirbaseParamSender(String event_name , String key , String name){
        Bundle params = new Bundle();
        params.putString(key,name);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty flag means this resume did not follow an in-app move, for example a return from
        // the background. In that case the service stopped in onPause is started again when music
        // is on, and the icon is refreshed. A "yes" flag means playback carried over, so only the
        // flag is reset.
        backMusic = Utills.getPreferences("BackMusic" , context);
        if(backMusic.equalsIgnoreCase("")) {
            Music = Utills.getPreferences("Music", context);
            if (Music.equalsIgnoreCase("yes")) {
                Intent svc = new Intent(this, MusicService.class);
                startService(svc);
                homeBtn.setBackgroundResource(R.drawable.sound);
            } else {
                homeBtn.setBackgroundResource(R.drawable.soundoff);
            }
        }
        // Cleared on every resume, so the next pause stops the music unless a new in-app move sets
        // the flag again first.
        Utills.savePreferences("BackMusic","",context);
        // Asks the adapter to rebind its rows each time the screen returns. Any exception is
        // printed and swallowed.
        try {
            categoriesAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed(){
        // The flag is set after super.onBackPressed(), which finishes the activity. The onPause
        // that follows still sees "yes" and leaves the music playing for the previous screen.
        super.onBackPressed();
        Utills.savePreferences("BackMusic","yes",context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MusicService is stopped only when no navigation has marked the flag since the last
        // resume, such as when the app leaves the foreground.
        backMusic = Utills.getPreferences("BackMusic" , context);
        if(backMusic.equalsIgnoreCase("")) {
            context.stopService(new Intent(context, MusicService.class));
        }
    }

    void setViews() {
        // customizeHeader also assigns homeBtn, which onResume relies on, so it has to run here
        // during onCreate.
        customizeHeader();
        categories_lv = (ListView) findViewById(R.id.categories_listView);
    }

    /**
     * View.setBackground needs API 16. The annotation only tells lint that this method targets
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        FrameLayout headerParent = (FrameLayout) findViewById(R.id.headerParent);

        headerParent.setBackground(getResources().getDrawable(R.drawable.categories_header));

        LinearLayout infoPanel = (LinearLayout) findViewById(R.id.info_layout);
        LinearLayout info_layout_new = (LinearLayout) findViewById(R.id.info_layout_new);
        info_layout_new.setVisibility(View.GONE);
        infoPanel.setVisibility(View.GONE);
        ImageButton backBtn = (ImageButton) findViewById(R.id.back_btn);
         homeBtn = (ImageButton) findViewById(R.id.home_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the exit as in-app before finishing, so the pause that follows keeps the
                // music running.
                Utills.savePreferences("BackMusic","yes",context);
                finish();
            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read so the toggle follows the stored setting, which another screen may have
                // changed. Any value other than "yes" is treated as off, so a tap turns music on
                // and stores "yes"; "yes" turns it off and stores "".
                Music = Utills.getPreferences("Music" , context);

                if (!Music.equalsIgnoreCase("yes")) {

                    Intent svc = new Intent(context, MusicService.class);
                    startService(svc);
                    Utills.savePreferences("Music","yes" , context);
                    homeBtn.setBackgroundResource(R.drawable.sound);
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.setStreamMute(AudioManager.STREAM_MUSIC, false);

                } else   {

                    context.stopService(new Intent(context, MusicService.class));
                    Utills.savePreferences("Music","" , context);
                    homeBtn.setBackgroundResource(R.drawable.soundoff);
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        });
        // Sets the starting icon and mutes or unmutes the music stream from the value read in
        // onCreate.
        if (Music.equalsIgnoreCase("yes")) {
            homeBtn.setBackgroundResource(R.drawable.sound);
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setStreamMute(AudioManager.STREAM_MUSIC, false);
        } else  {
            homeBtn.setBackgroundResource(R.drawable.soundoff);
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

    }

    void initializeData() {
        // Rebuilt from the string array on every call. Ids follow array order, so the third title
        // gets categoryId 2.
        categories_list = new ArrayList<>();
        String[] category_titles = getResources().getStringArray(R.array.category_titles);
        for (int i = 0; i < category_titles.length; i++) {
            CategoryModel cModel = new CategoryModel();
            cModel.categoryId = i;
            cModel.categoryName = category_titles[i];
            categories_list.add(cModel);
        }

        // The adapter also receives the level. categories_list is the same list the click handler
        // indexes by position.
        categoriesAdapter = new CategoriesAdapter(context, Levelcategory , categories_list);
        categories_lv.setAdapter(categoriesAdapter);
        categoriesAdapter.notifyDataSetChanged();
    }

}
