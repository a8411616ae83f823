/*
 * Robolectric tests that start at the launcher DashBoard and follow its buttons. The level and
 * kids buttons open category lists whose rows start the matching puzzle screen. The sound button
 * toggles the "Music" preference and MusicService across screens, and the remove-ads button ends
 * in a billing error. Tests move between screens with launch, click and next, and use the
 * controllers kept in started to pause or resume a given screen.
 */
package com.zalrarel.wordsearchsaga.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrarel.wordsearchsaga.AppTest;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.MusicService;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DashBoardTest extends AppTest {

    /**
     * The component that every recorded start or stop of the music service is compared against.
     */
    private final ComponentName music = new ComponentName(app, MusicService.class);

    /**
     * Returns the drawable resource the view's background was created from, which tells whether a
     * sound icon reads on or off.
     */
    private int shown(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheDashboard() {
        DashBoard dashBoard = launch();
        for (int id : new int[]{R.id.easy_btn, R.id.normal_btn, R.id.hard_btn, R.id.extreme_btn, R.id.kids_btn, R.id.ib_sound, R.id.ads_remove_bt}) {
            assertTrue(dashBoard.findViewById(id).isShown());
        }
        // The view with id button already carries an animation right after launch.
        assertNotNull(dashBoard.findViewById(R.id.button).getAnimation());
    }

    @Test
    public void soundButtonsTurnTheMusicOnAndOff() {
        DashBoard dashBoard = launch();
        ShadowApplication shadowApp = shadowOf(dashBoard.getApplication());
        View sound = dashBoard.findViewById(R.id.ib_sound);
        // The icon starts off, so the first click turns the music on: the preference becomes
        // "yes", the service is started and the icon switches to sound.
        assertEquals(R.drawable.soundoff, shown(sound));

        sound.performClick();
        assertEquals("yes", Utills.getPreferences("Music", app));
        assertEquals(music, shadowApp.getNextStartedService().getComponent());
        assertEquals(R.drawable.sound, shown(sound));

        // The categories screen's home_btn shows the same icon, read from the same preference, and
        // toggles the music the same way; turning it off leaves the preference reading "" and
        // stops the service.
        Categories categories = click(dashBoard, R.id.easy_btn);
        View header = categories.findViewById(R.id.home_btn);
        assertEquals(R.drawable.sound, shown(header));
        header.performClick();
        assertEquals("", Utills.getPreferences("Music", app));
        assertEquals(music, shadowApp.getNextStoppedService().getComponent());
        assertEquals(R.drawable.soundoff, shown(header));
        header.performClick();
        assertEquals("yes", Utills.getPreferences("Music", app));
        assertEquals(music, shadowApp.getNextStartedService().getComponent());
    }

    @Test
    public void musicPlaysAcrossScreensAndStopsWhenTheAppIsLeft() {
        // With the preference already "yes", the dashboard starts the service as soon as it is
        // launched.
        Utills.savePreferences("Music", "yes", app);
        DashBoard dashBoard = launch();
        ShadowApplication shadowApp = shadowOf(dashBoard.getApplication());
        assertEquals(music, shadowApp.getNextStartedService().getComponent());

        // Pausing the dashboard right after the click that leaves it counts as moving between
        // screens, so no stop is recorded, and the new screen does not start the service a second
        // time.
        dashBoard.findViewById(R.id.kids_btn).performClick();
        started.get(0).pause();
        assertNull("moving to the next screen keeps the music", shadowApp.getNextStoppedService());
        KidsCategories kids = next(dashBoard);
        assertNull(shadowApp.getNextStartedService());

        // Pausing the kids screen with no new screen opening counts as leaving the app; resuming
        // it starts the service again.
        started.get(1).pause();
        assertEquals("leaving the app stops the music", music, shadowApp.getNextStoppedService().getComponent());
        started.get(1).resume();
        assertEquals("coming back starts it again", music, shadowApp.getNextStartedService().getComponent());
    }

    @Test
    public void removeAdsPurchaseIsAnsweredUnpaid() {
        DashBoard dashBoard = launch();
        dashBoard.findViewById(R.id.ads_remove_bt).performClick();
        // No purchase completes, so the error toast shows and AdsString stays "0"; PuzzleTest
        // shows that setting it to "1" stops ad requests.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onBillingError"));
        assertEquals("0", DashBoard.AdsString);
    }

    @Test
    public void levelsListTheirCategoriesWithBestTimes() {
        // 75 seconds saved under "Hard_Cars" must show as "Best 01:15": 75 / 60 = 1 minute and 75
        // % 60 = 15 seconds.
        Utills.savePreferencesInt(Utills.Level_Hard + "_Cars", 75, app);
        DashBoard dashBoard = launch();
        Categories categories = click(dashBoard, R.id.hard_btn);
        ListView list = categories.findViewById(R.id.categories_listView);
        // The Hard level lists 19 categories, with Cars at index 16.
        assertEquals(19, list.getCount());
        int cars = 16;
        View row = list.getAdapter().getView(cars, null, list);
        assertEquals("Cars", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        assertEquals("Best 01:15", ((TextView) row.findViewById(R.id.best_time)).getText().toString());
        // Row 5 has no saved time, so getPreferencesInt returns 0 and CategoriesAdapter leaves
        // best_time empty.
        View colors = list.getAdapter().getView(5, null, list);
        assertEquals("", ((TextView) colors.findViewById(R.id.best_time)).getText().toString());

        // Clicking the row passes the category's name to the puzzle screen under
        // Category_Selected.
        list.performItemClick(row, cars, cars);
        Intent puzzle = shadowOf(categories).getNextStartedActivity();
        assertEquals(PuzzleScreenHard.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("Cars", puzzle.getStringExtra(Utills.Category_Selected));
    }

    @Test
    public void eachLevelButtonOpensItsOwnPuzzles() {
        DashBoard dashBoard = launch();
        int[] buttons = {R.id.easy_btn, R.id.normal_btn, R.id.extreme_btn};
        Class<?>[] screens = {PuzzleScreenEasy.class, PuzzleScreenNormal.class, PuzzleScreenExtreme.class};
        for (int i = 0; i < buttons.length; i++) {
            Categories categories = click(dashBoard, buttons[i]);
            ListView list = categories.findViewById(R.id.categories_listView);
            // A null view is enough, since the click is taken by position; Hard is covered by the
            // test above.
            list.performItemClick(null, 0, 0);
            assertEquals(screens[i].getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void kidsListsItsTitles() {
        DashBoard dashBoard = launch();
        KidsCategories kids = click(dashBoard, R.id.kids_btn);
        ListView list = kids.findViewById(R.id.categories_listView);
        // The kids list has 15 titles; the last, at index 14, is checked by its name and by the
        // extra sent to PuzzleScreenKids.
        assertEquals(15, list.getCount());
        View row = list.getAdapter().getView(14, null, list);
        assertEquals("Desicable Me", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        list.performItemClick(row, 14, 14);
        Intent puzzle = shadowOf(kids).getNextStartedActivity();
        assertEquals(PuzzleScreenKids.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("Desicable Me", puzzle.getStringExtra(Utills.Category_Selected));
    }
}
