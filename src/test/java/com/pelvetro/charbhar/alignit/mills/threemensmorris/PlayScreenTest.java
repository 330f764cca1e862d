/*
 * Plays both sides on the twelve-disk board, where lines through the centre also win, and checks
 * turns, avatar opacity, reserves, wins and the free neighbours lit for a move. On both boards it
 * then checks the three-round game with its result text and home button, and the quit panel opened
 * by pause and by back. Scores, round and turn are read from the screens' static fields, which
 * Board.score and Screens.reset also use.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import device.Device;

/**
 * Two players on the 12-disk board, whose lines include the diagonals through the centre, and
 * what both boards share: the game's end and the quit panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    private static PlayScreen screen() {
        return (PlayScreen) Screens.screen();
    }

    @Test
    public void placementsTakeTurnsAndALineWinsTheRound() {
        Board.start(true, false);
        assertEquals(1, PlayScreen.round);
        int first = PlayScreen.playerTurn;
        // The side to move is drawn at full opacity and the other side at half.
        assertEquals(1f, (first == 0 ? PlayScreen.blackAvatar : PlayScreen.whiteAvatar).getColor().a, 0);
        assertEquals(0.5f, (first == 0 ? PlayScreen.whiteAvatar : PlayScreen.blackAvatar).getColor().a, 0);

        Board.tap(8);
        assertEquals(1 - first, PlayScreen.playerTurn);
        // Each side starts with three in reserve, so one placement leaves two.
        assertEquals(2, (first == 0 ? PlayScreen.blackCircle : PlayScreen.whiteCircle).getChildren().size);
        // the diagonal 8, 9, 4
        Board.tap(1, 9, 3, 4);

        assertEquals(first == 0 ? "Player1: 1" : "Player2: 1", (first == 0 ? PlayScreen.score1Label : PlayScreen.score2Label).getText().toString());
        Device.seconds(1.6f);
        // The round counter already reads 2 when the panel shows.
        assertEquals(2, PlayScreen.round);
        assertTrue(Board.texts().contains("Round 2"));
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

        // 9 belongs to the second side, so tapping it lights nothing.
        Board.tap(9);
        assertEquals(Collections.emptySet(), Board.lit(screen().backCircleGroup));
        Board.tap(8);
        // Of 8's neighbours only 7 is free; the tapped token also gets an action.
        assertEquals(Collections.singleton("7"), Board.lit(screen().backCircleGroup));
        Actor token = screen().frontCircleGroup.hit(Constant.coodinates[0].x + 22.5f, Constant.coodinates[0].y + 22.5f, true);
        assertTrue(token.hasActions());
        Board.tap(1);
        // Selecting another own token moves the light to 1's free neighbour, 2.
        assertEquals(Collections.singleton("2"), Board.lit(screen().backCircleGroup));

        Board.tap(3);
        // 3 also has 2 as its only free neighbour.
        assertEquals(Collections.singleton("2"), Board.lit(screen().backCircleGroup));

        // Moving 3 into 2 completes the row 8, 1, 2.
        Board.tap(2);
        assertEquals(1, first == 0 ? PlayScreen.score1 : PlayScreen.score2);
    }

    @Test
    public void thirdRoundEndsTheGameAndHomeResetsItOnBothBoards() {
        for (boolean nineDisks : new boolean[]{false, true}) {
            Board.start(true, nineDisks);
            for (int round = 1; round <= 3; round++) {
                // The side that opens each round completes the row 8, 1, 2, so each round has
                // exactly one winner, which makes the total of 3 fixed.
                Board.tap(8, 3, 1, 4, 2);
                // Long enough for the round's panels to pass and the board to clear.
                Device.seconds(3.7f);
            }
            int[] score = Board.score(nineDisks);
            assertEquals(3, score[0] + score[1]);
            String winner = score[0] > score[1] ? "Player One Won..." : "Player Two Won...";
            // For example, 2 to 1 gives "Player One Won..." and "Won by 2-1".
            String by = "Won by " + Math.max(score[0], score[1]) + "-" + Math.min(score[0], score[1]);
            assertTrue(Board.texts().contains(winner + "\n" + by + "\n"));

            // Home on the result panel returns to the menu and zeroes both scores and the round.
            Device.tap(360, 509);
            assertTrue(Screens.screen() instanceof MainPage);
            assertArrayEquals(new int[3], Board.score(nineDisks));
        }
    }

    @Test
    public void pauseAndBackOpenOneQuitPanelThatNoClosesAndYesLeavesOnBothBoards() {
        for (boolean nineDisks : new boolean[]{false, true}) {
            Board.start(true, nineDisks);
            Board.tap(8, 3, 1, 4, 2);
            // Pause opens the panel; the back key after it must not open a second one.
            Device.tap(66, 1224);
            Device.key(KeyEvent.KEYCODE_BACK);
            assertTrue(Board.texts().contains("QUIT GAME"));
            // The same first and last index means the text appears exactly once.
            assertEquals(Board.texts().indexOf("QUIT GAME"), Board.texts().lastIndexOf("QUIT GAME"));

            // 482 is No, which closes the panel; 234 below is Yes, which leaves the board.
            Device.tap(482, 514.5f);
            assertFalse(Board.texts().contains("QUIT GAME"));
            Device.key(KeyEvent.KEYCODE_BACK);
            assertTrue(Board.texts().contains("QUIT GAME"));

            // The count Device.programs reports, taken before leaving so it can be compared
            // afterward.
            int programs = Device.programs();
            Device.tap(234, 514.5f);
            assertTrue(Screens.screen() instanceof MainPage);
            assertArrayEquals(new int[3], Board.score(nineDisks));
            // the board's stages are let go and not drawn again, and the menu's are made once
            assertEquals(programs, Device.programs());
            // Leaving the board must raise no GL error.
            assertEquals(GL20.GL_NO_ERROR, Gdx.gl.glGetError());
        }
    }
}
