/*
 * Plays white's turn automatically by reading the board and replaying the same listener taps a
 * human move would fire. Places are Image actors in backCircleGroup named by decimal numbers,
 * tokens are actors in frontCircleGroup named "white" or "black", and a place counts as empty when
 * a hit test at its position finds no token. PlayScreen's connectNodes gives each place a list of
 * (x, y, z) triples; y is treated as reachable from the place, z only for a fixed set of triples.
 * robotAILogic is the entry point: while whiteCircle still has children it drops a new token on a
 * chosen place, otherwise it tries to move a white token, and after a move that finishes a white
 * pair it schedules removeToken. The fields placeForWhiteToken and listOfPlacesForPairing carry
 * results from the search methods to the touches and delayed runnables that act on them.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

import static com.pelvetro.charbhar.alignit.mills.threemensmorris.PlayScreen.backCircleListeners;
import static com.pelvetro.charbhar.alignit.mills.threemensmorris.PlayScreen.connectNodes;
import static com.pelvetro.charbhar.alignit.mills.threemensmorris.PlayScreen.whiteCircle;

/**
 * Logical Methods gives robot intelligence to play with human.
 */

public class LogicalMethods {

    /**
     * Target place written by checkAndReturnPlaceToCompletePairing and
     * checkAndReturnPlaceToCompletePairingIsFalse and read right after by robotAILogic. When
     * neither writes it (a false search, or a full board in the fallback), the previous value
     * stays.
     */
    int placeForWhiteToken = 0;
    /**
     * Replaced by listOfPlacesToCompletePairing on each call and null before the first one, so
     * checkAdjacentWhiteToken must not run earlier. The delayed runnables in robotAILogic read
     * whichever list is stored when they run, so a rebuild during the 0.5 second wait changes what
     * they loop over.
     */
    ArrayList<Integer> listOfPlacesForPairing;

    //All the logical methods below are called through this method.
    public void robotAILogic(final Group backCircleGroup, final Group frontCircleGroup) {
        // Tokens still held in whiteCircle mean white is placing new tokens; once it is empty,
        // white moves tokens already on the board.
        if (whiteCircle.hasChildren()) {

            // First choice is a place that finishes a white pair; the search stores it in
            // placeForWhiteToken, and touchDown on that place's listener drops the token there.
            if (checkAndReturnPlaceToCompletePairing("white", backCircleGroup, frontCircleGroup)) {
                backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);

                // removeToken runs 0.35 seconds later from backCircleGroup's actions, not inside
                // this call, so the group must be on a stage that is acting.
                backCircleGroup.addAction(Actions.sequence(Actions.delay(0.35f), Actions.run(new Runnable() {
                    public void run() {
                        LogicalMethods.this.removeToken(backCircleGroup, frontCircleGroup);

                    }
                })));

            } else if (checkAndReturnPlaceToCompletePairing("black", backCircleGroup, frontCircleGroup)) {
                // No white pair to finish, so white takes the place that would finish a black
                // pair, blocking it; no removal follows.
                backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);
            } else if (!checkAndReturnPlaceToCompletePairing("white", backCircleGroup, frontCircleGroup)) {
                // Neither colour has a pair to finish: prefer a connection of a white place whose
                // y and z are both empty, else the first empty place on the board.
                checkAndReturnPlaceToCompletePairingIsFalse("white", backCircleGroup, frontCircleGroup);
                // placeForWhiteToken now holds that fallback place, so this touch drops white's
                // token there.
                backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);
            }

        } else if (!whiteCircle.hasChildren()) {


            // listOfPlacesToCompletePairing fills listOfPlacesForPairing with places that would
            // finish a white pair, and only when that list is non-empty does
            // checkAdjacentWhiteToken test whether some white token could move into one of them.
            if (listOfPlacesToCompletePairing("white", backCircleGroup, frontCircleGroup) && checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup)) {
                // This print runs checkAdjacentWhiteToken a second time just for the printed
                // value; the board is unchanged between the two calls.
                System.out.println("White placeForWhiteToken=====" + listOfPlacesForPairing + "\t" + checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup));
                // The move waits 0.5 seconds in backCircleGroup's actions, and the Runnable reads
                // listOfPlacesForPairing when it runs.
                backCircleGroup.addAction(Actions.sequence(Actions.delay(0.5f),
                        Actions.run(new Runnable() {
                            public void run() {
                                // Tries the targets in list order and stops at the first one
                                // moveWhiteTokenToMakePairing fills; passing "white" makes that
                                // method schedule removeToken.
                                for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
                                    if (moveWhiteTokenToMakePairing(String.valueOf(listOfPlacesForPairing.get(i)), backCircleGroup, frontCircleGroup, "white", true)) {
                                        break;
                                    }
                                }
                            }
                        })));


            } else if (listOfPlacesToCompletePairing("black", backCircleGroup, frontCircleGroup) && checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup)) {
                // Reached when white has no pair to finish or no white token can reach one; the
                // call above has replaced listOfPlacesForPairing with black's finishing places, so
                // a white token moves in to block.
                System.out.println("Black placeForWhiteToken=====" + listOfPlacesForPairing + "\t" + checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup));
                backCircleGroup.addAction(Actions.sequence(Actions.delay(0.5f),
                        Actions.run(new Runnable() {
                            public void run() {
                                for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
                                    // "black" keeps moveWhiteTokenToMakePairing from scheduling
                                    // removeToken after the block.
                                    if (moveWhiteTokenToMakePairing(String.valueOf(listOfPlacesForPairing.get(i)), backCircleGroup, frontCircleGroup, "black", true)) {
                                        break;
                                    }
                                }
                            }
                        })));


            } else {
                System.out.println("listOfPlacesToCompletePairing(\"black\",backCircleGroup,frontCircleGroup)==false");
                // Looks for a white place whose connection has white at both y and z, and returns
                // an empty place next to x, y or z, or 0 when there is none.
                int prevPlace = listOfPlacesToCompletePairingIsFalse("white", backCircleGroup, frontCircleGroup);
                System.out.println("Pervious Move Place======================" + prevPlace);
                // 0 is the no-place value throughout; fall back to any empty place next to any
                // white token.
                if (prevPlace == 0) {
                    prevPlace = findAnyEmptyPlaceAdjecentToWhiteToken("white", backCircleGroup, frontCircleGroup);

                }
                System.out.println("Next Move Place======================" + prevPlace);
                // prevPlace is reassigned above, so it is not effectively final and the anonymous
                // Runnable cannot capture it directly.
                final int finalPlace = prevPlace;


                backCircleGroup.addAction(Actions.sequence(Actions.delay(0.5f),
                        Actions.run(new Runnable() {
                            public void run() {
                                // 0 here means both searches found nothing, so white makes no move
                                // this turn.
                                if (finalPlace != 0) {
                                    // "black" here only stops moveWhiteTokenToMakePairing from
                                    // scheduling removeToken; the token moved is always white.
                                    // With parentLineCheck false, a token that is part of a
                                    // white pair may also be moved.
                                    moveWhiteTokenToMakePairing(String.valueOf(finalPlace), backCircleGroup, frontCircleGroup, "black", false);
                                }
                            }
                        })));

            }
        }
    }


    //This method returns any one of the empty place which is adjacent to white token.
    public int findAnyEmptyPlaceAdjecentToWhiteToken(String callTokenColorName, Group backCircleGroup, Group frontCircleGroup) {
        // Scans places in backCircleGroup child order and returns the first empty neighbour of the
        // first callTokenColorName place that has one, so the result depends on the order the
        // children were added.
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image place = (Image) backCircleGroup.getChildren().get(i);
            // A hit test at the place's position offset by 22.5 units finds the token standing on
            // it; null means empty. hit with touchable true returns null while frontCircleGroup's
            // touchable is disabled, so the group must be touchable for these lookups.
            Actor piece = frontCircleGroup.hit(place.getX() + 22.5f, place.getY() + 22.5f, true);
            if (piece != null) {
                if (piece.getName().equals(callTokenColorName)) {
                    for (int j = 0; j < connectNodes.get(place.getName()).size(); j++) {
                        Vector3 coordinates = connectNodes.get(place.getName()).get(j);
                        int x = (int) (coordinates.x);
                        int y = (int) (coordinates.y);
                        int z = (int) (coordinates.z);
                        Image yMove = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                        Image zMove = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                        // y counts as a neighbour in every connection; z only when the whole (x,
                        // y, z) triple is listed below. Example: (1, 8, 2) with 8 occupied and 2
                        // empty returns 2, while an unlisted triple with an empty z is passed
                        // over.
                        if (yTokenName == null) {
                            return y;
                        } else if (zTokenName == null) {
                            if ((x == 1 && y == 8 && z == 2) || (x == 3 && y == 2 && z == 4) || (x == 5 && y == 4 && z == 6) || (x == 7 && y == 6 && z == 8) || (x == 88 && y == 8 && z == 888) ||
                                    (x == 11 && y == 1 && z == 111) || (x == 11 && y == 88 && z == 22) || (x == 22 && y == 2 && z == 222) || (x == 33 && y == 3 && z == 333) ||
                                    (x == 33 && y == 22 && z == 44) || (x == 44 && y == 4 && z == 444) || (x == 55 && y == 5 && z == 555) || (x == 55 && y == 44 && z == 66) ||
                                    (x == 66 && y == 6 && z == 666) || (x == 77 && y == 7 && z == 777) || (x == 77 && y == 66 && z == 88) || (x == 111 && y == 888 && z == 222) ||
                                    (x == 333 && y == 222 && z == 444) || (x == 555 && y == 444 && z == 666) || (x == 777 && y == 666 && z == 888)) {
                                return z;
                            }
                        }
                    }
                }
            }
        }
        // No callTokenColorName token has an empty neighbour.
        return 0;
    }


    //This method check which place has pairing token tokens and white token is adjecent to that two tokens.
    public boolean checkAdjacentWhiteToken(Group backCircleGroup, Group frontCircleGroup) {
        boolean isAdjecent = false;
        // Tests the places in listOfPlacesForPairing in order and stops at the first one some
        // white token could move into.
        for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
            isAdjecent = false;
            // check records that this place's first connection with white at both y and z has been
            // seen; those two tokens form the pair the place would finish, so they are not counted
            // as movers. A later such connection is counted, through its white y.
            int check = 0;
            for (int j = 0; j < connectNodes.get(String.valueOf(listOfPlacesForPairing.get(i))).size(); j++) {
                Vector3 coordinates = connectNodes.get(String.valueOf(listOfPlacesForPairing.get(i))).get(j);
                int x = (int) (coordinates.x);
                int y = (int) (coordinates.y);
                int z = (int) (coordinates.z);
                Image yMove = backCircleGroup.findActor(y + "");
                Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                Image zMove = backCircleGroup.findActor(z + "");
                Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                if (check == 0 && yTokenName != null && yTokenName.getName().equals("white") && zTokenName != null && zTokenName.getName().equals("white")) {
                    check = 1;
                } else if ((yTokenName != null && yTokenName.getName().equals("white")) || ((zTokenName != null && zTokenName.getName().equals("white"))
                        && ((x == 1 && y == 8 && z == 2) || (x == 3 && y == 2 && z == 4) || (x == 5 && y == 4 && z == 6) || (x == 7 && y == 6 && z == 8) || (x == 88 && y == 8 && z == 888) ||
                            (x == 11 && y == 1 && z == 111) || (x == 11 && y == 88 && z == 22) || (x == 22 && y == 2 && z == 222) || (x == 33 && y == 3 && z == 333) ||
                            (x == 33 && y == 22 && z == 44) || (x == 44 && y == 4 && z == 444) || (x == 55 && y == 5 && z == 555) || (x == 55 && y == 44 && z == 66) ||
                            (x == 66 && y == 6 && z == 666) || (x == 77 && y == 7 && z == 777) || (x == 77 && y == 66 && z == 88) || (x == 111 && y == 888 && z == 222) ||
                            (x == 333 && y == 222 && z == 444) || (x == 555 && y == 444 && z == 666) || (x == 777 && y == 666 && z == 888)))) {
                    // Because || binds looser than &&, a white y qualifies in any connection,
                    // while a white z qualifies only in a listed triple.
                    isAdjecent = true;
                    break;
                }
            }
            if (isAdjecent) {
                break;
            }

        }

        // Also false when listOfPlacesForPairing is empty.
        return isAdjecent;
    }


    /**
     * Uses the first callTokenColorName place with a connection whose y and z hold the same
     * colour, then returns an empty neighbour of x, else of y, else of z, as
     * tokenAdjacentNullSpace finds them.
     */
    public int listOfPlacesToCompletePairingIsFalse(String callTokenColorName, Group backCircleGroup, Group frontCircleGroup) {
        int prevMove = 0;
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image place = (Image) backCircleGroup.getChildren().get(i);
            Actor piece = frontCircleGroup.hit(place.getX() + 22.5f, place.getY() + 22.5f, true);
            if (piece != null) {
                if (piece.getName().equals(callTokenColorName)) {
                    for (int j = 0; j < connectNodes.get(place.getName()).size(); j++) {
                        Vector3 coordinates = connectNodes.get(place.getName()).get(j);
                        int x = (int) (coordinates.x);
                        int y = (int) (coordinates.y);
                        int z = (int) (coordinates.z);
                        Image yMove = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                        Image zMove = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                        if ((yTokenName != null && yTokenName.getName().equals(callTokenColorName)) && (zTokenName != null && zTokenName.getName().equals(callTokenColorName))) {
                            // Returns at the first matching line even when all three lookups give
                            // 0, so later lines are never tried. Each lookup runs twice, once to
                            // test against 0 and once for the value, on an unchanged board.
                            return (tokenAdjacentNullSpace(String.valueOf(x), backCircleGroup, frontCircleGroup) != 0) ? tokenAdjacentNullSpace(String.valueOf(x), backCircleGroup, frontCircleGroup) :
                                    (tokenAdjacentNullSpace(String.valueOf(y), backCircleGroup, frontCircleGroup) != 0) ? tokenAdjacentNullSpace(String.valueOf(y), backCircleGroup, frontCircleGroup) :
                                            (tokenAdjacentNullSpace(String.valueOf(z), backCircleGroup, frontCircleGroup) != 0) ? tokenAdjacentNullSpace(String.valueOf(z), backCircleGroup, frontCircleGroup) :
                                                    prevMove;

                        }
                    }
                }
            }
        }
        return prevMove;
    }


    //Returns an empty place reachable from the given place, or 0 if there is none.
    public int tokenAdjacentNullSpace(String place, Group backCircleGroup, Group frontCircleGroup) {
        // Stays 0 when no connection of place has an empty y, or an empty z in a listed triple.
        int prevMove = 0;
        // Connections are tried in connectNodes order, and within each one y is checked before z;
        // the first hit wins.
        for (int j = 0; j < connectNodes.get(place).size(); j++) {
            Vector3 coordinates = connectNodes.get(place).get(j);
            int x = (int) (coordinates.x);
            int y = (int) (coordinates.y);
            int z = (int) (coordinates.z);
            // findActor looks places up by their decimal name, so every number in a connection
            // must name a child of backCircleGroup.
            Image yMove = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
            Image zMove = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
            if (yTokenName == null) {
                return y;
            } else if (zTokenName == null) {
                if ((x == 1 && y == 8 && z == 2) || (x == 3 && y == 2 && z == 4) || (x == 5 && y == 4 && z == 6) || (x == 7 && y == 6 && z == 8) ||
                        (x == 88 && y == 8 && z == 888) || (x == 11 && y == 1 && z == 111) || (x == 11 && y == 88 && z == 22) || (x == 22 && y == 2 && z == 222) ||
                        (x == 33 && y == 3 && z == 333) || (x == 33 && y == 22 && z == 44) || (x == 44 && y == 4 && z == 444) || (x == 55 && y == 5 && z == 555) ||
                        (x == 55 && y == 44 && z == 66) || (x == 66 && y == 6 && z == 666) || (x == 77 && y == 7 && z == 777) || (x == 77 && y == 66 && z == 88) ||
                        (x == 111 && y == 888 && z == 222) || (x == 333 && y == 222 && z == 444) || (x == 555 && y == 444 && z == 666) || (x == 777 && y == 666 && z == 888)) {
                    return z;
                }
            }
        }
        return prevMove;
    }


    //Collects the empty places that would complete a pair of callTokenColorName tokens.
    public boolean listOfPlacesToCompletePairing(String callTokenColorName, Group backCircleGroup, Group frontCircleGroup) {
        // A fresh list each call drops the previous colour's targets, which robotAILogic relies on
        // when it moves from the white test to the black one.
        listOfPlacesForPairing = new ArrayList<>();
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image place = (Image) backCircleGroup.getChildren().get(i);
            Actor piece = frontCircleGroup.hit(place.getX() + 22.5f, place.getY() + 22.5f, true);
            if (piece != null) {
                if (piece.getName().equals(callTokenColorName)) {
                    for (int j = 0; j < connectNodes.get(place.getName()).size(); j++) {
                        Vector3 coordinates = connectNodes.get(place.getName()).get(j);
                        int y = (int) (coordinates.y);
                        int z = (int) (coordinates.z);
                        Image yMove = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                        Image zMove = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                        // A connection qualifies when one of y and z is empty and the other holds
                        // the same colour; both empty or both full adds nothing, and no triple
                        // list limits z here. Example: a white place with connection (1, 8, 2), 8
                        // empty and 2 white, adds 8.
                        if (yTokenName == null && (zTokenName != null && zTokenName.getName().equals(callTokenColorName))) {
                            // contains keeps each place once, even when several pairs point at it.
                            if (!listOfPlacesForPairing.contains(y)) {
                                listOfPlacesForPairing.add(y);
                            }
                        } else if ((yTokenName != null && yTokenName.getName().equals(callTokenColorName)) && zTokenName == null) {
                            if (!listOfPlacesForPairing.contains(z)) {
                                listOfPlacesForPairing.add(z);
                            }
                        }
                    }
                }
            }
        }
        return !listOfPlacesForPairing.isEmpty();
    }

    /**
     * Moves the first white token that can reach tokenPlaceID into it and returns true, or returns
     * false if none can. When callTokenColorName is "white", removeToken follows 0.75 seconds later.
     */
    public boolean moveWhiteTokenToMakePairing(String tokenPlaceID, Group backCircleGroup, Group frontCircleGroup, String callTokenColorName, boolean parentLineCheck) {
        // isMoved is set only once a token has been tapped into tokenPlaceID; parentLineFound
        // limits the skip to one both-white connection.
        boolean parentLineFound = false, isMoved = false;
        for (int j = 0; j < connectNodes.get(tokenPlaceID).size(); j++) {
            Vector3 coordinates = connectNodes.get(tokenPlaceID).get(j);
            int x = (int) (coordinates.x);
            int y = (int) (coordinates.y);
            int z = (int) (coordinates.z);
            Image yMove = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
            Image zMove = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
            // With parentLineCheck set, the first connection whose y and z both hold white is the
            // pair being completed. It is skipped, so those two tokens are not the ones moved into
            // tokenPlaceID.
            if (parentLineCheck && !parentLineFound && yTokenName != null && yTokenName.getName().equals("white") && (zTokenName != null && zTokenName.getName().equals("white"))) {
                parentLineFound = true;
                System.out.println("Parent Line Found=========================================" + x + "\t" + y + "\t" + z);
            } else if (yTokenName != null && yTokenName.getName().equals("white")) {
                // The token's first listener is cast to ClickListener, so it must be one. Touching
                // the token and then the place tokenPlaceID replays the two taps of a move; the
                // null event and zero coordinates stand in for a real touch.
                System.out.println("Y Moves For Making Pairs====================" + y + "\tyTokenName has Listener======" + yTokenName.getListeners());
                ((ClickListener) yTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                // Only a move made for "white" schedules removeToken, 0.75 seconds later through
                // backCircleGroup's actions.
                if (callTokenColorName.equals("white")) {
                    backCircleGroup.addAction(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
                        public void run() {


                            LogicalMethods.this.removeToken(backCircleGroup, frontCircleGroup);
                        }
                    })));
                }
                // break ends the search after the first move, so one call moves at most one token.
                isMoved = true;
                break;
            } else if ((zTokenName != null && zTokenName.getName().equals("white")) && ((x == 1 && y == 8 && z == 2) || (x == 3 && y == 2 && z == 4) || (x == 5 && y == 4 && z == 6) || (x == 7 && y == 6 && z == 8) ||
                    (x == 88 && y == 8 && z == 888) || (x == 11 && y == 1 && z == 111) || (x == 11 && y == 88 && z == 22) || (x == 22 && y == 2 && z == 222) || (x == 33 && y == 3 && z == 333) ||
                    (x == 33 && y == 22 && z == 44) || (x == 44 && y == 4 && z == 444) || (x == 55 && y == 5 && z == 555) || (x == 55 && y == 44 && z == 66) ||
                    (x == 66 && y == 6 && z == 666) || (x == 77 && y == 7 && z == 777) || (x == 77 && y == 66 && z == 88) || (x == 111 && y == 888 && z == 222) ||
                    (x == 333 && y == 222 && z == 444) || (x == 555 && y == 444 && z == 666) || (x == 777 && y == 666 && z == 888))) {
                // A white z is used only when the triple is listed, as in tokenAdjacentNullSpace;
                // the two touches then work as in the y branch.
                System.out.println("Z Moves For Making Pairs====================" + z + "\tzTokenName has Listener======" + zTokenName.getListeners());
                ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                if (callTokenColorName.equals("white")) {
                    backCircleGroup.addAction(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
                        public void run() {


                            LogicalMethods.this.removeToken(backCircleGroup, frontCircleGroup);
                        }
                    })));
                }

                isMoved = true;
                break;
            }
        }
        // false when no white token other than the skipped pair can reach tokenPlaceID, so the
        // caller moves on to its next target.
        return isMoved;
    }


    /**
     * Taps one token that has pending actions: first one whose place has a connection with one
     * black token and one empty place, else the first such token in child order; nothing is tapped
     * when no token has actions.
     */
    public void removeToken(Group backCircleGroup, Group frontCircleGroup) {
        String place = null;
        for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
            Actor piece = frontCircleGroup.getChildren().get(i);
            // hasActions picks out the tokens running actions at this moment; only those are
            // candidates.
            if (piece.hasActions()) {
                // hit with touchable true ignores a group whose touchable is disabled, so
                // backCircleGroup is enabled for this lookup and frontCircleGroup disabled.
                // Afterwards front is left enabled and back disabled, whatever they were before.
                frontCircleGroup.setTouchable(Touchable.disabled);
                backCircleGroup.setTouchable(Touchable.enabled);
                // The offset here is 33.5 from the token's position, not the 22.5 used from a
                // place's position.
                Actor placeDetails = backCircleGroup.hit(piece.getX() + 33.5f, piece.getY() + 33.5f, true);

                frontCircleGroup.setTouchable(Touchable.enabled);
                backCircleGroup.setTouchable(Touchable.disabled);
                // The test runs twice; the second call only fetches the same place string, which
                // marks that a token was tapped.
                if (removeBlackTokenWhichReadyToMakePairing(placeDetails.getName(), backCircleGroup, frontCircleGroup) != null) {
                    place = removeBlackTokenWhichReadyToMakePairing(placeDetails.getName(), backCircleGroup, frontCircleGroup);
                    ((ClickListener) piece.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                    break;
                }

            }
        }
        // No token with actions sat on such a place, so the first token with actions is tapped
        // instead.
        if (place == null) {
            for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
                Actor piece = frontCircleGroup.getChildren().get(i);
                if (piece.hasActions()) {
                    ((ClickListener) piece.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                    break;
                }
            }

        }

    }

    /**
     * Returns place itself when any of its connections has one empty place and one black token at
     * y and z, in either order, and null otherwise; it only tests and removes nothing.
     */
    public String removeBlackTokenWhichReadyToMakePairing(String place, Group backCircleGroup, Group frontCircleGroup) {
        for (int j = 0; j < connectNodes.get(place).size(); j++) {
            Vector3 coordinates = connectNodes.get(place).get(j);
            int y = (int) (coordinates.y);
            int z = (int) (coordinates.z);
            Image yMove = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
            Image zMove = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
            // Example: y empty and z black matches; y and z both black, or both empty, does not.
            if ((yTokenName == null && (zTokenName != null && zTokenName.getName().equals("black"))) || ((yTokenName != null && yTokenName.getName().equals("black")) && zTokenName == null)) {
                return place;
            }
        }
        return null;
    }

    /**
     * Same test as listOfPlacesToCompletePairing, but it stops at the first match and stores that
     * empty place in placeForWhiteToken; the field is left untouched when it returns false.
     */
    public boolean checkAndReturnPlaceToCompletePairing(String callTokenColorName, Group backCircleGroup, Group frontCircleGroup) {
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image place = (Image) backCircleGroup.getChildren().get(i);
            Actor piece = frontCircleGroup.hit(place.getX() + 22.5f, place.getY() + 22.5f, true);
            if (piece != null) {
                if (piece.getName().equals(callTokenColorName)) {

                    for (int j = 0; j < connectNodes.get(place.getName()).size(); j++) {
                        Vector3 coordinates = connectNodes.get(place.getName()).get(j);
                        int y = (int) (coordinates.y);
                        int z = (int) (coordinates.z);
                        Image yMove = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                        Image zMove = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                        if (yTokenName == null && (zTokenName != null && zTokenName.getName().equals(callTokenColorName))) {
                            placeForWhiteToken = y;
                            return true;
                        } else if ((yTokenName != null && yTokenName.getName().equals(callTokenColorName)) && zTokenName == null) {
                            placeForWhiteToken = z;
                            return true;
                        }
                    }

                }
            }
        }
        // No place of that colour has a pair to finish.
        return false;
    }


    /**
     * Leaves its answer in placeForWhiteToken: y from the first connection of a callTokenColorName
     * place whose y and z are both empty, else the first empty place.
     */
    public void checkAndReturnPlaceToCompletePairingIsFalse(String callTokenColorName, Group backCircleGroup, Group frontCircleGroup) {
        boolean check = false;
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image place = (Image) backCircleGroup.getChildren().get(i);
            Actor piece = frontCircleGroup.hit(place.getX() + 22.5f, place.getY() + 22.5f, true);
            if (piece != null) {
                if (piece.getName().equals(callTokenColorName)) {

                    for (int j = 0; j < connectNodes.get(place.getName()).size(); j++) {
                        Vector3 coordinates = connectNodes.get(place.getName()).get(j);
                        int y = (int) (coordinates.y);
                        int z = (int) (coordinates.z);
                        Image yMove = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(yMove.getX() + 22.5f, yMove.getY() + 22.5f, true);
                        Image zMove = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(zMove.getX() + 22.5f, zMove.getY() + 22.5f, true);
                        // Both y and z empty gives a line with room for two more tokens; y is the
                        // one chosen.
                        if ((yTokenName == null && zTokenName == null)) {
                            placeForWhiteToken = y;
                            check = true;
                            break;
                        }
                    }

                }
            }
            // The inner break only leaves the connection loop, so this one also ends the place
            // loop.
            if (check) {
                break;
            }
        }
        //No line with two empty places found, so take the first empty place on the board.
        if (!check) {
            // With every place occupied this loop finds nothing and placeForWhiteToken keeps its
            // old value.
            for (int k = 0; k < backCircleGroup.getChildren().size; k++) {
                Image place1 = (Image) backCircleGroup.getChildren().get(k);
                Actor piece1 = frontCircleGroup.hit(place1.getX() + 22.5f, place1.getY() + 22.5f, true);
                if (piece1 == null) {
                    // Place names must be integer strings; parseInt throws NumberFormatException
                    // otherwise.
                    placeForWhiteToken = Integer.parseInt(place1.getName());
                    break;
                }
            }
        }

    }

}
