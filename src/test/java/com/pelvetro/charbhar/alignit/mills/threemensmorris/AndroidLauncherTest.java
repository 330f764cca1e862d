/*
 * Launches the activity through the test Device and checks the first screen: the main menu's
 * widget count, the banner view inside its container, and the music, which starts looping only
 * after a short delay.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startShowsTheMainMenuAboveTheBannerThenLoopsTheMusic() {
        // The flag is static, so it is set explicitly in case another test left it off.
        MainPage.musicStatus = true;
        AndroidLauncher activity = Device.launch();

        // The running screen is read through the libGDX application's listener, which is the Game.
        MainPage menu = (MainPage) ((Game) Gdx.app.getApplicationListener()).getScreen();
        // mode, sound, music, title, rate, privacy and share
        assertEquals(8, menu.mainpageGroup.getChildren().size);
        RelativeLayout container = activity.findViewById(R.id.adView_container);
        // The banner is expected as the container's first child.
        assertTrue(container.getChildAt(0) instanceof MaxAdView);

        Device.seconds(0.3f);
        // At 0.3 s the track has not started yet; by 0.6 s it loops, and exactly one more sound,
        // the track itself, has been played.
        assertFalse(Sounds.musicLooping());
        int played = Sounds.played().size();
        Device.seconds(0.3f);
        assertTrue(Sounds.musicLooping());
        assertEquals(played + 1, Sounds.played().size());
    }
}
