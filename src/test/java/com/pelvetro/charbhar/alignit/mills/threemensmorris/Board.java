package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Set;
import java.util.TreeSet;

import device.Device;

/**
 * Plays a game as a user does: from the menu to a board, then taps at the board's points, named
 * as the game names them (index 0 is "8", the centre "9").
 */
final class Board {

    private Board() {
    }

    /**
     * Launches the game, picks the mode and board, plays, and waits out the "Round 1" panel.
     */
    static void start(boolean twoPlayers, boolean nineDisks) {
        Screens.reset();
        Device.launch();
        Device.tap(twoPlayers ? 184.5f : 533.5f, 609.5f);
        if (nineDisks) {
            Device.tap(485, 655);
        }
        Device.tap(360, 491.5f);
        Device.seconds(2.1f);
    }

    /**
     * Starts games against the computer until the human (black) has the first move.
     */
    static void startFirstAgainstComputer(boolean nineDisks) {
        do {
            start(false, nineDisks);
        } while ((nineDisks ? PlayScreen2.playerTurn : PlayScreen.playerTurn) != 0);
    }

    private static Vector2 corner(int point) {
        return Constant.coodinates[point == 8 ? 0 : point == 9 ? 8 : point];
    }

    static void tap(int point) {
        Device.tap(corner(point).x + 22.5f, corner(point).y + 22.5f);
        Device.seconds(0.3f);
    }

    /**
     * The colour of the token on the point, or null.
     */
    static String at(int point) {
        Screen screen = Screens.screen();
        Group tokens = screen instanceof PlayScreen ? ((PlayScreen) screen).frontCircleGroup : ((PlayScreen2) screen).frontCircleGroup;
        Actor token = tokens.hit(corner(point).x + 22.5f, corner(point).y + 22.5f, false);
        return token == null ? null : token.getName();
    }

    /**
     * Every text on the board's screen.
     */
    static String texts() {
        Group reserve = Screens.screen() instanceof PlayScreen ? PlayScreen.blackCircle : PlayScreen2.blackCircle;
        return Screens.texts(reserve.getStage().getRoot());
    }

    /**
     * Player 1's score, player 2's score and the round, of the last board shown.
     */
    static int[] score(boolean nineDisks) {
        return nineDisks ? new int[]{PlayScreen2.score1, PlayScreen2.score2, PlayScreen2.round}
                : new int[]{PlayScreen.score1, PlayScreen.score2, PlayScreen.round};
    }

    /**
     * Taps the points in turn, the players taking turns as the game passes them.
     */
    static void tap(int... points) {
        for (int point : points) {
            tap(point);
        }
    }

    /**
     * The points lit as a move's destinations.
     */
    static Set<String> lit(Group points) {
        Set<String> lit = new TreeSet<>();
        for (Actor point : points.getChildren()) {
            if (Screens.asset((Image) point).equals("pointer_glow.png")) {
                lit.add(point.getName());
            }
        }
        return lit;
    }
}
