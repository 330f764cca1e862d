/*
 * Holds fixed layout data for a nine-point board: a screen position for each point, two rows of
 * three token slots per colour, and a table of the three-point lines through each point. The
 * position arrays are ready when the class loads. connectingNodes stays null until
 * connectingNodes() is called on some instance, because that instance method is what fills the
 * shared static field.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class Constant {
    /**
     * Nine positions on a 3x3 grid, with columns at x 71.5, 339.5 and 601.5 and rows at y 357.5,
     * 621.5 and 883.5. Indices 0 to 7 walk the outer ring, starting at (71.5, 357.5), along that
     * row, down the right column and back up the left one. Index 8 is the centre.
     */
    public static Vector2[] coodinates = {new Vector2(71.5f,357.5f),new Vector2(339.5f,357.5f),new Vector2(601.5f,357.5f),new Vector2(601.5f,621.5f),
            new Vector2(601.5f,883.5f),new Vector2(339.5f,883.5f),new Vector2(71.5f,883.5f),new Vector2(71.5f,621.5f),new Vector2(339.5f,621.5f)};

    /**
     * Three slots 43.5 apart in x, all on y 172.5; the other three token arrays use the same
     * spacing.
     */
    public static Vector2[] blackToken = {new Vector2(185f,172.5f),new Vector2(228.5f,172.5f),new Vector2(272f,172.5f)};
    public static Vector2[] blackRemovedToken = {new Vector2(671.5f,172.5f),new Vector2(628f,172.5f),new Vector2(584.5f,172.5f)};

    public static Vector2[] whiteToken = {new Vector2(501.5f,1072.5f),new Vector2(458f,1072.5f),new Vector2(414.5f,1072.5f)};
    public static Vector2[] whiteRemovedToken = {new Vector2(15f,1072.5f),new Vector2(58.5f,1072.5f),new Vector2(102f,1072.5f)};

    public static ArrayList<Vector3>[] connectingNodes;
    public void connectingNodes(){
        // Each call builds new lists and replaces the shared static array, discarding whatever an
        // earlier call stored.
        connectingNodes = new ArrayList[9];
        // x - the point itself, y and z - the other two points on a line through it
        for (int i=0; i<9; i++) {
            connectingNodes[i]=new ArrayList<Vector3>();
        }
        connectingNodes[0].add(new Vector3(8,7,6));
        connectingNodes[0].add(new Vector3(8,9,4));
        connectingNodes[0].add(new Vector3(8,1,2));
        connectingNodes[1].add(new Vector3(1,8,2));
        connectingNodes[1].add(new Vector3(1,9,5));
        connectingNodes[2].add(new Vector3(2,1,8));
        connectingNodes[2].add(new Vector3(2,9,6));
        connectingNodes[2].add(new Vector3(2,3,4));
        connectingNodes[3].add(new Vector3(3,2,4));
        connectingNodes[3].add(new Vector3(3,9,7));
        connectingNodes[4].add(new Vector3(4,3,2));
        connectingNodes[4].add(new Vector3(4,9,8));
        connectingNodes[4].add(new Vector3(4,5,6));
        connectingNodes[5].add(new Vector3(5,4,6));
        connectingNodes[5].add(new Vector3(5,9,1));
        connectingNodes[6].add(new Vector3(6,5,4));
        connectingNodes[6].add(new Vector3(6,9,2));
        connectingNodes[6].add(new Vector3(6,7,8));
        connectingNodes[7].add(new Vector3(7,6,8));
        connectingNodes[7].add(new Vector3(7,9,3));
        // Entries for the centre index list every pair of opposite points in both orders, for
        // example (9,1,5) and (9,5,1).
        connectingNodes[8].add(new Vector3(9,8,4));
        connectingNodes[8].add(new Vector3(9,4,8));
        connectingNodes[8].add(new Vector3(9,1,5));
        connectingNodes[8].add(new Vector3(9,5,1));
        connectingNodes[8].add(new Vector3(9,2,6));
        connectingNodes[8].add(new Vector3(9,6,2));
        connectingNodes[8].add(new Vector3(9,3,7));
        connectingNodes[8].add(new Vector3(9,7,3));
        connectingNodes[8].add(new Vector3(9,4,8));
        connectingNodes[8].add(new Vector3(9,8,4));
    }

}
