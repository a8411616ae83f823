/*
 * Runs a word search for one chosen category on a 7-column letter grid, with a list of words to
 * find, a running clock and saved progress. initializeData picks the word array and letter string
 * for the category, stores or reloads the words through the database helper, and builds both grid
 * adapters. A drag on the grid collects the cells it passes over. On lift, straight drags are
 * matched by StrightLine and slanted ones by checkWordValidation, and a match marks cells, draws a
 * line and writes progress to preferences and the database. A Timer ticks each second and hands
 * each tick to the UI thread, where Timer_Tick updates the clock or, once the found count reaches
 * the word count, shows the finish panel and clears saved progress.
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

import com.zalrarel.wordsearchsaga.Adapters.PuzzleGridAdapterNormal;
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
 * Most state sits in fields shared by the touch listener, the timer tick and the lifecycle
 * methods; all of them run on the UI thread except the increment of totalSeconds, which runs on
 * the Timer's own thread.
 */
public class PuzzleScreenKids extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Static, so it is shared by every instance of the screen, and onCreate sets it back to 0.
     */
    public static int iterationMap = 0;
    /**
     * Grid width used by every index calculation, where index = row * MAX_COLUMNS + col; with 7,
     * index 17 is row 2, column 3, so the letter strings are read seven to a row.
     */
    public static int MAX_COLUMNS = 7;
    TextView time_tv;
    TextView level_tv,Best_time_txt,current_time_txt;
    ImageButton backBtn, share_btn,replay_btn,levels_btn;
    String Level_Category;
    Context context;
    LinearLayout drawingLayout;
    GridView gridView, wordsGridView;
    PuzzleGridAdapterNormal puzzleAdapter;
    PuzzleWordsAdapter wordsAdapter;
    FrameLayout myFrame,frContinuedialog;
    private String gamelevel;
    DrawingView1 dv;
    public Paint drawPaint;
    MediaPlayer mp;
    boolean stopTimer;
    int minutes;
    int seconds;
    /**
     * Number of words found so far; the clock tick compares it with words_list.size() to detect
     * the end, and it is kept in preferences under gamelevel + "Ans_Counter".
     */
    int countAnswers;
    /**
     * Set to 1 in preferences once a word has been found; any non-zero value means saved progress
     * exists and the Continue/New Game panel is shown.
     */
    int isOneWordDone;
    /**
     * Grid positions entered during the current drag, in order; checkWordValidation reads the
     * first and last and then clears the list.
     */
    public List<Integer> hoverPositions;
    /**
     * Cells on the straight path from the first to the last hovered cell, filled by
     * checkWordValidation and marked selected when the formed word matches.
     */
    List<Integer> formedWordIndexs;
    List<Integer> usedIndexes;
    private Timer myTimer;
    Handler handler;
    /**
     * Seconds elapsed in the current game, restored from preferences when progress is resumed.
     */
    private int totalSeconds;
    List<PuzzleGridModel> puzzleData_list;
    List<WordModel> words_list;
    private int Best_Time;
    String CategorySelected;
    TextView cellView;
    Boolean mSelecting = true;
    /**
     * Centre of the cell where the drag began, in gridView coordinates; StrightLine swaps it with
     * the end point when a word was dragged backwards.
     */
    float startX = 0, startY = 0;
    String formedWord = "";
    int wordsize = 12;
    /**
     * Same positions as hoverPositions, but kept until the lift so StrightLine can mark the exact
     * cells passed over.
     */
    ArrayList<Integer> wordsposition = new ArrayList<>();
    /**
     * Words of the chosen category; its length is the total shown in the counter, and an unmatched
     * category name leaves it empty.
     */
    String[] words = new String[]{};
    String[] wordsOpposite = new String[]{};
    /**
     * Letters of the cells entered during the current drag, in drag order, for example "stab" for
     * a drag over s, t, a, b.
     */
    String hoveredCharacters = "";
    DataBaseWordsSearchSaga db;
    FrameLayout gridFrame;
    Button startnewGame, continuebtn;
    private float endX = 0, endY = 0;
    /**
     * Saved indexes of selected cells as strings, loaded only when a game is resumed.
     */
    List<String> words_position;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_puzzle_screen);
        db = new DataBaseWordsSearchSaga(context);
        Intent intentextras = getIntent();
        CategorySelected = intentextras.getStringExtra(Utills.Category_Selected);
        gamelevel = Utills.Level_Kids + "_" + CategorySelected;
        // Read before setViews, because initializeData, which setViews calls, uses this flag to
        // choose between a fresh game and a reload.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        // wordsize must also be set before setViews, since initializeData hands it to the words
        // adapter.
        ScreenSizeCheck();
        setViews();

        // setViews has already started the clock, so with saved progress it is stopped at once and
        // the panel waits for a choice.
        if (isOneWordDone != 0)
        {
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
        }
        // This player is started again for each found word, so it is kept in a field and released
        // in onDestroy.
        mp = MediaPlayer.create(PuzzleScreenKids.this, R.raw.linedrawsound);
        mp.start();
        // These run after initializeData, so the count and clock start at zero here; onResume then
        // refills them from preferences when progress was saved.
        totalSeconds = 0;
        stopTimer = false;
        countAnswers = 0;
        iterationMap = 0;

        // Ads are used only when DashBoard.AdsString is "0"; otherwise mInterstitialAd and mAdView
        // stay null.
        if(DashBoard.AdsString.equals("0")) {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        }
        handler = new Handler();
        // The interstitial is offered 30000 ms after the screen opens, and only if it has loaded
        // by then.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
            }
        }, 30000);
    }

    @Override
    public void onBackPressed() {
        // myTimer was created by initializeData during onCreate, so it exists here.
        super.onBackPressed();
        myTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt with the same prefix as in onCreate, so the preference keys below match the ones
        // the tick and touch code write.
        gamelevel = Utills.Level_Kids + "_" + CategorySelected;
        // Uses the flag from onCreate or the previous onResume: the clock and count come back from
        // preferences, so a stored 125 shows 02:05 and a count of 3 with 7 words shows 3/7.
        if (isOneWordDone == 1) {

            String Last_Time = gamelevel + "Last_Time";
            totalSeconds = Utills.getPreferencesInt(Last_Time, context);
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            String Ans_Counter = gamelevel + "Ans_Counter";
            countAnswers = Utills.getPreferencesInt(Ans_Counter, context);
            level_tv.setText(countAnswers + "/" + words.length);

        }
        // Read again each time, so after a word is found in this session, returning to the screen
        // also stops the clock and shows the panel.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        if (isOneWordDone != 0)
        {
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
            // Blocks every touch while the panel is up; the Continue button puts the drag listener
            // back.
            settouchListenerEmpty();
            gridView.setFocusableInTouchMode(false);

        } else
            {
            // With no saved progress this is where the drag listener is installed, since onCreate
            // installs none.
            setTouchListener();

        }
        // mAdView is null when ads are off, hence the check here and in onPause and onDestroy.
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * Redraws saved progress: for each word in words_list it adds a LineViewSavePaths to gridFrame
     * with that word's ColorPostion and saved start and end centres, then flags each saved cell
     * index as selected. It runs before logicallySetGridData, so the flags are already in
     * puzzleData_list when the adapter first draws the cells.
     */
    private void AddPathLines1() {
        int size = words_list.size();
        for (int i = 0; i < size; i++) {
            PaintViewHolder newPaint = new PaintViewHolder();
            int pos = words_list.get(i).ColorPostion;
            newPaint.DrawLine2 = new LineViewSavePaths(context, pos);
            gridFrame.addView(newPaint.DrawLine2);
            newPaint.DrawLine2.setPoints(words_list.get(i).StartingX,words_list.get(i).StartingY,words_list.get(i).EndingX,words_list.get(i).EndingY);
        }

        int size1 = words_position.size();

        for (int j=0;j<size1;j++){
            // Positions are stored as decimal strings by insertWordsPosition in the touch code, so
            // parseInt reads them straight back.
            int pos = Integer.parseInt(words_position.get(j));
            puzzleData_list.get(pos).isSelected = true;
        }
    }
    /**
     * The first true flag in the order tablet, xxxhdpi, xxhdpi, xhdpi, hdpi wins; for example an
     * hdpi phone gets 11, and if none is true the default of 12 stays.
     */
    private void ScreenSizeCheck() {
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        boolean xxxSize = getResources().getBoolean(R.bool.isXXXhdpi);
        boolean xxSize = getResources().getBoolean(R.bool.isXXhdpi);
        boolean xSize = getResources().getBoolean(R.bool.isXhdpi);
        boolean hSize = getResources().getBoolean(R.bool.ishdpi);
        if (tabletSize) {
            wordsize = 14;

        } else if (xxxSize) {
            wordsize = 14;

        } else if (xxSize) {
            wordsize = 14;

        } else if (xSize) {
            wordsize = 12;

        } else if (hSize) {
            wordsize = 11;

        }

    }

    public void FirbaseParamSender(String event_name, String key, String value)
    {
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
     * Does nothing until the ad has loaded, so the 30-second timer or a Back press before loading
     * shows no ad.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Called only after newInterstitialAd has set mInterstitialAd, which happens in onCreate
        // when ads are on.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds the clock and counter views that the tick and initializeData write to, so setViews
     * calls it before initializeData.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        time_tv = (TextView) findViewById(R.id.time_tv);
        level_tv = (TextView) findViewById(R.id.level_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        final ImageButton homeBtn = (ImageButton) findViewById(R.id.home_btn);
        homeBtn.setBackgroundResource(R.drawable.home);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is stopped before leaving so no tick updates a finishing screen.
                myTimer.cancel();

                if(DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
                finish();
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the clock before leaving, as Back does.
                myTimer.cancel();
                // CLEAR_TOP brings an existing dashboard forward and removes the screens above it
                // in the stack.
                Intent intent = new Intent(context, DashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v){
        // Handles the two buttons of the Continue/New Game panel, both registered in setViews.
        switch (v.getId()) {

            case R.id.btn_start_new_game:
                // Clearing the flag first makes the new screen's initializeData delete the saved
                // rows and store the words afresh.
                Utills.savePreferencesInt(gamelevel+ "isOneWordDone", 0, context);

                Intent intent = new Intent(context, PuzzleScreenKids.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_continue:
                // Continue puts back the drag listener and a new clock that goes on from the
                // totalSeconds restored in onResume.
                setTouchListener();
                frContinuedialog.setVisibility(View.GONE);
                initializeTimer();
                break;
        }
    }

    /**
     * Binds every view and listener, then ends in initializeData, which needs those views, so
     * nothing may be moved after that call.
     */
    public void setViews() {

        // The banner is loaded only when ads are on; otherwise mAdView stays null.
        if(DashBoard.AdsString.equals("0")) {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        customizeHeader();
        gridFrame = (FrameLayout) findViewById(R.id.gridFrame);
        gridView = (GridView) findViewById(R.id.gridView);
        wordsGridView = (GridView) findViewById(R.id.wordsGrid);
        // The GridView must be exactly MAX_COLUMNS wide, since position-to-row and column
        // arithmetic in checkWordValidation assumes it.
        gridView.setNumColumns(MAX_COLUMNS);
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
                String appPackage = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is a store listing address built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackage);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this amazing app!");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        replay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relaunches the same category without touching the flag; after a finished game
                // Timer_Tick has already set it to 0, so the new screen starts fresh.
                Intent intent = new Intent(context, PuzzleScreenKids.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();

            }
        });

        // Finishing returns to whichever screen opened this one.
        levels_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Must come last: it writes level_tv, sets adapters on the grids bound above and starts
        // the clock.
        initializeData();
    }

    /**
     * A new Timer is made each time because a cancelled Timer accepts no further tasks. The first
     * run has delay 0, so counting resumes at once; from 0 the first tick shows 00:01.
     */
    public void initializeTimer() {
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Incremented on the Timer's thread; all view work happens in Timer_Tick on the UI
                // thread.
                totalSeconds++;
                TimerMethod();
            }
        }, 0, 1000);
    }

    private void TimerMethod() {
        // Views may only be changed on the UI thread, so the tick is posted there.
        runOnUiThread(Timer_Tick);
    }


    /**
     * Per-second tick: either updates and saves the clock, or, when the found count has reached
     * the word count, ends the game. Completion is therefore noticed on the first tick after the
     * last word is found.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            // While words remain, each tick saves the seconds, so leaving and returning resumes
            // the clock near where it was.
            if (countAnswers<words_list.size()) {

                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, totalSeconds, context);

                // For example 125 seconds gives 2 minutes and 5 seconds, shown as 02:05.
                minutes = totalSeconds / 60;
                seconds = totalSeconds % 60;
                time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            } else {
                // Game over: the line-draw player is released and replaced by the high-score
                // sound.
                mp.release();
                mp = MediaPlayer.create(PuzzleScreenKids.this, R.raw.highscore);
                mp.start();

                if(DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }

                // Cancelled here so this branch runs only once per game.
                myTimer.cancel();
                current_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));
                // The best time is kept under the category key without any suffix; 0 means no
                // record yet.
                Best_Time = Utills.getPreferencesInt(Utills.Level_Kids + "_" + CategorySelected, context);
                if ((totalSeconds >= Best_Time) && (Best_Time != 0)) {
                    Best_Time = Best_Time - 1;
                    int mint = Best_Time / 60;
                    int Sec = Best_Time % 60;
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", mint, Sec));
                } else {
                    // Reached when there is no record or this game was faster; for example a
                    // record of 90 and a finish at 75 stores and shows 75.
                    Utills.savePreferencesInt(Utills.Level_Kids + "_" + CategorySelected, totalSeconds, context);
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));
                }
                // The finish panel is shown and the header Back button is disabled.
                myFrame.setVisibility(View.VISIBLE);
                backBtn.setEnabled(false);
                // Clearing the time, the count, the flag and the saved rows means the next opening
                // of this category starts a fresh game.
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, 0, context);
                String Ans_Counter = gamelevel + "Ans_Counter";
                Utills.savePreferencesInt(Ans_Counter, 0, context);
                Utills.savePreferencesInt(gamelevel+ "isOneWordDone", 0, context);
                // The rows are removed only when search reports a non-zero value for this level
                // key.
                int check = db.search(gamelevel);
                if (check != 0) {
                    db.deleteOneLevele(gamelevel);
                    db.deleteOneLevelePositions(gamelevel);
                }
            }
        }
    };

    /**
     * Appends one cell per character, with item_id set to its index, so the string fills the grid
     * row by row; with 7 columns, character 9 is row 1, column 2.
     */
    public void AddData(String data) {
        for (int i = 0; i < data.length(); i++) {
            PuzzleGridModel Obj = new PuzzleGridModel();
            Obj.item_id = i;
            char letter = data.charAt(i);
            Obj.letter = String.valueOf(letter);
            Obj.isSelected = false;
            puzzleData_list.add(Obj);
        }
    }

    /**
     * Builds the grid letters and the word list for the category, then either stores a fresh game
     * or reloads a saved one, sets both adapters and starts the clock.
     */
    private void initializeData() {
        puzzleData_list = new ArrayList<>();
        usedIndexes = new ArrayList<>();
        hoverPositions = new ArrayList<>();
        words_list = new ArrayList<>();
        // Category names are matched ignoring case; each branch sets both the word array and the
        // grid letters, and an unknown name leaves both empty.
        if (CategorySelected.equalsIgnoreCase("Scooby Doo")) {
            words = new String[]{"bats", "dusk", "mummies", "thorn", "vampies", "velma", "zombies"};
            AddData("seimmumseibmozqriduskgzbpaxhovelmamuydstabnrohtmv");
        }else if (CategorySelected.equalsIgnoreCase("Sherk")) {
            words = new String[]{"badwolf", "donkey", "dragon","fairy","fiona","harold","lillian","puss"};
            AddData("hymtsbnalesqaoryukidgoprlnwalflihordiwhaldlanoifq");
        }
        else if (CategorySelected.equalsIgnoreCase("Tom Jerry")) {
            words = new String[]{"cat", "enemies", "friends","jerry","laughs","mouse","spike","tom","traps"};
            AddData("slaughsedesuomitnjestmttekpfeoariannmcrproefrystf");
        }
        else if (CategorySelected.equalsIgnoreCase("Finding Nemo")) {
            words = new String[]{"bruce", "crush", "dentist","find","marlin","nemo","pelican","sharks"};
            AddData("seqdpnchcnneiraueillurrmfirskboucahslgxamgtsitned");
        }
        else if (CategorySelected.equalsIgnoreCase("Toy Story")) {
            words = new String[]{"barbie", "buzz", "cowboy","jessie","rex","slinky","toy","woody","zurg"};
            AddData("yjyscqbokevwyabwnsporwuoistboxzoliiceozdsegruzzyw");
        }
        else if (CategorySelected.equalsIgnoreCase("Harry Potter")) {
            words = new String[]{"bella", "dragon", "egg","goblins","harry","hogwart","owl","ron","rat","stag","witch"};
            AddData("hsamodeonlwxrhgilstagwleprggabbraoeroyntnntghctiw");
        }
        else if (CategorySelected.equalsIgnoreCase("Aladdin")) {
            words = new String[]{"abu","aladdin","disney","genie","iago","jafar","monkey"};
            AddData("disneymlloieaouvkdibnrxidnukruzaeweidflgoyjafaroi");
        }
        else if (CategorySelected.equalsIgnoreCase("Pokemon")) {
            words = new String[]{"ash","brock","gary","geodude","mew","misty","pikachu"};
            AddData("pigityeiamatbdksasrmuahieeydcmbwzoohccbfseubrockg");
        }
        else if (CategorySelected.equalsIgnoreCase("Rugrats")) {
            words = new String[]{"dil","kimi","phil","pickles","rugrats","tommy","twins"};
            AddData("symdlprnpmiiufighmglfwphrovntjacttagtkimirselkcip");
        }
        else if (CategorySelected.equalsIgnoreCase("Alvin and the Chipmunks")) {
            words = new String[]{"alvin","david","eleanor","lily","miller","seville","simon"};
            AddData("njsbwrnviemzoodavidnmqlileaieillaeslllefluiyeryez");
        }
        else if (CategorySelected.equalsIgnoreCase("Spongebob Square Pants")) {
            words = new String[]{"gary","ocean","patrick","rock","sandy","seaweed","snail"};
            AddData("rkdssuboceangmcienaidkrwdihxntaylmskaeyragbpseher");
        }
        else if (CategorySelected.equalsIgnoreCase("Winnie The Pooh")) {
            words = new String[]{"disney","eeyore","honey","owl","piglet","rabbit","tigger"};
            AddData("thewxoteorbwidlnolghigeyghxsiyenymnprejhnerabbity");

        }
        else if (CategorySelected.equalsIgnoreCase("My Little Pony Friendship is Magic")) {
            words = new String[]{"zecora", "trixie", "spike", "mlpfim", "luna", "hasbro"};
            AddData("ffqlpmsoxuilopgnqprvialfbkqkoiscmcemarocezhtrixie");
        }
        else if (CategorySelected.equalsIgnoreCase("Looney Tunes Characters")) {
            words = new String[]{"daffy", "marvin", "lola", "porky","taz","tina","tweety"};
            AddData("yetertygkbawwfyqrezpfpdeoaiabtunpydynivramztlolac");
        }
        else if (CategorySelected.equalsIgnoreCase("Desicable Me")) {
            words = new String[]{"agnes", "edith", "gru","kevin","lucy","margo","vector"};
            AddData("krurgeoeoasygvvtwgrmlicoanusnemlceguvrychsedithgx");
        }
        // The counter shows this title's own number of words from the start.
        level_tv.setText(countAnswers + "/" + words.length);

        // gamelevel is built with Level_Kids here as in onCreate and onResume, so every preference
        // and database key of this screen has the one prefix.
        gamelevel = Utills.Level_Kids + "_" + CategorySelected;
        // Fresh game: leftovers for this level are deleted, each word is stored with the id
        // gamelevel + "_" + index, and words_list is then read back from the database, so it holds
        // the rows the touch code later reads wordid from.
        if (isOneWordDone != 1) {
            int check = db.search(gamelevel);
            if (check != 0) {
                db.deleteOneLevele(gamelevel);
                db.deleteOneLevelePositions(gamelevel);
            }
            // The WordModel built in the loop is only passed to insertWords; words_list itself is
            // filled from the database afterwards.
            words_list.clear();
            for (int i = 0; i < words.length; i++) {
                WordModel mWord = new WordModel();
                mWord.word = words[i];
                mWord.isAnswered = false;
                mWord.isMapped = true;
                db.insertWords(gamelevel + "_" + i, gamelevel, mWord);
            }
            words_list = db.getAllWords(gamelevel);
        }else {
            words_list.clear();
            words_list = db.getAllWords(gamelevel);
            words_position = db.getAllWordsposition(gamelevel);
            AddPathLines1();
        }
        // wordsize comes from ScreenSizeCheck, which onCreate runs first.
        wordsAdapter = new PuzzleWordsAdapter(context,wordsize, words_list);
        wordsGridView.setAdapter(wordsAdapter);
        wordsAdapter.notifyDataSetChanged();
        // Runs after AddPathLines1 so the restored selections are already in the grid data.
        logicallySetGridData();
        // The clock always starts here; onCreate and onResume stop it again when saved progress is
        // waiting.
        initializeTimer();
    }
    /**
     * Consumes every event and does nothing, so no drag can select cells while the panel is shown.
     */
    public void settouchListenerEmpty(){
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;

            }
        });
    }
    /**
     * Installs the drag listener: DOWN resets the selection, DOWN and MOVE record each newly
     * entered cell, and UP checks the selection against the word list.
     */
    public void setTouchListener() {

        gridView.setOnTouchListener(new View.OnTouchListener() {
            // Last cell recorded in this drag, so staying inside one cell adds its letter only
            // once.
            int oldPosition;

            public boolean onTouch(View v, MotionEvent ev) {
                // The masked action ignores pointer-index bits, so DOWN, MOVE and UP compare
                // correctly.
                final int action = ev.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Every drag begins with an empty selection.
                    oldPosition = -1;
                    hoveredCharacters = "";
                    hoverPositions.clear();
                    wordsposition.clear();
                }
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        // Holds the LineView that the UP branch draws on when the selection
                        // matches a word.
                        PaintViewHolder newPaint = new PaintViewHolder();
                        newPaint.DrawLine = new LineView(context);
                        gridFrame.addView(newPaint.DrawLine);

                        int x = ((int) ev.getX());
                        int y = ((int) ev.getY());
                        // Gives the adapter position under the finger, or INVALID_POSITION when
                        // the finger is not over a cell.
                        final int position = gridView.pointToPosition(x, y);
                        if (position != GridView.INVALID_POSITION) {

                            // Keeps parent views from taking the gesture over as a scroll while a
                            // word is being dragged.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // The child index is taken as the adapter position of the cell under
                            // the finger.
                            LinearLayout ll = (LinearLayout) gridView.getChildAt(position);
                            cellView = (TextView) ll.findViewById(R.id.cellview_tv);
                            // A letter is recorded only on entering a different cell; a drag over
                            // 3, 4 and back to 3 records three letters and the positions 3, 4, 3.
                            if (position != oldPosition) {

                                String cellLetter = cellView.getText().toString();
                                Log.d("usm_letter", cellLetter);
                                Log.d("usm_position", "old = " + oldPosition + " , new = " + position);
                                hoveredCharacters += cellLetter;
                                hoverPositions.add(position);
                                wordsposition.add(position);
                            }
                            oldPosition = position;

                            // Lines run between cell centres, taken in gridView coordinates.
                            float centreX = ll.getX() + ll.getWidth() / 2;
                            float centreY = ll.getY() + ll.getHeight() / 2;
                            switch (action) {
                                case MotionEvent.ACTION_DOWN: {
                                    // The first cell's centre becomes the start of any line drawn
                                    // for this drag.
                                    startX = centreX;
                                    startY = centreY;
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    endX = (int) centreX;
                                    endY = (int) centreY;
                                    break;
                                }
                                case MotionEvent.ACTION_UP: {
                                    // x and y now hold the centre of the cell under the lift point
                                    // and serve as the line's end.
                                    x = (int) centreX;
                                    y = (int) centreY;
                                    Log.d("usm_hoveredCharacters", hoveredCharacters);
                                    // Both centres differing means a slanted drag, which
                                    // checkWordValidation rebuilds from the grid; the same column,
                                    // the same row or a single cell goes to StrightLine, which
                                    // uses the letters passed over. For example, a start at
                                    // (40,40) and an end at (120,120) take the first path.
                                    if (startX != x && startY != y) {
                                        // Rebuilding the letters from the first and last cell lets
                                        // an unsteady diagonal drag still form the exact diagonal
                                        // word.
                                        if (checkWordValidation()) {
                                            for (int i = 0; i < words_list.size(); i++) {
                                                // formedWord reads from the start cell to the end
                                                // cell, and is compared forwards and reversed.
                                                if (formedWord.equals(words_list.get(i).word) || new StringBuilder(formedWord).reverse().toString().equals(words_list.get(i).word)) {
                                                    // A word is counted only once; selecting it again
                                                    // shows a toast instead.
                                                    if (!words_list.get(i).isAnswered) {
                                                        countAnswers++;
                                                        // Every cell on the path is marked selected and
                                                        // stored with the hovered letters as key, so a later
                                                        // resume can restore it.
                                                        for (int j = 0; j < formedWordIndexs.size(); j++) {
                                                            puzzleData_list.get(formedWordIndexs.get(j)).isSelected = true;
                                                            db.insertWordsPosition(hoveredCharacters, gamelevel, String.valueOf(formedWordIndexs.get(j)));
                                                        }
                                                        // The line's end points travel in a WordModel given
                                                        // to LineView together with the word's database id.
                                                        WordModel mWord = new WordModel();
                                                        mWord.isAnswered = true;
                                                        mWord.isMapped = true;
                                                        mWord.StartingX = (int) startX;
                                                        mWord.StartingY = (int) startY;
                                                        mWord.EndingX = x;
                                                        mWord.EndingY = y;
                                                        newPaint.DrawLine.setPoints(startX, startY, x, y, mWord, words_list.get(i).wordid);

                                                        // The player created in onCreate is reused; a new
                                                        // one is created only when the field is null.
                                                        if (mp != null) {
                                                            mp.start();
                                                        } else {
                                                            mp = MediaPlayer.create(context, R.raw.linedrawsound);
                                                            mp.start();
                                                        }

                                                        // The flag and count are saved at once, so leaving
                                                        // now resumes with this word already found.
                                                        Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);

                                                        String Ans_Counter = gamelevel + "Ans_Counter";
                                                        Utills.savePreferencesInt(Ans_Counter, countAnswers, context);

                                                        words_list.get(i).isAnswered = true;
                                                        wordsAdapter.notifyDataSetChanged();
                                                        puzzleAdapter.notifyDataSetChanged();
                                                        level_tv.setText(countAnswers + "/" + words.length);
                                                    } else {
                                                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        }
                                        // Cleared for the next drag; checkWordValidation has
                                        // already emptied hoverPositions.
                                        hoveredCharacters = "";
                                        wordsposition.clear();
                                    } else {
                                        StrightLine(newPaint,x, y);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // When the finger is off the cells nothing is recorded, and the
                            // collected selection stays until the next DOWN resets it.
                            if (mSelecting) {
                                mSelecting = false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mSelecting = false;
                        break;
                }

                // Returning true for every event keeps the GridView from handling the touches
                // itself.
                return true;
            }
        });
    }

    /**
     * Matches the letters collected in drag order, forwards or reversed, against the word list; a
     * drag over s, t, a, b gives "stab", whose reverse "bats" matches. Unlike checkWordValidation
     * it uses the cells actually passed over, which for a row or column drag are the cells between
     * start and end.
     */
    public void StrightLine(PaintViewHolder newPaint, int x, int y) {
        String reverse_string = new StringBuilder(hoveredCharacters).reverse().toString();
        if (Arrays.asList(words).contains(hoveredCharacters) || Arrays.asList(words).contains(reverse_string)) {
            for (int i = 0; i < words_list.size(); i++) {
                boolean found_flag = false;

                if (hoveredCharacters.equals(words_list.get(i).word))
                    found_flag = true;

                // On a reversed match the start and end points are swapped, so the saved and drawn
                // line runs from the word's first letter, and hoveredCharacters becomes the word
                // as listed, which is the key its cell positions are stored under.
                if (reverse_string.equals(words_list.get(i).word)) {
                    found_flag = true;
                    int tempX = (int) startX;
                    int tempY = (int) startY;
                    startX = x;
                    startY = y;
                    x = tempX;
                    y = tempY;
                    hoveredCharacters = reverse_string;

                }

                // Only the first matching entry is handled, because of the break below.
                if (found_flag) {
                    if (!words_list.get(i).isAnswered) {
                        countAnswers++;
                        // An exception while marking cells is printed, and counting, drawing and
                        // saving the match still go on.
                        try {
                            for (int j = 0; j < wordsposition.size(); j++) {
                                int pos = wordsposition.get(j);
                                puzzleData_list.get(pos).isSelected = true;
                                db.insertWordsPosition(hoveredCharacters, gamelevel, "" + pos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WordModel mWord = new WordModel();
                        mWord.isAnswered = true;
                        mWord.isMapped = true;
                        mWord.StartingX = (int) startX;
                        mWord.StartingY = (int) startY;
                        mWord.EndingX = x;
                        mWord.EndingY = y;
                        newPaint.DrawLine.setPoints(startX, startY, x, y, mWord, words_list.get(i).wordid);
                        if (mp != null) {
                            mp.start();
                        } else {
                            mp = MediaPlayer.create(context, R.raw.linedrawsound);
                            mp.start();
                        }

                        Utills.savePreferencesInt(gamelevel+ "isOneWordDone", 1, context);

                        String Ans_Counter = gamelevel + "Ans_Counter";
                        Utills.savePreferencesInt(Ans_Counter, countAnswers, context);

                        words_list.get(i).isAnswered = true;
                        wordsAdapter.notifyDataSetChanged();
                        puzzleAdapter.notifyDataSetChanged();
                        level_tv.setText(countAnswers + "/" + words.length);
                    } else {
                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
        // Reset whether or not anything matched, so the next drag starts with no letters.
        hoveredCharacters = "";
        wordsposition.clear();
    }

    /**
     * Converts the first and last hovered positions to row and column and, when they share a row,
     * a column or a diagonal with equal row and column distance, walks the cells from start to end
     * to build formedWord and formedWordIndexs. It returns false when the cells are not aligned or
     * no cell was hovered; in the second case get(0) throws and the catch returns false.
     * hoverPositions is cleared in every case.
     */
    public Boolean checkWordValidation() {
        Boolean isValid = false;
        try {
            formedWord = "";
            formedWordIndexs = new ArrayList<>();
            int s_idx = hoverPositions.get(0);
            int d_idx = hoverPositions.get(hoverPositions.size() - 1);
            Log.d("usm_selectedPos", "src_idx = " + s_idx + " , dest_idx = " + d_idx);

            // With MAX_COLUMNS at 7, position 17 gives row 2, column 3.
            int s_row = s_idx / MAX_COLUMNS;
            int s_col = s_idx % MAX_COLUMNS;
            int d_row = d_idx / MAX_COLUMNS;
            int d_col = d_idx % MAX_COLUMNS;
            Log.d("usm_selectedPos1", "s_row= " + s_row + "s_col= " + s_col + "d_row= " + d_row + "d_col= " + d_col);

            if (s_row == d_row) {
                if (s_col > d_col) {
                    Log.d("usm_direction", "Straight Left");

                    // For example, a start at 12 (row 1, column 5) and an end at 9 (row 1, column
                    // 2) visit 12, 11, 10, 9, so the word reads right to left.
                    for (int i = 0; i <= s_col - d_col; i++) {
                        int idx = (MAX_COLUMNS * s_row) + (s_col - i);
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;

                } else if (s_col < d_col) {
                    Log.d("usm_direction", "Straight Right");

                    for (int i = 0; i <= d_col - s_col; i++) {
                        int idx = (MAX_COLUMNS * s_row) + (s_col + i);
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }

            } else {
                // In the same column each step moves one row, that is MAX_COLUMNS positions.
                if (s_col == d_col) {
                    if (s_row > d_row) {
                        Log.d("usm_direction", "Straight Up");

                        for (int i = 0; i <= s_row - d_row; i++) {
                            int idx = (MAX_COLUMNS * (s_row - i)) + s_col;
                            formedWord += puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid = true;

                    } else if (s_row < d_row) {
                        Log.d("usm_direction", "Straight Down");

                        for (int i = 0; i <= d_row - s_row; i++) {
                            int idx = (MAX_COLUMNS * (s_row + i)) + s_col;
                            formedWord += puzzleData_list.get(idx).letter;
                            formedWordIndexs.add(idx);
                        }
                        isValid = true;
                    }

                } else {
                    // Cells in different rows and columns count only as a diagonal when the
                    // distances match; otherwise isValid stays false and formedWord stays empty.
                    if (s_col > d_col) {
                        if (s_row < d_row) {
                            int diff_col = s_col - d_col;
                            int diff_row = d_row - s_row;
                            if (diff_row == diff_col) {
                                Log.d("usm_direction", "Left Diagonal Down");
                                // Each step goes down one row and left one column, that is
                                // MAX_COLUMNS - 1 positions; for example 5, 11, 17 runs from row
                                // 0, column 5 to row 2, column 3.
                                for (int i = 0; i <= d_row - s_row; i++) {
                                    int idx = (MAX_COLUMNS * (s_row + i)) + (s_col - i);
                                    formedWord += puzzleData_list.get(idx).letter;
                                    formedWordIndexs.add(idx);
                                }
                                isValid = true;
                            }

                        } else if (s_row > d_row) {
                            int diff_col = s_col - d_col;
                            int diff_row = s_row - d_row;
                            if (diff_row == diff_col) {
                                Log.d("usm_direction", "Left Diagonal Up");

                                // Each step goes up one row and left one column, that is
                                // MAX_COLUMNS + 1 positions back.
                                for (int i = 0; i <= s_row - d_row; i++) {
                                    int idx = (MAX_COLUMNS * (s_row - i)) + (s_col - i);
                                    formedWord += puzzleData_list.get(idx).letter;
                                    formedWordIndexs.add(idx);
                                }
                                isValid = true;
                            }
                        }
                    } else if (s_col < d_col) {
                        if (s_row < d_row) {
                            int diff_col = d_col - s_col;
                            int diff_row = d_row - s_row;
                            if (diff_row == diff_col) {
                                Log.d("usm_direction", "Right Diagonal Down");
                                // Each step goes down one row and right one column; for example 8,
                                // 16, 24 runs from row 1, column 1 to row 3, column 3.
                                for (int i = 0; i <= d_row - s_row; i++) {
                                    int idx = (MAX_COLUMNS * (s_row + i)) + (s_col + i);
                                    formedWord += puzzleData_list.get(idx).letter;
                                    formedWordIndexs.add(idx);
                                }
                                isValid = true;
                            }
                        } else if (s_row > d_row) {
                            int diff_col = d_col - s_col;
                            int diff_row = s_row - d_row;
                            if (diff_row == diff_col) {
                                Log.d("usm_direction", "Right Diagonal Up");

                                // Each step goes up one row and right one column, that is
                                // MAX_COLUMNS - 1 positions back.
                                for (int i = 0; i <= s_row - d_row; i++) {
                                    int idx = (MAX_COLUMNS * (s_row - i)) + (s_col + i);
                                    formedWord += puzzleData_list.get(idx).letter;
                                    formedWordIndexs.add(idx);
                                }
                                isValid = true;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Reached when no cell was hovered or an index falls outside the grid; isValid keeps
            // whatever it held.
            e.printStackTrace();
        }

        Log.d("usm_final_formedWord", formedWord);
        // Cleared here whatever the result, so the next drag begins with no positions.
        hoverPositions.clear();
        return isValid;
    }

    /**
     * Builds the letter grid adapter over puzzleData_list; later selections show through
     * notifyDataSetChanged in the touch code.
     */
    private void logicallySetGridData() {
        puzzleAdapter = new PuzzleGridAdapterNormal(context, puzzleData_list);
        gridView.setAdapter(puzzleAdapter);
    }


    private void mapInRightRow(int position, String word) {
        int row = position / MAX_COLUMNS;
        int col = position % MAX_COLUMNS;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(position + i)) {
                Log.d("usm_alreadyUsedIndex", (position + i) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(position + i).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(position + i).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (position + i) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position + i;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set((position + i), wModel);
            usedIndexes.add(position + i);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "right";
                break;
            }
        }
    }

    private void mapInLeftRow(int position, String word) {

        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(position - i)) {
                Log.d("usm_alreadyUsedIndex", (position - i) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(position - i).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(position - i).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (position - i) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position - i;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set((position - i), wModel);
            usedIndexes.add(position - i);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "left";
                break;
            }
        }
    }

    private void mapInDownColumn(int position, String word) {

        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos + MAX_COLUMNS;
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position + MAX_COLUMNS;
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "down";
                break;
            }
        }
    }

    private void mapInUpColumn(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos - MAX_COLUMNS;
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position - MAX_COLUMNS;
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "up";
                break;
            }
        }
    }

    private void mapInLeftUpDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos - (MAX_COLUMNS + 1);
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position - (MAX_COLUMNS + 1);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "leftUpDiagonal";
                break;
            }
        }
    }

    private void mapInLeftDownDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos + ((MAX_COLUMNS) - 1);
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position + ((MAX_COLUMNS) - 1);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "leftDownDiagonal";
                break;
            }
        }
    }

    private void mapInRightUpDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos - ((MAX_COLUMNS) - 1);
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position - ((MAX_COLUMNS) - 1);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "rightUpDiagonal";
                break;
            }
        }
    }

    private void mapInRightDownDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", (tempPos) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + (tempPos) + " ,letter= " + word.charAt(i));
                else
                    return;
            }
            tempPos = tempPos + ((MAX_COLUMNS) + 1);
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position = position + ((MAX_COLUMNS) + 1);
        }

        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "rightDownDiagonal";
                break;
            }
        }
    }

    /**
     * The banner is paused before the activity pauses, and only when ads are on.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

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
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // mAdView exists only when ads are on.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The interstitial still waiting to be shown and the sound player go with the screen.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }

    /**
     * Holds a line drawn live from a drag, or a line redrawn from saved progress.
     */
    class PaintViewHolder {
        LineView DrawLine;
        LineViewSavePaths DrawLine2;
    }
    private class AsyncCallWS2 extends AsyncTask<String, Void, Void> {
        final ProgressDialog dialog = new ProgressDialog(PuzzleScreenKids.this);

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
}
