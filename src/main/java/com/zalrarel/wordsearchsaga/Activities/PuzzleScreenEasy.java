/*
 * Runs one easy word search round on a 5-column letter grid for the category named in the Intent.
 * initializeData fills the grid and the five words from fixed tables, stores the words in
 * DataBaseWordsSearchSaga and starts a one-second Timer; each tick updates the clock on the UI
 * thread and checks for the finish. A touch listener on the grid collects the cells dragged over,
 * and on release a straight drag is matched by its letters in StrightLine and a diagonal one by
 * its end cells in checkWordValidation. Each found word marks its cells, draws a line, saves its
 * cell positions to the database and saves the answer count to preferences keyed by level and
 * category, so a later launch can redraw the board and offer Continue or a new game. Ads are shown
 * only while DashBoard.AdsString is "0".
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrarel.wordsearchsaga.Adapters.PuzzleGridAdapterEasy;
import com.zalrarel.wordsearchsaga.Adapters.PuzzleWordsAdapter;
import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;
import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.DrawingView1;
import com.zalrarel.wordsearchsaga.Statics.LineView;
import com.zalrarel.wordsearchsaga.Statics.LineView1;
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

public class PuzzleScreenEasy extends AppCompatActivity implements View.OnClickListener {

    GridView gridView, wordsGridView;
    PuzzleWordsAdapter wordsAdapter;
    TextView cellView, level_tv, current_time_txt, Best_time_txt;
    LinearLayout drawingLayout;
    /**
     * Cells entered in the current drag, in order; checkWordValidation reads only the first and
     * last of them and then clears the list.
     */
    public List<Integer> hoverPositions;
    private int testx, testx1;
    private int testy, testy1;
    Boolean mSelecting = true;
    /**
     * Centre of the cell where the current drag began; StrightLine swaps it with the end point
     * when a word was dragged backwards.
     */
    float startX = 0, startY = 0;
    DrawingView1 dv;
    public Paint drawPaint;
    String CategorySelected;
    PuzzleGridAdapterEasy puzzleAdapter;
    List<PuzzleGridModel> puzzleData_list;
    List<Integer> usedIndexes;
    /**
     * Sets the grid's column count and is also the divisor that turns a cell index into its row
     * and column, so the two must stay the same value.
     */
    public static int MAX_COLUMNS = 5;
    private InterstitialAd mInterstitialAd;
    private String gamelevel;
    String formedWord = "";
    /**
     * Text size handed to the word list adapter; ScreenSizeCheck may raise or lower it from this
     * starting value.
     */
    int wordsize = 12;
    /**
     * 1 while this level has saved progress, mirroring the preference gamelevel + "isOneWordDone";
     * set after any word is found and reset to 0 on finish or new game.
     */
    int isOneWordDone;
    /**
     * Cell indices behind formedWord, one per letter and in the same order.
     */
    List<Integer> formedWordIndexs;
    FrameLayout myFrame, gridFrame;
    public static int iterationMap;
    Context context;
    ImageButton backBtn, levels_btn, replay_btn, share_btn;
    MediaPlayer mp;
    Button startnewGame, continuebtn;
    FrameLayout frContinuedialog;
    private Timer myTimer;
    Handler handler;
    /**
     * Words found this round; once it reaches words_list.size() the next clock tick ends the
     * round.
     */
    int countAnswers;
    boolean stopTimer;
    /**
     * Whole seconds elapsed; increased on the Timer's thread, then shown and saved on the UI
     * thread.
     */
    private int totalSeconds;
    int minutes, seconds, Best_Time;
    TextView time_tv;
    List<WordModel> words_list;
    /**
     * Saved cell indices as strings, loaded only when restoring a round in progress.
     */
    List<String> words_position;
    DataBaseWordsSearchSaga db;
    /**
     * The category's words, used by StrightLine's contains check; empty until initializeData picks
     * a category.
     */
    String[] words = new String[]{};
    /**
     * Letters of the cells entered in the current drag, in drag order.
     */
    String hoveredCharacters = "";
    /**
     * Same cells as hoverPositions but cleared on its own schedule; StrightLine marks and saves
     * cells from this list.
     */
    ArrayList<Integer> wordsposition = new ArrayList<>();
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_puzzle_screen);
        // The banner is requested only when ads are switched on.
        if (DashBoard.AdsString.equals("0")) {
            showBannerAdd();
        }
        db = new DataBaseWordsSearchSaga(context);
        Intent intentextras = getIntent();
        CategorySelected = intentextras.getStringExtra(Utills.Category_Selected);
        gamelevel = Utills.Level_Easy + "_" + CategorySelected;
        // Read before setViews because initializeData, reached through setViews, chooses between a
        // fresh round and restoring saved progress by this value; db must also exist before then.
        isOneWordDone = Utills.getPreferencesInt((gamelevel + "isOneWordDone"), context);
        // Must run before setViews, since wordsize is handed to PuzzleWordsAdapter inside
        // initializeData.
        ScreenSizeCheck();
        setViews();
        mp = MediaPlayer.create(this, R.raw.linedrawsound);
        mp.start();
        // onResume, which runs right after, replaces these with saved values when a round is in
        // progress.
        totalSeconds = 0;
        stopTimer = false;
        countAnswers = 0;
        iterationMap = 0;
        if (DashBoard.AdsString.equals("0")) {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        }
        handler = new Handler();
        // Thirty seconds in, the interstitial is shown if it has loaded by then; onDestroy removes
        // this callback if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
            }
        }, 30000);


    }

    @Override
    public void onBackPressed() {
        // super closes the screen, and the Timer is cancelled as well so its thread stops ticking.
        super.onBackPressed();
        myTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Clears the shared flag that ACTION_MOVE sets to 1, so a drag cut off by leaving the
        // screen does not leave it set.
        Utills.flagDrawlinecheck = 0;
        gamelevel = Utills.Level_Easy + "_" + CategorySelected;
        isOneWordDone = Utills.getPreferencesInt((gamelevel + "isOneWordDone"), context);
        // A stored 1 means this level has progress: the saved clock and count are shown, the clock
        // is stopped and touches are swallowed until Continue or Start new game is pressed. For
        // example, a saved Last_Time of 125 shows as 02:05.
        if (isOneWordDone == 1) {
            String Last_Time = gamelevel + "Last_Time";
            totalSeconds = Utills.getPreferencesInt(Last_Time, context);
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            String Ans_Counter = gamelevel + "Ans_Counter";
            countAnswers = Utills.getPreferencesInt(Ans_Counter, context);
            level_tv.setText(countAnswers + "/5");
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
            settouchListenerEmpty();
            gridView.setFocusableInTouchMode(false);
        } else {
            // A fresh round goes straight to the drag listener.
            setTouchListener();
        }
    }

    /**
     * Rebuilds the saved board: one LineViewSavePaths per stored word, coloured by its
     * ColorPostion and drawn between its saved cell centres, then every saved cell position is
     * marked selected. It runs before logicallySetGridData, so the grid adapter is built over the
     * marked cells. Each words_position entry must be a decimal cell index, because
     * Integer.parseInt throws on anything else.
     */
    private void AddPathLines1() {
        int size = words_list.size();
        for (int i = 0; i < size; i++) {
            PaintViewHolder newPaint = new PaintViewHolder();
            int pos = words_list.get(i).ColorPostion;
            newPaint.DrawLine2 = new LineViewSavePaths(context,pos);
            gridFrame.addView(newPaint.DrawLine2);
            newPaint.DrawLine2.setPoints(words_list.get(i).StartingX, words_list.get(i).StartingY, words_list.get(i).EndingX, words_list.get(i).EndingY);

        }
        int size1 = words_position.size();
        for (int j = 0; j < size1; j++) {
            int pos = Integer.parseInt(words_position.get(j));
            puzzleData_list.get(pos).isSelected = true;
        }
    }

    /**
     * Picks the word list text size from resource flags, where the first true flag wins in the
     * order tablet, xxx, xx, x, h; when none is true, wordsize keeps its initial 12.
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

    /**
     * Builds an interstitial for the ad unit in resources. A failed load leaves isLoaded false, so
     * showInterstitial then does nothing.
     */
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
     * Shows only an ad that has already loaded; with ads off mInterstitialAd stays null and this
     * returns at once.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Must follow newInterstitialAd, since it loads into mInterstitialAd.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds the header views and wires Back and Home. It runs first in setViews so time_tv and
     * level_tv exist before initializeData starts the clock that writes to time_tv.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        time_tv = (TextView) findViewById(R.id.time_tv);
        level_tv = (TextView) findViewById(R.id.level_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.home_btn);
        homeBtn.setBackgroundResource(R.drawable.home);
        // Back cancels the clock and may show an interstitial before closing.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTimer.cancel();
                if (DashBoard.AdsString.equals("0")) {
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
                Intent intent = new Intent(context, DashBoard.class);
                // CLEAR_TOP brings an existing DashBoard forward and closes the screens above it
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The total of 5 matches the five words each category supplies.
        level_tv.setText(countAnswers + "/5");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_new_game:
                // Clearing the flag before relaunching makes the new screen take the fresh-round
                // path in initializeData, which deletes this level's saved rows.
                Utills.savePreferencesInt((gamelevel + "isOneWordDone"), 0, context);
                Intent intent = new Intent(context, PuzzleScreenEasy.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_continue:
                // Continue resumes the saved round: touch is enabled, the dialog is hidden, and a
                // new Timer counts on from the restored totalSeconds.
                setTouchListener();
                frContinuedialog.setVisibility(View.GONE);
                initializeTimer();
                break;

        }
    }

    public void showBannerAdd() {
        mAdView = (AdView) findViewById(R.id.adView);
        // Brings the banner in front of its sibling views so the grid does not cover it.
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Binds views and listeners, then calls initializeData last, because that method needs
     * gridView, wordsGridView and gridFrame already bound.
     */
    public void setViews() {
        customizeHeader();
        gridFrame = (FrameLayout) findViewById(R.id.gridFrame);
        gridView = (GridView) findViewById(R.id.gridView);
        wordsGridView = (GridView) findViewById(R.id.wordsGrid);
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
        // Sends a plain-text message built from this app's package name through the system
        // chooser.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackage=context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBodyText = "https://play.google.com/store/apps/details?id="+appPackage;
                intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this amazing app!");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        // Replay opens a new screen for the same category; the finish in Timer_Tick has already
        // reset the saved flag to 0, so that screen starts a fresh round.
        replay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PuzzleScreenEasy.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();
            }
        });
        // Levels just closes this screen and returns to the screen that opened it.
        levels_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initializeData();

    }
    public void FirbaseParamSender(String event_name, String key,String value)
    {
        Bundle params = new Bundle();
        params.putString(key, value);
    }

    /**
     * Starts a one-second tick with no initial delay, so the first tick adds a second at once.
     * Each call makes a new Timer in myTimer, so the old one must already be cancelled, as onStop
     * and onResume do, or both would count.
     */
    public void initializeTimer() {
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The count runs on the Timer's thread; views are touched only through
                // runOnUiThread.
                totalSeconds++;
                TimerMethod();
            }
        }, 0, 1000);
    }

    private void TimerMethod() {
        runOnUiThread(Timer_Tick);
    }

    /**
     * Each tick either shows and saves the running time or, once countAnswers reaches the number
     * of words, ends the round.
     */
    private Runnable Timer_Tick = new Runnable() {

        @Override
        public void run() {
            if (countAnswers < words_list.size()) {
                // Saving on every tick lets a later launch resume from the last whole second; for
                // example, 125 seconds gives minutes 2 and seconds 5, shown as 02:05.
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, totalSeconds, context);
                minutes = totalSeconds / 60;
                seconds = totalSeconds % 60;
                time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            } else {
                // The high score sound replaces the line sound, and the Timer is cancelled so no
                // further ticks are scheduled.
                mp.release();
                mp = MediaPlayer.create(context, R.raw.highscore);
                mp.start();

                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }
                myTimer.cancel();

                current_time_txt.setText("Time "+String.format("%02d:%02d", minutes, seconds));
                // The best time is stored under the same level-and-category key as gamelevel; 0
                // means no best yet, so a first finish always saves its own time.
                Best_Time = Utills.getPreferencesInt(Utills.Level_Easy+"_"+CategorySelected,context);
                if (totalSeconds >= Best_Time && Best_Time!=0 ) {
                    Best_Time = Best_Time-1;
                    int mint = Best_Time / 60;
                    int Sec = Best_Time % 60;
                    Best_time_txt.setText("Time "+String.format("%02d:%02d", mint, Sec));
                }
                else{
                    // A first finish, or one faster than the stored best, is saved and shown as
                    // the best.
                    Utills.savePreferencesInt(Utills.Level_Easy+"_"+CategorySelected,totalSeconds,context);
                    Best_time_txt.setText("Time "+String.format("%02d:%02d", minutes, seconds));
                }
                myFrame.setVisibility(View.VISIBLE);
                // Back is disabled while the finish frame is shown.
                backBtn.setEnabled(false);
                // Resets this level's saved time, count and flag and deletes its rows, so the next
                // launch starts fresh instead of offering Continue.
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, 0, context);
                String Ans_Counter = gamelevel + "Ans_Counter";
                Utills.savePreferencesInt(Ans_Counter, 0, context);
                Utills.savePreferencesInt((gamelevel + "isOneWordDone"), 0, context);
                int check = db.search(gamelevel);
                if (check != 0) {
                    db.deleteOneLevele(gamelevel);
                    db.deleteOneLevelePositions(gamelevel);
                }
            }


        }
    };

    /**
     * Appends one unselected cell per character, with item_id equal to the character's index. With
     * MAX_COLUMNS at 5, index 7 lands in row 1, column 2.
     */
    public void AddData(String data) {
        for (int i = 0; i < data.length(); i++) {
            PuzzleGridModel Obj = new PuzzleGridModel();
            Obj.item_id = i;
            char a = data.charAt(i);
            Obj.letter = String.valueOf(a);
            Obj.isSelected = false;
            puzzleData_list.add(Obj);
        }

    }

    /**
     * Fills the grid from the category's fixed letter string and word list, then either stores
     * fresh words or restores saved ones. A category not in the list leaves words empty and adds
     * no cells.
     */
    private void initializeData() {
        puzzleData_list = new ArrayList<>();
        usedIndexes = new ArrayList<>();
        hoverPositions = new ArrayList<>();
        words_list = new ArrayList<>();
        // Matching ignores case, so the extra must equal one of these names apart from letter
        // case.
        if (CategorySelected.equalsIgnoreCase("Animals")) {
            words = new String[]{"cat", "cow", "rat", "whale", "fox"};
            AddData("dwowafoxhiacrattbelocatea");
        } else if (CategorySelected.equalsIgnoreCase("Food/Drinks")) {
            words = new String[]{"water", "ice", "corn", "ham", "kiwi"};
            AddData("wilbchamaooktcraicenkiwir");
        } else if (CategorySelected.equalsIgnoreCase("Fruits/Vegetables")) {
            words = new String[]{"pea", "plum", "fig", "corn", "olive"};
            AddData("corneolmopfigilivugupearm");
        } else if (CategorySelected.equalsIgnoreCase("Flowers")) {
            words = new String[]{"lily", "rose", "iris", "holly", "sage"};
            AddData("qirisrosebhollylilyaasage");
        } else if (CategorySelected.equalsIgnoreCase("Sports")) {
            words = new String[]{"ball", "bat", "sipa", "net", "golf"};
            AddData("sipafballgbzoibegolaumnet");
        } else if (CategorySelected.equalsIgnoreCase("Colors")) {
            words = new String[]{"blue", "black", "gray", "aqua", "red"};
            AddData("agrayezaoruguaelbqbdblack");
        } else if (CategorySelected.equalsIgnoreCase("Transport")) {
            words = new String[]{"car", "bus", "bike", "crane", "cab"};
            AddData("akaomzbikenecarcraneopbus");
        } else if (CategorySelected.equalsIgnoreCase("Countries")) {
            words = new String[]{"chile", "cuba", "fiji", "iran", "iraq"};
            AddData("fijirafnrabjaaouarqzchile");
        } else if (CategorySelected.equalsIgnoreCase("Emotions")) {
            words = new String[]{"joy", "envy", "pity", "hope", "love"};
            AddData("tpyhvaijoyatopvmyzennlove");
        } else if (CategorySelected.equalsIgnoreCase("Misc")) {
            words = new String[]{"bowl", "bag", "cup", "doll", "cat"};
            AddData("malitdolabcbowlaadcztgcup");
        } else if (CategorySelected.equalsIgnoreCase("Food")) {
            words = new String[]{"cake", "pizza", "pasta", "rice", "soup"};
            AddData("zpuosatsappcakeecirqpizza");
        } else if (CategorySelected.equalsIgnoreCase("Drinks")) {
            words = new String[]{"cup", "tea", "soup", "milk", "coke"};
            AddData("klimkpucuolsoupnjkyszteah");
        } else if (CategorySelected.equalsIgnoreCase("Fruits")) {
            words = new String[]{"plum", "melon", "fig", "pear", "mango"};
            AddData("ofignrglqoaanrlefnaepplum");
        } else if (CategorySelected.equalsIgnoreCase("Vegetables")) {
            words = new String[]{"pea", "bean", "corn", "leek", "beet"};
            AddData("sbbkaoaepodeaenlknltpcorn");
        } else if (CategorySelected.equalsIgnoreCase("Religions")) {
            words = new String[]{"jain", "angle", "soul", "sikh", "jew"};
            AddData("ajainnluosgaubilxzykejewh");
        } else if (CategorySelected.equalsIgnoreCase("Hobbies")) {
            words = new String[]{"arts", "golf", "tv", "yoga", "piano"};
            AddData("sflogtzbxoragoyaqntvonaip");
        } else if (CategorySelected.equalsIgnoreCase("Cars")) {
            words = new String[]{"ford", "kia", "fiat", "audi", "jeep"};
            AddData("ipeejdrofauxkiaamgaplnbth");
        } else if (CategorySelected.equalsIgnoreCase("Electronics")) {
            words = new String[]{"bulb", "fan", "iron", "oven", "stove"};
            AddData("fanmnstovengrrvspiqooblub");
        } else if (CategorySelected.equalsIgnoreCase("Cities")) {
            words = new String[]{"oslo", "bury", "bath", "bari", "nice"};
            AddData("osloznhmayinturcfhaueirab");
        }

        // gamelevel is the key prefix for this level's preference values and database rows.
        gamelevel = Utills.Level_Easy + "_" + CategorySelected;
        // In a fresh round, old rows for this level are removed first. The words are then inserted
        // with ids gamelevel_0 to gamelevel_4 and read back, so each WordModel carries what the
        // database assigns, such as the wordid used when drawing.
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
            words_list = db.getAllWords(gamelevel);
        } else {
            // With saved progress, the words are read back together with the fields AddPathLines1
            // draws from, and the saved cell positions are loaded for it.
            words_list.clear();
            words_list = db.getAllWords(gamelevel);
            words_position = db.getAllWordsposition(gamelevel);
            AddPathLines1();

        }

        // The word list adapter gets wordsize from ScreenSizeCheck. The grid adapter is built only
        // now, after the cells exist and any saved ones are marked.
        wordsAdapter = new PuzzleWordsAdapter(context, wordsize, words_list);
        wordsGridView.setAdapter(wordsAdapter);
        wordsAdapter.notifyDataSetChanged();
        logicallySetGridData();
        // The clock starts here even for a saved round; onResume cancels it again until Continue
        // is pressed.
        initializeTimer();
    }


    /**
     * Returning true consumes every touch on the grid, so no drag can select cells while the
     * Continue dialog is up.
     */
    public void settouchListenerEmpty()
    {
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    /**
     * Collects the cells the finger passes over and checks the selection on ACTION_UP. Each drag
     * is recorded in hoveredCharacters, hoverPositions and wordsposition, and a cell is added only
     * when it differs from the one just before.
     */
    public void setTouchListener() {
        gridView.setOnTouchListener(new View.OnTouchListener() {

            // The cell seen last in this drag (-1 after ACTION_DOWN); a cell is recorded only when
            // it differs from this value.
            int oldPosition;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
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
                    case MotionEvent.ACTION_MOVE: {
                        // A LineView is added to gridFrame on each of these events; the one made
                        // on ACTION_UP is the one that gets the word's points when a match is
                        // found.
                        PaintViewHolder newPaint = new PaintViewHolder();
                        newPaint.DrawLine = new LineView(context);
                        gridFrame.addView(newPaint.DrawLine);
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // pointToPosition gives the cell under the finger, or INVALID_POSITION
                        // when the finger is between or outside the cells.
                        int position = gridView.pointToPosition(x, y);
                        if (position != AdapterView.INVALID_POSITION) {

                            // Keeps parent views from taking the gesture over as a scroll once the
                            // finger is on a cell.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // give me the view at this position
                            LinearLayout ll = (LinearLayout) gridView.getChildAt(position);
                            cellView = (TextView) ll.findViewById(R.id.cellview_tv);
                            if (position != oldPosition) {
                                String a = cellView.getText().toString();
                                Log.d("usm_letter", a);
                                Log.d("usm_position", "old = " + oldPosition + " , new = " + position);
                                hoveredCharacters = hoveredCharacters + a;
                                hoverPositions.add(position);
                                wordsposition.add(position);
                            }
                            oldPosition = position;
                            // Lines join cell centres in the grid's coordinates, not the raw
                            // finger points.
                            float centreX = ll.getX() + (ll.getWidth() / 2);
                            float centreY = ll.getY() + (ll.getHeight() / 2);
                            testx1 = (int) centreX;
                            testy1 = (int) centreY;


                            switch (action) {


                                case MotionEvent.ACTION_DOWN:
                                    startX = centreX;
                                    startY = centreY;
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    testx = (int) centreX;
                                    testy = (int) centreY;
                                    Utills.flagDrawlinecheck = 1;
                                    break;
                                case MotionEvent.ACTION_UP:
                                    x = (int) centreX;
                                    y = (int) centreY;
                                    Utills.flagDrawlinecheck = 0;
                                    Log.d("usm_hoveredCharacters", hoveredCharacters);
                                    // horizontal or vertical selections are matched on the hovered letters
                                    if (startX == x || startY == y) {
                                        // A one-cell tap also lands here, because its start and
                                        // end centres are equal.
                                        StrightLine(newPaint, x, y);
                                        break;
                                    }
                                    // formedWord is read from the first cell touched to the last
                                    // one and compared with the word as stored, forwards or
                                    // reversed.
                                    if (checkWordValidation()) {
                                        // Only the end cells decide a diagonal, so cells brushed
                                        // on the way across are ignored. Every entry in words_list
                                        // is checked, with no break after a hit.
                                        for (int wordIndex = 0; wordIndex < words_list.size(); wordIndex++) {
                                            if (formedWord.equals(words_list.get(wordIndex).word) || new StringBuilder(formedWord).reverse().toString().equals(words_list.get(wordIndex).word)) {
                                                if (!words_list.get(wordIndex).isAnswered) {
                                                    countAnswers++;
                                                    // Marks the cells from start to end and saves each
                                                    // one as a position row under this level.
                                                    for (int j = 0; j < formedWordIndexs.size(); j++) {
                                                        puzzleData_list.get(formedWordIndexs.get(j)).isSelected = true;
                                                        db.insertWordsPosition(hoveredCharacters, gamelevel, formedWordIndexs.get(j) + "");
                                                    }
                                                    WordModel mWord = new WordModel();
                                                    mWord.isAnswered = true;
                                                    mWord.isMapped = true;
                                                    mWord.StartingX = (int) startX;
                                                    mWord.StartingY = (int) startY;
                                                    mWord.EndingX = x;
                                                    mWord.EndingY = y;
                                                    newPaint.DrawLine.setPoints(startX, startY, x, y, mWord, words_list.get(wordIndex).wordid);
                                                    if (mp != null) {
                                                        mp.start();
                                                    } else {
                                                        mp = MediaPlayer.create(context, R.raw.linedrawsound);
                                                        mp.start();
                                                    }
                                                    // Saving the flag as 1 marks the level as in
                                                    // progress, so a later launch offers Continue.
                                                    Utills.savePreferencesInt((gamelevel + "isOneWordDone"), 1, context);
                                                    String Ans_Counter = gamelevel + "Ans_Counter";
                                                    Utills.savePreferencesInt(Ans_Counter, countAnswers, context);
                                                    words_list.get(wordIndex).isAnswered = true;
                                                    wordsAdapter.notifyDataSetChanged();
                                                    puzzleAdapter.notifyDataSetChanged();
                                                    level_tv.setText(countAnswers + "/5");

                                                } else {
                                                    Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();

                                                }

                                            }
                                        }

                                    }
                                    // Clears the letters for the next drag; hoverPositions has
                                    // already been emptied by checkWordValidation.
                                    hoveredCharacters = "";
                                    wordsposition.clear();
                                    break;
                            }

                        } else {
                            // A point outside every cell adds nothing. If the finger is released
                            // there, the drag is not checked and its letters stay until the next
                            // ACTION_DOWN.
                            if (mSelecting)
                                mSelecting = false;
                        }
                    }
                    break;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture leaves the hover lists as they are until the next
                        // ACTION_DOWN clears them.
                        mSelecting = false;
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Matches a horizontal or vertical drag by its hovered letters, forwards or reversed, against
     * the words array, then finds the same word in words_list to score it. Only the first matching
     * entry is handled, and all three drag lists are cleared at the end. For example, dragging
     * right to left across "cat" gives "tac", whose reverse matches.
     */
    public void StrightLine(PaintViewHolder newPaint, int x, int y) {
        String Reverse_String=new StringBuilder(hoveredCharacters).reverse().toString();
        if (Arrays.asList(words).contains(hoveredCharacters)  || Arrays.asList(words).contains(Reverse_String)) {
            for (int i = 0; i < words_list.size(); i++) {
                boolean flag=false;
                if (hoveredCharacters.equals(words_list.get(i).word))
                {
                    flag=true;
                }
                if (Reverse_String.equals(words_list.get(i).word)) {
                    flag=true;
                    // selected backwards: swap the line's end points
                    int StartingX = (int) startX;
                    int StartingY = (int) startY;

                    startX = x;
                    startY = y;
                    x = StartingX;
                    y = StartingY;
                    // The forward spelling becomes the key saved with each position row.
                    hoveredCharacters = Reverse_String;
                }
                if (flag) {
                    if (!words_list.get(i).isAnswered) {
                        countAnswers++;
                        try {
                            // wordsposition holds the cells in drag order, one per letter of a
                            // straight drag; an exception while marking or saving is printed and
                            // scoring still goes on.
                            for (int j = 0; j < wordsposition.size(); j++) {
                                int pos = wordsposition.get(j);
                                puzzleData_list.get(pos).isSelected = true;
                                db.insertWordsPosition(hoveredCharacters, gamelevel, pos + "");
                            }
                        }catch (Exception e){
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
                        Utills.savePreferencesInt((gamelevel + "isOneWordDone"), 1, context);
                        String Ans_Counter = gamelevel + "Ans_Counter";
                        Utills.savePreferencesInt(Ans_Counter, countAnswers, context);
                        words_list.get(i).isAnswered = true;
                        wordsAdapter.notifyDataSetChanged();
                        puzzleAdapter.notifyDataSetChanged();
                        level_tv.setText(countAnswers + "/5");
                        // Stops after the first matching word.
                        break;

                    } else {
                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                        break;
                    }


                }
            }
        }
        hoveredCharacters = "";
        wordsposition.clear();
        hoverPositions.clear();
    }


    /**
     * Rebuilds the selected word from only the first and last hovered cells. They must share a
     * row, a column or a 45 degree diagonal, and the letters are read from the first cell to the
     * last. Returns false for a single cell, for any other slope, or for an empty list, whose
     * get(0) throws and is caught; hoverPositions is cleared on every path.
     */
    public Boolean checkWordValidation() {
        Boolean isValid = false;
        try {
            formedWord = "";
            formedWordIndexs = new ArrayList<>();
            int s_idx = hoverPositions.get(0);
            int d_idx = hoverPositions.get(hoverPositions.size() - 1);

            Log.d("usm_selectedPos", "src_idx = " + s_idx + " , dest_idx = " + d_idx);

            // Positions run row by row, so row is index / 5 and column is index % 5; index 13 is
            // row 2, column 3.
            int s_row = s_idx / MAX_COLUMNS;
            int s_col = s_idx % MAX_COLUMNS;
            int d_row = d_idx / MAX_COLUMNS;
            int d_col = d_idx % MAX_COLUMNS;
            Log.d("usm_selectedPos1", "s_row= " + s_row + "s_col= " + s_col + "d_row= " + d_row + "d_col= " + d_col);
            if (s_row == d_row) {
                if (s_col > d_col) {
                    Log.d("usm_direction", "Straight Left");
                    for (int i = 0; i <= (s_col - d_col); i++) {
                        int idx = (MAX_COLUMNS * s_row) + (s_col - i);
                        formedWord = formedWord + (puzzleData_list.get(idx).letter);
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                } else if (s_col < d_col) {
                    Log.d("usm_direction", "Straight Right");
                    for (int i = 0; i <= (d_col - s_col); i++) {
                        int idx = (MAX_COLUMNS * s_row) + (s_col + i);
                        formedWord = formedWord + (puzzleData_list.get(idx).letter);
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }
            } else if (s_col == d_col) {
                if (s_row > d_row) {
                    Log.d("usm_direction", "Straight Up");
                    for (int i = 0; i <= (s_row - d_row); i++) {
                        int idx = ((s_row - i) * MAX_COLUMNS) + s_col;
                        formedWord = formedWord + (puzzleData_list.get(idx).letter);
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                } else if (s_row < d_row) {
                    Log.d("usm_direction", "Straight Down");
                    for (int i = 0; i <= (d_row - s_row); i++) {
                        int idx = ((s_row + i) * MAX_COLUMNS) + s_col;
                        formedWord = formedWord + (puzzleData_list.get(idx).letter);
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }
            } else if (s_col > d_col) {
                if (s_row < d_row) {
                    int diff_col = s_col - d_col;
                    int diff_row = d_row - s_row;
                    // The row and column distances must be equal for a straight diagonal, or
                    // isValid stays false. Start 3 and end 15 give rows 0 to 3 and columns 3 to 0,
                    // both distances 3, so cells 3, 7, 11 and 15 are read.
                    if (diff_row == diff_col) {
                        Log.d("usm_direction", "Left Diagonal Down");
                        for (int i = 0; i <= (d_row - s_row); i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col - i);
                            formedWord = formedWord + (puzzleData_list.get(idx).letter);
                            formedWordIndexs.add(idx);
                        }
                        isValid = true;
                    }
                } else if (s_row > d_row) {
                    int diff_col = s_col - d_col;
                    int diff_row = s_row - d_row;
                    if (diff_row == diff_col) {
                        Log.d("usm_direction", "Left Diagonal Up");
                        for (int i = 0; i <= (s_row - d_row); i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col - i);
                            formedWord = formedWord + (puzzleData_list.get(idx).letter);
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
                        for (int i = 0; i <= (d_row - s_row); i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col + i);
                            formedWord = formedWord + (puzzleData_list.get(idx).letter);
                            formedWordIndexs.add(idx);
                        }
                        isValid = true;
                    }
                } else if (s_row > d_row) {
                    int diff_col = d_col - s_col;
                    int diff_row = s_row - d_row;
                    if (diff_row == diff_col) {
                        Log.d("usm_direction", "Right Diagonal Up");
                        for (int i = 0; i <= (s_row - d_row); i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col + i);
                            formedWord = formedWord + (puzzleData_list.get(idx).letter);
                            formedWordIndexs.add(idx);
                        }
                        isValid = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("usm_final_formedWord", formedWord);
        hoverPositions.clear();
        return isValid;
    }


    /**
     * Must run after the cells are filled and any saved cells are marked, as initializeData orders
     * it.
     */
    private void logicallySetGridData() {
        puzzleAdapter = new PuzzleGridAdapterEasy(context, puzzleData_list);
        gridView.setAdapter(puzzleAdapter);
    }

    /**
     * Carries the line views for one drawing; each use fills only the field it draws with and
     * leaves the others null.
     */
    class PaintViewHolder {
        LineView DrawLine;
        LineView1 DrawLine1;
        LineViewSavePaths DrawLine2;
    }


    /**
     * Places a word left to right starting at position, in two passes. If any target cell already
     * in usedIndexes holds a different letter, it returns with nothing changed. Otherwise it
     * writes the letters, records the cells in usedIndexes and tags the first WordModel with that
     * word with its direction. Crossing another word is allowed only on a shared letter, and the
     * start must leave room for the whole word.
     */
    private void mapInRightRow(int position, String word) {

        int row = position / MAX_COLUMNS;
        int col = position % MAX_COLUMNS;

        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(position + index)) {
                Log.d("usm_alreadyUsedIndex", (position + index) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(position + index).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(position + index).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (position + index) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position + index;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position + index, wModel);
            usedIndexes.add(position + index);
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "right";
                break;
            }
        }
    }

    /**
     * Same two passes as mapInRightRow, stepping one cell back for each letter.
     */
    private void mapInLeftRow(int position, String word) {


        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(position - index)) {
                Log.d("usm_alreadyUsedIndex", (position - index) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(position - index).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(position - index).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (position - index) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position - index;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position - index, wModel);
            usedIndexes.add(position - index);
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "left";
                break;
            }
        }

    }


    /**
     * Steps MAX_COLUMNS per letter, one row down in the same column; from position 2, three
     * letters use cells 2, 7 and 12.
     */
    private void mapInDownColumn(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
            curIdx += MAX_COLUMNS;
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position += MAX_COLUMNS;
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "down";
                break;
            }
        }
    }

    /**
     * Steps back MAX_COLUMNS per letter, one row up; from 12, three letters use cells 12, 7 and 2.
     */
    private void mapInUpColumn(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
            curIdx -= MAX_COLUMNS;
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position -= MAX_COLUMNS;
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "up";
                break;
            }
        }
    }

    /**
     * Steps back MAX_COLUMNS + 1 per letter, one row up and one column left; from 12, three
     * letters use 12, 6 and 0.
     */
    private void mapInLeftUpDiagonal(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
            curIdx -= (MAX_COLUMNS + 1);
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position -= (MAX_COLUMNS + 1);
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "leftUpDiagonal";
                break;
            }
        }

    }

    /**
     * Steps MAX_COLUMNS - 1 per letter, one row down and one column left; from 4, three letters
     * use 4, 8 and 12.
     */
    private void mapInLeftDownDiagonal(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
            curIdx += (MAX_COLUMNS - 1);
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position += (MAX_COLUMNS - 1);
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "leftDownDiagonal";
                break;
            }
        }

    }

    /**
     * Steps back MAX_COLUMNS - 1 per letter, one row up and one column right; from 20, three
     * letters use 20, 16 and 12.
     */
    private void mapInRightUpDiagonal(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));
                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }
            }
            curIdx -= (MAX_COLUMNS - 1);
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position -= (MAX_COLUMNS - 1);
        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "rightUpDiagonal";
                break;
            }
        }

    }

    /**
     * Steps MAX_COLUMNS + 1 per letter, one row down and one column right; from 0, three letters
     * use 0, 6 and 12.
     */
    private void mapInRightDownDiagonal(int position, String word) {
        int curIdx = position;
        for (int index = 0; index < word.length(); index++) {
            if (usedIndexes.contains(curIdx)) {
                Log.d("usm_alreadyUsedIndex", (curIdx) + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(curIdx).letter + " , new= " + word.charAt(index));

                if (puzzleData_list.get(curIdx).letter.equals("" + word.charAt(index))) {
                    Log.d("usm_sameElement", "pos= " + (curIdx) + " ," + "letter= " + word.charAt(index));
                } else {
                    return;
                }

            }
            curIdx += (MAX_COLUMNS + 1);
        }

        for (int index = 0; index < word.length(); index++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = position;
            wModel.letter = String.valueOf(word.charAt(index));
            puzzleData_list.set(position, wModel);
            usedIndexes.add(position);
            position += (MAX_COLUMNS + 1);

        }
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "rightDownDiagonal";
                break;
            }
        }

    }

    private class AsyncCallWS2 extends AsyncTask<String, Void, Void> {

        final ProgressDialog dialog = new ProgressDialog(PuzzleScreenEasy.this);

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... params) {
            initializeData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            initializeTimer();
        }

    }

    @Override
    public void onPause() {
        // The banner is paused before super, mirroring onResume, which resumes it after super.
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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The interstitial still waiting to be shown and the sound player go with the screen.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }
}
