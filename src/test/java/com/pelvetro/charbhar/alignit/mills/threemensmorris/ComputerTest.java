/*
 * Plays against the robot on both boards through Board's taps and checks where white answers, when
 * white completes a line, and the score labels and round texts that follow. play gives the robot
 * time to reply after every human tap. A final tap is followed by a shorter 0.4 s before the
 * checks. Most tests start with startFirstAgainstComputer so the order of moves is known. One test
 * restarts until the robot draws the first move, and another plays three whole rounds on each
 * board.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The robot plays white on both boards: LogicalMethods beside PlayScreen (12 disks),
 * LogicalMethods2 beside PlayScreen2 (9 disks). The human (black) moves first in each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputerTest {

    /**
     * The token name Board.at returns for the robot's tokens.
     */
    private static final String WHITE = "white";

    /**
     * Human taps, each followed by time for the robot's answer.
     */
    private static void play(int... points) {
        for (int point : points) {
            Board.tap(point);
            // Added to the 0.3 s Board.tap already waits, giving 1.5 s per human move.
            Device.seconds(1.2f);
        }
    }

    @Test
    public void twelveDisksPlacingTakesAFreePointThenBlocksThenCompletesItsLine() {
        Board.startFirstAgainstComputer(false);
        // Black 5 is answered on 8; black 6 then threatens 4, 5, 6, so white blocks at 4; with 8
        // and 4 held, black's 3 lets white complete the diagonal through 9.
        play(5);
        assertEquals(WHITE, Board.at(8));
        play(6);
        assertEquals(WHITE, Board.at(4));
        Board.tap(3);
        Device.seconds(0.4f);
        assertEquals(WHITE, Board.at(9));
        assertEquals("Computer Won: 1", PlayScreen.score2Label.getText().toString());
        assertTrue(Board.texts().contains("You Lost This Round"));
    }

    @Test
    public void nineDisksPlacingCompletesItsLineBeforeBlocking() {
        Board.startFirstAgainstComputer(true);
        play(5, 3);
        assertEquals(WHITE, Board.at(7));
        // black threatens 2, 3, 4; white takes 6 for 6, 7, 8
        Board.tap(2);
        Device.seconds(0.4f);
        assertEquals(WHITE, Board.at(6));
        assertEquals("Computer Won: 1", PlayScreen2.score2Label.getText().toString());
    }

    @Test
    public void nineDisksPlacingBlocksARowButNotADiagonal() {
        Board.startFirstAgainstComputer(true);
        play(9, 2);
        // 2, 9, 6 is no line here, so 6 stays free
        assertNull(Board.at(6));
        assertEquals(WHITE, Board.at(7));

        // A fresh game: black 5 and 6 on the row 4, 5, 6 are blocked at 4.
        Board.startFirstAgainstComputer(true);
        play(5, 6);
        assertEquals(WHITE, Board.at(4));
    }

    @Test
    public void twelveDisksMovingBlocksBlacksLine() {
        Board.startFirstAgainstComputer(false);
        play(9, 4, 6);
        // black 9 to 2 threatens 2, 9, 6 through the centre
        play(9, 2);
        // White's token from 8 moves into the centre that black left.
        assertEquals(WHITE, Board.at(9));
        assertNull(Board.at(8));
    }

    @Test
    public void nineDisksMovingBlocksBlacksLine() {
        Board.startFirstAgainstComputer(true);
        play(8, 3, 5);
        // black 5 to 6 threatens 6, 7, 8
        play(5, 6);
        assertEquals(WHITE, Board.at(7));
        assertNull(Board.at(9));
    }

    @Test
    public void twelveDisksMovingStepsBesideItsTokensThenCompletesItsLine() {
        Board.startFirstAgainstComputer(false);
        play(7, 5, 4);
        // Black 4 to 3 is answered by white stepping from 8 to 1; after black 7 to 8, white's move
        // into 2 wins the round.
        play(4, 3);
        assertEquals(WHITE, Board.at(1));
        assertNull(Board.at(8));
        play(7, 8);
        assertEquals(WHITE, Board.at(2));
        assertEquals("Computer Won: 1", PlayScreen.score2Label.getText().toString());
    }

    @Test
    public void nineDisksMovingStepsBesideItsTokensThenCompletesItsLine() {
        Board.startFirstAgainstComputer(true);
        play(8, 2, 5);
        // Black 5 to 6 is answered on 4; after black 8 to 7, white moves into 5 and wins.
        play(5, 6);
        assertEquals(WHITE, Board.at(4));
        play(8, 7);
        assertEquals(WHITE, Board.at(5));
        assertEquals("Computer Won: 1", PlayScreen2.score2Label.getText().toString());
    }

    @Test
    public void humanWinningIsCountedAsYou() {
        Board.startFirstAgainstComputer(false);
        play(9, 4, 6);
        play(4, 3);
        // Black moves 3 to 2 and completes 2, 9, 6 through the centre.
        Board.tap(3);
        Board.tap(2);
        assertEquals("You Won: 1", PlayScreen.score1Label.getText().toString());
        assertTrue(Board.texts().contains("You Won This Round"));
    }

    @Test
    public void robotDrawingTheFirstMovePlacesAtOnce() {
        do {
            Board.start(false, false);
        } while (PlayScreen.playerTurn != 1);
        // The robot places on 8 without a human tap and passes the turn back to black, turn 0.
        Device.seconds(0.4f);
        assertEquals(WHITE, Board.at(8));
        assertEquals(0, PlayScreen.playerTurn);
    }

    @Test
    public void robotWinningEveryRoundWinsTheGameOnBothBoards() {
        for (boolean nineDisks : new boolean[]{false, true}) {
            Board.start(false, nineDisks);
            for (int round = 1; round <= 3; round++) {
                Device.seconds(0.4f);
                // White already on 8 means the robot opened the round, so the human plays a
                // different sequence.
                if (Board.at(8) == null) {
                    play(5, 3, 2);
                } else {
                    play(1, 2);
                }
                // Lets the round's panels run before the next round starts.
                Device.seconds(3.5f);
            }
            // Three robot rounds give a 0-3 loss on each board.
            assertTrue(Board.texts().contains("You Lost This Game...\nLost by 0-3\n"));
        }
    }
}
