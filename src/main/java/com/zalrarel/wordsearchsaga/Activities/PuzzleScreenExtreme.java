/*
 * Runs one extreme-level word search for the category named in the launching intent. Letters from
 * a fixed per-category string fill a 12-column grid, and the target words are stored in the
 * database and read back from it. On lift, checkWordValidation rebuilds the letters on the
 * straight or 45-degree line between the first and last touched cell, and the touch handler
 * matches them either way round against the list. Found cells, elapsed time, the answer count and
 * a progress flag are saved under gamelevel keys so a later visit can continue. A once-a-second
 * Timer drives Timer_Tick, which saves the time and shows the finish panel once every word is
 * found.
 */
package com.zalrarel.wordsearchsaga.Activities;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrarel.wordsearchsaga.Adapters.PuzzleGridAdapterExtreme;
import com.zalrarel.wordsearchsaga.Adapters.PuzzleWordsAdapter;
import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;
import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.DrawingView1;
import com.zalrarel.wordsearchsaga.Statics.LineView;
import com.zalrarel.wordsearchsaga.Statics.LineViewSavePaths;
import com.zalrarel.wordsearchsaga.Universal.DataBaseWordsSearchSaga;
import com.zalrarel.wordsearchsaga.Universal.Utills;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is also the click listener for the two buttons of the continue panel, handled in
 * onClick.
 */
public class PuzzleScreenExtreme extends AppCompatActivity implements View.OnClickListener {

    public Paint drawPaint;
    GridView wordsGridView, gridView;
    TextView cellView;
    float startX = 0, startY = 0;
    /**
     * Hold the last split of totalSeconds, set by each tick and by the restore in onResume; the
     * finish panel prints these values rather than recomputing them.
     */
    int minutes, seconds;
    List<WordModel> words_list;
    PuzzleGridAdapterExtreme puzzleAdapter;
    PuzzleWordsAdapter wordsAdapter;
    List<PuzzleGridModel> puzzleData_list;
    String Level_Category;
    /**
     * Words found in this game. Timer_Tick treats the game as won once it reaches
     * words_list.size(), and each new answer saves it under gamelevel + "Ans_Counter".
     */
    int countAnswers;
    TextView time_tv, level_tv;
    ImageButton backBtn, levels_btn, share_btn, replay_btn;
    /**
     * Cells per grid row. Every grid position p means row p / MAX_COLUMNS and column p %
     * MAX_COLUMNS, so the validation and mapping arithmetic and the column count set on gridView
     * all depend on this value.
     */
    public static int MAX_COLUMNS = 12;
    String formedWord = "";
    /**
     * Grid positions already written by the mapIn methods; a later word may pass through one only
     * where the letters agree.
     */
    List<Integer> usedIndexes;
    /**
     * Each distinct cell entered during the current drag, in order; checkWordValidation reads only
     * its first and last entries and clears it.
     */
    public List<Integer> hoverPositions;
    /**
     * Cell indexes of found words, read back from the database as strings when a saved game is
     * restored.
     */
    List<String> words_position;
    DataBaseWordsSearchSaga db;
    /**
     * Copy of the saved progress flag for this level: 1 means words were found in an unfinished
     * game, so initializeData restores it instead of starting over.
     */
    int isOneWordDone;
    Boolean mSelecting = true;
    FrameLayout myFrame;
    /**
     * totalSeconds is the elapsed game time, incremented on the Timer thread and read on the UI
     * thread by Timer_Tick; Best_Time holds the stored record while the finish panel is filled in.
     */
    private int totalSeconds, Best_Time;
    /**
     * Size value passed to PuzzleWordsAdapter for the word list; ScreenSizeCheck picks it per
     * screen class and some categories lower it again in initializeData.
     */
    int wordsize = 12;
    TextView current_time_txt, Best_time_txt;
    Button startnewGame, continuebtn;
    FrameLayout frContinuedialog, gridFrame;
    private String gamelevel;
    /**
     * A cancelled Timer cannot be scheduled again, so initializeTimer builds a new one each time
     * and every path that stops the clock cancels the current instance.
     */
    private Timer myTimer;
    /**
     * Posts the delayed interstitial from onCreate; onDestroy removes its pending callbacks.
     */
    Handler handler;
    MediaPlayer mp;
    Context context;
    String CategorySelected;
    boolean tabletSize, xSize, hSize;
    boolean xxxSize, xxSize;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    DrawingView1 dv;
    boolean stopTimer;
    /**
     * The grid positions that produced formedWord, in the same order, rebuilt on every
     * checkWordValidation call.
     */
    List<Integer> formedWordIndexs;
    /**
     * The same positions as hoverPositions, but cleared by the touch handler after each lift
     * instead of by validation.
     */
    ArrayList<Integer> wordsposition = new ArrayList<>();
    String[] words = new String[0];
    /**
     * Letters of the cells entered during this drag, in order; the touch handler stores it with
     * each found cell position.
     */
    String hoveredCharacters = "";
    LinearLayout drawingLayout;
    public static int iterationMap = 0;
    /**
     * Sets up the screen in a fixed order: level key and saved flag first, then screen size, then
     * views and game data (which also start the clock), then counters, sound and ads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context= this;
        setContentView(R.layout.activity_puzzle_screen_hard);
        db = new DataBaseWordsSearchSaga(context);
        Intent intentextras = getIntent();
        CategorySelected = intentextras.getStringExtra(Utills.Category_Selected);
        // gamelevel prefixes every preference key and database row used here, so each category
        // keeps its own saved game and its own best time.
        gamelevel = Utills.Level_Extreme + "_" + CategorySelected;
        // Must be read before setViews, because initializeData uses it to choose between a fresh
        // game and a restore.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        // Must run before setViews: initializeData builds the words adapter from wordsize and may
        // lower it further for some categories.
        ScreenSizeCheck();
        setViews();
        // The line-draw sound is created and played once here; the touch handler replays the same
        // player for each found word and onDestroy releases it.
        mp = MediaPlayer.create(this, R.raw.linedrawsound);
        mp.start();
        // The counters start at zero; onResume replaces totalSeconds and countAnswers with the
        // saved values when a saved game exists.
        totalSeconds = 0;
        stopTimer = false;
        countAnswers = 0;
        iterationMap=0;

        // Ads run only when DashBoard.AdsString is "0". The interstitial starts loading now so
        // that it may be ready for the delayed show, the back button and the finish panel.
        if (DashBoard.AdsString.equals("0")) {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        }
        handler = new Handler();
        // Thirty seconds after the screen opens, the interstitial is shown if it has loaded by
        // then; otherwise nothing happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
            }
        }, 30000);
    }
   
    /**
     * super finishes the activity; cancelling the Timer afterwards stops further ticks from saving
     * time or writing to views.
     */
    public void onBackPressed() {
        super.onBackPressed();
        myTimer.cancel();
    }

    /**
     * On the first call after onCreate, isOneWordDone still holds the value read there, so a saved
     * game replaces the zero time and count. Example: Last_Time 125 shows 02:05 and Ans_Counter 3
     * shows "3/16".
     */
    @Override
    protected void onResume() {
        super.onResume();

        gamelevel = Utills.Level_Extreme + "_" + CategorySelected;
        if (isOneWordDone == 1) {
            String Last_Time = gamelevel + "Last_Time";
            totalSeconds = Utills.getPreferencesInt(Last_Time, context);
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            String Ans_Counter = gamelevel + "Ans_Counter";
            countAnswers = Utills.getPreferencesInt(Ans_Counter, context);
            level_tv.setText(countAnswers + "/16");
        }
        // The flag is read again so that progress saved earlier in this session also brings up the
        // continue panel, for example when returning after onStop and onRestart.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        // With saved progress the clock that initializeData or onRestart just started is stopped,
        // and the grid ignores every touch until Continue or Start New Game is pressed.
        if (isOneWordDone != 0) {
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
            settouchListenerEmpty();
            gridView.setFocusableInTouchMode(false);
        } else {
            setTouchListener();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The banner exists only when ads are on, hence the null check before pausing it.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }

    /**
     * Redraws a restored game: each stored word gets a LineViewSavePaths in its ColorPostion
     * colour between its saved start and end points, and each stored cell index is marked
     * selected. It runs before logicallySetGridData builds the grid adapter, so the adapter starts
     * from already marked cells. It needs words_list and words_position loaded and puzzleData_list
     * filled.
     */
    private void AddPathLines1() {
        int size = words_list.size();
        for (int i = 0; i < size; i++) {
            PaintViewHolder newPaint = new PaintViewHolder();
            int pos = words_list.get(i).ColorPostion;
            newPaint.DrawLine2 = new LineViewSavePaths(context, pos);
            gridFrame.addView(newPaint.DrawLine2);

            newPaint.DrawLine2.setPoints(words_list.get(i).StartingX, words_list.get(i).StartingY, words_list.get(i).EndingX, words_list.get(i).EndingY);
        }

        int size1 = words_position.size();
        for (int j = 0; j < size1; j++) {
            // Indexes come back as strings and are parsed here; a stored value that is not a
            // number throws NumberFormatException.
            int pos = Integer.parseInt(words_position.get(j));
            puzzleData_list.get(pos).isSelected = true;
        }
    }

    /**
     * The first true flag wins, in the order tablet, xxx, xx, x, h: a tablet gets 14, an h screen
     * 11, and the other classes, or none of them, keep 12.
     */
    private void ScreenSizeCheck() {
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        xxxSize = getResources().getBoolean(R.bool.isXXXhdpi);
        xxSize = getResources().getBoolean(R.bool.isXXhdpi);
        xSize = getResources().getBoolean(R.bool.isXhdpi);
        hSize = getResources().getBoolean(R.bool.ishdpi);
        if (tabletSize) {
            wordsize = 14;
        } else if (xxxSize) {
            wordsize = 12;
        } else if (xxSize) {
            wordsize = 12;


        } else if (xSize) {
            wordsize = 12;


        } else if (hSize) {
            wordsize = 11;


        }
    }

    public void FirbaseParamSender(String event_name, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);

    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitialAd;
    }

    /**
     * Shows the ad only when it has finished loading; a null or still-loading ad is skipped
     * without waiting for it.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Needs mInterstitialAd already built by newInterstitialAd, as onCreate does before calling
     * this.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Wraps one line view: DrawLine for a word found by dragging, DrawLine2 for a line rebuilt
     * from saved data. Each instance in this class fills only one of them.
     */
    class PaintViewHolder {
        LineView DrawLine;
        LineViewSavePaths DrawLine2;
    }

    /**
     * Looks up the header views that onResume, Timer_Tick and the touch handler write to, so it
     * must run before any of them; setViews calls it first.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        time_tv = (TextView) findViewById(R.id.time_tv);
        level_tv = (TextView) findViewById(R.id.level_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.home_btn);
        homeBtn.setBackgroundResource(R.drawable.home);

        // Back stops the clock, may show the interstitial and closes the screen; saved progress is
        // kept so the level can be continued on the next visit.
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myTimer.cancel();
                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
                finish();
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the clock before leaving, as Back does.
                myTimer.cancel();
                // CLEAR_TOP returns to an existing DashBoard and removes the screens above it.
                Intent intent = new Intent(context, DashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Shows the starting count; onResume and each new answer update it.
        level_tv.setText(countAnswers + "/16");

    }

    /**
     * Handles the two buttons of the continue panel shown by onResume when saved progress exists.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_start_new_game:
                // Clearing the flag before relaunching makes the new instance's initializeData
                // delete this level's stored words and positions and start fresh. The saved time
                // and count are read only while the flag is 1, so they are no longer used.
                Utills.savePreferencesInt(gamelevel + "isOneWordDone", 0, context);
                Intent intent = new Intent(context, PuzzleScreenExtreme.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_continue:
                // Continue keeps the restored state: dragging is enabled again, the panel is
                // hidden and a new Timer counts on from the restored totalSeconds.
                setTouchListener();
                frContinuedialog.setVisibility(View.GONE);
                initializeTimer();
                break;
        }
    }

    /**
     * Binds the views and their listeners, then calls initializeData, which needs gridView,
     * wordsGridView and gridFrame found here.
     */
    public void setViews() {
        if (DashBoard.AdsString.equals("0")) {
            // The banner is looked up only when ads are on, which is why onResume, onPause and
            // onDestroy check mAdView for null.
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }


        customizeHeader();

        gridFrame = (FrameLayout) findViewById(R.id.gridFrame);
        gridView = (GridView) findViewById(R.id.gridView);
        wordsGridView = (GridView) findViewById(R.id.wordsGrid);
        // The letter grid must have MAX_COLUMNS columns for the position arithmetic to match the
        // screen; the word list shows four words per row.
        gridView.setNumColumns(MAX_COLUMNS);
        wordsGridView.setNumColumns(4);
        myFrame = (FrameLayout) findViewById(R.id.frame_finish);
        current_time_txt = (TextView) findViewById(R.id.current_time_txt);
        Best_time_txt = (TextView) findViewById(R.id.best_time_txt);
        share_btn = (ImageButton) findViewById(R.id.share_btn);
        replay_btn = (ImageButton) findViewById(R.id.reply_btn);
        levels_btn = (ImageButton) findViewById(R.id.levels_btn);

        frContinuedialog = (FrameLayout) findViewById(R.id.frame_continue);
        startnewGame = (Button) findViewById(R.id.btn_start_new_game);
        continuebtn = (Button) findViewById(R.id.btn_continue);

        startnewGame.setOnClickListener(this);
        continuebtn.setOnClickListener(this);

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a plain-text store listing for this app's package through the system
                // chooser.
                final String appPackage = context.getPackageName();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackage);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this amazing app!");
                startActivity(Intent.createChooser(sendIntent, "Share"));

            }
        });

        replay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay sits on the finish panel, reached only after Timer_Tick has reset the
                // flag to 0, so the new instance starts a fresh game of the same category.
                Intent intent = new Intent(context, PuzzleScreenExtreme.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();

            }
        });

        levels_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes this screen and returns to the one that opened it.
                finish();

            }
        });

        // Must come last: it uses every view found above and starts the clock.
        initializeData();
    }

    /**
     * Schedules a tick with no delay and then one every 1000 ms. Each tick adds a second on the
     * Timer thread and posts Timer_Tick to the UI thread, where views may be changed. Example: a
     * restored totalSeconds of 59 becomes 60 on the first tick and shows 01:00.
     */
    public void initializeTimer() {
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                totalSeconds++;
                TimerMethod();
            }
        }, 0, 1000);
    }

    private void TimerMethod() {
        runOnUiThread(Timer_Tick);
    }

    /**
     * While words remain, it saves totalSeconds under Last_Time and shows mm:ss. Once countAnswers
     * reaches words_list.size(), it plays the win sound, stops the clock, fills in the finish
     * panel and clears the saved time, count and flag. It also deletes this level's stored words
     * and positions, so the next visit begins a new game.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (countAnswers < words_list.size()) {
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, totalSeconds, context);
                minutes = totalSeconds / 60;
                seconds = totalSeconds % 60;
                time_tv.setText(String.format("%02d:%02d", minutes, seconds));

            } else {
                // The line-draw player is released and replaced by the win sound; onDestroy
                // releases whichever player mp holds at the end.
                mp.release();
                mp = MediaPlayer.create(context, R.raw.highscore);
                mp.start();
                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
                // Stops further ticks, so the finish steps below do not repeat every second.
                myTimer.cancel();
                current_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));
                // The record is stored under the bare gamelevel string, with no suffix; 0 means no
                // record exists yet.
                Best_Time = Utills.getPreferencesInt(Utills.Level_Extreme + "_" + CategorySelected, context);
                // Example: with 90 stored, a finish at 120 takes the first branch and leaves the
                // record unchanged; a finish at 80, or any finish with no record, saves the new
                // time and shows it as the best.
                if ((totalSeconds >= Best_Time) && (Best_Time != 0)) {
                    Best_Time = Best_Time - 1;
                    int mint = Best_Time / 60;
                    int Sec = Best_Time % 60;
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", mint, Sec));
                } else {
                    Utills.savePreferencesInt(Utills.Level_Extreme + "_" + CategorySelected, totalSeconds, context);
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));
                }


                myFrame.setVisibility(View.VISIBLE);
                // Back is disabled while the finish panel is up, so only the panel's buttons lead
                // away.
                backBtn.setEnabled(false);
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, 0, context);
                String Ans_Counter = gamelevel + "Ans_Counter";
                Utills.savePreferencesInt(Ans_Counter, 0, context);
                Utills.savePreferencesInt(gamelevel + "isOneWordDone", 0, context);
                // A nonzero result means rows exist for gamelevel; both the word rows and the
                // position rows are removed.
                int check = db.search(gamelevel);
                if (check != 0) {
                    db.deleteOneLevele(gamelevel);
                    db.deleteOneLevelePositions(gamelevel);
                }

            }
        }
    };

    /**
     * Appends one unselected cell per character, with item_id equal to the character index, so the
     * string is read row by row: character 13 lands at row 1, column 1. It expects an empty
     * puzzleData_list, since a second call would append another copy after the first.
     */
    public void AddData(String data) {
        for (int i = 0; i < data.length(); i++) {
            PuzzleGridModel Obj = new PuzzleGridModel();
            Obj.item_id = i;
            char letterChar = data.charAt(i);
            Obj.letter = String.valueOf(letterChar);
            Obj.isSelected = false;
            puzzleData_list.add(Obj);
        }
    }

    /**
     * Builds fresh lists, picks the category's words and grid letters, loads the word list through
     * the database, creates both adapters and starts the clock. A category not listed below leaves
     * words and the grid empty.
     */
    private void initializeData() {
        puzzleData_list = new ArrayList<>();
        usedIndexes = new ArrayList<>();
        hoverPositions = new ArrayList<>();
        words_list = new ArrayList<>();

        // Category names are compared without regard to case, so "animals" also matches.
        if (CategorySelected.equalsIgnoreCase("Animals")) {

            words = new String[]{"squirrel", "lion", "buffalo", "arnee", "snake", "badger", "rabbit", "goose", "porcupine", "lizard", "falcon", "crane", "dolphine", "bee", "cobra", "crow"};

            AddData("squirrelcrowodcobxenoileeozzbtnjkfanolwealrlmafiapqjdrazilfhshhagbnyqcupgieiernlmobbsnouracranexyelzsnakepswazsenipucroperterabbitoabcobraeoosgs");
        } else if (CategorySelected.equalsIgnoreCase("Food/Drinks")) {
            words = new String[]{"ketchup", "syrup", "grain", "pickle", "biscuit", "cheese", "butter", "cream", "flour", "bread", "honey", "ice", "sweets", "curry", "soda", "sugar"};
            AddData("ytrewqbeuoiakxlbiscuitofeasdnbvxtbzlteypickletnoclrokcheeseuhpuqceiohlmrurpsukjoidbnpdaerbngrainwtuarebiscolxvglyjkcbnmozuyossweetspsodatcreamrq");


        } else if (CategorySelected.equalsIgnoreCase("Fruits/Vegetables")) {
            words = new String[]{"carrot", "lemon", "cherry", "broccoli", "beetroot", "banana", "apricot", "apple", "endive", "fennel", "garlic", "guava", "kiwi", "olive", "orange", "pepper"};
            AddData("agarlicxolvbpbeetrootzncegrxaeiouzxapuvolendiverpabncadzatbrevmbccecodooraiabfociertfennelilwfaagtiaprnkiynphsjnpomlkxgpuvraqlemonelwcherryolive");

        } else if (CategorySelected.equalsIgnoreCase("Flowers")) {
            words = new String[]{"violets", "zinnia", "thistle", "sunflower", "rosemary", "petunia", "orchid", "mimosa", "lotus", "lilac", "lavender", "jasmine", "iris", "dahila", "daisy", "tulip"};

            AddData("bvlavenderfezinniadhijgscorchidprajunlotusaqossndemalkszxmtfatuliponwiulhshopjmyynvoiqiilkimzeawltrosemaryfeauipetuniairrysiadlawxcyslilacvebedh");
        } else if (CategorySelected.equalsIgnoreCase("Sports")) {
            words = new String[]{"football", "hockey", "racing", "biking", "skiing", "volleyball", "golf", "tennis", "rowing", "squash", "polo", "snooker", "sipa", "pato", "palla", "luge"};

            AddData("gtshdtennisoufrcfifjptqkrowingurayushockeywplxaqdtebeqyalpsvabikingtawhlracingjoimpaclsnookervemslggskiingxtibooglugeznzpvolleyballoagafhkpololn");
        } else if (CategorySelected.equalsIgnoreCase("Colors")) {
            words = new String[]{"white", "amber", "crimson", "auburn", "azure", "bisque", "black", "blush", "purple", "violet", "lavender", "bronze", "orange", "green", "yellow", "almond"};

            AddData("ebmlwjorangeazurehgreeniuandbvioletkbisqueptqfrrushtuamberverwcoxlygzaednbcrimsonfgnblackobronzebumednxtjvhvcsilxduykwnashypurplezplqoyelloweori");
        } else if (CategorySelected.equalsIgnoreCase("Transport")) {
            words = new String[]{"boat", "train", "airplane", "bicycle", "coach", "rocket", "yacht", "scooter", "motor", "ferry", "submarine", "bike", "ship", "engine", "auto", "truck"};

            AddData("submarinewlobagkduvboatmiyautojtxkrwcbzenalpriavyractiwsekibcoachemxfhnalcgscooterzlekphantcrrgnfeqiyoohrmkjbtqpduriyjpxelenginetvrofpsrutruckut");
        } else if (CategorySelected.equalsIgnoreCase("Countries")) {
            words = new String[]{"england", "pakistan", "turkey", "tibet", "spain", "rwanda", "panama", "norway", "monaco", "japan", "china", "hungary", "cuba", "brazil", "austria", "aruba"};

            AddData("ohungaryneflbzpljotibeterwandalexxjnaanorwaydyygzbayksqcmwklixmsdprwbzzaluacpakistanatbchinaauldvvhmonacorgaaustriauuktxijapaneboebzouxarubavynx");
        } else if (CategorySelected.equalsIgnoreCase("Emotions")) {
            words = new String[]{"fear", "pity", "courage", "envy", "love", "hope", "respect", "confusion", "pride", "shame", "enmity", "surprise", "disgust", "trust", "happy", "stress"};

            AddData("cbhdperhsltmocikashamevyuofotiqpridernenirupvuwxafaeepfylovegurpnrespectespaouzaybxcdisgustgttpycolhmnsjidiaqnenvyusmwtzkjirgfrendybehopestressc");
        } else if (CategorySelected.equalsIgnoreCase("Misc")) {
            words = new String[]{"guest", "surprise", "house", "country", "army", "happiness", "theory", "games", "notepad", "trash", "clean", "strength", "quality", "calender", "history", "window"};
            AddData("jkcfshguestbdcoegtheoryxbjulqarmyakzinnmgamesphjhotnnotpnaidotrashsnogswueyekqualityspalrlqrmgoheavcalenderlwdsurpriseymxlounwindowxahappinessbv");
        } else if (CategorySelected.equalsIgnoreCase("Food")) {

            words = new String[]{"honey", "macaroni", "yogurt", "cupcake", "sandwich", "brownie", "olives", "pizza", "cornflake", "margarine", "baguette", "waffle", "chocolate", "gingerbread", "steak", "donut"};

            AddData("daietalocohcaeniragramhsetostcbdhfatrtreecuognkebeakpenpdjsarucaaeewcilkegalypizzastgamfmcnrnqkunbanhywaffleiozrpdolivesggyogurtvewxabhccfbdonut");
            // Some categories lower wordsize again on x and h screens, overriding the value
            // ScreenSizeCheck chose.
            if (xSize) {
                wordsize = 11;
            } else if (hSize) {
                wordsize = 10;
            }
        } else if (CategorySelected.equalsIgnoreCase("Drinks")) {

            words = new String[]{"fruitpunch", "gin", "brandy", "vodka", "surge", "caffeine", "tequilla", "milk", "whiskey", "juice", "soda", "calorie", "strega", "dietcoke", "lime", "vinegar"};

            AddData("ajoldmasqnjlpfruitpunchexvnlemjrsajtyokctaeglfubedpacpiehfirkkflonsnaecasaookpqrgienilqrestlenidhrvinegareeywsnesodatstqtequillaspnrpietgisgikia");
        } else if (CategorySelected.equalsIgnoreCase("Fruits")) {

            words = new String[]{"coconut", "strawberry", "blackberry", "jackfruit", "grapefruit", "orange", "avocado", "quince", "raisin", "watermelon", "bael", "jabuticaba", "plum", "lemon", "peach", "pear"};

            AddData("qjabuticabaxplmlavocadoystrawberryrzojscoconutapprnkecniuqnoaqfbaelmangawatermelonemtiurfepargsuernraisinaplaapybhnhcaeplemoniahndqrapltiurfkcaj");
            if (xSize) {
                wordsize = 11;
            } else if (hSize) {
                wordsize = 10;
            }

        } else if (CategorySelected.equalsIgnoreCase("Vegetables")) {

            words = new String[]{"ginger", "colocassia", "brocculi", "cauliflower", "cucumber", "mushroom", "aubergine", "zucchin", "avocado", "beetroot", "carrot", "pea", "corn", "leek", "greenbean", "gooseberry"};

            AddData("zbknleekpopmjonaebneergulcolocassiasmusangingerhjcauliflowerzucchinirqookmtoorteebdombrocculilamsenigrebuacclryrrebesoogxnrocarrotvaynkzopadeeaj");
        } else if (CategorySelected.equalsIgnoreCase("Religions")) {
            words = new String[]{"taoism", "religion", "messenger", "divine", "belief", "piety", "repent", "values", "paradise", "prayer", "pilgrimage", "idol", "pious", "priest", "ritual", "angel"};

            AddData("roegamirgliperprayerlonaptlbnoigilerevepcpbkcmpanxgiqyenividtznobklddaeitaauihiwoltsaspsegefluyeoalnprfomexwiuritualuszvswsqtvtseirpmessengeryfl");
        } else if (CategorySelected.equalsIgnoreCase("Hobbies")) {

            words = new String[]{"badminton", "boating", "cooking", "pet", "knitting", "rugby", "cycling", "camping", "fishing", "graffiti", "polo", "poker", "debate", "cricket", "reading", "herping"};

            AddData("snnotnimdabrporgniprehlestgnitaobimactnoqsjlaikdoeerekopttpiokietptkeignkcgnilcycfngiingnihsifianrsrkjsipapjgcqoaybgurmastknittingaxfitepolokwcs");
        } else if (CategorySelected.equalsIgnoreCase("Cars")) {

            words = new String[]{"buick", "chevrolet", "ferrari", "hyundai", "lamborghini", "mclaren", "landrover", "nissan", "porsche", "renault", "subaru", "tata", "volvo", "pagani", "acura", "citroen"};

            AddData("ixtelorvehcprporscheapikagromfexintpraovlovknorrrenaultoapoeebknissannevfopaaunakenoknssdbgttrorcrqinagapapdiqacuralpltnurstyunglceabinihgrobmal");
            if (xSize) {
                wordsize = 11;
            } else if (hSize) {
                wordsize = 10;
            }
        } else if (CategorySelected.equalsIgnoreCase("Electronics")) {

            words = new String[]{"robot", "piano", "toaster", "television", "blender", "radiator", "laptop", "trimmer", "projector", "kettle", "lamp", "oven", "stove", "wire", "ipad", "printers"};

            AddData("ltelevisionheopaactvvnpetahmkopepasbgsppvpneriwlitselaptoptekewiftdmjgrnirobotsoesgdhadapielcolegromfelttekrpremmirtoastprotaidaruteysretnirpsol");
        } else if (CategorySelected.equalsIgnoreCase("Cities")) {
            words = new String[]{"amsterdam", "bangkok", "beijing", "brussels", "budapest", "capetown", "chicago", "cologne", "florence", "geneve", "hanoi", "honolulu", "istanbul", "jakarta", "lisbon", "madrid"};

            AddData("sqelistanbulraumkokgnabrchicagoqjsuzonflorencedxlpoinwotepacoadskhanoipxgtibxgnijiebnrroflmyznsyeadngenevetaakahonolulufcamsterdamabdjeqslessurb");
        }


        gamelevel = Utills.Level_Extreme + "_" + CategorySelected;
        // Fresh game: any old rows for gamelevel are removed first, so the list read back holds
        // only this game's words. Each word is stored under gamelevel + "_" + its index, for
        // example gamelevel + "_0" for the first one.
        if (isOneWordDone != 1) {
            int check = db.search(gamelevel);
            if (check != 0) {
                db.deleteOneLevele(gamelevel);
                db.deleteOneLevelePositions(gamelevel);
            }
            words_list.clear();
            for (int i = 0; i < words.length; i++) {
                WordModel mWord = new WordModel();
                mWord.word = words[i];
                mWord.isAnswered = false;
                mWord.isMapped = true;

                db.insertWords(gamelevel + "_" + i, gamelevel, mWord);
            }
            // The list is replaced by the database's copies, which carry wordid and the other
            // stored fields used when scoring and drawing.
            words_list = db.getAllWords(gamelevel);
        } else {
            // Restore: the words with their answered state and line points, plus the found cell
            // indexes, come from the database, and AddPathLines1 redraws them before the grid
            // adapter exists.
            words_list.clear();
            words_list = db.getAllWords(gamelevel);
            words_position = db.getAllWordsposition(gamelevel);
            AddPathLines1();

        }

        // The adapter shares words_list, so setting isAnswered on an entry and calling
        // notifyDataSetChanged updates the list shown.
        wordsAdapter = new PuzzleWordsAdapter(context, wordsize, words_list);
        wordsGridView.setAdapter(wordsAdapter);


        wordsAdapter.notifyDataSetChanged();
        logicallySetGridData();

        // The clock starts here for every game; onResume cancels it again when a saved game is
        // waiting on the continue panel.
        initializeTimer();
    }

    /**
     * Installs a listener that consumes every event and does nothing, so the grid neither selects
     * nor scrolls while the continue panel is up.
     */
    public void settouchListenerEmpty() {
        gridView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });


    }

    /**
     * Tracks one drag. DOWN, MOVE and UP each find the cell under the finger and record a newly
     * entered cell; on UP the line is validated and scored. Returning true for every event keeps
     * the whole gesture on the grid.
     */
    public void setTouchListener() {
        gridView.setOnTouchListener(new View.OnTouchListener() {

            // Cell of the previous event, reset to -1 on DOWN so the first cell always counts;
            // staying on one cell across MOVE events records it only once.
            int oldPosition;

            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Every drag begins with an empty selection.
                    oldPosition = -1;
                    hoveredCharacters = "";
                    hoverPositions.clear();
                    wordsposition.clear();
                }
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {

                        // Every event adds a new LineView to gridFrame; only the one made for an
                        // UP that matches a word gets end points.
                        final PaintViewHolder newPaint = new PaintViewHolder();
                        newPaint.DrawLine = new LineView(context);
                        gridFrame.addView(newPaint.DrawLine);
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Maps the touch to an adapter position, or to INVALID_POSITION between or
                        // outside the cells.
                        int position = gridView.pointToPosition(x, y);
                        if (position != GridView.INVALID_POSITION) {

                            // Stops parent views from taking over the gesture once the finger is
                            // on a cell.
                            v.getParent().requestDisallowInterceptTouchEvent(true);

                            // Uses the adapter position as the child index, which holds while the
                            // grid's first child is cell 0.
                            LinearLayout ll = (LinearLayout) gridView.getChildAt(position);
                            cellView = (TextView) ll.findViewById(R.id.cellview_tv);

                            if (position != oldPosition) {

                            String letter = cellView.getText().toString();
                            Log.d("wss_letter",letter);
                                Log.d("wss_position","old = "+oldPosition+" , new = "+position);
                            hoveredCharacters = hoveredCharacters + letter;
                            hoverPositions.add(position);
                            wordsposition.add(position);
                            }
                            oldPosition=position;

                            // Centre of the cell in gridView coordinates; a found word's line runs
                            // from the DOWN cell's centre to the UP cell's centre. The integer
                            // width / 2 drops half a pixel on odd widths.
                            float Centerx = ll.getX() + ((ll.getWidth()) / 2);
                            float Centery = ll.getY() + ((ll.getHeight()) / 2);

                            switch (action) {
                                case MotionEvent.ACTION_DOWN: {
                                    startX = Centerx;
                                    startY = Centery;

                                    break;
                                }
                                case MotionEvent.ACTION_UP: {

                                    // The line's end snaps to the centre of the release cell
                                    // instead of the finger point.
                                    x = (int) Centerx;
                                    y = (int) Centery;

                                    Log.d("wss_hoveredCharacters",hoveredCharacters);
                                    // Only the first and last recorded cells matter, so a
                                    // wandering finger still forms the straight word: a drag from
                                    // 14 to 50 reads cells 14, 26, 38 and 50.
                                    if(checkWordValidation())
                                    {
                                        for(int i = 0; i< words_list.size(); i++) {
                                            // formedWord, forwards or reversed, is compared with
                                            // every entry. An entry already answered shows a toast
                                            // instead of counting twice.
                                            if (formedWord.equals(words_list.get(i).word) || new StringBuilder(formedWord).reverse().toString().equals(words_list.get(i).word)) {
                                                // A new answer marks its cells selected, stores
                                                // them, draws the line, plays the sound and saves
                                                // the progress; the same word dragged again only
                                                // shows a toast.
                                                if (!words_list.get(i).isAnswered) {
                                                    countAnswers++;
                                                    // Each cell index becomes its own database row for
                                                    // this level; AddPathLines1 reads these rows back on
                                                    // restore.
                                                    for (int j = 0; j < formedWordIndexs.size(); j++) {
                                                    puzzleData_list.get(formedWordIndexs.get(j)).isSelected = true;
                                                     db.insertWordsPosition(hoveredCharacters, gamelevel, String.valueOf(formedWordIndexs.get(j)));
                                                      }

                                                    WordModel mWord = new WordModel();
                                                    mWord.isAnswered = true;
                                                    mWord.isMapped = true;
                                                    mWord.StartingX = (int) startX;
                                                    mWord.StartingY = (int) startY;
                                                    mWord.EndingX = x;
                                                    mWord.EndingY = y;
                                                    // Hands the line's end points, the answered
                                                    // WordModel and the matched entry's wordid to the
                                                    // LineView that draws this word.
                                                    newPaint.DrawLine.setPoints(startX, startY, x, y,mWord,words_list.get(i).wordid);
                                                    // The existing player is replayed; a new one is
                                                    // created only if mp has been cleared.
                                                    if (mp != null) {
                                                        mp.start();
                                                    } else {
                                                        mp = MediaPlayer.create(context, R.raw.linedrawsound);
                                                        mp.start();
                                                    }
                                                    // The flag, the saved count and the stored rows are
                                                    // what a later onResume and initializeData use to
                                                    // restore this game.
                                                    Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);
                                                    String Ans_Counter = gamelevel + "Ans_Counter";
                                                    Utills.savePreferencesInt(Ans_Counter, countAnswers, context);
                                                    // Setting isAnswered on the shared entry makes the
                                                    // next matching drag of this word show the toast
                                                    // instead of counting again.
                                                    words_list.get(i).isAnswered = true;
                                                    // Both adapters redraw: the word list shows the
                                                    // answer and the grid shows the newly selected
                                                    // cells.
                                                    wordsAdapter.notifyDataSetChanged();
                                                    puzzleAdapter.notifyDataSetChanged();
                                                    level_tv.setText(countAnswers + "/16");
                                                } else {
                                                    Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                                                }

                                            }
                                        }
                                    }

                                    // Cleared after every lift on a cell, whether or not it
                                    // matched; a lift outside all cells leaves them until the next
                                    // DOWN resets them.
                                    hoveredCharacters="";
                                    wordsposition.clear();

                                        break;
                                }
                            }
                        } else {
                            // A finger outside every cell records nothing; on UP no check runs, so
                            // that drag is dropped.
                            if (mSelecting) {
                                mSelecting = false;
                            }
                        }
                        break;
                    }
                    // A cancelled gesture keeps its recorded cells; the next DOWN clears them.
                    case MotionEvent.ACTION_CANCEL:
                        mSelecting = false;
                        break;

                }
                return true;
            }

        });

    }

    /**
     * Scores a drag from hoveredCharacters in drag order, with no reversal: the entered letters
     * must equal one of the words exactly. It marks the wordsposition cells, draws a plain
     * LineView and stops at the first unanswered match, while an answered match shows a toast and
     * the loop goes on. It does not save progress, and it always clears the drag state at the end.
     */
    public void StrightLine(PaintViewHolder newPaint, int x, int y) {

        if(Arrays.asList(words).contains(hoveredCharacters)) {

            for (int i = 0; i < words_list.size(); i++) {

                if (hoveredCharacters.equals(words_list.get(i).word)) {

                    if (!words_list.get(i).isAnswered) {

                        countAnswers++;
                        try {
                            for (int j = 0; j < wordsposition.size(); j++) {
                                int pos = wordsposition.get(j);
                                puzzleData_list.get(pos).isSelected = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        newPaint.DrawLine.setPoints(startX, startY, x, y);

                        if (mp != null) {
                            mp.start();
                        } else {
                            mp = MediaPlayer.create(context, R.raw.linedrawsound);
                            mp.start();
                        }
                        words_list.get(i).isAnswered = true;
                        wordsAdapter.notifyDataSetChanged();
                        puzzleAdapter.notifyDataSetChanged();
                        level_tv.setText(countAnswers + "/16");
                        break;
                    } else {
                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                    }


                }
            }
        }
        hoveredCharacters="";
        wordsposition.clear();
    }

    /**
     * Splits the first and last hovered positions into row and column, and when they share a row,
     * a column or an exact diagonal, walks from start to end collecting letters and indexes. It
     * returns true only in those cases. A single cell, an uneven offset or an empty hoverPositions
     * gives false with an empty formedWord, and hoverPositions is always cleared.
     */
    public Boolean checkWordValidation() {
        Boolean isValid=false;
        try{
            // Reset before anything can fail, so a caller never sees the previous drag's word.
            formedWord ="";
            formedWordIndexs = new ArrayList<>();
            // An empty hoverPositions throws IndexOutOfBoundsException here; the catch below turns
            // it into false.
            int s_idx = hoverPositions.get(0);
            int d_idx = hoverPositions.get(hoverPositions.size()-1);
            Log.d("wss_selectedPos","src_idx = "+s_idx+" , dest_idx = "+d_idx);

            // Example: position 14 is row 1, column 2, and 50 is row 4, column 2, so they share a
            // column.
            int s_row, s_col, d_row, d_col;
            s_row= s_idx/MAX_COLUMNS;
            s_col= s_idx%MAX_COLUMNS;
            d_row= d_idx/MAX_COLUMNS;
            d_col= d_idx%MAX_COLUMNS;
            Log.d("wss_selectedPos1","s_row= "+s_row+"s_col= "+s_col+"d_row= "+d_row+"d_col= "+d_col);

            // The word is always collected from the start cell toward the end cell. Dragging a
            // word backwards therefore forms it reversed, and the caller compares it both ways.
            if(s_row == d_row ) {
                // Example: a start at 17 (row 1, column 5) and an end at 14 give i 0 to 3 and
                // cells 17, 16, 15 and 14.
                if (s_col > d_col) {
                    Log.d("wss_direction","Straight Left");
                    for(int i = 0;i <= s_col-d_col ;i++ ) {
                        int idx = MAX_COLUMNS*s_row + (s_col-i);
                        formedWord = formedWord + puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid= true;
                }
                else if (s_col < d_col) {
                    Log.d("wss_direction","Straight Right");
                    for(int i = 0;i <= d_col-s_col ;i++ ) {
                        int idx = MAX_COLUMNS*s_row + (s_col+i);
                        formedWord = formedWord + puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid= true;
                }
            }
            else if(s_col == d_col ) {
                // Steps of MAX_COLUMNS move one row. Example: a start at 50 and an end at 14 read
                // 50, 38, 26 and 14.
                if (s_row > d_row) {
                    Log.d("wss_direction","Straight Up");
                    for(int i = 0;i <= s_row-d_row ;i++ ) {
                        int idx = ((s_row-i) * MAX_COLUMNS) + s_col;
                        formedWord = formedWord + puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid= true;
                }
                else if (s_row < d_row) {
                    Log.d("wss_direction","Straight Down");
                    for(int i = 0;i <= d_row-s_row ;i++ ) {
                        int idx = ((s_row+i) * MAX_COLUMNS) + s_col;
                        formedWord = formedWord + puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid= true;
                }
            }
            else if (s_col > d_col) {
                // Diagonals count only when the row and column distances are equal. Example: 27
                // (row 2, column 3) to 60 (row 5, column 0) reads 27, 38, 49 and 60, while 27 to
                // 61 (row 5, column 1) is 3 rows against 2 columns and stays invalid.
                if (s_row < d_row) {
                    int diff_col = s_col-d_col ;
                    int diff_row = d_row-s_row ;
                    if(diff_row == diff_col) {
                        Log.d("wss_direction", "Left Diagonal Down");
                        for (int i = 0; i <= d_row - s_row; i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col - i);
                            formedWord = formedWord + puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid= true;
                    }
                }
                else if(s_row > d_row) {
                    // Example: 39 (row 3, column 3) to 0 reads 39, 26, 13 and 0, moving 13
                    // positions back per step.
                    int diff_col = s_col-d_col ;
                    int diff_row = s_row-d_row ;
                    if(diff_row == diff_col) {
                        Log.d("wss_direction", "Left Diagonal Up");
                        for (int i = 0; i <= s_row - d_row; i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col - i);
                            formedWord = formedWord + puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid= true;
                    }
                }
            }
            else if (s_col < d_col) {
                // Example: 0 to 39 (row 3, column 3) reads 0, 13, 26 and 39.
                if (s_row < d_row) {
                    int diff_col =  d_col-s_col;
                    int diff_row = d_row-s_row ;
                    if(diff_row ==diff_col) {
                        Log.d("wss_direction", "Right Diagonal Down");
                        for (int i = 0; i <= d_row - s_row; i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col + i);
                            formedWord = formedWord + puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid= true;
                    }
                }
                else if(s_row > d_row) {
                    // Example: 36 (row 3, column 0) to 3 (row 0, column 3) reads 36, 25, 14 and 3.
                    int diff_col =  d_col-s_col;
                    int diff_row = s_row-d_row ;
                    if(diff_row ==diff_col) {
                        Log.d("wss_direction", "Right Diagonal Up");
                        for (int i = 0; i <= s_row - d_row; i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col + i);
                            formedWord = formedWord + puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid= true;
                    }
                }
            }

        }catch(Exception e){
            // isValid is set only after a walk completes, so an exception part way through returns
            // false even if formedWord holds some letters.
            e.printStackTrace();
        }

        Log.d("wss_final_formedWord",formedWord);
        // Cleared on every call, valid or not, so the next drag starts from an empty list.
        hoverPositions.clear();
        return isValid;
    }

    /**
     * The adapter reads puzzleData_list directly; later changes to isSelected show after
     * puzzleAdapter.notifyDataSetChanged.
     */
    private void logicallySetGridData() {
        puzzleAdapter = new PuzzleGridAdapterExtreme(context, puzzleData_list);
        gridView.setAdapter(puzzleAdapter);
    }


    /**
     * Places word left to right starting at position. The first pass checks that each cell already
     * in usedIndexes holds the same letter, and returns with the grid unchanged if one does not.
     * The second pass writes new cell models and records their indexes, then the first WordModel
     * with equal text gets direction "right". Example: position 26 and "owl" use cells 26, 27 and
     * 28.
     */
    private void mapInRightRow(int position, String word) {

        int row = position / MAX_COLUMNS;
        int col = position % MAX_COLUMNS;

            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(position + index)) {
                    int pos = position + index;
                    Log.d("wss_alreadyUsedIndex",pos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(pos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(pos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+pos+" ,letter= "+word.charAt(index));
                    }
                }
            }

               for (int index = 0; index < word.length(); index++) {
                PuzzleGridModel wModel = new PuzzleGridModel();
                wModel.item_id = position + index;
                wModel.letter = String.valueOf(word.charAt(index));
                puzzleData_list.set((position + index), wModel);
                usedIndexes.add(position + index);
                }

            for (WordModel matchedWord : words_list) {
                if (matchedWord.word.equals(word)) {
                    matchedWord.isMapped=true;
                    matchedWord.direction="right";

                    break;
                }

            }

    }

    /**
     * Same check-then-write pattern with positions decreasing by one, so the word's first letter
     * sits at position and the word reads backwards on screen. Example: position 28 and "owl" put
     * o at 28, w at 27 and l at 26.
     */
    private void mapInLeftRow(int position, String word) {

            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(position - index)) {
                    int pos = position - index;
                    Log.d("wss_alreadyUsedIndex",pos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(pos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(pos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+pos+" ,letter= "+word.charAt(index));
                    }
                }
            }
                for (int index = 0; index < word.length(); index++) {
                    PuzzleGridModel wModel = new PuzzleGridModel();
                    wModel.item_id = position - index;
                    wModel.letter = String.valueOf(word.charAt(index));
                    puzzleData_list.set((position - index), wModel);
                    usedIndexes.add(position - index);
                }


                for (WordModel matchedWord : words_list) {
                    if (matchedWord.word.equals(word)) {
                        matchedWord.isMapped=true;
                        matchedWord.direction="left";
                        break;
                    }

                }

    }

    /**
     * Places the word downwards, one row (MAX_COLUMNS positions) per letter, after the same
     * overlap check. Example: position 5 uses cells 5, 17 and 29.
     */
    private void mapInDownColumn(int position, String word) {
        int tempPos=position;
        for (int index = 0; index < word.length(); index++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("wss_alreadyUsedIndex",tempPos+" ");
                Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                    return;
                }
                else{
                    Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                }
            }
            tempPos+=MAX_COLUMNS;
        }
            for (int index = 0; index < word.length(); index++) {
                PuzzleGridModel wModel = new PuzzleGridModel();
                // item_id is taken from the current cell before position moves on, so it always
                // equals the cell's index.
                wModel.item_id = position ;
                wModel.letter = String.valueOf(word.charAt(index));
                puzzleData_list.set((position), wModel);
                usedIndexes.add(position);
                position+=MAX_COLUMNS;
            }


        for (WordModel matchedWord : words_list) {
            if (matchedWord.word.equals(word)) {
                matchedWord.isMapped=true;
                matchedWord.direction="down";
                break;
            }

        }


    }

    /**
     * Places the word upwards, MAX_COLUMNS positions back per letter. Example: position 29 uses
     * cells 29, 17 and 5.
     */
    private void mapInUpColumn(int position, String word) {
        int tempPos=position;

        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("wss_alreadyUsedIndex",tempPos+" ");
                Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                    return;
                }
                else{
                    Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                }
            }
            tempPos-=MAX_COLUMNS;
        }
           for (int index = 0; index < word.length(); index++) {

                PuzzleGridModel wModel = new PuzzleGridModel();
                wModel.item_id = position;
                wModel.letter = String.valueOf(word.charAt(index));
                puzzleData_list.set((position), wModel);
                usedIndexes.add(position);
                position-=MAX_COLUMNS;
            }


        for (WordModel matchedWord : words_list) {
            if (matchedWord.word.equals(word)) {
                matchedWord.isMapped=true;
                matchedWord.direction="up";
                break;
            }

        }


    }

    /**
     * Places the word toward the top left, MAX_COLUMNS + 1 positions back per letter. Example:
     * position 40 uses cells 40, 27 and 14.
     */
    private void mapInLeftUpDiagonal(int position, String word) {
        int tempPos=position;

            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(tempPos)) {
                    Log.d("wss_alreadyUsedIndex",tempPos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                    }

                }
                tempPos-=(MAX_COLUMNS+1);
            }
                for (int index = 0; index < word.length(); index++) {

                    PuzzleGridModel wModel = new PuzzleGridModel();
                    wModel.item_id = position ;
                    wModel.letter = String.valueOf(word.charAt(index));
                    puzzleData_list.set((position), wModel);
                    usedIndexes.add(position);
                    position-=(MAX_COLUMNS+1);

                }

            for (WordModel matchedWord : words_list) {
                if (matchedWord.word.equals(word)) {
                    matchedWord.isMapped=true;
                    matchedWord.direction="leftUpDiagonal";
                    break;
                }

            }


    }

    /**
     * Places the word toward the bottom left, MAX_COLUMNS - 1 positions forward per letter.
     * Example: position 14 uses cells 14, 25 and 36.
     */
    private void mapInLeftDownDiagonal(int position, String word) {
        int tempPos=position;
            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(tempPos)) {
                    Log.d("wss_alreadyUsedIndex",tempPos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                    }

                }
                tempPos+=(MAX_COLUMNS-1);
            }
                for (int index = 0; index < word.length(); index++) {

                    PuzzleGridModel wModel = new PuzzleGridModel();
                    wModel.item_id = position ;
                    wModel.letter = String.valueOf(word.charAt(index));
                    puzzleData_list.set((position), wModel);
                    usedIndexes.add(position);
                    position+=(MAX_COLUMNS-1);
                }

            for (WordModel matchedWord : words_list) {
                if (matchedWord.word.equals(word)) {
                    matchedWord.isMapped=true;
                    matchedWord.direction="leftDownDiagonal";
                    break;
                }

            }


    }

    /**
     * Places the word toward the top right, MAX_COLUMNS - 1 positions back per letter. Example:
     * position 36 uses cells 36, 25 and 14.
     */
    private void mapInRightUpDiagonal(int position, String word) {
        int tempPos=position;
            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(tempPos)) {
                    Log.d("wss_alreadyUsedIndex",tempPos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                    }

                }
                tempPos-=(MAX_COLUMNS-1);
            }
                for (int index = 0; index < word.length(); index++) {

                    PuzzleGridModel wModel = new PuzzleGridModel();
                    wModel.item_id = position ;
                    wModel.letter = String.valueOf(word.charAt(index));
                    puzzleData_list.set((position), wModel);
                    usedIndexes.add(position);
                    position-=(MAX_COLUMNS-1);

                }


            for (WordModel matchedWord : words_list) {
                if (matchedWord.word.equals(word)) {
                    matchedWord.isMapped=true;
                    matchedWord.direction="rightUpDiagonal";
                    break;
                }

            }


    }

    /**
     * Places the word toward the bottom right, MAX_COLUMNS + 1 positions forward per letter.
     * Example: position 0 uses cells 0, 13 and 26.
     */
    private void mapInRightDownDiagonal(int position, String word) {
        int tempPos=position;
            for (int index = 0; index < word.length(); index++) {
                if (usedIndexes.contains(tempPos)) {
                    Log.d("wss_alreadyUsedIndex",tempPos+" ");
                    Log.d("wss_sameIndex","old= "+puzzleData_list.get(tempPos).letter+" , new= "+word.charAt(index));
                    if(!(puzzleData_list.get(tempPos).letter.equals(""+word.charAt(index)))){
                        return;
                    }
                    else{
                        Log.d("wss_sameElement","pos= "+tempPos+" ,letter= "+word.charAt(index));
                    }

                }
                tempPos+=(MAX_COLUMNS+1);
            }
                for (int index = 0; index < word.length(); index++) {

                    PuzzleGridModel wModel = new PuzzleGridModel();
                    wModel.item_id = position ;
                    wModel.letter = String.valueOf(word.charAt(index));
                    puzzleData_list.set((position), wModel);
                    usedIndexes.add(position);
                    position+=(MAX_COLUMNS+1);

                }


            for (WordModel matchedWord : words_list) {
                if (matchedWord.word.equals(word)) {
                    matchedWord.isMapped=true;
                    matchedWord.direction="rightDownDiagonal";
                    break;
                }

            }

    }

    /**
     * Shows a "Loading..." dialog, runs initializeData in the background, then starts a Timer and
     * closes the dialog on the UI thread.
     */
    private class AsyncCallWS2 extends AsyncTask<String, Void, Void> {
        /**
         * The dialog belongs to this activity and is created together with the task object, before
         * onPreExecute shows it.
         */
        final ProgressDialog dialog = new ProgressDialog(PuzzleScreenExtreme.this);

        @Override
        protected Void doInBackground(String... params) {
            initializeData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            initializeTimer();
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Loading...");
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The clock does not count while the screen is out of sight; onRestart starts it again.
        myTimer.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The clock goes on from totalSeconds while words remain. With saved progress, onResume
        // stops it again until Continue is pressed.
        if (countAnswers < words_list.size()) {
            initializeTimer();
        }
    }

    /**
     * Releases the banner, the pending delayed ad and the sound player held by this screen.
     */
    @Override
    public
    void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The interstitial still waiting to be shown and the sound player go with the screen.
        handler.removeCallbacksAndMessages(null);
        // Frees the player currently held in mp, which is the win-sound player if the game was
        // finished.
        mp.release();

        super.onDestroy();
    }

}
