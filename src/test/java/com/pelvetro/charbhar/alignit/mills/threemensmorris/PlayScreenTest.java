package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import device.Device;

/**
 * Two players on the 12-disk board, whose lines include the diagonals through the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    private static PlayScreen screen() {
        return (PlayScreen) Screens.screen();
    }

    private static String texts() {
        Stage stage = PlayScreen.blackCircle.getStage();
        return Screens.texts(stage.getRoot());
    }

    @Test
    public void placementsTakeTurnsAndALineWinsTheRound() {
        Board.start(true, false);
        assertEquals(1, PlayScreen.round);
        int first = PlayScreen.playerTurn;
        assertEquals(1f, (first == 0 ? PlayScreen.blackAvatar : PlayScreen.whiteAvatar).getColor().a, 0);
        assertEquals(0.5f, (first == 0 ? PlayScreen.whiteAvatar : PlayScreen.blackAvatar).getColor().a, 0);

        Board.tap(8);
        assertEquals(1 - first, PlayScreen.playerTurn);
        assertEquals(2, (first == 0 ? PlayScreen.blackCircle : PlayScreen.whiteCircle).getChildren().size);
        // the diagonal 8, 9, 4
        Board.tap(1, 9, 3, 4);

        assertEquals(first == 0 ? "Player1: 1" : "Player2: 1", (first == 0 ? PlayScreen.score1Label : PlayScreen.score2Label).getText().toString());
        Device.seconds(1.6f);
        assertEquals(2, PlayScreen.round);
        assertTrue(texts().contains("Round 2"));
        Device.seconds(2.1f);
        assertEquals(0, screen().frontCircleGroup.getChildren().size);
        assertEquals(3, PlayScreen.blackCircle.getChildren().size);
        assertEquals(3, PlayScreen.whiteCircle.getChildren().size);
    }

    @Test
    public void ownTokenLightsItsFreeNeighboursAndMovesIntoALine() {
        Board.start(true, false);
        int first = PlayScreen.playerTurn;
        // first: 8, 1, 3; second: 9, 4, 6; free: 2, 5, 7
        Board.tap(8, 9, 1, 4, 3, 6);
        assertEquals(first, PlayScreen.playerTurn);

        Board.tap(9);
        assertEquals(Collections.emptySet(), Board.lit(screen().backCircleGroup));
        Board.tap(8);
        assertEquals(Collections.singleton("7"), Board.lit(screen().backCircleGroup));
        Actor token = screen().frontCircleGroup.hit(Constant.coodinates[0].x + 22.5f, Constant.coodinates[0].y + 22.5f, true);
        assertTrue(token.hasActions());
        Board.tap(1);
        assertEquals(Collections.singleton("2"), Board.lit(screen().backCircleGroup));

        Board.tap(3);
        assertEquals(Collections.singleton("2"), Board.lit(screen().backCircleGroup));

        Board.tap(2);
        assertEquals(1, first == 0 ? PlayScreen.score1 : PlayScreen.score2);
    }

    @Test
    public void thirdRoundEndsTheGameAndHomeResetsIt() {
        Board.start(true, false);
        for (int round = 1; round <= 3; round++) {
            Board.tap(8, 3, 1, 4, 2);
            Device.seconds(3.7f);
        }
        String winner = PlayScreen.score1 > PlayScreen.score2 ? "Player One Won..." : "Player Two Won...";
        String by = "Won by " + Math.max(PlayScreen.score1, PlayScreen.score2) + "-" + Math.min(PlayScreen.score1, PlayScreen.score2);
        assertEquals(3, PlayScreen.score1 + PlayScreen.score2);
        assertTrue(texts().contains(winner + "\n" + by + "\n"));

        Device.tap(360, 509);
        assertTrue(Screens.screen() instanceof MainPage);
        assertEquals(0, PlayScreen.score1 + PlayScreen.score2 + PlayScreen.round);
    }

    @Test
    public void pauseAndBackOpenOneQuitPanelThatNoClosesAndYesLeaves() {
        Board.start(true, false);
        Board.tap(8, 3, 1, 4, 2);
        Device.tap(66, 1224);
        Device.key(KeyEvent.KEYCODE_BACK);
        assertEquals(texts().indexOf("QUIT GAME"), texts().lastIndexOf("QUIT GAME"));
        assertTrue(texts().contains("QUIT GAME"));

        Device.tap(482, 514.5f);
        assertFalse(texts().contains("QUIT GAME"));
        Device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(texts().contains("QUIT GAME"));

        Device.tap(234, 514.5f);
        assertTrue(Screens.screen() instanceof MainPage);
        assertEquals(0, PlayScreen.score1 + PlayScreen.score2 + PlayScreen.round);
    }
}
