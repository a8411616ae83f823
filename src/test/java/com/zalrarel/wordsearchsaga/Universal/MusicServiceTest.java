/*
 * Starts MusicService twice and reads its private player field by reflection, checking that both
 * starts use one looping player that is playing. Destroying the service must take that player to
 * the shadow's END state, which it reaches after release.
 */
package com.zalrarel.wordsearchsaga.Universal;

import android.media.MediaPlayer;

import com.zalrarel.wordsearchsaga.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MusicServiceTest extends AppTest {

    @Test
    public void loopsOneTrackHoweverOftenStartedAndReleasesItWhenStopped() throws Exception {
        // create() only; each startCommand then passes flags 0 and a new start id, as two separate
        // starts would.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        Field field = MusicService.class.getDeclaredField("player");
        field.setAccessible(true);
        service.startCommand(0, 1);
        MediaPlayer player = (MediaPlayer) field.get(service.get());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        service.startCommand(0, 2);
        assertSame(player, field.get(service.get()));
        service.destroy();
        // END is the shadow state a player reaches once released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
