/*
 * Runs one Normal-mode word search. The category passed in the launching Intent picks eight words
 * and a 7-column letter grid. The player drags across cells to mark words, and a one-second clock
 * measures how long finding them all takes. setViews binds the layout and calls initializeData,
 * which fills puzzleData_list and words_list and then starts the Timer; the lists come fresh from
 * the category, or from DataBaseWordsSearchSaga when a game was left unfinished. On release, the
 * grid's touch listener sends a drag whose start and end differ in both coordinates to
 * checkWordValidation and any other drag to StrightLine, and each found word is marked in the
 * grid, the database and preferences keyed by gamelevel. Timer_Tick saves the elapsed seconds and,
 * once countAnswers reaches the word count, shows the finish panel and clears the saved game.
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
 * Listens for its own Continue and Start New Game buttons through onClick; every other button gets
 * an inline listener. The fields are shared by the touch listener, the Timer task and the
 * lifecycle methods. totalSeconds is the one raised on the Timer's own thread; Timer_Tick reads it
 * on the UI thread.
 */
public class PuzzleScreenNormal extends AppCompatActivity implements View.OnClickListener {
    Boolean mSelecting = true;
    /**
     * Centre of the cell where the current drag began. StrightLine may swap it with the end point
     * so that it marks the word's first letter.
     */
    float startX = 0, startY = 0;
    Context context;
    DataBaseWordsSearchSaga db;
    GridView gridView, wordsGridView;
    List<PuzzleGridModel> puzzleData_list;
    PuzzleGridAdapterNormal puzzleAdapter;
    PuzzleWordsAdapter wordsAdapter;
    /**
     * Cell indexes passed over in the current drag, in the order reached. checkWordValidation
     * reads only the first and last, then clears the list.
     */
    public List<Integer> hoverPositions;
    List<String> words_position;
    /**
     * Words found so far. Every tick compares it with words_list.size() to detect completion, and
     * it is saved under the Ans_Counter key so onResume can restore it.
     */
    int countAnswers;
    /**
     * Letters on the straight line from the first to the last hovered cell, rebuilt by
     * checkWordValidation; formedWordIndexs holds the matching cell indexes in the same order.
     */
    String formedWord = "";
    /**
     * Text size handed to PuzzleWordsAdapter. ScreenSizeCheck may change it; it stays 12 when no
     * screen flag is set.
     */
    int wordsize = 12;
    List<Integer> formedWordIndexs;
    /**
     * Column count of the grid: cell index i sits at row i / 7 and column i % 7, so index 23 is
     * row 3, column 2. Every index calculation below relies on this value.
     */
    public static int MAX_COLUMNS = 7;
    /**
     * Receives the same cells as hoverPositions during a drag; StrightLine marks and stores these
     * cells when a row or column drag spells a word.
     */
    ArrayList<Integer> wordsposition = new ArrayList<>();
    public static int iterationMap;
    /**
     * Read from preferences: 1 once any word of a saved game has been found, 0 when no game is in
     * progress. Any nonzero value brings up the Continue dialog.
     */
    int isOneWordDone;
    String CategorySelected;
    /**
     * Cells already written by the mapIn methods; a later word may cross one of them only where
     * the letter is the same.
     */
    List<Integer> usedIndexes;
    /**
     * words_list comes from the database and carries each word's id, answered flag and saved line.
     * words is the category's plain array, which StrightLine searches first.
     */
    List<WordModel> words_list;
    String[] words = new String[]{};
    /**
     * Letters of the hovered cells in the order reached, one per newly entered cell.
     */
    String hoveredCharacters = "";

    DrawingView1 dv;
    public Paint drawPaint;

    LinearLayout drawingLayout;

    FrameLayout myFrame, gridFrame, frContinuedialog;
    private Timer myTimer;
    int seconds;
    int minutes;
    TextView current_time_txt;
    TextView Best_time_txt;
    TextView time_tv, level_tv;
    ImageButton share_btn, replay_btn, levels_btn;
    ImageButton backBtn;
    Button startnewGame, continuebtn;
    MediaPlayer mp;
    boolean stopTimer;
    TextView cellView;
    private String gamelevel;
    String Level_Category;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Elapsed seconds. Each Timer tick raises it by one, and it is restored from the Last_Time key
     * when a saved game resumes.
     */
    private int totalSeconds;
    /**
     * Best time stored for this category; 0 means none has been saved yet.
     */
    private int Best_Time;


    /**
     * ScreenSizeCheck runs before setViews because setViews ends in initializeData, which passes
     * wordsize to the word adapter and creates myTimer; the cancel below needs that timer to
     * exist. The launching Intent must carry the category under Utills.Category_Selected, because
     * initializeData calls equalsIgnoreCase on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_puzzle_screen);

        db = new DataBaseWordsSearchSaga(context);



        /**********Preferences Start*************/
        Intent intentextras = getIntent();
        CategorySelected = intentextras.getStringExtra(Utills.Category_Selected);

        gamelevel = Utills.Level_Normal + "_" + CategorySelected;
        // Read before setViews, because initializeData restores the stored board only when this
        // value is 1.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        ScreenSizeCheck();
        setViews();
        // With a game in progress, the clock that initializeData just started is stopped until
        // Continue is pressed.
        if (isOneWordDone != 0) {
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();

        }
        /**********Preferences Ends*************/
        mp = MediaPlayer.create(this, R.raw.linedrawsound);

        // The same player is restarted for each found word, so it is kept in mp rather than
        // released after this first sound.
        mp.start();


        // These are zeroed after setViews has run. onResume follows onCreate and loads the saved
        // time and count when a game is in progress.
        totalSeconds = 0;
        stopTimer = false;
        countAnswers = 0;
        iterationMap = 0;

        // Interstitial ads, like the banner in setViews, are set up only when DashBoard.AdsString
        // equals "0".
        if(DashBoard.AdsString.equals("0")) {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        }



    }

    /**
     * Leaving through Back stops the Timer, so no more ticks are scheduled for this screen.
     */
    @Override

    public void onBackPressed() {
        super.onBackPressed();
        myTimer.cancel();

    }

    /**
     * Restores the saved clock and word count, then decides whether touches are live. With saved
     * progress, the grid ignores touches and the clock waits for Continue; otherwise the drag
     * listener is installed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        gamelevel = Utills.Level_Normal + "_" + CategorySelected;

        // Uses the value read in onCreate or on an earlier resume. Example: a saved Last_Time of
        // 135 becomes 2 minutes and 15 seconds and shows as 02:15.
        if (isOneWordDone == 1) {
            String Last_Time = gamelevel + "Last_Time";
            totalSeconds = Utills.getPreferencesInt(Last_Time, context);
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            String Ans_Counter = gamelevel + "Ans_Counter";
            countAnswers = Utills.getPreferencesInt(Ans_Counter, context);
            level_tv.setText(countAnswers + "/8");
        }


        // Read again so that words found since onCreate count: after a word is found, leaving and
        // coming back shows the Continue dialog.
        isOneWordDone = Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        if (isOneWordDone != 0) {
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
            // The empty listener consumes every touch, so no drag can start behind the dialog.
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
     * The first true flag wins, checked in this order: tablet, xxxhdpi, xxhdpi, xhdpi, hdpi. A
     * device with none of them keeps the default of 12.
     */
    private void ScreenSizeCheck() {
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        boolean xxxSize = getResources().getBoolean(R.bool.isXXXhdpi);
        boolean xxSize = getResources().getBoolean(R.bool.isXXhdpi);
        boolean xSize = getResources().getBoolean(R.bool.isXhdpi);
        boolean hSize = getResources().getBoolean(R.bool.ishdpi);


        if (tabletSize == true) {
            wordsize = 14;
        } else if (xxxSize == true) {
            wordsize = 14;
        } else if (xxSize == true) {
            wordsize = 14;
        } else if (xSize == true) {
            wordsize = 12;
        } else if (hSize == true) {
            wordsize = 11;
        }
    }

    public void FirbaseParamSender(String event_name, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);

    }

    /**
     * Only onCreate calls this, so each screen gets a single interstitial, which loadInterstitial
     * then loads once.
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
     * Shows the ad only after it has loaded. Before that, or when ads are off and mInterstitialAd
     * is null, the call does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Needs mInterstitialAd from newInterstitialAd; onCreate calls the two in that order.
     */
    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds time_tv and level_tv, which the Timer and the word handlers write to, so setViews must
     * call this before initializeData starts the clock. The back button stops the clock, shows a
     * loaded interstitial when ads are on, and closes the screen; the home button returns to
     * DashBoard.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void customizeHeader() {
        time_tv = (TextView) findViewById(R.id.time_tv);
        level_tv = (TextView) findViewById(R.id.level_tv);
        /*******Header Start*******/

        backBtn = (ImageButton) findViewById(R.id.back_btn);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.home_btn);
        homeBtn.setBackgroundResource(R.drawable.home);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Intent intent = new Intent(context, DashBoard.class);
                // CLEAR_TOP brings an existing DashBoard forward and closes the activities above
                // it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                finish();

            }
        });
        // countAnswers is still 0 on the first build; onResume rewrites this text when it restores
        // a game.
        level_tv.setText(countAnswers + "/8");
        /*******Header Ends*******/
    }

    /**
     * Start New Game clears the saved-progress flag before relaunching, so the new instance's
     * initializeData deletes the stored words and positions and inserts fresh ones. Continue
     * installs the drag listener, hides the dialog and starts counting again from the restored
     * totalSeconds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_new_game:
                Utills.savePreferencesInt(gamelevel + "isOneWordDone", 0, context);
                Intent intent = new Intent(context, PuzzleScreenNormal.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_continue:
                setTouchListener();
                frContinuedialog.setVisibility(View.GONE);
                // A cancelled java.util.Timer cannot schedule tasks again, so initializeTimer
                // builds a new one.
                initializeTimer();
                break;


        }
    }


    /**
     * Binds the layout and wires the buttons, and ends with initializeData, which needs gridView,
     * wordsGridView and gridFrame to be bound first.
     */
    public void setViews() {
        customizeHeader();
        if(DashBoard.AdsString.equals("0")) {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        gridFrame = (FrameLayout) findViewById(R.id.gridFrame);

        gridView = (GridView) findViewById(R.id.gridView);
        wordsGridView = (GridView) findViewById(R.id.wordsGrid);
        // Must match MAX_COLUMNS, because every cell index is split into row and column with that
        // value.
        gridView.setNumColumns(MAX_COLUMNS);
        myFrame = (FrameLayout) findViewById(R.id.frame_finish);
        current_time_txt = (TextView) findViewById(R.id.current_time_txt);
        Best_time_txt = (TextView) findViewById(R.id.best_time_txt);

        share_btn = (ImageButton) findViewById(R.id.share_btn);
        replay_btn = (ImageButton) findViewById(R.id.reply_btn);
        levels_btn = (ImageButton) findViewById(R.id.levels_btn);

        // Dialog shown when a saved game exists; its two buttons are handled in onClick.
        frContinuedialog = (FrameLayout) findViewById(R.id.frame_continue);
        startnewGame = (Button) findViewById(R.id.btn_start_new_game);
        continuebtn = (Button) findViewById(R.id.btn_continue);
        startnewGame.setOnClickListener(this);
        continuebtn.setOnClickListener(this);

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a plain-text store link built from this app's package name through the
                // system chooser.
                String appPackage = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, ("https://play.google.com/store/apps/details?id=") + appPackage);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this amazing app!");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        // Relaunches this screen for the same category and finishes this one. The new instance
        // restores or starts a game according to the isOneWordDone preference.
        replay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PuzzleScreenNormal.class);
                intent.putExtra(Utills.Category_Selected, CategorySelected);
                startActivity(intent);
                finish();


            }
        });
        // Finishing returns to whichever screen launched this one.
        levels_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        initializeData();


    }

    /**
     * Schedules a tick with no delay and then one every 1000 ms, so totalSeconds rises by one
     * straight away. The task runs on the Timer's thread and passes the view work to Timer_Tick.
     * Each call stores a new Timer in myTimer, replacing the reference to any earlier one.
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

    /**
     * Views may only be changed on the UI thread, so the tick's display work is posted there.
     */
    private void TimerMethod() {
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * While words remain, saves the elapsed seconds under Last_Time and shows them as mm:ss; for
     * example, 75 seconds shows as 01:15. Once countAnswers reaches the word count, it plays the
     * finish sound, records the best time, shows the finish panel and clears the saved game. The
     * cancel stops any further ticks.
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

                // The line-draw player is released and replaced with the high-score sound;
                // onDestroy releases whichever player mp holds last.
                mp.release();
                mp = MediaPlayer.create(context, R.raw.highscore);
                mp.start();
                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }

                myTimer.cancel();
                current_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));



                // The best-time key is the same string as gamelevel. A stored 0 means no best yet,
                // so the first finish always records its time. Example: with a best of 90, a run
                // of 80 saves 80.
                Best_Time = Utills.getPreferencesInt(Utills.Level_Normal + "_" + CategorySelected, context);
                if (totalSeconds < Best_Time || Best_Time == 0) {
                    Utills.savePreferencesInt(Utills.Level_Normal + "_" + CategorySelected, totalSeconds, context);
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));


                } else {

                    Best_Time = Best_Time - 1;
                    int mint = Best_Time / 60;
                    int Sec = Best_Time % 60;
                    Best_time_txt.setText("Time " + String.format("%02d:%02d", mint, Sec));
                }
                myFrame.setVisibility(View.VISIBLE);
                backBtn.setEnabled(false);
                // Clears the saved clock, count and progress flag, and deletes the stored words
                // and positions, so the next launch of this category starts a fresh board.
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time, 0, context);
                String Ans_Counter = gamelevel + "Ans_Counter";
                Utills.savePreferencesInt(Ans_Counter, 0, context);
                Utills.savePreferencesInt(gamelevel + "isOneWordDone", 0, context);
                int check = db.search(gamelevel);
                if (check != 0) {
                    db.deleteOneLevele(gamelevel);
                    db.deleteOneLevelePositions(gamelevel);
                }
            }

        }
    };


    /**
     * Appends one unselected cell per character in row-major order and gives each the character's
     * index as item_id. With 7 columns, the Animals string's 49 letters make a 7 by 7 board whose
     * first row reads cobradw. The list must start empty, because item_id restarts at 0.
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
     * Builds the letter board and the word list for the chosen category, then attaches both
     * adapters and starts the clock. A category that matches none of the names leaves words empty
     * and the grid with no cells.
     */
    private void initializeData() {
        puzzleData_list = new ArrayList<>();
        usedIndexes = new ArrayList<>();
        hoverPositions = new ArrayList<>();
        words_list = new ArrayList<>();

        // Names are compared ignoring case. The first match sets both the eight words and the
        // letter string they are hidden in.
        if (CategorySelected.equalsIgnoreCase("Animals")) {
            words = new String[]{"crow", "falcon", "dog", "bee", "cat", "cobra", "lion", "arnee"};
            AddData("cobradwaablaofzrxnrgannicbgloezanbcaeytmeolionxen");
        } else if (CategorySelected.equalsIgnoreCase("Food/Drinks")) {
            words = new String[]{"meat", "oil", "ice", "water", "sugar", "milk", "tea", "curry"};
            AddData("aelmezqcownecoumeatpirirstelrltuveayksugarwzanxoy");
        } else if (CategorySelected.equalsIgnoreCase("Fruits/Vegetables")) {
            words = new String[]{"turnip", "tomato", "apple", "pear", "melon", "nut", "leek", "kiwi"};
            AddData("atomatonutezulknolrryilpoanxweqneivieelppamkrstuw");
        } else if (CategorySelected.equalsIgnoreCase("Flowers")) {
            words = new String[]{"aster", "rose", "clover", "daisy", "holly", "iris", "lily", "lilac"};
            AddData("adhrfmpecloverdcbslokasterljirishiysglilylylilacn");
        } else if (CategorySelected.equalsIgnoreCase("Sports")) {
            words = new String[]{"hockey", "race", "bat", "ball", "polo", "soccer", "club", "darts"};
            AddData("davbnesahbuaxorpolowctraceicszxykoeballuerbbattvy");
        } else if (CategorySelected.equalsIgnoreCase("Colors")) {
            words = new String[]{"black", "blue", "amber", "grey", "brass", "aqua", "pink", "blond"};
            AddData("zpinkoabluexymlgaobubabrasseciqejkrkumnyxoablondl");
        } else if (CategorySelected.equalsIgnoreCase("Transport")) {
            words = new String[]{"bus", "train", "cart", "cab", "cycle", "jet", "rover", "van"};
            AddData("anxojettraclupreiavanaoybqtxicyclewnmsbusurroverv");
        } else if (CategorySelected.equalsIgnoreCase("Countries")) {
            words = new String[]{"aruba", "fiji", "brazil", "chile", "china", "cuba", "haiti", "iraq"};
            AddData("cubaoyxiarubaeflaikniizzabirjjicdhaielihcqfhaitig");
        } else if (CategorySelected.equalsIgnoreCase("Emotions")) {
            words = new String[]{"fear", "happy", "trust", "joy", "anger", "pity", "sad", "envy"};
            AddData("trustsdaregnahfhbgcdeeafjijnapeoklvrpmynoyuypityx");
        } else if (CategorySelected.equalsIgnoreCase("Misc")) {
            words = new String[]{"cuba", "bike", "aqua", "table", "room", "people", "light", "source"};
            AddData("asourcezlkbikejathgilbrcubabpeopleaixyonltaquammj");
        } else if (CategorySelected.equalsIgnoreCase("Food")) {
            words = new String[]{"cheese", "bread", "steak", "butter", "burger", "toast", "salad", "fries"};
            AddData("regrubdictjmdapjhoarlzsteakaofriesspbsqnstrettube");
        } else if (CategorySelected.equalsIgnoreCase("Drinks")) {
            words = new String[]{"juice", "glass", "bowl", "bottle", "can", "lemon", "wine", "beer"};
            AddData("aeeciujqlaujargtldihelteanneaomviabsbowlclsknraab");
        } else if (CategorySelected.equalsIgnoreCase("Fruits")) {
            words = new String[]{"grape", "lemon", "guava", "apple", "banana", "date", "peach", "apricot"};
            AddData("navaugtoheloopmcjlcqzeanipaeleryxptepargmaananabd");
        } else if (CategorySelected.equalsIgnoreCase("Vegetables")) {
            words = new String[]{"onion", "fig", "carrot", "pepper", "radish", "tomato", "kale", "endive"};
            AddData("ptegadreonionhprdftgspriiaeieavemldrcetoaagikitkr");
        } else if (CategorySelected.equalsIgnoreCase("Religions")) {
            words = new String[]{"islam", "shinto", "faith", "pulpit", "tenth", "oath", "wicca", "judge"};
            AddData("acciwepfmssoguaatlndlihuakuptttmpjihahtnetlotnihs");
        } else if (CategorySelected.equalsIgnoreCase("Hobbies")) {
            words = new String[]{"crafts", "tennis", "skiing", "darts", "sewing", "violin", "beach", "arts"};
            AddData("sniloivstfarcgiartsnnnsaakeinbkpdriehcaebktgniwes");
        } else if (CategorySelected.equalsIgnoreCase("Cars")) {
            words = new String[]{"lexus", "geely", "bmw", "acura", "volvo", "tesla", "ram", "saab"};
            AddData("aageelyzcalsetounkaxegrkbautkaxabsbaracramvolvonw");
        } else if (CategorySelected.equalsIgnoreCase("Electronics")) {
            words = new String[]{"boiler", "dryer", "heater", "mobile", "lamp", "socket", "plug", "wire"};
            AddData("retaehaaboilerpluglnnmobilekareyrdfltekcoslmwireo");
        } else if (CategorySelected.equalsIgnoreCase("Cities")) {
            words = new String[]{"delhi", "paris", "cairo", "nice", "tokyo", "berne", "burlin", "oslo"};
            AddData("ajkobsnrdelhiitxancrlojkelarkoslopuypenreboriacqs");
        }


        gamelevel = Utills.Level_Normal + "_" + CategorySelected;

        // Any value other than 1 means a fresh game: old rows for this level are deleted, and each
        // word is inserted as not answered with id gamelevel_0, gamelevel_1 and so on.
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
            // Reloaded from the database so each WordModel carries the stored fields, such as the
            // wordid passed to the line when the word is found.
            words_list = db.getAllWords(gamelevel);

        } else {
            // A saved game reloads the words with their answered flags and the cell indexes of
            // found words; AddPathLines1 uses both to redraw lines and highlight cells.
            words_list.clear();
            words_list = db.getAllWords(gamelevel);
            words_position = db.getAllWordsposition(gamelevel);
            AddPathLines1();
        }

        // Both adapters are built only after the lists are final, so the grid adapter sees any
        // isSelected flags set by AddPathLines1.
        wordsAdapter = new PuzzleWordsAdapter(context, wordsize, words_list);
        wordsGridView.setAdapter(wordsAdapter);
        wordsAdapter.notifyDataSetChanged();

        logicallySetGridData();
        initializeTimer();

    }

    /**
     * Redraws saved progress. For each stored word, a LineViewSavePaths with its ColorPostion and
     * saved start and end points is added to gridFrame; then each stored position string is parsed
     * as a cell index and marked selected. Must run after AddData because it indexes
     * puzzleData_list; a non-numeric position would throw NumberFormatException.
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
            int pos = Integer.parseInt(words_position.get(j));
            puzzleData_list.get(pos).isSelected = true;
        }
    }

    /**
     * Carries one line view: DrawLine2 for a line restored from storage, DrawLine for a line drawn
     * by a live drag.
     */
    class PaintViewHolder {
        LineViewSavePaths DrawLine2;
        LineView DrawLine;
    }

    /**
     * Returning true consumes each event, so the grid neither scrolls nor selects while this
     * listener is set.
     */
    public void settouchListenerEmpty() {
        gridView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Tracks a drag across the grid. DOWN, MOVE and UP events are handled alike at first: each
     * maps the touch point to a cell and, when the cell is new, appends its letter and index. DOWN
     * also records the start cell's centre, and UP compares it with the end cell's centre to
     * choose between the two word checks.
     */
    public void setTouchListener() {

        gridView.setOnTouchListener(new View.OnTouchListener() {
            // This is the cell seen on this listener's previous event. A cell is appended only
            // when the finger reaches a different one. ACTION_DOWN resets it to -1.
            int oldPosition;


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
                    case MotionEvent.ACTION_MOVE:
                        // A new LineView is placed in gridFrame for each of these events. On UP,
                        // the view made for that event draws the line if a word is found.
                        PaintViewHolder newPaint = new PaintViewHolder();
                        newPaint.DrawLine = new LineView(context);
                        gridFrame.addView(newPaint.DrawLine);
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Touches outside every cell give INVALID_POSITION and add nothing to the
                        // drag.
                        final int position = gridView.pointToPosition(x, y);
                        if (position != GridView.INVALID_POSITION) {

                            // Stops parent views from taking over the gesture while the finger is
                            // on a cell.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            LinearLayout ll = (LinearLayout) gridView.getChildAt(position);
                            cellView = (TextView) ll.findViewById(R.id.cellview_tv);


                            // A drag that doubles back into a cell it has left adds that cell
                            // again; for example, 0, 1, 0 gives three letters. This changes the
                            // letters StrightLine checks; the diagonal check reads only the first
                            // and last cells.
                            if (position != oldPosition) {
                                String a = cellView.getText().toString();
                                Log.d("usm_letter", a);
                                Log.d("usm_position", "old = " + oldPosition + " , new = " + position);
                                hoveredCharacters += a;
                                hoverPositions.add(position);
                                wordsposition.add(position);
                            }
                            oldPosition = position;
                            // Cell centre in the grid's coordinates: left edge plus half the
                            // width, so a 100-pixel cell at x 200 gives 250.
                            float centreX = ll.getX() + ll.getWidth() / 2;
                            float centreY = ll.getY() + ll.getHeight() / 2;
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:

                                    startX = centreX;
                                    startY = centreY;
                                    break;


                                case MotionEvent.ACTION_MOVE:

                                    break;
                                case MotionEvent.ACTION_UP:
                                    // The end point becomes the last cell's centre. Cells in one
                                    // row share a centre y and cells in one column share a centre
                                    // x, which the test below relies on. A tap on a single cell
                                    // leaves both coordinates equal and goes to StrightLine with
                                    // one letter, which matches no listed word.
                                    x = (int) centreX;
                                    y = (int) centreY;
                                    Log.d("usm_hoveredCharacters", hoveredCharacters);

                                    // Diagonal drags are checked against the grid geometry, straight ones by the hovered letters
                                    if ((startX != x) && (startY != y)) {
                                        if (checkWordValidation()) {

                                            for (int i = 0; i < words_list.size(); i++) {

                                                // The formed word, forwards or reversed, must equal
                                                // the stored word, so a diagonal dragged from last
                                                // letter to first matches too.
                                                if (formedWord.equals(words_list.get(i).word) || new StringBuilder(formedWord).reverse().toString().equals(words_list.get(i).word)) {
                                                    // A word that is already found only shows a toast;
                                                    // its cells and the count are left unchanged.
                                                    if (!words_list.get(i).isAnswered) {
                                                        // Marks each cell on the line and stores its index
                                                        // with the level in the database, which
                                                        // AddPathLines1 reads back when a game is restored.
                                                        countAnswers++;
                                                        for (int j = 0; j < formedWordIndexs.size(); j++) {
                                                            puzzleData_list.get(formedWordIndexs.get(j)).isSelected = true;
                                                            db.insertWordsPosition(hoveredCharacters, gamelevel, "" + formedWordIndexs.get(j));
                                                        }

                                                        // The line's end points travel in a new WordModel,
                                                        // together with the stored word's wordid, to the
                                                        // LineView.
                                                        WordModel mWord = new WordModel();
                                                        mWord.isAnswered = true;
                                                        mWord.isMapped = true;
                                                        mWord.StartingX = (int) startX;
                                                        mWord.StartingY = (int) startY;
                                                        mWord.EndingX = x;
                                                        mWord.EndingY = y;
                                                        newPaint.DrawLine.setPoints(startX, startY, x, y, mWord, words_list.get(i).wordid);
                                                        // mp is re-created only when null; otherwise the
                                                        // existing player is restarted.
                                                        if (mp != null) {
                                                            mp.start();
                                                        } else {
                                                            mp = MediaPlayer.create(context, R.raw.linedrawsound);
                                                            mp.start();
                                                        }

                                                        // The flag set to 1 marks a saved game in progress,
                                                        // so coming back later brings up the Continue
                                                        // dialog; the count is saved for onResume.
                                                        Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);
                                                        String Ans_Counter = gamelevel + "Ans_Counter";
                                                        Utills.savePreferencesInt(Ans_Counter, countAnswers, context);

                                                        // The in-memory word is marked too, so the word list
                                                        // and grid adapters redraw it as found.
                                                        words_list.get(i).isAnswered = true;
                                                        wordsAdapter.notifyDataSetChanged();
                                                        puzzleAdapter.notifyDataSetChanged();
                                                        level_tv.setText(countAnswers + "/8");
                                                    } else {
                                                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }

                                        }
                                        // Resets the drag state; checkWordValidation has already
                                        // cleared hoverPositions.
                                        hoveredCharacters = "";
                                        wordsposition.clear();
                                    } else {
                                        StrightLine(newPaint, x, y);
                                    }
                                    break;

                                default:
                                    break;
                            }
                        } else if (mSelecting) {
                            mSelecting = false;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mSelecting = false;

                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Checks a row or column drag by its hovered letters. The words array is searched first with
     * the letters as dragged and reversed; then words_list is scanned for that word. Example on
     * the Animals board: dragging from index 4 back to 0 hovers arboc, whose reverse cobra
     * matches. The end points are then swapped and hoveredCharacters becomes cobra before the
     * cells are stored.
     */
    public void StrightLine(PaintViewHolder newPaint, int x, int y) {
        String reverse_string = new StringBuilder(hoveredCharacters).reverse().toString();
        if (Arrays.asList(words).contains(hoveredCharacters) || Arrays.asList(words).contains(reverse_string)) {

            for (int i = 0; i < words_list.size(); i++) {
                boolean found_flag = false;

                if (hoveredCharacters.equals(words_list.get(i).word)) {
                    found_flag = true;
                }
                if (reverse_string.equals(words_list.get(i).word)) {
                    found_flag = true;

                    // The swap makes the stored line run from the word's first letter to its last.
                    int tempX = (int) startX;
                    int tempY = (int) startY;
                    startX = x;
                    startY = y;
                    x = tempX;
                    y = tempY;

                    hoveredCharacters = reverse_string;
                }

                // The scan stops at the first matching word, so a single drag finds at most one
                // word.
                if (found_flag) {
                    if (!words_list.get(i).isAnswered) {
                        countAnswers++;
                        // An error while marking or storing cells is printed, and the word still
                        // counts as found.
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

                        Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);
                        String Ans_Counter = gamelevel + "Ans_Counter";
                        Utills.savePreferencesInt(Ans_Counter, countAnswers, context);

                        words_list.get(i).isAnswered = true;
                        wordsAdapter.notifyDataSetChanged();
                        puzzleAdapter.notifyDataSetChanged();
                        level_tv.setText(countAnswers + "/8");
                    } else {
                        Toast.makeText(context, "Already answered", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
        // Every exit clears the drag state, whether or not a word was found.
        hoveredCharacters = "";
        wordsposition.clear();
        hoverPositions.clear();
    }

    /**
     * Rebuilds the dragged line from its first and last cells alone, ignoring the path in between.
     * Cells in one row or column always give a line. Otherwise the row and column distances must
     * be equal, as on a diagonal, or isValid stays false. Example: from index 8 (row 1, column 1)
     * to 24 (row 3, column 3) both distances are 2, so the line reads 8, 16, 24.
     */
    public Boolean checkWordValidation() {
        Boolean isValid = false;
        try {
            formedWord = "";
            formedWordIndexs = new ArrayList<>();
            // With no hovered cells, get(0) throws; the catch below then returns false with
            // formedWord empty.
            int s_idx = hoverPositions.get(0);
            int d_idx = hoverPositions.get(hoverPositions.size() - 1);
            Log.d("usm_selectedPos", "src_idx = " + s_idx + " , dest_idx = " + d_idx);

            // current source coordinates
            int s_row = s_idx / MAX_COLUMNS;
            int s_col = s_idx % MAX_COLUMNS;

            // current dest coordinates
            int d_row = d_idx / MAX_COLUMNS;
            int d_col = d_idx % MAX_COLUMNS;
            Log.d("usm_selectedPos1", "s_row= " + s_row + "s_col= " + s_col + "d_row= " + d_row + "d_col= " + d_col);

            if (s_row == d_row) {
                if (s_col > d_col) {
                    Log.d("usm_direction", "Straight Left");
                    for (int i = 0; i <= s_col - d_col; i++) {
                        int idx = (MAX_COLUMNS * s_row) + (s_col - i);
                        // formedWord is read from the start cell toward the end cell, so it spells
                        // the word reversed when the drag begins on the word's last letter.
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
            } else if (s_col == d_col) {
                if (s_row > d_row) {
                    Log.d("usm_direction", "Straight Up");
                    for (int i = 0; i <= s_row - d_row; i++) {
                        int idx = ((s_row - i) * MAX_COLUMNS) + s_col;
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                } else if (s_row < d_row) {
                    Log.d("usm_direction", "Straight Down");
                    for (int i = 0; i <= d_row - s_row; i++) {
                        int idx = ((s_row + i) * MAX_COLUMNS) + s_col;
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }
            } else if (s_col > d_col) {
                if (s_row < d_row) {
                    int diff_col = s_col - d_col;
                    int diff_row = d_row - s_row;
                    // Example: 12 (row 1, column 5) to 24 (row 3, column 3) differ by 2 and 2 and
                    // read 12, 18, 24. From 12 to 23 the distances are 2 and 3, so the test fails.
                    if (diff_row == diff_col) {
                        Log.d("usm_direction", "Left Diagonal Down");
                        for (int i = 0; i <= d_row - s_row; i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col - i);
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
                        for (int i = 0; i <= s_row - d_row; i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col - i);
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
                        for (int i = 0; i <= d_row - s_row; i++) {
                            int idx = ((s_row + i) * MAX_COLUMNS) + (s_col + i);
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
                        for (int i = 0; i <= s_row - d_row; i++) {
                            int idx = ((s_row - i) * MAX_COLUMNS) + (s_col + i);
                            formedWord += puzzleData_list.get(idx).letter;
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
        // Cleared on every call, valid or not, so the next drag starts from nothing.
        hoverPositions.clear();
        return isValid;
    }

    /**
     * Attaches the board to gridView; puzzleAdapter is kept so that found words can refresh the
     * grid.
     */
    private void logicallySetGridData() {
        puzzleAdapter = new PuzzleGridAdapterNormal(context, puzzleData_list);
        gridView.setAdapter(puzzleAdapter);

    }


    /**
     * Places a word left to right from position. The first pass checks every target cell: a cell
     * already in usedIndexes must hold the same letter, or the method returns with nothing
     * written. The second pass writes fresh cells and records their indexes, then marks the
     * matching WordModel as mapped with its direction. position must leave room for the whole word
     * in its row, because the indexes simply advance by one.
     */
    private void mapInRightRow(int position, String word) {
        int row = position / MAX_COLUMNS;
        int col = position % MAX_COLUMNS;

        for (int k = 0; k < word.length(); k++) {
            if (usedIndexes.contains(position + k)) {
                int pos = position + k;
                Log.d("usm_alreadyUsedIndex", "" + pos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(pos).letter + " , new= " + word.charAt(k));
                if (puzzleData_list.get(pos).letter.equals("" + word.charAt(k))) {
                    Log.d("usm_sameElement", "pos= " + pos + " ,letter= " + word.charAt(k));
                } else {
                    return;
                }
            }
        }

        for (int k = 0; k < word.length(); k++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position + k);
            wModel.letter = String.valueOf(word.charAt(k));
            puzzleData_list.set(position + k, wModel);
            usedIndexes.add(position + k);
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
     * Same two passes as mapInRightRow, with the word written right to left: mapInLeftRow(6,
     * "dog") puts d, o and g at 6, 5 and 4. position must be at least the word length minus one
     * cells from the row's left edge.
     */
    private void mapInLeftRow(int position, String word) {
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(position - i)) {
                int pos = position - i;
                Log.d("usm_alreadyUsedIndex", "" + pos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(pos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(pos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + pos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position - i);
            wModel.letter = String.valueOf(word.charAt(i));
            puzzleData_list.set(position - i, wModel);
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

    /**
     * Steps by MAX_COLUMNS, so each letter lands one row lower: mapInDownColumn(3, "bee") writes
     * 3, 10, 17. The overlap rule is the same as in mapInRightRow, and the last index must stay
     * inside puzzleData_list.
     */
    private void mapInDownColumn(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos += MAX_COLUMNS;
        }

        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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
     * Steps back by MAX_COLUMNS, one row higher per letter: from 45, a three-letter word takes
     * cells 45, 38 and 31.
     */
    private void mapInUpColumn(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos -= MAX_COLUMNS;
        }


        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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
     * Steps back by MAX_COLUMNS + 1, one row up and one column left per letter: from 16, "cat"
     * fills 16, 8 and 0.
     */
    private void mapInLeftUpDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos -= (MAX_COLUMNS + 1);
        }


        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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
     * Steps by MAX_COLUMNS - 1, one row down and one column left per letter: from 6, a
     * three-letter word fills 6, 12 and 18.
     */
    private void mapInLeftDownDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos += (MAX_COLUMNS - 1);
        }


        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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
     * Steps back by MAX_COLUMNS - 1, one row up and one column right per letter: from 42 (row 6,
     * column 0), three letters fill 42, 36 and 30.
     */
    private void mapInRightUpDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos -= (MAX_COLUMNS - 1);
        }


        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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
     * Steps by MAX_COLUMNS + 1: from 0 it fills 0, 8 and 16, the same line that
     * checkWordValidation reads as Right Diagonal Down.
     */
    private void mapInRightDownDiagonal(int position, String word) {
        int tempPos = position;
        for (int i = 0; i < word.length(); i++) {
            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", "" + tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));
                if (puzzleData_list.get(tempPos).letter.equals("" + word.charAt(i))) {
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                } else {
                    return;
                }
            }
            tempPos += (MAX_COLUMNS + 1);
        }


        for (int i = 0; i < word.length(); i++) {
            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position);
            wModel.letter = String.valueOf(word.charAt(i));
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

    /**
     * The banner is paused here before the activity pauses and resumed in onResume.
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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The sound player goes with the screen.
        mp.release();
        super.onDestroy();
    }

    private class AsyncCallWS2 extends AsyncTask<String, Void, Void> {
        final ProgressDialog dialog = new ProgressDialog(PuzzleScreenNormal.this);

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
            // Show the loading dialog before the data is prepared
            dialog.setMessage("Loading...");
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
