/*
 * Drives the main menu by tapping its widgets' coordinates and by the back key, then checks the
 * sound and music toggles with their images and played sounds, the rate, privacy and share
 * intents, the mode and board choice, and the exit panel. Before each test the settings held in
 * statics are reset and a new activity is launched. Then 0.6 s passes, the delay after which the
 * launch music is seen looping. Sounds counts the sounds played, so tests compare the count before
 * and after a tap.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * The activity of the current test; started intents are read from its Robolectric shadow.
     */
    private AndroidLauncher activity;

    @Before
    public void launch() {
        Screens.reset();
        activity = Device.launch();
        Device.seconds(0.6f);
    }

    private MainPage menu() {
        // The game's current screen, cast because these tests stay on the menu.
        return (MainPage) Screens.screen();
    }

    @Test
    public void soundButtonTogglesAndClicksAreSilentWhileOff() {
        int played = Sounds.played().size();
        // Turning sound off still plays its own click, one sound.
        Device.tap(70, 1200);
        assertFalse(MainPage.soundStatus);
        assertEquals("mainpage/soundoff.png", Screens.asset(menu().sound));
        assertEquals(played + 1, Sounds.played().size());

        // This tap comes while sound is off, so it plays nothing even though it turns sound back
        // on.
        Device.tap(70, 1200);
        assertTrue(MainPage.soundStatus);
        assertEquals("mainpage/soundon.png", Screens.asset(menu().sound));
        assertEquals(played + 1, Sounds.played().size());
    }

    @Test
    public void musicButtonStopsAndRestartsTheLoopingTrack() {
        // Turning music off stops the loop, and no looping remains afterward.
        Device.tap(650, 1200);
        assertFalse(MainPage.musicStatus);
        assertEquals("mainpage/musicoff.png", Screens.asset(menu().music));
        assertFalse(Sounds.musicLooping());

        int played = Sounds.played().size();
        Device.tap(650, 1200);
        // the click, then the track once
        assertEquals(played + 2, Sounds.played().size());
        assertTrue(MainPage.musicStatus);
        assertEquals("mainpage/musicon.png", Screens.asset(menu().music));
        assertTrue(Sounds.musicLooping());
    }

    @Test
    public void menuLeavesTheMusicOffWhenItWasTurnedOff() {
        // Music off, two players, play, back for the quit panel, then yes at 234 to return to the
        // menu.
        Device.tap(650, 1200);
        Device.tap(184.5f, 609.5f);
        Device.tap(360, 491.5f);
        Device.key(KeyEvent.KEYCODE_BACK);
        Device.tap(234, 514.5f);
        assertTrue(Screens.screen() instanceof MainPage);
        int played = Sounds.played().size();

        // Past the 0.6 s in which the menu starts music at launch; the count must not move while
        // music is off.
        Device.seconds(0.6f);
        assertEquals(played, Sounds.played().size());
    }

    @Test
    public void rateAndPrivacyOpenTheirPages() {
        // Rate, privacy and share sit side by side at y 262; each tap starts one activity, taken
        // with getNextStartedActivity.
        Device.tap(117, 262);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The link AndroidLauncher.getRateIt builds, opened as a view intent.
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());

        Device.tap(358, 262);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy page comes from the same string resource the launcher reads.
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());
    }

    @Test
    public void shareStartsTheChooserWithTheStoreLink() {
        Device.tap(599, 262);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent from AndroidLauncher.shareIt as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // endsWith is used because the share text comes before the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getRateIt()));
    }

    @Test
    public void modesSetTheOpponentAndOpenTheBoardChoice() {
        // 533.5 chooses the computer, so humanStatus turns false; 184.5 below chooses two players.
        Device.tap(533.5f, 609.5f);
        assertFalse(MainPage.humanStatus);
        assertTrue(Screens.texts(menu().gameStage.getRoot()).contains("CHOOSE BOARD"));

        // Relaunching with reset statics makes the second mode start from a fresh menu.
        Screens.reset();
        Device.launch();
        Device.tap(184.5f, 609.5f);
        assertTrue(MainPage.humanStatus);
        assertTrue(Screens.texts(menu().gameStage.getRoot()).contains("CHOOSE BOARD"));
    }

    @Test
    public void playOpensTheTwelveDiskBoardUnlessTheNineDiskOneIsChosen() {
        Device.tap(184.5f, 609.5f);
        // Starting a game shows an interstitial, seen only in the printed output.
        String printed = Screens.printed(() -> Device.tap(360, 491.5f));
        assertTrue(printed.contains("ad displayed"));
        assertTrue(Screens.screen() instanceof PlayScreen);

        Screens.reset();
        Device.launch();
        Device.tap(184.5f, 609.5f);
        // peek takes the last child added to the stage root, the board choice just opened.
        Group boardChoice = (Group) menu().gameStage.getRoot().getChildren().peek();
        Device.tap(485, 655);
        // After the nine-disk tap, the group's fourth child sits at x 375.
        assertEquals(375, boardChoice.getChildren().get(3).getX(), 0);
        Device.tap(360, 491.5f);
        assertTrue(Screens.screen() instanceof PlayScreen2);
    }

    @Test
    public void backOpensOneExitPanelThatNoClosesAndYesExits() {
        Device.key(KeyEvent.KEYCODE_BACK);
        // The second back press must add no second panel, so the root stays at two children.
        Device.key(KeyEvent.KEYCODE_BACK);
        assertEquals(2, menu().gameStage.getRoot().getChildren().size);
        assertTrue(Screens.texts(menu().gameStage.getRoot()).contains("EXIT GAME"));

        // 482 is No, which only closes the panel; 234 is Yes, which finishes the activity.
        Device.tap(482, 514.5f);
        assertFalse(Screens.texts(menu().gameStage.getRoot()).contains("EXIT GAME"));
        Device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(Screens.texts(menu().gameStage.getRoot()).contains("EXIT GAME"));

        Device.tap(234, 514.5f);
        assertTrue(activity.isFinishing());
    }
}
