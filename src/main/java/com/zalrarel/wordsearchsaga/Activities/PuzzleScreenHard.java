/*
 * Runs one hard-mode word-search game for the category passed in the Intent. initializeData builds
 * a ten-column letter grid from a fixed string and ten target words per category, and the drag
 * listener reads the touched cells as a word to match against the list. Progress is stored under
 * the key prefix gamelevel: found words and cell positions go to DataBaseWordsSearchSaga, and
 * elapsed seconds, answer count and the isOneWordDone flag go to preferences, so a later visit can
 * offer Continue or Start New Game. The call order is onCreate, then ScreenSizeCheck, then
 * setViews, which runs customizeHeader and ends in initializeData, which starts the clock. A
 * java.util.Timer posts Timer_Tick to the UI thread each second, and Timer_Tick shows the finish
 * frame and clears saved progress once every word is answered.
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

import com.zalrarel.wordsearchsaga.Adapters.PuzzleGridAdapterHard;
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

public class PuzzleScreenHard extends AppCompatActivity implements View.OnClickListener{

    Context context;
    DataBaseWordsSearchSaga db;

    /**
     * Set to false on the first event that falls outside a cell and on ACTION_CANCEL; no shown
     * code sets it back to true.
     */
    Boolean mSelecting = true;
    /**
     * Centre of the cell under ACTION_DOWN, in the grid's own coordinates. It is the start of the
     * drawn line, and StrightLine swaps it with the end point when the word was dragged backwards.
     */
    float startX = 0, startY = 0;
    /**
     * formedWord is filled only by checkWordValidation. gamelevel is Level_Hard + "_" + category
     * and prefixes every preference key and database level for this game.
     */
    String formedWord = "", CategorySelected, Level_Category, gamelevel ;
    GridView gridView, wordsGridView;
    public Paint drawPaint;

    /**
     * isOneWordDone is read from preferences. It is 1 once any word has been found, and a non-zero
     * value makes the screen open behind the Continue dialog.
     */
    int countAnswers,isOneWordDone;
    TextView cellView, time_tv, level_tv;
    private Timer myTimer;
    Handler handler;
    /**
     * Incremented on the Timer's background thread and read on the UI thread in Timer_Tick and
     * onResume.
     */
    private int totalSeconds;
    MediaPlayer mp;
    FrameLayout gridFrame,frContinuedialog;
    ImageButton levels_btn,share_btn, replay_btn,backBtn;
    LinearLayout drawingLayout;
    PuzzleGridAdapterHard puzzleAdapter;
    PuzzleWordsAdapter wordsAdapter;
    private InterstitialAd mInterstitialAd;

    TextView current_time_txt, Best_time_txt;
    FrameLayout myFrame;
    Button startnewGame, continuebtn;

    private int Best_Time;
    List<PuzzleGridModel> puzzleData_list;
    List<WordModel> words_list;
    /**
     * Grid positions touched during the current drag, in order. checkWordValidation reads only the
     * first and last entries and then empties the list.
     */
    public List<Integer> hoverPositions;
    /**
     * Positions of already found cells as strings, loaded from the database when a saved game is
     * resumed.
     */
    List<String > words_position;
    /**
     * Width of the grid: cell index = row * MAX_COLUMNS + column, so index 47 is row 4, column 7.
     */
    public static int MAX_COLUMNS = 10, iterationMap;
    DrawingView1 dv;
    /**
     * formedWordIndexs holds the cells checkWordValidation read, in reading order. usedIndexes
     * records cells written by the mapIn methods and may hold the same index twice when two words
     * share a cell.
     */
    List<Integer> formedWordIndexs , usedIndexes ;
    /**
     * Text size for the word list. It stays 12 unless ScreenSizeCheck finds a tablet or hdpi flag.
     */
    int wordsize = 12;
    private AdView mAdView;
    /**
     * Positions touched in the current drag, kept for StrightLine, which marks exactly these cells
     * when a row or column word matches.
     */
    ArrayList<Integer> wordsposition = new ArrayList<>();
    /**
     * Target words of the selected category. StrightLine checks membership here before scanning
     * words_list.
     */
    String[] words = {};
    /**
     * Letters of the touched cells joined in touch order. A cell is added again only if the finger
     * left it and came back.
     */
    String hoveredCharacters= "";

    /**
     * Holds one line view: DrawLine is created per touch event for live drags, and DrawLine2
     * redraws a saved word when a game is resumed.
     */
    class PaintViewHolder {

        LineView DrawLine;
        LineViewSavePaths DrawLine2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_puzzle_screen_hard);
        db = new DataBaseWordsSearchSaga(context);
        Intent intentextras = getIntent();
        CategorySelected = intentextras.getStringExtra(Utills.Category_Selected);
        gamelevel = Utills.Level_Hard+"_"+CategorySelected;
        // Key is gamelevel + "isOneWordDone"; a value of 1 was written when a word was found in an
        // earlier session.
        isOneWordDone= Utills.getPreferencesInt(gamelevel + "isOneWordDone", context);
        // Must run before setViews, because initializeData passes wordsize to PuzzleWordsAdapter.
        ScreenSizeCheck();
        setViews();

        // initializeData has already started the clock, so it is cancelled here. It stays stopped
        // behind the Continue dialog until btn_continue calls initializeTimer again.
        if (isOneWordDone !=0){
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();

        }
        // Plays the line-draw sound once on opening. The same player is replayed for each word
        // found.
        mp = MediaPlayer.create(PuzzleScreenHard.this, R.raw.linedrawsound);
        mp.start();
        // Counters start at zero here; onResume reloads the saved seconds and answer count when a
        // game is being resumed.
        totalSeconds = 0;
        stopTimer = false;
        countAnswers = 0;
        iterationMap = 0;
        // Ads are requested only when DashBoard.AdsString is "0". Otherwise mInterstitialAd stays
        // null.
        if (DashBoard.AdsString.equals("0")) {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();

        }
        handler = new Handler();
        // After 30000 ms the interstitial is shown if it has loaded by then. onDestroy removes
        // this pending call if the screen closes first.
        handler.postDelayed(new Runnable() { public void run() {

            showInterstitial();
        } }, 30000);

    }



    @Override
    public void onBackPressed() {
        // super finishes the activity; the clock is cancelled afterwards so its thread stops
        // posting ticks.
        super.onBackPressed();
        myTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gamelevel = Utills.Level_Hard+"_"+CategorySelected;
        // Restores the clock and the counter from preferences. For example, a saved Last_Time of
        // 125 gives 2 minutes 5 seconds and shows "02:05".
        if (isOneWordDone==1){
            String Last_Time = gamelevel  + "Last_Time";
            totalSeconds =Utills.getPreferencesInt(Last_Time, context);
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            time_tv.setText(String.format("%02d:%02d", minutes, seconds));
            String Ans_Counter = gamelevel + "Ans_Counter";
            countAnswers =Utills.getPreferencesInt(Ans_Counter, context);
            level_tv.setText(countAnswers + "/10");
        }
        // Re-read because the value may have changed since onCreate, for example after a word was
        // found and the screen was left.
        isOneWordDone = Utills.getPreferencesInt(gamelevel  + "isOneWordDone",context);
        // With saved progress the grid gets a listener that swallows every touch, and focus is
        // dropped until Continue restores the real listener.
        if (isOneWordDone !=0){
            frContinuedialog.setVisibility(View.VISIBLE);
            myTimer.cancel();
            settouchListenerEmpty();
            gridView.setFocusableInTouchMode(false);
        }else{
            setTouchListener();
        }
        // mAdView is null when ads are off, because setViews only binds it when AdsString is "0".
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Redraws the lines of resumed words and re-highlights their cells. It needs words_list and
     * words_position loaded from the database and puzzleData_list already filled by AddData.
     */
    private void AddPathLines1() {

        int size = words_list.size();
        for (int i = 0; i < size;i++){
            final PaintViewHolder newPaint = new PaintViewHolder();
            // Colour index stored with the word; it is passed to the saved-path view so the line
            // keeps its colour.
            int pos = words_list.get(i).ColorPostion;
            newPaint.DrawLine2 = new LineViewSavePaths(context,pos);
            gridFrame.addView(newPaint.DrawLine2);
            // Line endpoints come from the word's stored start and end coordinates.
            newPaint.DrawLine2.setPoints(words_list.get(i).StartingX, words_list.get(i).StartingY,
                    words_list.get(i).EndingX, words_list.get(i).EndingY);

        }

        int size1 = words_position.size();
        for (int j = 0; j < size1; j++){
            // Positions come back as strings and are parsed to index puzzleData_list. The grid
            // adapter is created after this, so it sees the isSelected flags.
            int pos = Integer.parseInt(words_position.get(j));
            puzzleData_list.get(pos).isSelected = true;

        }
    }

    private void ScreenSizeCheck() {
        // Checks run in order: tablet, then xxxhdpi, xxhdpi, xhdpi, hdpi, and the first true flag
        // wins. When none is set, wordsize keeps its default of 12.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        boolean xxxSize = getResources().getBoolean(R.bool.isXXXhdpi);
        boolean xxSize = getResources().getBoolean(R.bool.isXXhdpi);
        boolean xSize = getResources().getBoolean(R.bool.isXhdpi);
        boolean hSize = getResources().getBoolean(R.bool.ishdpi);
        if (tabletSize) {
            wordsize = 14;
        }
        else if ( xxxSize ) {
            wordsize = 12;
        }
        else if ( xxSize ) {
            wordsize = 12;
        }
        else if ( xSize ) {
            wordsize = 12;
        }
        else if ( hSize ) {
            wordsize = 11;
        }
    }

    public void FirbaseParamSender(String event_name, String key, String value){

        Bundle params = new Bundle();
        params.putString(key, value );
    }

    /**
     * Builds the full-screen ad with the unit id from string resources. The listener callbacks are
     * empty, so nothing happens on load, failure or close.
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
     * mInterstitialAd is only created when ads are on, so the null check also covers the ads-off
     * case for every caller.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


    }

    /**
     * Needs mInterstitialAd to exist; onCreate calls it only right after newInterstitialAd.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();



        mInterstitialAd.loadAd(adRequest);
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)

    void customizeHeader() {

        time_tv = (TextView) findViewById(R.id.time_tv);
        level_tv = (TextView) findViewById(R.id.level_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.home_btn);

        //setButtonsIcons
        homeBtn.setBackgroundResource(R.drawable.home);

        // Back in the header stops the clock, may show the interstitial, and closes the screen.
        // Saved progress stays, so the game can be resumed later.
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
                // CLEAR_TOP brings an existing DashBoard to the front and closes any activities
                // above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The denominator is fixed at 10, which matches the ten-word lists in initializeData.
        level_tv.setText(countAnswers + "/10");

    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_start_new_game:
                // Clearing the flag first makes the new instance's initializeData take the
                // fresh-game branch, which deletes this level's saved words and positions.
                Utills.savePreferencesInt(gamelevel+"isOneWordDone",0,context);
                Intent intent=new Intent(context,PuzzleScreenHard.class);
                intent.putExtra(Utills.Category_Selected,CategorySelected);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_continue:
                // Re-enables dragging and restarts the clock from totalSeconds, which onResume
                // loaded from Last_Time.
                setTouchListener();
                frContinuedialog.setVisibility(View.GONE);
                initializeTimer();
                break;

        }

    }
    /**
     * Binds views, wires buttons and ads, and ends by calling initializeData, which needs
     * gridView, wordsGridView and the header already bound.
     */
    public void setViews() {

        // set ad banner
        customizeHeader();
        if (DashBoard.AdsString.equals("0")) {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // OTHER VIEWS
        gridFrame = (FrameLayout) findViewById(R.id.gridFrame);

        gridView = (GridView) findViewById(R.id.gridView);
        wordsGridView = (GridView) findViewById(R.id.wordsGrid);
        // The grid's column count must equal MAX_COLUMNS for the row/column arithmetic in
        // checkWordValidation to match what is on screen.
        gridView.setNumColumns(MAX_COLUMNS);
        wordsGridView.setNumColumns(4);
        wordsGridView.setFastScrollAlwaysVisible(false);
        // VIEWS
        myFrame = (FrameLayout) findViewById(R.id.frame_finish);
        current_time_txt = (TextView) findViewById(R.id.current_time_txt);
        Best_time_txt = (TextView) findViewById(R.id.best_time_txt);
        share_btn = (ImageButton) findViewById(R.id.share_btn);
        replay_btn = (ImageButton) findViewById(R.id.reply_btn);
        levels_btn = (ImageButton) findViewById(R.id.levels_btn);
        frContinuedialog =(FrameLayout) findViewById(R.id.frame_continue);
        startnewGame = (Button) findViewById(R.id.btn_start_new_game);
        continuebtn = (Button) findViewById(R.id.btn_continue);
        startnewGame.setOnClickListener(this);
        continuebtn.setOnClickListener(this);


        share_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Shares a plain-text store link built from this app's package name through the
                // system chooser.
                final String appPackage = context.getPackageName();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackage);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Check out this amazing app!");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });

        // Restarts this screen with the same category. Unlike Start New Game it does not reset
        // isOneWordDone, so the new instance resumes saved progress if the flag is still 1.
        replay_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,PuzzleScreenHard.class);
                intent.putExtra(Utills.Category_Selected,CategorySelected);
                startActivity(intent);
                finish();

            }
        });

        levels_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                finish();

            }
        });

        initializeData();
    }



    boolean stopTimer;

    /**
     * Each call creates a new Timer, and myTimer refers only to the newest one, so an older Timer
     * has to be cancelled before this is called again. The first run has zero delay, so starting
     * from 0 the first display is "00:01".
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
     * The TimerTask runs on the Timer's own thread, so the view updates in Timer_Tick are posted
     * to the UI thread.
     */
    private void TimerMethod() {
        this.runOnUiThread(Timer_Tick);
    }

    int minutes, seconds;



    /**
     * Each tick either saves and shows the running time or, once countAnswers reaches the number
     * of words, runs the end-of-game steps once and cancels the Timer.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {

            // Last_Time is written every second so a game left at any moment resumes with the time
            // it had.
            if (countAnswers < words_list.size()) {
                final String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time,totalSeconds,context);

                // Example: totalSeconds 125 gives minutes 2 and seconds 5, shown as "02:05".
                minutes = (totalSeconds) / 60;
                seconds = (totalSeconds) % 60;
                time_tv.setText(String.format("%02d:%02d", minutes, seconds));

            } else {

                // Replaces the line-draw player with the high-score sound. onDestroy later
                // releases this new player.
                mp.release();
                mp = MediaPlayer.create(context, R.raw.highscore);
                mp.start();
                if (DashBoard.AdsString.equals("0")) {
                    showInterstitial();
                }

                myTimer.cancel();

                // minutes and seconds still hold the values from the previous tick, while
                // totalSeconds has already been incremented once more.
                current_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));

                // The best time is stored under Level_Hard + "_" + category with no suffix. A
                // value of 0 means no best time has been saved yet.
                Best_Time = Utills.getPreferencesInt(
                        Utills.Level_Hard + "_" + CategorySelected, context);

                // When this game is not faster than a saved best, the stored best is kept and
                // shown one second lower. For example, a best of 90 shows "01:29". Otherwise this
                // game's seconds become the new best.
                if (totalSeconds >= Best_Time && Best_Time != 0) {

                    Best_Time=Best_Time-1;
                    int  mint = (Best_Time) / 60;
                    int Sec = (Best_Time) % 60;

                    Best_time_txt.setText("Time "
                            + String.format("%02d:%02d", mint, Sec));
                } else {
                    Utills.savePreferencesInt(Utills.Level_Hard+ "_" + CategorySelected,totalSeconds,context);

                    Best_time_txt.setText("Time " + String.format("%02d:%02d", minutes, seconds));
                }

                // Shows the finish frame; backBtn is disabled while it is up.
                myFrame.setVisibility(View.VISIBLE);

                // disable all views
                backBtn.setEnabled(false);

                //clear previous data
                String Last_Time = gamelevel + "Last_Time";
                Utills.savePreferencesInt(Last_Time,0,context);
                String Ans_Counter = gamelevel + "Ans_Counter";
                Utills.savePreferencesInt(Ans_Counter,0,context);
                Utills.savePreferencesInt(gamelevel+"isOneWordDone",0,context);

                //Remove data from db
                int check = db.search(gamelevel);
                if (check != 0) {
                    db.deleteOneLevele(gamelevel);
                    db.deleteOneLevelePositions(gamelevel);
                }

            }

        }
    };


    /**
     * Appends one cell model per character, with item_id equal to its index, so character i lands
     * at row i / 10, column i % 10. The list must be empty beforehand, which initializeData
     * ensures by creating a new one.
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
     * Shows a "Loading..." dialog, runs initializeData in doInBackground, then starts the clock
     * and dismisses the dialog in onPostExecute.
     */
    private class AsyncCallWS2 extends AsyncTask<String, Void, Void> {
        final ProgressDialog dialog = new ProgressDialog(PuzzleScreenHard.this);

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



    /**
     * Consumes every touch, so the grid neither selects nor scrolls while the Continue dialog is
     * up.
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
     * Installs the real drag listener. A drag collects touched cells until ACTION_UP, then tries
     * to match them as a word.
     */
    public void setTouchListener() {
        gridView.setOnTouchListener(new View.OnTouchListener() {
            // Last cell recorded in this drag. It is reset to -1 on ACTION_DOWN so the first cell
            // is always added.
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
                // DOWN, UP and MOVE have no break and share one body; the inner switch below
                // separates what only DOWN and UP do.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_MOVE:




                        // A line view is added for each event. Only the one created for an
                        // accepting UP receives points and draws the word's line.
                        final PaintViewHolder newPaint = new PaintViewHolder();
                        newPaint.DrawLine = new LineView(context);
                        gridFrame.addView(newPaint.DrawLine);

                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // INVALID_POSITION means the finger is between or outside the cells; such
                        // an event skips the body and sets mSelecting to false.
                        int position = gridView.pointToPosition(x, y);

                        if (position != GridView.INVALID_POSITION) {
                            // Stops parent views from taking over the gesture as a scroll while a
                            // selection is in progress.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // getChildAt takes an index among the visible children. It equals the
                            // adapter position while the first visible cell is position 0.
                            LinearLayout ll = (LinearLayout) gridView.getChildAt(position);
                            cellView = (TextView) ll.findViewById(R.id.cellview_tv);

                            // The same cell is reported on many MOVE events, so a letter is added
                            // only when the finger enters a different cell.
                            if (position != oldPosition){
                                String a = cellView.getText().toString();
                                Log.d("usm_letter" , a);
                                Log.d("usm_position" , "old = " + oldPosition + " , new = " + position);

                                hoveredCharacters += a;
                                hoverPositions.add(position);
                                wordsposition.add(position);

                            }
                            oldPosition = position;

                            // Centre of the touched cell, in the grid's coordinates. The line is
                            // drawn between cell centres, not raw touch points.
                            float centreX = ll.getX() + (ll.getWidth() / 2);
                            float centreY = ll.getY() + (ll.getHeight() / 2);
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                startX = centreX;
                                startY = centreY;
                                break;
                            case MotionEvent.ACTION_UP:


                                x = (int) centreX;
                                y = (int) centreY;


                                Log.d("usm_hoveredCharacters", hoveredCharacters);


                                // Equal x or equal y means the start and end cells share a column
                                // or a row, and StrightLine matches the letters in touch order.
                                // Other drags go to checkWordValidation. A tap on a single cell
                                // also takes the StrightLine path.
                                if (startX == x || startY == y){
                                    StrightLine(newPaint,x,y);
                                }
                                else {

                                    // formedWord is read from the start cell to the end cell and
                                    // must equal a listed word, forwards or reversed.
                                    if (checkWordValidation()) {
                                        for (int i = 0; i < words_list.size(); i++) {
                                            // Matches either reading direction, so dragging from
                                            // the last letter back to the first also counts.
                                            if (formedWord.equals(words_list.get(i).word) || new StringBuilder(formedWord).reverse().toString().equals(words_list.get(i).word)) {
                                                if (!words_list.get(i).isAnswered) {
                                                    countAnswers++;
                                                    // Marks every cell on the path and saves each
                                                    // position under gamelevel, together with the
                                                    // letters that were touched.
                                                    for (int j = 0; j < formedWordIndexs.size(); j++) {
                                                        puzzleData_list.get(formedWordIndexs.get(j)).isSelected = true;
                                                        db.insertWordsPosition(
                                                                hoveredCharacters, gamelevel, String.valueOf(formedWordIndexs.get(j)));
                                                    }

                                                    WordModel mWord = new WordModel();
                                                    mWord.isAnswered = true;
                                                    mWord.isMapped = true;
                                                    mWord.StartingX = (int) startX;
                                                    mWord.StartingY = (int) startY;
                                                    mWord.EndingX = x;
                                                    mWord.EndingY = y;
                                                    newPaint.DrawLine.setPoints(startX, startY, x, y, mWord,words_list.get(i).wordid);


                                                    // mp is released and recreated when a game ends, so
                                                    // it is recreated here if null.
                                                    if (mp != null) {
                                                        mp.start();
                                                    } else {
                                                        mp = MediaPlayer.create(context, R.raw.linedrawsound);
                                                        mp.start();
                                                    }

                                                    // Setting the flag to 1 makes the next visit take
                                                    // the resume path in onCreate, onResume and
                                                    // initializeData.
                                                    Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);

                                                    String Ans_Counter = gamelevel + "Ans_Counter";
                                                    Utills.savePreferencesInt(Ans_Counter,countAnswers,context);

                                                    words_list.get(i).isAnswered = true;
                                                    // Both adapters are refreshed so the word list shows
                                                    // the word as answered and the grid shows the
                                                    // highlighted cells.
                                                    wordsAdapter.notifyDataSetChanged();
                                                    puzzleAdapter.notifyDataSetChanged();
                                                    level_tv.setText(countAnswers + "/10");

                                                }
                                                else {
                                                    Toast.makeText(context,"Already answered",Toast.LENGTH_LONG).show();
                                                }

                                            }
                                        }
                                    }
                                    // Clears the drag for the next gesture; checkWordValidation
                                    // has already emptied hoverPositions.
                                    hoveredCharacters = "";
                                    wordsposition.clear();
                                }

                                break;

                        }

                            // The event is consumed while it is over a cell.
                            return true;
                        }

                        if (mSelecting) {
                            mSelecting = false;
                        }
                        break;

                    // A cancelled gesture only stops selecting; the collected letters stay until
                    // the next ACTION_DOWN resets them.
                    case MotionEvent.ACTION_CANCEL:
                        mSelecting = false;
                        break;

                }
                return true;

            }
        });
    }


    /**
     * Matches the letters touched in order against the target words, forwards or reversed. Every
     * cell along the row or column must have been touched, because a skipped cell leaves its
     * letter out of hoveredCharacters.
     */
    public void StrightLine(PaintViewHolder newPaint, int x, int y){

        String reverse_string = new StringBuilder(hoveredCharacters).reverse().toString();

        // Checking the words array first avoids scanning words_list when the letters are not a
        // target word in either direction.
        if (Arrays.asList(words).contains(hoveredCharacters) || Arrays.asList(words).contains(reverse_string) ) {

            for (int i = 0; i < words_list.size();i++){
                // found_flag is reset for each word; the loop ends at the first match, whether
                // answered now or before.
                boolean found_flag = false;
                if (hoveredCharacters.equals(words_list.get(i).word))
                    found_flag = true;

                // For a reversed match the start and end points are swapped and the letters are
                // stored forwards. For example, dragging n-o-i-l over "lion" draws the line from
                // the l cell and saves "lion".
                if (reverse_string.equals(words_list.get(i).word)){

                    found_flag = true;
                    int tempX = (int)startX;
                    int tempY = (int)startY;
                    startX = x;
                    startY = y;
                    x = tempX;
                    y = tempY;
                    hoveredCharacters = reverse_string;
                }

                if (found_flag==true){

                    if (!words_list.get(i).isAnswered) {
                        countAnswers++;
                        // Marks exactly the touched cells; an exception here is printed and the
                        // answer is still recorded.
                        try {
                            for (int j = 0; j < wordsposition.size(); j++) {
                                int pos = wordsposition.get(j);
                                puzzleData_list.get(pos).isSelected = true;
                                db.insertWordsPosition(
                                        hoveredCharacters, gamelevel, "" + pos);
                            }
                        } catch (java.lang.Exception e) {
                            e.printStackTrace();
                        }
                        WordModel mWord = new WordModel();
                        mWord.isAnswered = true;
                        mWord.isMapped = true;
                        mWord.StartingX = (int) startX;
                        mWord.StartingY = (int) startY;
                        mWord.EndingX = x;
                        mWord.EndingY = y;

                        newPaint.DrawLine.setPoints(startX, startY, x, y,mWord,words_list.get(i).wordid);

                        if (mp != null) {
                            mp.start();
                        } else {
                            mp = MediaPlayer.create(context, R.raw.linedrawsound);
                            mp.start();
                        }
                        // Same bookkeeping as the diagonal path in setTouchListener: flag, answer
                        // count, word state and counter label.
                        Utills.savePreferencesInt(gamelevel + "isOneWordDone", 1, context);

                        String Ans_Counter = gamelevel + "Ans_Counter";
                        Utills.savePreferencesInt(Ans_Counter,countAnswers,context);

                        words_list.get(i).isAnswered = true;
                        wordsAdapter.notifyDataSetChanged();
                        puzzleAdapter.notifyDataSetChanged();
                        level_tv.setText(countAnswers + "/10");
                        break;
                    }
                    else {
                        Toast.makeText(context,"Already answered",Toast.LENGTH_LONG).show();
                        break;
                    }
                }

            }
        }
        // Always clears the drag state, whether or not a word matched.
        hoveredCharacters = "";
        wordsposition.clear();

    }
    /**
     * Reads the straight line of cells from the first to the last touched cell and returns true if
     * they lie on a row, column or 45° diagonal. formedWord and formedWordIndexs then hold the
     * letters and indices in start-to-end order; the cells in between need not have been touched.
     */
    public Boolean checkWordValidation() {

        Boolean isValid = false;

        try {


            formedWord = "";
            formedWordIndexs = new ArrayList<>();
            // An empty hoverPositions makes get(0) throw. The catch below then leaves isValid
            // false.
            int s_idx = hoverPositions.get(0);
            int d_idx = hoverPositions.get(hoverPositions.size() - 1);

            Log.d("usm_selectedPos", "src_idx = " + s_idx + " , dest_idx = " + d_idx);

            // Example: index 23 is row 2, column 3, and index 56 is row 5, column 6.
            int s_row = s_idx / MAX_COLUMNS;
            int s_col = s_idx % MAX_COLUMNS;
            int d_row = d_idx / MAX_COLUMNS;
            int d_col = d_idx % MAX_COLUMNS;


            Log.d("usm_selectedPos1", "s_row= " + s_row + "s_col= " + s_col + "d_row= " + d_row + "d_col= " + d_col);

            // Same start and end cell matches neither the row nor the column branch's inner tests,
            // so isValid stays false and formedWord stays "".
            if (s_row == d_row) {
                //horizontal check
                if (s_col > d_col) {
                    //if starts from right to left
                    Log.d("usm_direction", "Straight Left");

                    // Inclusive loop: a gap of 3 columns reads 4 cells.
                    for (int i = 0; i <= s_col - d_col; i++) {
                        int idx = (MAX_COLUMNS * s_row + (s_col - i));
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                } else if (s_col < d_col) {
                    //if starts from left to right
                    Log.d("usm_direction", "Straight Right");

                    for (int i = 0; i <= d_col - s_col; i++) {
                        int idx = (MAX_COLUMNS * s_row + (s_col + i));
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }
            } else if (s_col == d_col) {
                //vertical check
                if (s_row > d_row) {
                    //if starts from down to up
                    Log.d("usm_direction", "Straight Up");

                    // Moving up one row subtracts MAX_COLUMNS from the index.
                    for (int i = 0; i <= s_row - d_row; i++) {
                        int idx = ((s_row - i) * MAX_COLUMNS + s_col);
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                } else if (s_row < d_row) {
                    //if starts from up to down
                    Log.d("usm_direction", "Straight Down");

                    for (int i = 0; i <= d_row - s_row; i++) {
                        int idx = ((s_row + i) * MAX_COLUMNS + s_col);
                        formedWord += puzzleData_list.get(idx).letter;
                        formedWordIndexs.add(idx);
                    }
                    isValid = true;
                }
            } else {

                //vertical + horizontal check
                if (s_col > d_col) {
                    //if right to left
                    if (s_row < d_row) {

                        //if up to down
                        int diff_col = s_col - d_col;
                        int diff_row = d_row - s_row;
                        // A diagonal needs equal row and column distances; otherwise nothing is
                        // read and false is returned. Example: 27 to 54 reads 27, 36, 45, 54, a
                        // step of +9.
                        if (diff_row == diff_col) {
                            //left Diagonal Down
                            Log.d("usm_direction", "Left Diagonal Down");

                            for (int i = 0; i <= d_row - s_row; i++) {
                                int idx = ((s_row + i) * MAX_COLUMNS + (s_col - i));
                                formedWord += puzzleData_list.get(idx).letter;
                                formedWordIndexs.add(idx);
                            }
                            isValid = true;
                        }
                    } else if (s_row > d_row) {

                        //if down to up
                        int diff_col = s_col - d_col;
                        int diff_row = s_row - d_row;
                        if (diff_row == diff_col) {
                            //Left Diagonal Up
                            Log.d("usm_direction", "Left Diagonal Up");

                            for (int i = 0; i <= s_row - d_row; i++) {
                                int idx = ((s_row - i) * MAX_COLUMNS + (s_col - i));
                                formedWord += puzzleData_list.get(idx).letter;
                                formedWordIndexs.add(idx);
                            }
                            isValid = true;
                        }
                    }
                } else if (s_col < d_col) {

                    //if left to right
                    if (s_row < d_row) {
                        //up to down
                        int diff_col = d_col - s_col;
                        int diff_row = d_row - s_row;
                        // Example: 23 to 56 is 3 rows and 3 columns, so it reads 23, 34, 45, 56, a
                        // step of +11.
                        if (diff_row == diff_col) {
                            //Right Diagonal Down
                            Log.d("usm_direction", "Right Diagonal Down");
                            for (int i = 0; i <= d_row - s_row; i++) {
                                int idx = ((s_row + i) * MAX_COLUMNS + (s_col + i));
                                formedWord += puzzleData_list.get(idx).letter;
                                formedWordIndexs.add(idx);
                            }
                            isValid = true;
                        }
                    } else if (s_row > d_row) {
                        //down to up
                        int diff_col = d_col - s_col;
                        int diff_row = s_row - d_row;
                        // Up and to the right is a step of -9 per cell, for example 54, 45, 36,
                        // 27.
                        if (diff_row == diff_col) {
                            //Right Diagonal Up
                            Log.d("usm_direction", "Right Diagonal Up");

                            for (int i = 0; i <= s_row - d_row; i++) {
                                int idx = ((s_row - i) * MAX_COLUMNS + (s_col + i));
                                formedWord += puzzleData_list.get(idx).letter;
                                formedWordIndexs.add(idx);
                            }
                            isValid = true;
                        }
                    }
                }


            }


        } catch (Exception e) {
            e.printStackTrace();

        }


        Log.d("usm_final_formedWord", formedWord);
        // hoverPositions is emptied on every return, so the next drag starts clean.
        hoverPositions.clear();

        return isValid;

    }



    /**
     * Writes word into cells position, position + 1, and so on. A first pass returns without
     * changes if any already used cell holds a different letter; shared cells with the same letter
     * are allowed. It then records the cells and marks the matching WordModel as mapped with
     * direction "right".
     */
    private void mapInRightRow(int position, String word) {

        int row = position / MAX_COLUMNS;
        int col = position % MAX_COLUMNS;
        int index;

        for (index = 0; index < word.length(); index++) {

            // Only cells already written by earlier placements are checked; other cells may be
            // overwritten freely.
            if (usedIndexes.contains(position + index)) {
                int pos = position + index;

                Log.d("usm_alreadyUsedIndex", pos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(pos).letter + " , new= " + word.charAt(index));

                if (puzzleData_list.get(pos).letter.equals(word.charAt(index) + ""))
                    Log.d("usm_sameElement", "pos= " + pos + " ,letter= " + word.charAt(index));
                else
                    return;
            }
        }

        for (index = 0; index < word.length(); index++) {

            PuzzleGridModel wModel = new PuzzleGridModel();
            wModel.item_id = (position + index);
            wModel.letter = String.valueOf(word.charAt(index));
            // Replaces the model at each index with a fresh one, so isSelected returns to its
            // default.
            puzzleData_list.set(position + index, wModel);
            usedIndexes.add(position + index);

        }

        // Only the first WordModel with this exact word is updated.
        for (WordModel wMAp : words_list) {
            if (wMAp.word.equals(word)) {
                wMAp.isMapped = true;
                wMAp.direction = "right";
                break;
            }
        }

    }

    /**
     * Same two-pass placement as mapInRightRow but stepping -1, so the word reads right to left
     * from position, with direction "left".
     */
    private void mapInLeftRow(int position, String word) {

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(position - i)) {
                int pos = position - i;

                Log.d("usm_alreadyUsedIndex", pos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(pos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(pos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + pos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Places the word downward from position in steps of MAX_COLUMNS. For example, from 3 a
     * four-letter word fills 3, 13, 23 and 33.
     */
    private void mapInDownColumn(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
            }

            // tempPos walks the cells during the check, so position still marks the first cell for
            // the writing pass.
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
     * Places the word upward in steps of -MAX_COLUMNS, for example 83, 73, 63, after the same
     * same-letter check.
     */
    private void mapInUpColumn(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Step of -(MAX_COLUMNS + 1), one row up and one column left, for example 55, 44, 33.
     */
    private void mapInLeftUpDiagonal(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Step of MAX_COLUMNS - 1, one row down and one column left, for example 27, 36, 45.
     */
    private void mapInLeftDownDiagonal(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Step of -(MAX_COLUMNS - 1), one row up and one column right, for example 54, 45, 36.
     */
    private void mapInRightUpDiagonal(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Step of MAX_COLUMNS + 1, one row down and one column right, for example 23, 34, 45.
     */
    private void mapInRightDownDiagonal(int position, String word) {

        int tempPos = position;

        for (int i = 0; i < word.length(); i++) {

            if (usedIndexes.contains(tempPos)) {
                Log.d("usm_alreadyUsedIndex", tempPos + " ");
                Log.d("usm_sameIndex", "old= " + puzzleData_list.get(tempPos).letter + " , new= " + word.charAt(i));

                if (puzzleData_list.get(tempPos).letter.equals(word.charAt(i) + ""))
                    Log.d("usm_sameElement", "pos= " + tempPos + " ,letter= " + word.charAt(i));
                else
                    return;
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
     * Rebuilds every list, picks the category's words and letter grid, then either starts a fresh
     * game in the database or reloads a saved one. It finishes by creating both adapters and
     * starting the clock.
     */
    private void initializeData() {

        puzzleData_list = new ArrayList<PuzzleGridModel>();
        usedIndexes = new ArrayList<>();
        hoverPositions = new ArrayList<>();
        words_list = new ArrayList<WordModel>();
        // Category names are compared ignoring case. If none matches, words keeps its earlier
        // value and the grid stays empty.
        if (CategorySelected.equalsIgnoreCase("Animals")) {

            words = new String[]{"badger", "cobra", "crane", "lion", "crow", "falcon", "arnee", "cat", "snake", "goose"};

            // Grid letters row by row, ten per row, passed to AddData.
            AddData("aoedblrnemzbesfalconxsnakeozazylrbadgeraccatbgnlbrarobaloaomraladiwxcbmnpqgoosecpeywenryneqxlzrocwkl");

        } else if (CategorySelected.equalsIgnoreCase("Food/Drinks")) {

            words = new String[]{"cream", "pickle", "meat", "water", "sugar", "tea", "curry", "honey", "snack", "milk"};

            AddData("acmgifmednokhilcclktsablltrsuvjupicklemjwzgyusmeatawxarerwemtuovrrqaixenaoyhqdgyrphoneyzpausnackbecf");

        } else if (CategorySelected.equalsIgnoreCase("Fruits/Vegetables")) {

            words = new String[]{"lemon", "peanut", "turnip", "melon", "kiwi", "guava", "grape", "fennel", "date",
                    "cherry"};

            AddData("bcnoeetllzedhmtunaepfageuimkmnpthzrjologmelonrhknaqkiwiuybhgghtvpcdjikxlaguavaqpgrapeefrstoeiofennel");

        } else if (CategorySelected.equalsIgnoreCase("Flowers")) {

            words = new String[]{"daisy", "clover", "aster", "lilac", "mimosa", "orchid", "peony", "petunia", "thistle",
                    "tulip"};

            AddData("hclovergedpetuniafdemeicretsafidozacalilmyrnbjcgsooxcbyhrmynsthistlelpanikoituwsvldtutulipaqspmjknqr");

        } else if (CategorySelected.equalsIgnoreCase("Sports")) {

            words = new String[]{"diving", "racing", "dumog", "enduro", "hockey", "soccer", "darts", "polo", "swim",
                    "golf"};

            AddData("aodahockeyruaiblqargaprfvswimzcotelipychilsnkjnidbnoddumogjogieuugolfqecnrsvftmkmosoccerprwxegilhnrs");

        } else if (CategorySelected.equalsIgnoreCase("Colors")) {

            words = new String[]{"purple", "violet", "green", "blue", "pink", "aqua", "brass", "almond", "amber",
                    "white"};

            AddData("xpinkbborcouljpacahdgreenqalujzpaqyukmeibluegaloksrewmhzjngtafdxvimdposoeamberfxslwhiteqntvioletlnru");

        } else if (CategorySelected.equalsIgnoreCase("Transport")) {

            words = new String[]{"yacht", "cycle", "ship", "rocket", "coach", "bike", "airplane", "rover", "train",
                    "cart"};

            AddData("iaxeobcjcdrocketoeafwkdinragiheyybhoclrkuazcpvhmpmvcyclebglnshipqrrsapftltrainnrysoltjiqetzxcartvuwa");

        } else if (CategorySelected.equalsIgnoreCase("Countries")) {

            words = new String[]{"pakistan", "japan", "china", "italy", "kenya", "libya", "oman", "romania", "spain",
                    "england"};

            AddData("englandjazapakistanxexyitiapielkmxauoahvneeoljhnctomanylsrsxklibyapzcygmdbiaajfwlromanianbukvnponght");

        } else if (CategorySelected.equalsIgnoreCase("Emotions")) {

            words = new String[]{"courage", "envy", "anger", "trust", "fear", "pride", "respect", "hope", "love",
                    "pity"};

            AddData("xntgetrjwvlycouragexaoebiueunwnmppvsfkvygpsuotatybezehqhsydxrsrcuzaldcfpridekonrrtgfiejvozhpitymlepq");

        } else if (CategorySelected.equalsIgnoreCase("Misc")) {

            words = new String[]{"people", "shame", "surprise", "life", "water", "tour", "chair", "house", "glass",
                    "source"};

            AddData("jshamepdeeflumofqdcyxpkriahckggewnpcopqlaotourbjralphbslifesilvtglrstsmehnmwaterjiuhouseuwklsourceza");

        } else if (CategorySelected.equalsIgnoreCase("Food")) {

            words = new String[]{"donuts", "hotdog", "pastry", "cereal", "cream", "biscuits", "sausage", "noodles",
                    "muffin", "honey"};

            AddData("sqlpginkjselafhyilmtgoeqgrfediaerfutfolussevwsutmcuvcreamkysaancopbeiiseldoonijbpzyzdonutshsqkhotdog");

        } else if (CategorySelected.equalsIgnoreCase("Drinks")) {

            words = new String[]{"water", "coffee", "redbull", "tango", "nescafe", "pepsi", "cocacola", "lemonade",
                    "sprite", "nestle"};

            AddData("efacsenplqaajxwatersjognatlpgralfclnpslsxnofojpilpbeeqcfjpurnspsasfabiqtrnconedtxlemonadeeyehjcrsiro");

        } else if (CategorySelected.equalsIgnoreCase("Fruits")) {

            words = new String[]{"berries", "lemon", "pineapple", "raspberry", "papaya", "nectarine", "plum", "apricot",
                    "pomelo", "cherry"};

            AddData("aflglraoqrnspayapapycboqnsroixsbmulpiqnjeaepsbcyekiblzaeoralrpoaprtrperlcghrqepmehfgdyrhlobeniratcen");

        } else if (CategorySelected.equalsIgnoreCase("Vegetables")) {

            words = new String[]{"pumpkin", "potato", "broccoli", "lettuce", "chilli", "maze", "eggplant", "cabbage",
                    "fennel", "garlic"};

            AddData("iapulennefedcabbageltcilragvaecepumpkintheoaloezamilsaltgikilanmaajiadltlettuceliloccorbbiadeelzphap");

        } else if (CategorySelected.equalsIgnoreCase("Religions")) {

            words = new String[]{"verdict", "worship", "prophet", "faith", "trust", "muslim", "mosque", "church",
                    "amish", "azali"};

            AddData("milsumfecdpihsrowkptastutsefigsolaxqjaiisqjpnukiektcidrevttirkchurchalutehporpdastvabjleeztphpkhsima");

        } else if (CategorySelected.equalsIgnoreCase("Hobbies")) {

            words = new String[]{"acting", "archery", "baseball", "bowling", "guitar", "hunting", "pottery", "surfing",
                    "texting", "writing"};

            AddData("ajpotterymaxlgnifrusmgnitnuhhbgayrehcraannsnakpkcsigpmitpttettlossiiibirpkkasunargbowlinglwsgnitxetl");

        } else if (CategorySelected.equalsIgnoreCase("Cars")) {

            words = new String[]{"bentley", "bugatti", "dodge", "honda", "jaguar", "mazda", "nissan", "toyota",
                    "suzuki", "mitsubishi"};

            AddData("tdkittagubhondaptisepdyjnassinqgnogikuqtsedntrkzplapmgfamuoednlacpqkryzpganykiskacomraugajmitsubishi");

        } else if (CategorySelected.equalsIgnoreCase("Electronics")) {

            words = new String[]{"toaster", "resistance", "volts", "hotplate", "cable", "switch", "circuit",
                    "microwave", "kettle", "computer"};

            AddData("evaworcimhcableromnonatnqimsqtajislkpvkptautppuojlsxckettleaipruaretptswitchrsqeerceaasrllrtoastersn");

        } else if (CategorySelected.equalsIgnoreCase("Cities")) {

            words = new String[]{"milan", "mumbai", "munich", "newyork", "osaka", "ottawa", "paris", "sydney",
                    "toronto", "venice"};

            AddData("ajkpolntaaakawattookhrmdeisraieosakaioelcyaahbnneyiwsnzmdtjeneaqrueovnenalimlaidvmunichadyjnpksparis");

        }


        // Recomputed here so the key matches the category even when this runs before onResume.
        gamelevel = Utills.Level_Hard +"_" +CategorySelected;
        // Any flag value other than 1 is treated as a fresh game: stored rows for this level are
        // deleted and each word is inserted with id gamelevel + "_" + index.
        if (isOneWordDone != 1){
            int check = db.search(gamelevel);
            if (check!=0){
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
        // words_list is replaced by what the database returns, so later code uses the stored
        // models.
        words_list = db.getAllWords(gamelevel);
        }
        else {
            words_list.clear();
            words_list = db.getAllWords(gamelevel);
            // Saved game: the words come back with their answered state, and the found positions
            // are reloaded so AddPathLines1 can redraw lines and highlights.
            words_position = db.getAllWordsposition(gamelevel);
            AddPathLines1();
        }
        // wordsize must already be set by ScreenSizeCheck.
        wordsAdapter = new PuzzleWordsAdapter(context, wordsize, words_list);

        wordsGridView.setAdapter(wordsAdapter);
        wordsAdapter.notifyDataSetChanged();
        // Runs after AddPathLines1, so the grid adapter is built over cells whose isSelected flags
        // are already restored.
        logicallySetGridData();
        // The clock starts here in every case; onCreate and onResume cancel it again when the
        // Continue dialog is shown.
        initializeTimer();
    }



    /**
     * Wraps puzzleData_list in the grid adapter; later changes to the list appear after
     * notifyDataSetChanged.
     */
    private void logicallySetGridData() {

        puzzleAdapter = new PuzzleGridAdapterHard(context, puzzleData_list);
        gridView.setAdapter(puzzleAdapter);

    }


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
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The interstitial still waiting to be shown and the sound player go with the screen.
        handler.removeCallbacksAndMessages(null);
        // Releases whichever player is current, the line-draw sound or the high-score sound.
        mp.release();
        super.onDestroy();
    }

}
