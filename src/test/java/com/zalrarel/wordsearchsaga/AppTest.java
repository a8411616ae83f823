/*
 * Base for Robolectric tests that drive the app as a user does: start from the launcher intent,
 * follow each intent the app starts, click buttons and drag across the letter grid. Main-thread
 * work only moves forward through frames(), which idles the main looper for 50 ms, and open, click
 * and drag each call it so views are laid out before the next step. Every activity opened is
 * recorded in started, so that after each test stopTimers can cancel any myTimer it owns. cellsOf
 * locates a word's end cells in the grid, and find passes them to drag.
 */
package com.zalrarel.wordsearchsaga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.zalrarel.wordsearchsaga.Activities.DashBoard;
import com.zalrarel.wordsearchsaga.Objects.PuzzleGridModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: from the launcher intent, through the intents the app itself
 * starts, clicking its buttons and dragging across its grid.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The application from the Robolectric runtime, which subclasses use to build databases,
     * services and views.
     */
    protected final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every controller that open built, in order; stopTimers walks this list after each test.
     */
    protected final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUpHost() {
        // The dashboard animates forever: frames come only when the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // Gives every data source a default MediaInfo, so any media the app plays has information
        // for the shadow player to use.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Sets the static before each test so every run starts from the same value.
        DashBoard.AdsString = "0";
    }

    /**
     * Cancels each started activity's myTimer, so its timer thread does not keep running after the
     * test.
     */
    @After
    public void stopTimers() throws Exception {
        for (ActivityController<? extends Activity> controller : started) {
            // Walks up to, but not including, Activity, because getDeclaredField sees only fields
            // declared on that exact class; a class without the field throws NoSuchFieldException,
            // which is ignored.
            for (Class<?> c = controller.get().getClass(); c != Activity.class; c = c.getSuperclass()) {
                try {
                    Field timer = c.getDeclaredField("myTimer");
                    timer.setAccessible(true);
                    // The field is null when the activity never created a timer, so there is
                    // nothing to cancel.
                    if (timer.get(controller.get()) != null) ((Timer) timer.get(controller.get())).cancel();
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
    }

    /** Lets the main thread lay out, draw and run what was posted to it. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The intent must name an explicit component, since the class is loaded from it; setup() takes
     * the activity through create, start and resume before frames() lets it lay out. A missing
     * class becomes an AssertionError, so the test fails instead of throwing a checked exception.
     */
    protected <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            frames();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fails with a message if the manifest declares no launcher activity for the app's own
     * package.
     */
    protected <T extends Activity> T launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        return this.<T>open(intent).get();
    }

    /** Opens the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from) {
        // Consumes the intent, so a later call does not return it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return this.<T>open(intent).get();
    }

    /**
     * frames() runs the work the click posted before the activity it started is looked for; fails
     * if the click started nothing.
     */
    protected <T extends Activity> T click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frames();
        return next(activity);
    }

    /** Drags a finger from cell {@code from} to cell {@code to}, across every cell between. */
    protected static void drag(Activity activity, int from, int to) {
        GridView grid = activity.findViewById(R.id.gridView);
        int cols = grid.getNumColumns();
        // The signs give the direction of one step, so from and to must share a row, a column or a
        // 45° diagonal; for example, with 5 columns, from 2 to 14 gives dr = 1, dc = 1 and steps =
        // 2, touching cells 2, 8 and 14.
        int dr = Integer.signum(to / cols - from / cols), dc = Integer.signum(to % cols - from % cols);
        int steps = Math.max(Math.abs(to / cols - from / cols), Math.abs(to % cols - from % cols));
        // Every event of the gesture shares this down time, as MotionEvent expects for one
        // gesture.
        long down = SystemClock.uptimeMillis();
        for (int k = 0; k <= steps; k++) {
            // Assumes child index equals cell position, as holds when the grid shows its cells
            // from the first one.
            View cell = grid.getChildAt(from + k * (dr * cols + dc));
            int action = k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // getLeft and getTop are relative to the grid, so the point is the cell's centre in
            // the grid's own coordinates.
            touch(grid, down, action, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
            // The gesture ends on the last cell's centre, so it finishes exactly on to.
            if (k == steps) {
                touch(grid, down, MotionEvent.ACTION_UP, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
            }
        }
        frames();
    }

    protected static void touch(View view, long down, int action, float x, float y) {
        // Meta state 0; the event is taken from the pool and recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The first and last cell of the word in the grid, read from its first letter onward. */
    protected static int[] cellsOf(Activity activity, String word) {
        GridView grid = activity.findViewById(R.id.gridView);
        int cols = grid.getNumColumns(), rows = grid.getCount() / cols;
        // Right, left, down, up and the four diagonals, as row and column steps.
        int[][] directions = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}, {1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
        // Tries each start cell in order and each direction in the listed order, returning the
        // first full match.
        for (int start = 0; start < grid.getCount(); start++) {
            for (int[] d : directions) {
                int k = 0;
                for (; k < word.length(); k++) {
                    int r = start / cols + d[0] * k, c = start % cols + d[1] * k;
                    // A direction is dropped at the first step past an edge or at the first letter
                    // that differs; letters compare as case-sensitive one-character strings.
                    if (r < 0 || r >= rows || c < 0 || c >= cols) break;
                    if (!((PuzzleGridModel) grid.getAdapter().getItem(r * cols + c)).letter.equals("" + word.charAt(k))) break;
                }
                if (k == word.length()) {
                    // The end is the start plus length−1 steps; for example, with 5 columns, "cat"
                    // read downward from cell 7 ends at 7 + 2 × 5 = 17.
                    return new int[]{start, start + (word.length() - 1) * (d[0] * cols + d[1])};
                }
            }
        }
        // fail throws, so the null below is never returned.
        fail(word + " is not in the grid");
        return null;
    }

    protected static void find(Activity activity, String word) {
        int[] ends = cellsOf(activity, word);
        drag(activity, ends[0], ends[1]);
    }

    /** Waits for the clock's next ticks to reach the screen, at most a few seconds. */
    protected static void waitFor(View view) throws InterruptedException {
        // Up to 50 rounds of a real 100 ms sleep and then frames(), about five seconds; it returns
        // quietly even if the view is still hidden, so callers must assert on it.
        for (int i = 0; i < 50 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            frames();
        }
    }
}
