/*
 * Plays both sides on the nine-disk board with Board's taps and checks alternating turns, the rows
 * and columns that win a round, diagonals that do not, the free neighbours lit for a move, and the
 * rule that a side left with no move loses the round. Who starts is drawn when the game begins, so
 * each test reads playerTurn first and reads that side's score through firstScore.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import device.Device;

/**
 * Two players on the 9-disk board, whose lines are its rows and columns only.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreen2Test {

    private static PlayScreen2 screen() {
        return (PlayScreen2) Screens.screen();
    }

    private static int firstScore(int first) {
        // Turn 0 is black and is scored in score1; the other side is scored in score2.
        return first == 0 ? PlayScreen2.score1 : PlayScreen2.score2;
    }

    @Test
    public void placementsTakeTurnsAndARowWinsTheRound() {
        Board.start(true, true);
        assertEquals(1, PlayScreen2.round);
        int first = PlayScreen2.playerTurn;
        // The side to move is drawn at full opacity.
        assertEquals(1f, (first == 0 ? PlayScreen2.blackAvatar : PlayScreen2.whiteAvatar).getColor().a, 0);

        Board.tap(8);
        // Each placement passes the turn, so turns flip between 0 and 1.
        assertEquals(1 - first, PlayScreen2.playerTurn);
        // the bottom row 8, 1, 2
        Board.tap(3, 1, 4, 2);

        assertEquals(first == 0 ? "Player1: 1" : "Player2: 1", (first == 0 ? PlayScreen2.score1Label : PlayScreen2.score2Label).getText().toString());
        // At 1.6 s the Round 2 panel shows; 2.1 s later the board is empty and each reserve holds
        // three again.
        Device.seconds(1.6f);
        assertTrue(Board.texts().contains("Round 2"));
        Device.seconds(2.1f);
        assertEquals(0, screen().frontCircleGroup.getChildren().size);
        assertEquals(3, PlayScreen2.blackCircle.getChildren().size);
        assertEquals(3, PlayScreen2.whiteCircle.getChildren().size);
    }

    @Test
    public void aDiagonalDoesNotWin() {
        Board.start(true, true);
        int first = PlayScreen2.playerTurn;
        // The first side takes 8, 9, 4, which wins on the twelve-disk board, but here the turn
        // just passes to the other side.
        Board.tap(8, 1, 9, 3, 4);
        assertEquals(0, firstScore(first));
        assertEquals(1 - first, PlayScreen2.playerTurn);
    }

    @Test
    public void ownTokenLightsItsFreeNeighboursOffTheDiagonalsAndMovesIntoALine() {
        Board.start(true, true);
        int first = PlayScreen2.playerTurn;
        // first: 8, 1, 3; second: 4, 6, 7; free: 2, 5, 9
        Board.tap(8, 4, 1, 6, 3, 7);
        assertEquals(first, PlayScreen2.playerTurn);

        // 8 lights nothing because its neighbours 1 and 7 are taken; 3 lights its free neighbours
        // 2 and 9.
        Board.tap(8);
        assertEquals(Collections.emptySet(), Board.lit(screen().backCircleGroup));
        Board.tap(3);
        assertEquals(new TreeSet<>(Arrays.asList("2", "9")), Board.lit(screen().backCircleGroup));

        // Moving 3 into 2 completes the row 8, 1, 2.
        Board.tap(2);
        assertEquals(1, firstScore(first));
    }

    @Test
    public void aSideLeftWithoutAMoveLosesTheRound() {
        Board.start(true, true);
        int first = PlayScreen2.playerTurn;
        // first: 1, 7, 8, hemmed in by 2, 6, 9
        Board.tap(1, 2, 7, 6, 8, 9);
        // The blocked first side loses, and the other side scores without making a line.
        assertEquals(0, firstScore(first));
        assertEquals(1, first == 0 ? PlayScreen2.score2 : PlayScreen2.score1);
        // 9 holds a token of the winning side.
        assertTokensStillTillTheNextRound(9);
    }

    @Test
    public void aMoveThatLeavesTheOtherSideWithoutAMoveWinsTheRound() {
        Board.start(true, true);
        int first = PlayScreen2.playerTurn;
        // first: 8, 4, 5; second: 1, 2, 3
        Board.tap(8, 1, 4, 2, 5, 3);
        // 5 to 9 hems in 1, 2 and 3
        Board.tap(5, 9);
        assertEquals(1, firstScore(first));
        assertEquals(0, first == 0 ? PlayScreen2.score2 : PlayScreen2.score1);
        // 4 holds a token of the winning side.
        assertTokensStillTillTheNextRound(4);
    }

    /**
     * Once the round's panels are gone, the winner's token on the point lights nothing before the
     * board is cleared.
     */
    private static void assertTokensStillTillTheNextRound(int point) {
        Device.seconds(3.25f);
        // Tapping the winner's own token would normally light its free neighbours.
        Board.tap(point);
        assertEquals(Collections.emptySet(), Board.lit(screen().backCircleGroup));
    }
}
