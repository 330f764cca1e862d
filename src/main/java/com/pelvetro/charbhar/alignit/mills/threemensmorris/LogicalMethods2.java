/*
 * Plays the computer's turn in a line-of-three board game: it reads the board from two scene2d
 * groups and acts by firing the same tap listeners a player's touches would. backCircleGroup holds
 * the place images, named by numeric ids, and frontCircleGroup holds the tokens, named "white" or
 * "black"; a place's token is found by hit-testing the front group at a point offset from the
 * place image. PlayScreen2.connectNodes gives, for each place id, triples of place ids that every
 * search reads as the lines through that place. robotAILogic is the entry point: while
 * PlayScreen2.whiteCircle has children it places a white token, and otherwise it moves one, in
 * each case trying to complete a white line, then to block a black one, then to fall back to some
 * reachable empty place. Search results reach robotAILogic through the fields placeForWhiteToken
 * and listOfPlacesForPairing, and a move that completes a white line queues removeToken as a
 * delayed action on backCircleGroup.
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

/**
 * Instances keep no board data of their own: every search rereads both groups, and only the two
 * fields below carry a result from a search to the code that uses it, so a result must be read
 * before another search overwrites it.
 */
public class LogicalMethods2 {
    /**
     * Target place id written by the checkAndReturnPlaceToCompletePairing pair of methods and read
     * by robotAILogic as the key into PlayScreen2.backCircleListeners. It starts at 0, and a
     * search that finds nothing does not write it, so it keeps the last value written.
     */
    int placeForWhiteToken = 0;
    /**
     * Null until listOfPlacesToCompletePairing first runs; that method replaces it with a new list
     * on every call. checkAdjacentWhiteToken and the delayed runnables in robotAILogic read
     * whichever list is stored at the moment they run, not a copy taken when the action was
     * queued.
     */
    ArrayList<Integer> listOfPlacesForPairing;

    /*
    This method is for Single Player vs Robot Logic
     */
    public void robotAILogic(final Group backCircleGroup, final Group frontCircleGroup) {
        /*
        If a Player Place a White token
         */
        if (PlayScreen2.whiteCircle.hasChildren()) {
            /*This method will check there is any place for white Token to make a pairing*/
            if (checkAndReturnPlaceToCompletePairing("white", backCircleGroup, frontCircleGroup)) {
                /*Robot Should Place a White Token to make a pairing*/
                PlayScreen2.backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);
                // The removal is queued as an action on backCircleGroup with a 0.35 second delay,
                // so it runs during a later act pass of that group rather than inside this call;
                // removeToken then decides which token to take.
                backCircleGroup.addAction(new SequenceAction(Actions.delay(0.35f), Actions.run(new Runnable() {
                    public void run() {
                        removeToken(backCircleGroup, frontCircleGroup);    //If There is any pairing then That Will Remove that token
                    }
                })));
                /*Otherwise block the place where a black token could complete a pairing*/
            } else if (checkAndReturnPlaceToCompletePairing("black", backCircleGroup, frontCircleGroup)) {
                // placeForWhiteToken now holds the value from the black search, because the white
                // search above returned false without writing the field. A white token is placed
                // on the empty place that would complete two black tokens' line; no removal is
                // queued, since a false white search means no empty place could complete a white
                // line.
                PlayScreen2.backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);
            } else {
                /*If Still Robot Is not be Able to find any place so this method will find any other empty place*/
                if (!checkAndReturnPlaceToCompletePairing("white", backCircleGroup, frontCircleGroup)) {
                    // This repeats the white search that already returned false on the same board,
                    // so the branch always runs. The helper stores an empty place from a
                    // still-empty line of a white token's place, or else the first empty place on
                    // the board.
                    checkAndReturnPlaceToCompletePairingIsFalse("white", backCircleGroup, frontCircleGroup);
                    // Example: with no white token on the board yet, the first pass of the helper
                    // finds no white place, so the first empty place in backCircleGroup child
                    // order is tapped. If every place is filled, the field is not written and the
                    // previously stored id is tapped.
                    PlayScreen2.backCircleListeners.get(String.valueOf(placeForWhiteToken)).touchDown(null, 0, 0, 0, 0);
                }
            }

            //If Robot does not have white Token Then Robot Will Start a Move Which Will Make a Pairing
        } else if (!PlayScreen2.whiteCircle.hasChildren()) {

            // Movement phase. The order of the && matters: listOfPlacesToCompletePairing fills
            // listOfPlacesForPairing, which checkAdjacentWhiteToken then reads. The second check
            // requires a white token reachable through a line other than the one the empty place
            // would complete, since only such a token can be moved in without breaking that line.
            if ( listOfPlacesToCompletePairing("white", backCircleGroup, frontCircleGroup) && checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup)) {
                // Debug output only; it calls checkAdjacentWhiteToken a second time, which reads
                // the board and the list but changes nothing.
                System.out.println("White placeForWhiteToken=====" + listOfPlacesForPairing + "\t" + checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup));
                // The move runs 0.5 seconds later from a queued action; color "white" makes
                // moveWhiteTokenToMakePairing queue removeToken once a white line is formed.
                backCircleGroup.addAction(new SequenceAction(Actions.delay(0.5f), Actions.run(new Runnable() {
                    public void run() {

                        // Candidate places are tried in the order the white search found them; a
                        // false return means no white token could be moved into that place, so the
                        // next one is tried, and if none works this turn does nothing.
                        for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
                            if (moveWhiteTokenToMakePairing(String.valueOf(listOfPlacesForPairing.get(i)), backCircleGroup, frontCircleGroup,"white",true)) {
                                break;
                            }
                        }
                    }
                })));


            } else if (listOfPlacesToCompletePairing("black", backCircleGroup, frontCircleGroup) && checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup)) {
                // No white line can be finished by a move, so the list is rebuilt for black: it
                // now holds empty places where two black tokens would complete a line, and a white
                // token is moved in to block one of them.
                System.out.println("Black placeForWhiteToken=====" + listOfPlacesForPairing + "\t" + checkAdjacentWhiteToken(backCircleGroup, frontCircleGroup));
                backCircleGroup.addAction(new SequenceAction(Actions.delay(0.5f), Actions.run(new Runnable() {
                    public void run() {
                        // Same loop as the white branch, but with color "black", so a successful
                        // move queues no removal.
                        for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
                            if (moveWhiteTokenToMakePairing(String.valueOf(listOfPlacesForPairing.get(i)), backCircleGroup, frontCircleGroup,"black",true)) {
                                break;
                            }
                        }
                    }
                })));

            } else {

                // Debug output. This fallback runs when neither colour has a line to finish, or
                // when no white token can reach such a place by the adjacency rule; it moves a
                // white token into an empty place without completing anything.
                System.out.println("listOfPlacesToCompletePairing(\"black\",backCircleGroup,frontCircleGroup)==false");
                // First choice: an empty place reachable from a member of a line already held by
                // three white tokens, so that member leaves the full line. 0 is the no-result
                // marker here, so no real place id may be 0.
                final int placeForFuturePairing = listOfPlacesToCompletePairingIsFalse("white", backCircleGroup, frontCircleGroup);
                System.out.println("Pervious Move Place======================" + placeForFuturePairing);
                // nextMovePlace starts as the full-line result and is replaced only when that
                // result is 0.
                int nextMovePlace = placeForFuturePairing;
                if (placeForFuturePairing == 0) {

                    // Second choice: any empty place reachable from any white token. Example: a
                    // white token whose place has the line entry (1,8,2), with a token on 8 and
                    // none on 2, yields 2.
                    nextMovePlace = findAnyEmptyPlaceAdjecentToWhiteToken("white", backCircleGroup, frontCircleGroup);
                }
                System.out.println("Next Move Place======================" + nextMovePlace);
                // A final copy is needed because the anonymous Runnable can capture only final
                // locals.
                final int finalMovePlace=nextMovePlace;
                backCircleGroup.addAction(new SequenceAction(Actions.delay(0.5f), Actions.run(new Runnable() {
                    public void run() {

                        // 0 from both searches means no white token has a reachable empty place
                        // under these rules, so the queued action does nothing.
                        if(finalMovePlace!=0) {
                            // parentLineCheck false lets any adjacent white token move, including
                            // one from a full white line, and color "black" keeps removeToken from
                            // being queued.
                            moveWhiteTokenToMakePairing(String.valueOf(finalMovePlace), backCircleGroup, frontCircleGroup,"black",false);
                        }
                    }
                })));
            }
        }
    }


    /**
     * This Method Will Return Empty Place Adjacent via White Token
     */
    public int findAnyEmptyPlaceAdjecentToWhiteToken(String tokenName, Group backCircleGroup, Group frontCircleGroup) {
        // Places are scanned in backCircleGroup child order, and lines in connectNodes order, so
        // the first white-held place with a free neighbour decides the result.
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
            // Hit-tests the front group at a point 22.5 units from the place image's position; a
            // non-null result is the token on that place. With touchable true, libGDX returns null
            // while frontCircleGroup is disabled, so every place then reads as empty.
            Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
            if (actor != null) {
                // The hit actor's name is compared to tokenName, so every token actor must carry a
                // name or getName().equals fails.
                if (actor.getName().equals(tokenName)) {


                    // Each entry for this place is a triple of ids cast from floats to ints. y and
                    // z are looked up by name with findActor, so every id in connectNodes must
                    // name an Image in backCircleGroup, or the getX call below fails.
                    for (int j = 0; j < PlayScreen2.connectNodes.get(imageWhite.getName()).size(); j++) {
                        Vector3 placeVector = PlayScreen2.connectNodes.get(imageWhite.getName()).get(j);
                        int x = ((int) placeVector.x);
                        int y = ((int) placeVector.y);
                        int z = ((int) placeVector.z);

                        Image imageY = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                        Image imageZ = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);


                        // An empty y is returned for any triple. An empty z is returned only when
                        // the triple is one of the twenty listed below; any other triple with an
                        // empty z is passed over and the next line is checked.
                        if (yTokenName == null) {
                            return y;
                        } else if (zTokenName == null) {
                            // Example: the triple (1,8,2) with a token on 8 and none on 2 returns
                            // 2; the same triple with 8 empty returns 8 before z is checked.
                            if (x == 1 && y == 8 && z == 2) {
                                return z;
                            } else if (x == 3 && y == 2 && z == 4) {
                                return z;
                            } else if (x == 5 && y == 4 && z == 6) {

                                return z;
                            } else if (x == 7 && y == 6 && z == 8) {

                                return z;
                            } else if (x == 88 && y == 8 && z == 888) {

                                return z;
                            } else if (x == 11 && y == 1 && z == 111) {
                                return z;
                            } else if (x == 11 && y == 88 && z == 22) {
                                return z;
                            } else if (x == 22 && y == 2 && z == 222) {
                                return z;
                            } else if (x == 33 && y == 3 && z == 333) {
                                return z;
                            } else if (x == 33 && y == 22 && z == 44) {
                                return z;
                            } else if (x == 44 && y == 4 && z == 444) {
                                return z;
                            } else if (x == 55 && y == 5 && z == 555) {
                                return z;
                            } else if (x == 55 && y == 44 && z == 66) {
                                return z;
                            } else if (x == 66 && y == 6 && z == 666) {
                                return z;
                            } else if (x == 77 && y == 7 && z == 777) {
                                return z;
                            } else if (x == 77 && y == 66 && z == 88) {
                                return z;
                            } else if (x == 111 && y == 888 && z == 222) {
                                return z;
                            } else if (x == 333 && y == 222 && z == 444) {
                                return z;
                            } else if (x == 555 && y == 444 && z == 666) {
                                return z;
                            } else if (x == 777 && y == 666 && z == 888) {
                                return z;
                            }

                        }
                    }
                }
            }
        }
        // 0 when no white-held place has a free place under these rules; robotAILogic treats 0 as
        // no move.
        return 0;

    }

    /**
     * This Method Will Return true if Two White Token is Adjacent and ready to Make Marry
     */
    public boolean checkAdjacentWhiteToken(Group backCircleGroup, Group frontCircleGroup) {
        // Becomes true as soon as one candidate place has a white token that could move into it
        // from outside the line it would complete.
        boolean isTwoWhiteTokenAdjacent = false;
        // Reads listOfPlacesForPairing, so listOfPlacesToCompletePairing must run first; an empty
        // list gives false.
        for (int i = 0; i < listOfPlacesForPairing.size(); i++) {
            // Reset for each candidate place, so the skip below happens at most once per place.
            int whiteTokenCount = 0;
            for (int j = 0; j < PlayScreen2.connectNodes.get(String.valueOf(listOfPlacesForPairing.get(i))).size(); j++) {
                Vector3 placeVector = PlayScreen2.connectNodes.get(String.valueOf(listOfPlacesForPairing.get(i))).get(j);
                int x = ((int) placeVector.x);
                int y = ((int) placeVector.y);
                int z = ((int) placeVector.z);
                Image imageY = backCircleGroup.findActor(y + "");
                Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                Image imageZ = backCircleGroup.findActor(z + "");
                Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);
                // The first line through the candidate whose other two places are both white is
                // skipped, because those two tokens are the pair the move would complete. A second
                // such line falls through to the y check and counts.
                if (whiteTokenCount == 0 && yTokenName != null && yTokenName.getName().equals("white") && zTokenName != null && zTokenName.getName().equals("white")) {
                    whiteTokenCount = 1;
                    continue;
                } else if (yTokenName != null && yTokenName.getName().equals("white")) {
                    isTwoWhiteTokenAdjacent = true;
                    break;
                } else if (zTokenName != null && zTokenName.getName().equals("white")) {

                    if (x == 1 && y == 8 && z == 2) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 3 && y == 2 && z == 4) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 5 && y == 4 && z == 6) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 7 && y == 6 && z == 8) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 88 && y == 8 && z == 888) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 11 && y == 1 && z == 111) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 11 && y == 88 && z == 22) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 22 && y == 2 && z == 222) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 33 && y == 3 && z == 333) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 33 && y == 22 && z == 44) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 44 && y == 4 && z == 444) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 55 && y == 5 && z == 555) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 55 && y == 44 && z == 66) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 66 && y == 6 && z == 666) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 77 && y == 7 && z == 777) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 77 && y == 66 && z == 88) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 111 && y == 888 && z == 222) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 333 && y == 222 && z == 444) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 555 && y == 444 && z == 666) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    } else if (x == 777 && y == 666 && z == 888) {
                        isTwoWhiteTokenAdjacent = true;
                        break;
                    }
                }

            }
            // The breaks above leave only the inner loop; this check ends the scan over
            // candidates.
            if (isTwoWhiteTokenAdjacent) {
                return true;
            }


        }
        return isTwoWhiteTokenAdjacent;
    }

    /**
     * This Method will Check Which Next Place Will Be Best For Next Pair
     */
    public int listOfPlacesToCompletePairingIsFalse(String tokenName, Group backCircleGroup, Group frontCircleGroup) {
        // Looks for a place of tokenName whose line has the same colour on both y and z, a full
        // line of three, and returns an empty place reachable from one of its members.
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
            Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
            if (actor != null) {
                if (actor.getName().equals(tokenName)) {


                    for (int j = 0; j < PlayScreen2.connectNodes.get(imageWhite.getName()).size(); j++) {
                        Vector3 placeVector = PlayScreen2.connectNodes.get(imageWhite.getName()).get(j);
                        int x = ((int) placeVector.x);
                        int y = ((int) placeVector.y);
                        int z = ((int) placeVector.z);

                        Image imageY = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                        Image imageZ = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);


                        // Only lines where y and z both hold tokenName qualify; lines with an
                        // empty place or the other colour are passed over.
                        if (yTokenName != null) {
                            if (yTokenName.getName().equals(tokenName)) {
                                if ((zTokenName != null)) {
                                    if (zTokenName.getName().equals(tokenName)) {
                                        // Members are tried in the order x, y, z through
                                        // tokenAdjacentNullSpace, which runs twice for the member
                                        // that wins. x is used as a connectNodes key here, so it
                                        // must be a place id with entries in that map.
                                        if (tokenAdjacentNullSpace(String.valueOf(x), backCircleGroup, frontCircleGroup) != 0) {
                                            return tokenAdjacentNullSpace(String.valueOf(x), backCircleGroup, frontCircleGroup);
                                        }else if (tokenAdjacentNullSpace(String.valueOf(y), backCircleGroup, frontCircleGroup) != 0) {
                                            return tokenAdjacentNullSpace(String.valueOf(y), backCircleGroup, frontCircleGroup);

                                        } else {
                                            // The method returns from the first full line it meets
                                            // even when z also yields 0, so later full lines are
                                            // not searched.
                                            return tokenAdjacentNullSpace(String.valueOf(z), backCircleGroup, frontCircleGroup);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // 0 also when the board has no full line of tokenName.
        return 0;
    }


    /**
     * Returns the first free place on the lines of place: an empty y for any triple, an empty z
     * only for the twenty listed triples, and 0 when none. It does not look at what sits on place
     * itself.
     */
    public int tokenAdjacentNullSpace(String place, Group backCircleGroup, Group frontCircleGroup) {
        for (int j = 0; j < PlayScreen2.connectNodes.get(place).size(); j++) {
            Vector3 placeVector = PlayScreen2.connectNodes.get(place).get(j);
            int x = ((int) placeVector.x);
            int y = ((int) placeVector.y);
            int z = ((int) placeVector.z);

            Image imageY = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
            Image imageZ = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);

            // Example: the entry (3,2,4) with 2 empty returns 2; with a token on 2 and none on 4
            // it returns 4.
            if (yTokenName == null) {
                return y;
            } else if (zTokenName == null) {
                if (x == 1 && y == 8 && z == 2) {
                    return z;
                } else if (x == 3 && y == 2 && z == 4) {
                    return z;
                } else if (x == 5 && y == 4 && z == 6) {

                    return z;
                } else if (x == 7 && y == 6 && z == 8) {

                    return z;
                } else if (x == 88 && y == 8 && z == 888) {

                    return z;
                } else if (x == 11 && y == 1 && z == 111) {
                    return z;
                } else if (x == 11 && y == 88 && z == 22) {
                    return z;
                } else if (x == 22 && y == 2 && z == 222) {
                    return z;
                } else if (x == 33 && y == 3 && z == 333) {
                    return z;
                } else if (x == 33 && y == 22 && z == 44) {
                    return z;
                } else if (x == 44 && y == 4 && z == 444) {
                    return z;
                } else if (x == 55 && y == 5 && z == 555) {
                    return z;
                } else if (x == 55 && y == 44 && z == 66) {
                    return z;
                } else if (x == 66 && y == 6 && z == 666) {
                    return z;
                } else if (x == 77 && y == 7 && z == 777) {
                    return z;
                } else if (x == 77 && y == 66 && z == 88) {
                    return z;
                } else if (x == 111 && y == 888 && z == 222) {
                    return z;
                } else if (x == 333 && y == 222 && z == 444) {
                    return z;
                } else if (x == 555 && y == 444 && z == 666) {
                    return z;
                } else if (x == 777 && y == 666 && z == 888) {
                    return z;
                }

            }
        }
        return 0;
    }

    /**
     * This Method will return true if Any pairing is Possible
     */

    public boolean listOfPlacesToCompletePairing(String tokenName, Group backCircleGroup, Group frontCircleGroup) {
        // A new list is built on every call, so robotAILogic's black search replaces the list the
        // white search built just before.
        listOfPlacesForPairing = new ArrayList<Integer>();
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
            Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
            if (actor != null) {
                if (actor.getName().equals(tokenName)) {


                    // For each line through a place of tokenName, one of y and z must be empty and
                    // the other must hold tokenName; the empty one is added. Example: white on a
                    // place with the line (1,8,2), 8 empty and white on 2, adds 8.
                    for (int j = 0; j < PlayScreen2.connectNodes.get(imageWhite.getName()).size(); j++) {
                        Vector3 placeVector = PlayScreen2.connectNodes.get(imageWhite.getName()).get(j);
                        int y = ((int) placeVector.y);
                        int z = ((int) placeVector.z);

                        Image imageY = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                        Image imageZ = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);
                        if (yTokenName == null) {
                            if ((zTokenName != null)) {
                                if (zTokenName.getName().equals(tokenName)) {
                                    // contains boxes the int to an Integer and compares by value,
                                    // so a place reached through several lines is stored once, in
                                    // the order it was first found.
                                    if (!listOfPlacesForPairing.contains(y)) {
                                        listOfPlacesForPairing.add(y);
                                    }
                                }
                            }
                        } else if (yTokenName != null) {
                            if (yTokenName.getName().equals(tokenName)) {
                                if ((zTokenName == null)) {

                                    if (!listOfPlacesForPairing.contains(z)) {
                                        listOfPlacesForPairing.add(z);
                                    }
                                }
                            }
                        }

                    }
                }

            }

        }
        // True when at least one empty place would complete a line of tokenName.
        return !listOfPlacesForPairing.isEmpty();
    }

    /**
     * Tries to move one white token onto the empty place tokenPlaceID by tapping the token and
     * then the place. Returns true once a move is issued, and false if no line offers one. With
     * parentLineCheck, the first line whose two other places are both white is skipped, so neither
     * of those tokens is moved. color "white" means the move completes a white line and a removal
     * is scheduled; any other value schedules none.
     */
    public boolean moveWhiteTokenToMakePairing(String tokenPlaceID, Group backCircleGroup, Group frontCircleGroup, String color,boolean parentLineCheck) {
        boolean isMoved=false;
        boolean parentLineFound=false;
        // tokenPlaceID is used both as a connectNodes key and as a backCircleListeners key; the
        // method never checks that the place is empty, and callers pass places from the searches
        // above.
        for (int j = 0; j < PlayScreen2.connectNodes.get(tokenPlaceID).size(); j++) {
            Vector3 placeVector = PlayScreen2.connectNodes.get(tokenPlaceID).get(j);
            int x = ((int) placeVector.x);
            int y = ((int) placeVector.y);
            int z = ((int) placeVector.z);
            Image imageY = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
            Image imageZ = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);
            // parentLineFound limits the skip to a single line.
            if (parentLineCheck && !parentLineFound && yTokenName != null && yTokenName.getName().equals("white") && (zTokenName != null && zTokenName.getName().equals("white"))) {
                // Marks the skip as used, so a second line with two white tokens is handled by the
                // y branch below.
                parentLineFound=true;
                System.out.println("Parent Line Found=========================================" + x + "\t" + y + "\t" + z);
                continue;
            } else if (yTokenName != null && yTokenName.getName().equals("white")) {
                // A white token at y is moved for any triple. Each token's first listener is cast
                // to ClickListener and tapped, then the target place's listener is tapped, the
                // same order as a player's two touches.
                System.out.println("Y Moves For Making Pairs====================" + y + "\t" + "yTokenName has Listener======" + yTokenName.getListeners());
                ((ClickListener) yTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                isMoved = true;
                if(color.equals("white")){
                    // The removal waits 0.75 seconds, longer than the 0.35 used after a placement,
                    // and is queued only when color is "white".
                    backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                        public void run() {
                            removeToken(backCircleGroup, frontCircleGroup);
                        }
                    })));
                }
                // Only one token is moved per call.
                break;


            } else if (zTokenName != null) {
                // A white token at z is used only for the twenty listed triples; for any other
                // triple the loop goes on to the next line of the place.
                if (zTokenName.getName().equals("white")) {

                    // Each branch below repeats the y branch with the z token. Example:
                    // tokenPlaceID with the line (1,8,2), a black token on 8 and white on 2, taps
                    // the token on 2 and then the target place.
                    if (x == 1 && y == 8 && z == 2) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 3 && y == 2 && z == 4) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 5 && y == 4 && z == 6) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 7 && y == 6 && z == 8) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 88 && y == 8 && z == 888) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 11 && y == 1 && z == 111) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 11 && y == 88 && z == 22) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 22 && y == 2 && z == 222) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 33 && y == 3 && z == 333) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 33 && y == 22 && z == 44) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 44 && y == 4 && z == 444) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 55 && y == 5 && z == 555) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 55 && y == 44 && z == 66) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 66 && y == 6 && z == 666) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 77 && y == 7 && z == 777) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 77 && y == 66 && z == 88) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 111 && y == 888 && z == 222) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);

                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 333 && y == 222 && z == 444) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 555 && y == 444 && z == 666) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    } else if (x == 777 && y == 666 && z == 888) {
                        System.out.println("Z Moves For Making Pairs====================" + z + "\t" + "zTokenName has Listener======" + zTokenName.getListeners());
                        ((ClickListener) zTokenName.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                        isMoved = true;
                        PlayScreen2.backCircleListeners.get(tokenPlaceID).touchDown(null, 0, 0, 0, 0);
                        if(color.equals("white")){
                            backCircleGroup.addAction(new SequenceAction(Actions.delay(0.75f), Actions.run(new Runnable() {
                                public void run() {
                                    removeToken(backCircleGroup, frontCircleGroup);
                                }
                            })));
                        }
                        break;
                    }
                }
            }


        }
        // False when every line was skipped or passed over; robotAILogic's loops then try their
        // next candidate place.
        return isMoved;
    }

    /**
     * After placing a token if a pair is complete than Only Robot Should remove a Black token as There is White token only in one place.
     */

    public void removeToken( Group backCircleGroup, Group frontCircleGroup) {
        // Set only when a candidate's place lies on a line with one black token and one empty
        // place among the other two; it decides whether the fallback loop runs.
        String blackTokenPlaceForPresentation = null;
        for (int h = 0; h < frontCircleGroup.getChildren().size; h++) {
            Actor actor = frontCircleGroup.getChildren().get(h);
            // Only front tokens with running actions are candidates, checked in child order.
            if (actor.hasActions()) {
                // libGDX's Group.hit with touchable true returns null from a disabled group, so
                // the back group is enabled for this one hit. Afterwards the front group is left
                // enabled and the back group disabled, whatever their states were before.
                frontCircleGroup.setTouchable(Touchable.disabled);
                backCircleGroup.setTouchable(Touchable.enabled);
                // A point 33.5 units from the token's position finds the back place under it; if
                // no place is hit there, getName fails on null.
                String placeId = backCircleGroup.hit(actor.getX() + 33.5f, actor.getY() + 33.5f, true).getName();
                frontCircleGroup.setTouchable(Touchable.enabled);
                backCircleGroup.setTouchable(Touchable.disabled);

                // The second call repeats the first with the same arguments and the same board, so
                // it returns the same id.
                if (removeBlackTokenWhichReadyToMakePairing(placeId, backCircleGroup, frontCircleGroup) != null) {

                    blackTokenPlaceForPresentation = removeBlackTokenWhichReadyToMakePairing(placeId, backCircleGroup, frontCircleGroup);

                    ((ClickListener) actor.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                    // The first candidate standing where black is one token short of a line is
                    // tapped, and the scan stops.
                    break;
                }
            }
        }

        // No candidate met that rule, so the first token with running actions is tapped instead;
        // if no token has actions, nothing is removed.
        if (blackTokenPlaceForPresentation == null) {

            for (int h = 0; h < frontCircleGroup.getChildren().size; h++) {
                Actor actor = frontCircleGroup.getChildren().get(h);
                if (actor.hasActions()) {
                    ((ClickListener) actor.getListeners().get(0)).touchDown(null, 0, 0, 0, 0);
                    break;
                }
            }
        }

    }

    /**
     * This Method Will Return Black Token Place which is be removed after making a pairing by placing a white token
     */
    public String removeBlackTokenWhichReadyToMakePairing(String id, Group backCircleGroup, Group frontCircleGroup) {


        // Returns id itself, not a neighbour, when one line through it has black on one of y and z
        // and the other empty; it does not check what stands on id. Example: id "1" with the line
        // (1,8,2), 8 empty and black on 2, returns "1".
        for (int j = 0; j < PlayScreen2.connectNodes.get(id).size(); j++) {
            Vector3 placeVector = PlayScreen2.connectNodes.get(id).get(j);
            int y = ((int) placeVector.y);
            int z = ((int) placeVector.z);


            Image imageY = backCircleGroup.findActor(y + "");
            Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
            Image imageZ = backCircleGroup.findActor(z + "");
            Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);


            // An empty y with black on z qualifies; an empty y with white or nothing on z does
            // not.
            if (yTokenName == null && zTokenName != null && zTokenName.getName().equals("black")) {

                return id;

            } else if (yTokenName != null && yTokenName.getName().equals("black")) {
                // Black on y qualifies only when z is empty; black on both is passed over.
                if (zTokenName == null) {
                    return id;

                }
            }
        }

        // Null when no line through id qualifies; removeToken then tries its next candidate.
        return null;
    }


    /**
     * This Method will Return a place for white or black token for future pairing
     */


    public boolean checkAndReturnPlaceToCompletePairing(String tokenName, Group backCircleGroup, Group frontCircleGroup) {
        // Like listOfPlacesToCompletePairing, but stops at the first empty place, stores it in
        // placeForWhiteToken and returns true. Otherwise it leaves the field untouched and
        // returns false.
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
            Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
            if (actor != null) {
                if (actor.getName().equals(tokenName)) {


                    // Places are scanned in backCircleGroup child order and lines in connectNodes
                    // order, so the first match wins. Example: white on a place with the line
                    // (3,2,4), white on 2 and 4 empty, stores 4 and returns true.
                    for (int j = 0; j < PlayScreen2.connectNodes.get(imageWhite.getName()).size(); j++) {
                        Vector3 placeVector = PlayScreen2.connectNodes.get(imageWhite.getName()).get(j);
                        int y = ((int) placeVector.y);
                        int z = ((int) placeVector.z);

                        Image imageY = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                        Image imageZ = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);
                        if (yTokenName == null) {
                            if ((zTokenName != null)) {
                                if (zTokenName.getName().equals(tokenName)) {
                                    //return true if any one place is Found
                                    placeForWhiteToken = y;
                                    return true;
                                }
                            }
                        } else if (yTokenName != null) {
                            if (yTokenName.getName().equals(tokenName)) {
                                if ((zTokenName == null)) {
                                    placeForWhiteToken = z;
                                    return true;
                                }
                            }
                        }

                    }
                }

            }

        }

        return false;
    }

    /**
     * This  Method Will Check Any Empty Space For Next Move
     */
    public void checkAndReturnPlaceToCompletePairingIsFalse(String tokenName, Group backCircleGroup, Group frontCircleGroup) {

        // Lets the outer loop stop once the inner loop has broken out with a result.
        boolean found = false;
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
            Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
            if (actor != null) {
                if (actor.getName().equals(tokenName)) {


                    for (int j = 0; j < PlayScreen2.connectNodes.get(imageWhite.getName()).size(); j++) {
                        Vector3 placeVector = PlayScreen2.connectNodes.get(imageWhite.getName()).get(j);
                        int y = ((int) placeVector.y);
                        int z = ((int) placeVector.z);


                        Image imageY = backCircleGroup.findActor(y + "");
                        Actor yTokenName = frontCircleGroup.hit(imageY.getX() + 22.5f, imageY.getY() + 22.5f, true);
                        Image imageZ = backCircleGroup.findActor(z + "");
                        Actor zTokenName = frontCircleGroup.hit(imageZ.getX() + 22.5f, imageZ.getY() + 22.5f, true);
                        // First pass: a line of a tokenName place whose other two places are both
                        // empty; its y is stored. Example: the line (5,4,6) with 4 and 6 free
                        // stores 4, the y of the triple and not its z.
                        if (yTokenName == null && zTokenName == null) {
                            //remember the first place whose line is still empty
                            placeForWhiteToken = y;
                            found = true;
                            break;
                        }

                    }

                }

            }

            if (found) {
                break;
            }
        }

        if (!found) {
            // Second pass, used only when no empty line was found: the first empty place in child
            // order. Its image name must parse as an int, or parseInt throws
            // NumberFormatException. If every place holds a token, neither pass writes
            // placeForWhiteToken and it keeps its previous value.
            for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
                Image imageWhite = (Image) backCircleGroup.getChildren().get(i);
                Actor actor = frontCircleGroup.hit(imageWhite.getX() + 22.5f, imageWhite.getY() + 22.5f, true);
                if (actor == null) {
                    placeForWhiteToken = Integer.parseInt(imageWhite.getName());
                    break;
                }
            }


        }

    }
}
