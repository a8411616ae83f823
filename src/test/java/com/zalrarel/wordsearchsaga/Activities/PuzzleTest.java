/*
 * Robolectric tests that play each level's puzzle screen as a user does: launcher, level button,
 * category row, then drags across grid cells to find words. They check the found counter in
 * level_tv, cell marks, drawn lines, the struck-through word list, the finish panel and best time.
 * They also cover saving and continuing a game through preferences keyed by level and category,
 * the clock stopping while a screen is away, and ad requests. The helpers read the screens' own
 * adapter models and views, so checks see what the screens change.
 */
package com.zalrarel.wordsearchsaga.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.AppTest;
import com.zalrarel.wordsearchsaga.Objects.CategoryModel;
import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;
import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Statics.LineView;
import com.zalrarel.wordsearchsaga.Statics.LineViewSavePaths;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PuzzleTest extends AppTest {

    /**
     * The last category list opened, kept so reopen can return to the same level's list without
     * launching again.
     */
    private Activity categories;

    /** Opens a category's puzzle the way a user does: launcher, level button, list row. */
    private <T extends Activity> T puzzle(int levelButton, String category) {
        categories = click(launch(), levelButton);
        return reopen(category);
    }

    /**
     * Clicks the row whose categoryName equals the given name and returns the screen that opens; a
     * name not in the list fails the test with that name.
     */
    private <T extends Activity> T reopen(String category) {
        ListView list = categories.findViewById(R.id.categories_listView);
        for (int i = 0; i < list.getCount(); i++) {
            if (((CategoryModel) list.getAdapter().getItem(i)).categoryName.equals(category)) {
                list.performItemClick(null, i, i);
                return next(categories);
            }
        }
        throw new AssertionError(category);
    }

    private static List<WordModel> words(Activity puzzle) {
        GridView list = puzzle.findViewById(R.id.wordsGrid);
        List<WordModel> words = new ArrayList<>();
        // These are the adapter's own WordModel objects, so a list taken before play still shows
        // each answer marked later.
        for (int i = 0; i < list.getCount(); i++) words.add((WordModel) list.getAdapter().getItem(i));
        return words;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True when the grid model at that cell index is marked found.
     */
    private static boolean marked(Activity puzzle, int cell) {
        GridView grid = puzzle.findViewById(R.id.gridView);
        return ((PuzzleGridModel) grid.getAdapter().getItem(cell)).isSelected;
    }

    private static List<LineView> lines(Activity puzzle) {
        FrameLayout frame = puzzle.findViewById(R.id.gridFrame);
        List<LineView> lines = new ArrayList<>();
        for (int i = 0; i < frame.getChildCount(); i++) {
            // A LineView whose endingX is still 0 is left out, so only lines with an end point are
            // counted.
            if (frame.getChildAt(i) instanceof LineView && ((LineView) frame.getChildAt(i)).endingX != 0) {
                lines.add((LineView) frame.getChildAt(i));
            }
        }
        return lines;
    }

    private ActivityController<?> controller(Activity activity) {
        // Picks the controller in started that drives this activity; get throws if none does.
        return started.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    private static int secondsShown(Activity puzzle) {
        frames();
        // The text of time_tv after its first three characters must parse as whole seconds.
        return Integer.parseInt(text(puzzle, R.id.time_tv).substring(3));
    }

    /** Puts a finger down on a cell and lifts it below the grid. */
    private static void liftOutside(Activity puzzle, int cell) {
        GridView grid = puzzle.findViewById(R.id.gridView);
        View view = grid.getChildAt(cell);
        long down = android.os.SystemClock.uptimeMillis();
        // Both events share one down time, so they form a single gesture: down 5 px inside the
        // cell's corner, up 50 px below the grid's bottom edge.
        touch(grid, down, android.view.MotionEvent.ACTION_DOWN, view.getLeft() + 5, view.getTop() + 5);
        touch(grid, down, android.view.MotionEvent.ACTION_UP, view.getLeft() + 5, grid.getHeight() + 50);
    }

    /** Finds every word of the puzzle and waits for the finish panel. */
    private static void playToTheEnd(Activity puzzle) throws InterruptedException {
        // The list is taken once, before play; each find must mark its word answered and bring the
        // counter to n/n, e.g. "5/5" on Easy, before the finish panel shows the current and best
        // times.
        List<WordModel> words = words(puzzle);
        for (WordModel word : words) {
            find(puzzle, word.word);
        }
        for (WordModel word : words) assertTrue(word.word, word.isAnswered);
        assertEquals(words.size() + "/" + words.size(), text(puzzle, R.id.level_tv));
        View finish = puzzle.findViewById(R.id.frame_finish);
        waitFor(finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertTrue(text(puzzle, R.id.current_time_txt).startsWith("Time "));
        assertTrue(text(puzzle, R.id.best_time_txt).startsWith("Time "));
    }

    @Test
    public void easyWordsAreFoundByDraggingToTheFinish() throws Exception {
        PuzzleScreenEasy easy = puzzle(R.id.easy_btn, "Sports");
        // Sports on Easy has 5 words on a 5x5 grid of 25 cells, whose letters are stored in
        // lowercase.
        assertEquals("0/5", text(easy, R.id.level_tv));
        GridView grid = easy.findViewById(R.id.gridView);
        assertEquals(25, grid.getChildCount());
        assertEquals("s", ((TextView) grid.getChildAt(0).findViewById(R.id.cellview_tv)).getText().toString());

        drag(easy, 0, 3); // "sipa" from the very first cell, on the first drag
        assertEquals("1/5", text(easy, R.id.level_tv));
        // Only the dragged cells 0 to 3 are marked; cell 4, just past the word, stays unmarked and
        // keeps the other background.
        assertTrue(marked(easy, 0) && marked(easy, 3) && !marked(easy, 4));
        assertEquals(1, lines(easy).size());
        // sipa is the word at index 2, and its TextView in wordsGrid is now struck through.
        assertTrue(words(easy).get(2).isAnswered);
        TextView sipa = (TextView) ((GridView) easy.findViewById(R.id.wordsGrid)).getChildAt(2);
        assertNotEquals(0, sipa.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertNotEquals(((ColorDrawable) grid.getChildAt(4).getBackground()).getColor(),
                ((ColorDrawable) grid.getChildAt(3).getBackground()).getColor());

        // Dragging the same cells in reverse finds an answered word: a toast shows and the counter
        // does not change.
        drag(easy, 3, 0);
        assertEquals("Already answered", ShadowToast.getTextOfLatestToast());
        assertEquals("1/5", text(easy, R.id.level_tv));

        playToTheEnd(easy);
        // Finishing saves a best time under "Easy_Sports" and leaves the isOneWordDone key at 0.
        assertTrue(Utills.getPreferencesInt(Utills.Level_Easy + "_Sports", app) > 0);
        assertEquals(0, Utills.getPreferencesInt(Utills.Level_Easy + "_Sports" + "isOneWordDone", app));
    }

    @Test
    public void normalPuzzleIsPlayedToTheFinish() throws Exception {
        PuzzleScreenNormal normal = puzzle(R.id.normal_btn, "Animals");
        // Normal grids are 7x7 = 49 cells with 8 words, Hard 10x10 = 100 with 10, Extreme 12x12 =
        // 144 with 16.
        assertEquals(49, ((GridView) normal.findViewById(R.id.gridView)).getChildCount());
        assertEquals(8, words(normal).size());
        playToTheEnd(normal);
    }

    @Test
    public void hardPuzzleIsPlayedToTheFinish() throws Exception {
        PuzzleScreenHard hard = puzzle(R.id.hard_btn, "Countries");
        assertEquals(100, ((GridView) hard.findViewById(R.id.gridView)).getChildCount());
        assertEquals(10, words(hard).size());
        playToTheEnd(hard);
    }

    @Test
    public void extremeCategoriesCanAllBeFinished() throws Exception {
        // Three categories are played in turn, each opened again from the launcher.
        for (String category : new String[]{"Cars", "Electronics", "Vegetables"}) {
            PuzzleScreenExtreme extreme = puzzle(R.id.extreme_btn, category);
            assertEquals(144, ((GridView) extreme.findViewById(R.id.gridView)).getChildCount());
            assertEquals(16, words(extreme).size());
            playToTheEnd(extreme);
        }
    }

    @Test
    public void kidsSherkCanBeFinishedAndCountersStartAtTheTitlesWords() throws Exception {
        PuzzleScreenKids sherk = puzzle(R.id.kids_btn, "Sherk");
        assertEquals(49, ((GridView) sherk.findViewById(R.id.gridView)).getChildCount());
        // The counter starts at 0 of the title's own word count: 8 for Sherk, 11 for Harry Potter.
        assertEquals("0/8", text(sherk, R.id.level_tv));
        playToTheEnd(sherk);
        assertTrue(Utills.getPreferencesInt(Utills.Level_Kids + "_Sherk", app) > 0);

        assertEquals("0/11", text(reopen("Harry Potter"), R.id.level_tv));
    }

    @Test
    public void aSavedGameContinuesWithItsMarksLinesTimeAndCounter() throws Exception {
        PuzzleScreenNormal normal = puzzle(R.id.normal_btn, "Colors");
        // pink holds the word's first and last cell; dragging from pink[1] to pink[0] reads it
        // backwards and still counts. Marks are later checked on every index between them, so this
        // relies on pink lying along one row.
        int[] pink = cellsOf(normal, "pink");
        drag(normal, pink[1], pink[0]); // a straight word dragged backwards
        assertEquals("1/8", text(normal, R.id.level_tv));
        // Waiting past one second lets the clock tick at least once, so the time saved under
        // "Normal_ColorsLast_Time" is above 0.
        Thread.sleep(1100);
        frames();
        int time = Utills.getPreferencesInt(Utills.Level_Normal + "_Colors" + "Last_Time", app);
        assertTrue(time > 0);
        normal.onBackPressed();

        PuzzleScreenNormal again = reopen("Colors");
        // A saved game opens with the continue panel, and time_tv already shows the saved time,
        // within one second.
        assertEquals(View.VISIBLE, again.findViewById(R.id.frame_continue).getVisibility());
        int shown = Integer.parseInt(text(again, R.id.time_tv).substring(3));
        assertTrue(shown + " after " + time, Math.abs(shown - time) <= 1);
        again.findViewById(R.id.btn_continue).performClick();
        frames();
        assertEquals(View.GONE, again.findViewById(R.id.frame_continue).getVisibility());
        assertEquals("1/8", text(again, R.id.level_tv));
        for (int cell = pink[0]; cell <= pink[1]; cell++) assertTrue(marked(again, cell));
        List<LineView> lines = lines(again);
        assertEquals(1, lines.size());
        // The restored line is a LineViewSavePaths, redrawn in the colour saved with its word, and
        // the word at index 6 stays answered.
        assertTrue(lines.get(0) instanceof LineViewSavePaths);
        assertTrue(words(again).get(6).isAnswered);
        // The continued game counts on from 1/8.
        find(again, "blue");
        assertEquals("2/8", text(again, R.id.level_tv));
        again.onBackPressed();

        PuzzleScreenNormal fresh = reopen("Colors");
        // Starting a new game opens a fresh screen with nothing found, no lines and no answered
        // words.
        fresh.findViewById(R.id.btn_start_new_game).performClick();
        frames();
        PuzzleScreenNormal newGame = next(fresh);
        assertEquals(View.GONE, newGame.findViewById(R.id.frame_continue).getVisibility());
        assertEquals("0/8", text(newGame, R.id.level_tv));
        assertFalse(marked(newGame, pink[0]));
        assertTrue(lines(newGame).isEmpty());
        for (WordModel word : words(newGame)) assertFalse(word.isAnswered);
    }

    @Test
    public void aResumedKidsGameMarksItsFoundCellsAgain() {
        PuzzleScreenKids kids = puzzle(R.id.kids_btn, "Scooby Doo");
        int[] dusk = cellsOf(kids, "dusk");
        // A Kids game restores marks too: the cells from dusk[0] to dusk[1] are marked again and
        // the counter reads 1/7.
        drag(kids, dusk[0], dusk[1]);
        kids.onBackPressed();
        PuzzleScreenKids again = reopen("Scooby Doo");
        again.findViewById(R.id.btn_continue).performClick();
        for (int cell = dusk[0]; cell <= dusk[1]; cell++) assertTrue(marked(again, cell));
        assertEquals("1/7", text(again, R.id.level_tv));
    }

    @Test
    public void theBestTimeIsKeptOnlyWhenBeaten() throws Exception {
        String key = Utills.Level_Easy + "_Animals";
        // A saved best of 1 second is not beaten by real play, so it stays 1; a saved 5000 is
        // beaten and replaced by the shorter new time.
        Utills.savePreferencesInt(key, 1, app);
        playToTheEnd(puzzle(R.id.easy_btn, "Animals"));
        assertEquals(1, Utills.getPreferencesInt(key, app));

        Utills.savePreferencesInt(key, 5000, app);
        PuzzleScreenEasy easy = reopen("Animals");
        playToTheEnd(easy);
        int best = Utills.getPreferencesInt(key, app);
        assertTrue(best > 0 && best < 5000);
    }

    @Test
    public void everyDragStartsAfresh() {
        PuzzleScreenEasy easy = puzzle(R.id.easy_btn, "Animals");
        // Each screen first gets a drag lifted off the grid; the next word found must still count,
        // so that drag leaves nothing behind.
        liftOutside(easy, 6);
        find(easy, "cat");
        assertEquals("1/5", text(easy, R.id.level_tv));

        PuzzleScreenNormal normal = puzzle(R.id.normal_btn, "Animals");
        liftOutside(normal, 6);
        find(normal, words(normal).get(0).word);
        assertEquals("1/8", text(normal, R.id.level_tv));

        PuzzleScreenExtreme extreme = puzzle(R.id.extreme_btn, "Animals");
        liftOutside(extreme, 6);
        find(extreme, words(extreme).get(0).word);
        assertEquals("1/16", text(extreme, R.id.level_tv));

        // Hard and Kids are checked with two finds in a row, each counting once.
        PuzzleScreenHard hard = puzzle(R.id.hard_btn, "Food/Drinks");
        find(hard, "pickle");
        find(hard, "cream");
        assertEquals("2/10", text(hard, R.id.level_tv));

        PuzzleScreenKids kids = puzzle(R.id.kids_btn, "Pokemon");
        find(kids, "brock");
        find(kids, "mew");
        assertEquals("2/7", text(kids, R.id.level_tv));
    }

    @Test
    public void checkWordValidationReadsEightDirectionsFromTheFirstCell() {
        PuzzleScreenEasy easy = puzzle(R.id.easy_btn, "Animals"); // dwowa foxhi acrat tbelo catea
        // Cell 12 is the centre r of the 5x5 grid in the comment above. Ends 14, 10, 22 and 2 read
        // right, left, down and up, and the four corners read the diagonals; e.g. 24 goes
        // down-right through l to a, giving "rla". Each check empties hoverPositions.
        int[] ends = {14, 10, 22, 2, 24, 20, 4, 0};
        String[] read = {"rat", "rca", "ret", "rxo", "rla", "rbc", "rha", "rod"};
        for (int i = 0; i < ends.length; i++) {
            easy.hoverPositions.add(12);
            easy.hoverPositions.add(ends[i]);
            assertTrue(easy.checkWordValidation());
            assertEquals(read[i], easy.formedWord);
            assertTrue(easy.hoverPositions.isEmpty());
        }
        // Cell 15 (row 3, column 0) is on no line or diagonal from 12, and an end equal to the
        // start is one cell; both are rejected, as is an empty list after.
        for (int end : new int[]{15, 12}) { // neither in line nor on a diagonal; one cell only
            easy.hoverPositions.add(12);
            easy.hoverPositions.add(end);
            assertFalse(easy.checkWordValidation());
        }
        assertFalse(easy.checkWordValidation());
    }

    @Test
    public void homeStopsTheClockSoAResumedGameKeepsItsTime() throws Exception {
        PuzzleScreenHard hard = puzzle(R.id.hard_btn, "Transport");
        find(hard, "ship");
        Thread.sleep(1100);
        frames();
        // The time saved before leaving; after 2 seconds away, the reopened game must still show
        // it within one second.
        int left = Utills.getPreferencesInt(Utills.Level_Hard + "_TransportLast_Time", app);
        hard.findViewById(R.id.home_btn).performClick();
        assertEquals(DashBoard.class.getName(), shadowOf(hard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hard.isFinishing());
        Thread.sleep(2100);
        frames();
        PuzzleScreenHard again = reopen("Transport");
        int shown = Integer.parseInt(text(again, R.id.time_tv).substring(3));
        assertTrue(shown + " after " + left, Math.abs(shown - left) <= 1);
    }

    @Test
    public void theClockStopsWhileTheScreenIsOutOfSight() throws Exception {
        PuzzleScreenExtreme extreme = puzzle(R.id.extreme_btn, "Cities");
        int before = secondsShown(extreme);
        // The screen stays stopped for over 3 seconds; the shown seconds may rise by at most 2
        // across that, and must rise again once resumed.
        controller(extreme).pause().stop();
        Thread.sleep(3100);
        controller(extreme).restart().resume();
        int after = secondsShown(extreme);
        assertTrue(after + " after " + before, after - before <= 2); // 3 or more if it kept counting
        Thread.sleep(1100);
        assertTrue(secondsShown(extreme) > after);
    }

    @Test
    public void finishPanelButtonsShareReplayAndGoBack() throws Exception {
        PuzzleScreenEasy easy = puzzle(R.id.easy_btn, "Colors");
        playToTheEnd(easy);
        // Restarting the screen must not run the finish again, which shows as mp still being the
        // same object.
        android.media.MediaPlayer finishSound = easy.mp;
        controller(easy).pause().stop();
        controller(easy).restart().resume();
        Thread.sleep(1100);
        frames();
        assertSame("a finished game is not finished again", finishSound, easy.mp);
        easy.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(easy).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with "details?id=" and the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        // Replay starts the same screen and category and finishes this one; the replayed game has
        // no continue panel.
        easy.findViewById(R.id.reply_btn).performClick();
        Intent replay = shadowOf(easy).getNextStartedActivity();
        assertEquals(PuzzleScreenEasy.class.getName(), replay.getComponent().getClassName());
        assertEquals("Colors", replay.getStringExtra(Utills.Category_Selected));
        assertTrue(easy.isFinishing());

        PuzzleScreenEasy again = this.<PuzzleScreenEasy>open(replay).get();
        assertEquals(View.GONE, again.findViewById(R.id.frame_continue).getVisibility());
        // levels_btn, and later the kids back_btn, just finish their screen.
        again.findViewById(R.id.levels_btn).performClick();
        assertTrue(again.isFinishing());

        PuzzleScreenKids kids = puzzle(R.id.kids_btn, "Rugrats");
        kids.findViewById(R.id.back_btn).performClick();
        assertTrue(kids.isFinishing());
    }

    @Test
    public void adsAreRequestedUntilTheyAreRemoved() {
        // Opening an Extreme puzzle logs both a banner and an interstitial request under the "Ads"
        // tag.
        puzzle(R.id.extreme_btn, "Food");
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("banner")));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial")));

        ShadowLog.clear();
        // With AdsString at "1", neither an Extreme puzzle, reopened from the list still held, nor
        // an Easy one logs any ad request.
        DashBoard.AdsString = "1";
        reopen("Misc");
        puzzle(R.id.easy_btn, "Misc");
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void aNormalLineAfterAnEasyGameHasNormalsWidth() {
        // Line width follows the level: title_size1 on Easy, puzzle_grid_size_hard on Normal. The
        // Normal game comes after an Easy one, so an Easy width left in Utills' shared flags would
        // show here.
        PuzzleScreenEasy easy = puzzle(R.id.easy_btn, "Food");
        find(easy, "cake");
        assertEquals(app.getResources().getDimension(R.dimen.title_size1), lines(easy).get(0).paint.getStrokeWidth(), 0.01);
        PuzzleScreenNormal normal = puzzle(R.id.normal_btn, "Food");
        find(normal, "bread");
        assertEquals(app.getResources().getDimension(R.dimen.puzzle_grid_size_hard), lines(normal).get(0).paint.getStrokeWidth(), 0.01);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void hardWordsFollowTheScreenSize() {
        PuzzleScreenHard hard = puzzle(R.id.hard_btn, "Cities");
        GridView words = hard.findViewById(R.id.wordsGrid);
        TextView first = (TextView) words.getChildAt(0);
        assertEquals(14 * app.getResources().getDisplayMetrics().scaledDensity, first.getTextSize(), 0.01);
    }
}
