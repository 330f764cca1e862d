/*
 * Runs the rounds of a three-in-a-row board game with libGDX scene2d actors. Shared state lives in
 * static fields of PlayScreen2 (playerTurn, where 0 is black and 1 is white, plus round, scores,
 * avatars and the two supply groups) and in the MainPage flags humanStatus and soundStatus. Each
 * round starts with roundPanel, then startRound, then placeToken. listenerOnBoardPointer places
 * tokens; once both supplies are empty, logicAfterPlaceAllTokensOnBoard, findOutMovePlaces and
 * moveToken run the moving phase. Both phases end in findPairing or checkForMoves and then
 * noMoreMovesPanel. The board is tested by hit-testing frontCircleGroup at a pointer's centre and
 * reading the hit token's name, "black" or "white".
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds no fields, so the instance methods carry no state of their own; callers, including this
 * class, create throwaway instances such as new Methods2().
 */
public class Methods2 {

    /**
     * Builds an Image from a texture looked up by asset path, sets its bounds and attaches it to
     * the group, returning it so callers can add listeners, actions or a name.
     */
    public static Image getImageOnGroup(Group group, String value, float x, float y, float width, float height)
    {
        Image image = new Image(LoadAssets.getTexture(value));

        image.setBounds(x, y, width, height);

        group.addActor(image);

        return image;
    }

    /**
     * Same as getImageOnGroup but attaches the image directly to the stage root.
     */
    public static Image getImageOnStage(Stage stage, String value, float x, float y, float width, float height)
    {
        Image image = new Image(LoadAssets.getTexture(value));

        image.setBounds(x, y, width, height);

        stage.addActor(image);

        return image;
    }

    /**
     * Align.center only centres text inside the label's own box, while setPosition fixes its
     * bottom-left corner, so callers that want centred text measure it with a GlyphLayout and
     * compute x themselves.
     */
    public static Label getLabelOnGroup(Group group, String value, BitmapFont font, Color fontColor, float x, float y,
                                        float scale) {
        Label label = new Label(value, new Label.LabelStyle(font, fontColor));
        label.setPosition(x, y);
        label.setAlignment(Align.center);
        label.setFontScale(scale);
        group.addActor(label);
        return label;
    }

    /**
     * Stage-level twin of getLabelOnGroup; wonScore uses it to create the score labels.
     */
    public static Label getLabelOnStage(Stage stage, String value, BitmapFont font, Color fontColor, float x, float y,
                                       float scale) {

        Label label = new Label(value, new Label.LabelStyle(font, fontColor));
        label.setPosition(x, y);
        label.setAlignment(Align.center);
        label.setFontScale(scale);
        stage.addActor(label);
        return label;
    }

    /**
     * Resets the board for a new round, deals fresh supply tokens and picks the starting side at
     * random. It is reached after the 2 s delay in roundPanel.
     */
    public void startRound(final Group backCircleGroup, final Group frontCircleGroup, final Group blackCircleGroup,
                           final Group whiteCircleGroup)
    {
        // backCircleGroup is not cleared, because the pointer images are reused across rounds and
        // only the tokens are rebuilt.
        frontCircleGroup.clear();
        whiteCircleGroup.clear();
        blackCircleGroup.clear();

        new Methods2().placeToken(blackCircleGroup,whiteCircleGroup);

        // nextInt(2) yields 0 or 1, so black and white each start about half the time; the avatar
        // of the side not to move is then dimmed to alpha 0.5.
        PlayScreen2.playerTurn = new Random().nextInt(2) + 0;

        if(PlayScreen2.playerTurn == 0)
        {
            PlayScreen2.blackAvatar.addAction(Actions.alpha(1f));
            PlayScreen2.whiteAvatar.addAction(Actions.alpha(0.5f));
        }
        else if(PlayScreen2.playerTurn == 1)
        {
            PlayScreen2.blackAvatar.addAction(Actions.alpha(0.5f));
            PlayScreen2.whiteAvatar.addAction(Actions.alpha(1f));
        }


        // In computer mode white is the robot, so when white is drawn to start, the robot makes
        // the first placement at once.
        if(PlayScreen2.playerTurn == 1 && !(MainPage.humanStatus))
        {
            new LogicalMethods2().robotAILogic(backCircleGroup, frontCircleGroup);
        }

    }

    /**
     * Shows a full-screen "Round N" overlay and schedules startRound. round is advanced here
     * before the text is built, so the overlay already shows the new number.
     */
    public void roundPanel(final Group backCircleGroup, final Group frontCircleGroup, final Stage stage)
    {
        final Group roundGroup = new Group();
        stage.addActor(roundGroup);

        // set black backGround
        Methods2.getImageOnGroup(roundGroup, "black_bg.png", 0,
                0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);

        final Group roundCircle = new Group();
        // The circle sits at 186,466 with a 348×348 box; the origin set below at 174,174 is its
        // centre, so the scale animation grows from the middle.
        roundCircle.setBounds(186, 466, 348, 348);
        roundGroup.addActor(roundCircle);

        // round circle
        Methods2.getImageOnGroup(roundCircle, "round/round.png", 0 , 0,
                348, 348);

        roundCircle.setOrigin(174, 174);

        PlayScreen2.round = PlayScreen2.round + 1;

        //round text
        GlyphLayout roundLayout = new GlyphLayout();
        roundLayout.setText(LoadAssets.bitmapFont, "Round " + PlayScreen2.round);
        // The text is measured at scale 1 and centred in the 348-wide circle with a 10-pixel nudge
        // right; for a 200-wide text, (348 - 200) / 2 + 10 = 84.
        float roundX = ((348 - roundLayout.width) / 2f) + 10f;
        Methods2.getLabelOnGroup(roundCircle, "Round " + PlayScreen2.round, LoadAssets.bitmapFont, Color.WHITE, roundX,
                145, 1);

        // The circle scales from 0 to 1 in 0.5 s, fades to alpha 0 over 1 s, then removes the
        // whole overlay, black background included, about 1.5 s after the start.
        roundCircle.addAction(Actions.sequence(Actions.scaleTo(0,0), Actions.scaleTo(1,1,0.5f),
                Actions.alpha(0,1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        roundGroup.remove();
                    }
                })));

        // startRound fires after 2 s on the stage's own action list, about 0.5 s after the overlay
        // is gone. It is given PlayScreen2's supply groups rather than groups passed in here.
        stage.addAction(Actions.sequence(Actions.delay(2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        new Methods2().startRound(backCircleGroup, frontCircleGroup, PlayScreen2.blackCircle,
                                PlayScreen2.whiteCircle);
                    }
                })));

    }

    /**
     * Creates the two score labels on the stage and stores them in PlayScreen2. The wording and x
     * positions depend on mode: "Player1/Player2" for two humans, "You Won/Computer Won" against
     * the computer.
     */
    public void wonScore(Stage stage)
    {
        if(MainPage.humanStatus)
        {
            PlayScreen2.score1Label = Methods2.getLabelOnStage(stage,"Player1: " +PlayScreen2.score1, LoadAssets.bitmapFont,Color.WHITE,
                    130,195,0.6f);

            PlayScreen2.score2Label = Methods2.getLabelOnStage(stage,"Player2: " +PlayScreen2.score2, LoadAssets.bitmapFont,Color.WHITE,
                    305,980,0.6f);
        }
        else
        {
            PlayScreen2.score1Label = Methods2.getLabelOnStage(stage,"You Won: " +PlayScreen2.score1, LoadAssets.bitmapFont,Color.WHITE,
                    120,195,0.6f);

            PlayScreen2.score2Label = Methods2.getLabelOnStage(stage,"Computer Won: " +PlayScreen2.score2,
                    LoadAssets.bitmapFont,Color.WHITE, 140,980,0.6f);
        }

    }

    /**
     * Rewrites the text of the labels held in PlayScreen2.score1Label and score2Label, such as
     * those wonScore creates. It must use the same mode wording as wonScore, and it reads the
     * scores after the caller has incremented them.
     */
    public void updateWonScore()
    {
        if(MainPage.humanStatus)
        {
            PlayScreen2.score1Label.setText("Player1: " +PlayScreen2.score1);
            PlayScreen2.score2Label.setText("Player2: " +PlayScreen2.score2);
        }
        else
        {
            PlayScreen2.score1Label.setText("You Won: " +PlayScreen2.score1);
            PlayScreen2.score2Label.setText("Computer Won: " +PlayScreen2.score2);
        }
    }

    /**
     * Placement move: takes the top token from a supply group, flies it onto boardCircle and, once
     * it lands, either ends the round on a line of three or passes the turn. Does nothing when the
     * supply is empty.
     */
    public void listenerOnBoardPointer(final Group tokenGroup, final Image boardCircle,
                                       final Group backCircleGroup, final Group frontCircleGroup,
                                       final HashMap<String, ArrayList<Vector3>> connectNodes,
                                       final Stage gameStage)
    {
        if(tokenGroup.hasChildren())
        {
            // get a token for move on screen
            final Image token = (Image) tokenGroup.getChildren().get(tokenGroup.getChildren().size - 1);
            token.setSize(67,67);
            token.toFront();

            // Adding the token to frontCircleGroup takes it out of its supply group, which is how
            // the supply empties. An empty supply is what later unlocks the moving phase.
            frontCircleGroup.addActor(token);
            // Both groups stay untouchable during the 0.3 s flight so no second tap can start
            // another placement or move mid-animation.
            frontCircleGroup.setTouchable(Touchable.disabled);
            backCircleGroup.setTouchable(Touchable.disabled);
            if(MainPage.soundStatus)  LoadAssets.move.play(1);

            // Pointers are tested at origin + 22.5, i.e. 45 wide, and tokens are 67 wide, so the
            // -11 offset centres the token on the pointer: (x - 11) + 33.5 = x + 22.5.
            token.addAction(Actions.sequence(Actions.moveTo(boardCircle.getX()-11,
                    boardCircle.getY()-11,0.3f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            frontCircleGroup.setTouchable(Touchable.enabled);
                            backCircleGroup.setTouchable(Touchable.enabled);
                            // find pairing in traditional black and white
                            if (findPairing(backCircleGroup, frontCircleGroup, boardCircle, connectNodes)) {
                                System.out.println("PlayScreen2.playerTurn============="+PlayScreen2.playerTurn);
                                whenPlayerHaveTwoTokens(backCircleGroup, frontCircleGroup, gameStage);
                            }
                            else
                            {
                                // No line formed, so the turn passes and the avatars swap
                                // brightness.
                                if (PlayScreen2.playerTurn == 0) {
                                    PlayScreen2.playerTurn = 1;
                                    PlayScreen2.blackAvatar.addAction(Actions.alpha(0.5f));
                                    PlayScreen2.whiteAvatar.addAction(Actions.alpha(1f));

                                    // checkForMoves does anything only once both supplies are
                                    // empty. When the new side is blocked it has already shown the
                                    // round-end panel, so the rest of this callback must not run.
                                    if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage))
                                        return;



                                    // The robot is started only when the turn passes to white in
                                    // computer mode; when the turn returns to black the callback
                                    // waits for a human tap.
                                    if(!(MainPage.humanStatus))
                                        new LogicalMethods2().robotAILogic(backCircleGroup, frontCircleGroup);
                                } else if (PlayScreen2.playerTurn == 1) {
                                    PlayScreen2.playerTurn = 0;
                                    PlayScreen2.blackAvatar.addAction(Actions.alpha(1f));
                                    PlayScreen2.whiteAvatar.addAction(Actions.alpha(0.5f));
                                    if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage))
                                        return;
                                }
                                // Reached for both colours. It adds token listeners only after the
                                // last supply token is placed, so during placement it has no
                                // effect.
                                logicAfterPlaceAllTokensOnBoard(frontCircleGroup,backCircleGroup);
                            }
                        }
                    })));

        }
    }

    /**
     * Returns true when boardCircle completes a line of three for the side to move. Each
     * connectNodes entry for the point lists, in y and z, the names of the two other points of one
     * line, and both must hold tokens of the mover's colour.
     */
    public boolean findPairing(Group backCircleGroup, Group frontCircleGroup, Image boardCircle,
                            HashMap<String, ArrayList<Vector3>> connectNodes)
    {
        if (PlayScreen2.playerTurn == 0) {

            // boardCircle's name must be a key of connectNodes, or get returns null and size()
            // throws; an empty list yields false.
            for (int i = 0; i < connectNodes.get(boardCircle.getName()).size(); i++) {
                Vector3 vector = connectNodes.get(boardCircle.getName()).get(i);

                int i1 = (int) vector.y;    // pair place first
                int i2 = (int) vector.z;    // pair place second

                // Pointers are named with the decimal text of the point number, so findActor("" +
                // i1) maps the float stored in the Vector3 back to a pointer image.
                Image neighReplay = backCircleGroup.findActor("" + i1);
                float getX1 = neighReplay.getX() + 22.5f;
                float getY1 = neighReplay.getY() + 22.5f;
                // String.valueOf turns a miss into "null" and a hit token into its name via
                // Actor.toString. Only tokens named by placeToken match the colour checks.
                String pairReplay1 = String.valueOf(frontCircleGroup.hit(getX1, getY1, true));

                Image neigh = backCircleGroup.findActor("" + i2);
                float getX2 = neigh.getX() + 22.5f;
                float getY2 = neigh.getY() + 22.5f;
                String pairReplay2 = String.valueOf(frontCircleGroup.hit(getX2, getY2, true));

                if (pairReplay1.equals("black") && pairReplay2.equals("black")) {
                    return true;
                }
            }
        }
        else if(PlayScreen2.playerTurn == 1)
        {
            for (int i = 0; i < connectNodes.get(boardCircle.getName()).size(); i++) {
                Vector3 vector = connectNodes.get(boardCircle.getName()).get(i);

                int i1 = (int) vector.y;    // pair place first
                int i2 = (int) vector.z;    // pair place second

                Image neighReplay = backCircleGroup.findActor("" + i1);
                float getX1 = neighReplay.getX() + 22.5f;
                float getY1 = neighReplay.getY() + 22.5f;
                String pairReplay1 = String.valueOf(frontCircleGroup.hit(getX1, getY1, true));

                Image neigh = backCircleGroup.findActor("" + i2);
                float getX2 = neigh.getX() + 22.5f;
                float getY2 = neigh.getY() + 22.5f;
                String pairReplay2 = String.valueOf(frontCircleGroup.hit(getX2, getY2, true));

                if (pairReplay1.equals("white") && pairReplay2.equals("white")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Deals three black and three white supply tokens at the coordinates in Constant2 and names
     * them "black" and "white". Those names are what every hit-based colour check in this class
     * compares against.
     */
    public void  placeToken(Group blackCircleGroup, Group whiteCircleGroup)
    {
        //black token place
        for (int j = 0; j < 3; j++) {
            Image blackT = Methods2.getImageOnGroup(blackCircleGroup, "black_puck.png",
                    Constant2.blackToken[j].x, Constant2.blackToken[j].y, 33.5f, 33.5f);
            blackT.setName("black");
        }

        // white token place
        for (int i = 0; i < 3; i++) {
            Image whiteT = Methods2.getImageOnGroup(whiteCircleGroup, "white_puck.png",
                    Constant2.whiteToken[i].x, Constant2.whiteToken[i].y,33.5f,33.5f);
            whiteT.setName("white");
        }
    }

    /**
     * Entry to the moving phase: once both supply groups are empty, gives every board token a tap
     * listener that selects it and shows its moves. Then cutOpponentToken strips the listeners
     * from the side not to move.
     */
    public void logicAfterPlaceAllTokensOnBoard(final Group frontCircleGroup, final Group backCircleGroup)
    {
        // During placement at least one supply still has tokens, so no listeners are added and the
        // method returns without effect.
        if(!PlayScreen2.blackCircle.hasChildren() && !PlayScreen2.whiteCircle.hasChildren())
        {
            for(int i = 0; i < frontCircleGroup.getChildren().size; i++)
            {
                final Actor frontCircleImage = frontCircleGroup.getChildren().get(i);

                // finalI freezes the loop index for the listener; the listener re-reads the child
                // at that index, so it assumes the order of frontCircleGroup is unchanged between
                // adding and tapping.
                final int finalI = i;

                frontCircleImage.addListener(new ClickListener()
                {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        //remove previous click and token glow effects
                        for(int j = 0; j < frontCircleGroup.getChildren().size; j++)
                        {
                            final Actor tempChild = frontCircleGroup.getChildren().get(j);
                            if(tempChild.hasActions())
                            {
                                tempChild.clearActions();
                                tempChild.addAction(Actions.scaleTo(1,1));
                            }
                        }

                        //pointer old set
                        for(int k = 0; k < backCircleGroup.getChildren().size; k++)
                        {
                            Image image1 = (Image) backCircleGroup.getChildren().get(k);
                            // Every pointer goes back to the plain texture, clearing the glow that
                            // findOutMovePlaces gave the previous token's targets.
                            image1.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer.png"))));
                        }

                        // 33.5,33.5 is the centre of the 67×67 token, so the pulse (1 to 1.25 and
                        // back, 0.3 s each way, forever) grows from the middle. The endless pulse
                        // is also the marker moveToken searches for.
                        frontCircleGroup.getChildren().get(finalI).setOrigin(33.5f,33.5f);
                        RepeatAction repeat = Actions.forever(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.3f),
                                Actions.scaleTo(1f, 1f, 0.3f)));
                        frontCircleGroup.getChildren().get(finalI).addAction(repeat);

                        // Further taps on tokens are blocked until findOutMovePlaces enables the
                        // group again.
                        frontCircleGroup.setTouchable(Touchable.disabled);

                        // find out place
                        Image fromImage = (Image) backCircleGroup.hit(frontCircleImage.getX() + 33.5f,
                                frontCircleImage.getY() + 33.5f, true);

                        findOutMovePlaces(fromImage, backCircleGroup, frontCircleGroup);

                        return super.touchDown(event, x, y, pointer, button);
                    }
                });
            }
        cutOpponentToken(frontCircleGroup);
        }
    }

    /**
     * Clears all listeners from the opposing colour's tokens so that only the mover's tokens react
     * to taps. It must run after the listeners are added, as logicAfterPlaceAllTokensOnBoard does.
     */
    public void cutOpponentToken(Group frontCircleGroup) {
        if (PlayScreen2.playerTurn == 0) {
            for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {

                final Image frontCircleImage = (Image) frontCircleGroup.getChildren().get(i);
                if (frontCircleImage.getName().equals("white")) {
                    frontCircleImage.clearListeners();
                }
            }
        }
        else if (PlayScreen2.playerTurn == 1)
        {
            for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {

                final Image frontCircleImage = (Image) frontCircleGroup.getChildren().get(i);
                if (frontCircleImage.getName().equals("black")) {
                    frontCircleImage.clearListeners();
                }
            }
        }
    }

    /**
     * Enables touch on every child of any group; findOutMovePlaces and moveToken also use it on
     * the pointer group.
     */
    public void makeAllTokenOfGroupEnabled(final Group frontCircleGroup)
    {
        for(int i = 0; i < frontCircleGroup.getChildren().size; i++)
        {
            frontCircleGroup.getChildren().get(i).setTouchable(Touchable.enabled);
        }
    }

    /**
     * Disables touch on every child of any group; findOutMovePlaces applies it to the pointers
     * before enabling only the legal targets.
     */
    public void makeAllTokenOfGroupDisabled(final Group frontCircleGroup)
    {
        for(int i = 0; i < frontCircleGroup.getChildren().size; i++)
        {
            frontCircleGroup.getChildren().get(i).setTouchable(Touchable.disabled);
        }
    }

    /**
     * Lists the pointers the selected token may move to, gives empty targets the glow texture and
     * leaves only listed pointers touchable. fromImage must be a pointer whose name is a key of
     * connectNodes.
     */
    public void findOutMovePlaces(Image fromImage, Group backCircleGroup, Group frontCircleGroup)
    {
        ArrayList<String> arrayList = new ArrayList<String>();

        // The group was disabled in the tap listener; re-enabling it lets the player tap another
        // of their tokens to change the selection.
        frontCircleGroup.setTouchable(Touchable.enabled);
        makeAllTokenOfGroupEnabled(frontCircleGroup);

        // For each entry, y is the point one step away, so it is a target whenever empty; z is a
        // target only for the triples listed below.
        for (int j = 0; j < PlayScreen2.connectNodes.get(fromImage.getName()).size(); j++) {
            Vector3 vector = PlayScreen2.connectNodes.get(fromImage.getName()).get(j);

            int pairNo = (int) vector.x;
            int i1 = (int) vector.y; // pair place first
            int i2 = (int) vector.z;  // pair place second

            Image neigh = backCircleGroup.findActor("" + i1);
            float getX2 = neigh.getX() + 22.5f;
            float getY2 = neigh.getY() + 22.5f;

            Actor pairReplay2 = frontCircleGroup.hit(getX2, getY2, true);

            // A null hit means no token covers that pointer's centre, so the point is empty and
            // becomes a target.
            if (pairReplay2 == null) {
                neigh.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer_glow.png"))));
                arrayList.add(neigh.getName());
            }

            // For these listed triples, i2 is also a move target when empty; for any other entry
            // only i1 is. The same list appears in hasMoveLeft, and the two must stay
            // identical or the highlighted moves and the out-of-moves check will disagree.
            if ((pairNo == 1 && i1 == 8 && i2 == 2) ||
                    (pairNo == 3 && i1 == 2 && i2 == 4) ||
                    (pairNo == 5 && i1 == 4 && i2 == 6) ||
                    (pairNo == 7 && i1 == 6 && i2 == 8) ||
                    (pairNo == 88 && i1 == 8 && i2 == 888) ||

                    (pairNo == 11 && i1 == 1 && i2 == 111) ||
                    (pairNo == 11 && i1 == 88 && i2 == 22) ||
                    (pairNo == 22 && i1 == 2 && i2 == 222) ||

                    (pairNo == 33 && i1 == 3 && i2 == 333) ||
                    (pairNo == 33 && i1 == 22 && i2 == 44) ||
                    (pairNo == 44 && i1 == 4 && i2 == 444) ||

                    (pairNo == 55 && i1 == 5 && i2 == 555) ||
                    (pairNo == 55 && i1 == 44 && i2 == 66) ||
                    (pairNo == 66 && i1 == 6 && i2 == 666) ||

                    (pairNo == 77 && i1 == 7 && i2 == 777) ||
                    (pairNo == 77 && i1 == 66 && i2 == 88) ||

                    (pairNo == 111 && i1 == 888 && i2 == 222) ||
                    (pairNo == 333 && i1 == 222 && i2 == 444) ||
                    (pairNo == 555 && i1 == 444 && i2 == 666) ||
                    (pairNo == 777 && i1 == 666 && i2 == 888)) {

                Image neighRe = backCircleGroup.findActor("" + i2);
                float getX2R = neighRe.getX() + 22.5f;
                float getY2R = neighRe.getY() + 22.5f;

                Actor pairReplay = frontCircleGroup.hit(getX2R, getY2R, true);
                if (pairReplay == null) {
                    neighRe.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer_glow.png"))));
                    arrayList.add(neighRe.getName());
                }
            }
        }

        // Pointers under the mover's own tokens are also added to the list, so they remain
        // touchable after the disable step below; they get no glow.
        for(int i = 0; i < backCircleGroup.getChildren().size; i++)
        {
            Image backPointerImage = (Image) backCircleGroup.getChildren().get(i);
            if(PlayScreen2.playerTurn == 0)
            {
                Actor getBack = frontCircleGroup.hit(backPointerImage.getX() + 22.5f,
                        backPointerImage.getY() + 22.5f, true);

                if(getBack != null )
                {
                    if(getBack.getName().equals("black"))
                        arrayList.add(backPointerImage.getName());
                }
            }
            else if(PlayScreen2.playerTurn == 1)
            {
                Actor getBack = frontCircleGroup.hit(backPointerImage.getX() + 22.5f,
                        backPointerImage.getY() + 22.5f, true);

                if(getBack != null )
                {
                    if(getBack.getName().equals("white"))
                        arrayList.add(backPointerImage.getName());
                }
            }
        }

        // Disabling all pointers first and then enabling the listed names means only targets and
        // own-token pointers accept taps; duplicate names in the list only enable a pointer twice.
        makeAllTokenOfGroupDisabled(backCircleGroup);

        // set possible position of token mover in backCircle glow
        for(int i = 0; i < arrayList.size(); i++)
        {
            Actor getActor = backCircleGroup.findActor(arrayList.get(i));
            getActor.setTouchable(Touchable.enabled);

        }

    }

    /**
     * A completed line ends the round in favour of playerTurn, which still holds the side that
     * formed it, so the panel logic credits the mover.
     */
    public void whenPlayerHaveTwoTokens(Group backCircleGroup, Group frontCircleGroup, Stage stage)
    {
        noMoreMovesPanel(backCircleGroup, frontCircleGroup, stage);
    }

    /**
     * Moves the selected token to backCircleImage, then checks for a line, passes the turn or ends
     * the round. Only the first token found with actions moves, and none moves when no token is
     * selected.
     */
    public void moveToken(final Group backCircleGroup, final Group frontCircleGroup,
                          final Image backCircleImage, final Stage gameStage)
    {
        // remove old clk point pointer effect
        for (int j = 0; j < frontCircleGroup.getChildren().size; j++) {
            final Actor tempChild = frontCircleGroup.getChildren().get(j);
            // The pulse added in the tap listener marks the selected token; clearing it and
            // scaling to 1 ends the selection before the move.
            if (tempChild.hasActions()) {
                tempChild.clearActions();
                tempChild.addAction(Actions.scaleTo(1f, 1f));

                // pointer old set
                for (int k = 0; k < backCircleGroup.getChildren().size; k++) {
                    Image image1 = (Image) backCircleGroup.getChildren().get(k);
                    image1.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer.png"))));
                }

                frontCircleGroup.setTouchable(Touchable.disabled);

                // find out place
                backCircleGroup.hit(tempChild.getX() + 33.5f, tempChild.getY() + 33.5f, true);

                frontCircleGroup.setTouchable(Touchable.enabled);

                // Same -11 offset as placement, so the 67-wide token ends centred on the 45-wide
                // pointer.
                float tokenX = backCircleImage.getX() - 11;
                float tokenY = backCircleImage.getY() - 11;

                frontCircleGroup.setTouchable(Touchable.disabled);
                backCircleGroup.setTouchable(Touchable.disabled);
                if(MainPage.soundStatus) LoadAssets.scroll.play(1);

                // Both groups stay disabled during the 0.5 s slide and are re-enabled when it
                // lands.
                tempChild.addAction(Actions.sequence(Actions.moveTo(tokenX, tokenY, 0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                frontCircleGroup.setTouchable(Touchable.enabled);
                                backCircleGroup.setTouchable(Touchable.enabled);

                                for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {

                                    Actor frontCircleImage = frontCircleGroup.getChildren().get(i);
                                    // Removing every listener here means the next
                                    // logicAfterPlaceAllTokensOnBoard call attaches exactly one
                                    // listener per token; without it, listeners would pile up move
                                    // after move.
                                    frontCircleImage.clearListeners();
                                }

                                // Undoes the restriction findOutMovePlaces put on the pointers.
                                makeAllTokenOfGroupEnabled(backCircleGroup);

                                // Tested at the destination and before the turn flips, so a line
                                // counts for the side that just moved.
                                if (findPairing(backCircleGroup, frontCircleGroup, backCircleImage, PlayScreen2.connectNodes)) {
                                    whenPlayerHaveTwoTokens(backCircleGroup, frontCircleGroup, gameStage);
                                }
                                else {

                                    if (PlayScreen2.playerTurn == 0) {

                                        PlayScreen2.playerTurn = 1;
                                        PlayScreen2.blackAvatar.addAction(Actions.alpha(0.5f));
                                        PlayScreen2.whiteAvatar.addAction(Actions.alpha(1f));

                                        if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage))
                                            return;


                                        if (!(MainPage.humanStatus))
                                            new LogicalMethods2().robotAILogic(backCircleGroup, frontCircleGroup);
                                    } else if (PlayScreen2.playerTurn == 1) {

                                        PlayScreen2.playerTurn = 0;
                                        PlayScreen2.blackAvatar.addAction(Actions.alpha(1f));
                                        PlayScreen2.whiteAvatar.addAction(Actions.alpha(0.5f));
                                        if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage))
                                            return;
                                    }

                                    // Even after checkForMoves passed, the new mover is checked
                                    // again. Only with a move left are token listeners attached
                                    // for them.
                                    if(hasMoveLeft(backCircleGroup, frontCircleGroup))
                                    {
                                        logicAfterPlaceAllTokensOnBoard(frontCircleGroup, backCircleGroup);
                                    }
                                    else
                                    {
                                        // The blocked side loses, so playerTurn flips back to the
                                        // side that just moved before the panel credits
                                        // playerTurn.
                                        if (PlayScreen2.playerTurn == 0) {

                                            PlayScreen2.playerTurn = 1;
                                        } else if (PlayScreen2.playerTurn == 1) {

                                            PlayScreen2.playerTurn = 0;
                                        }
                                        noMoreMovesPanel(backCircleGroup, frontCircleGroup, gameStage);
                                    }
                                }
                            }
                        })));
                // Stops the search after one token has been sent moving, so a stray second token
                // with actions is not also moved.
                break;
            }
        }
    }

    /**
     * Returns true as soon as any token of the side to move has an empty neighbour, using the same
     * rule as findOutMovePlaces. Otherwise returns false, so a side with no tokens on the board
     * also counts as blocked.
     */
    public boolean hasMoveLeft(Group backCircleGroup, Group frontCircleGroup)
    {
        String forWhichColor;

        // For a playerTurn other than 0 or 1, the space string matches no token name, so the
        // result is false.
        if (PlayScreen2.playerTurn == 0)
            forWhichColor = "black";
        else if (PlayScreen2.playerTurn == 1)
            forWhichColor = "white";
        else
            forWhichColor = " ";

        for (int i = 0; i < backCircleGroup.getChildren().size; i++)
        {
            Image backCircleImage = (Image) backCircleGroup.getChildren().get(i);

            Actor frontCircleImage =
                    frontCircleGroup.hit(backCircleImage.getX() + 22.5f, backCircleImage.getY() + 22.5f, true);

            // Only pointers covered by the mover's own tokens are examined; empty pointers and
            // opponent tokens are skipped.
            if (frontCircleImage != null && frontCircleImage.getName().equals(forWhichColor)) {

                for (int j = 0; j < PlayScreen2.connectNodes.get(backCircleImage.getName()).size(); j++) {
                    Vector3 vector = PlayScreen2.connectNodes.get(backCircleImage.getName()).get(j);

                    int pairNo = (int) vector.x;
                    int i1 = (int) vector.y; // pair place first
                    int i2 = (int) vector.z;  // pair place second

                    Image neigh = backCircleGroup.findActor("" + i1);
                    float getX2 = neigh.getX() + 22.5f;
                    float getY2 = neigh.getY() + 22.5f;

                    Actor pairReplay2 = frontCircleGroup.hit(getX2, getY2, true);

                    // An empty point one step away is a legal move, so the search ends at once.
                    if (pairReplay2 == null)        return true;

                    // else for right move calculation of token place
                    if ((pairNo == 1 && i1 == 8 && i2 == 2) ||
                            (pairNo == 3 && i1 == 2 && i2 == 4) ||
                            (pairNo == 5 && i1 == 4 && i2 == 6) ||
                            (pairNo == 7 && i1 == 6 && i2 == 8) ||
                            (pairNo == 88 && i1 == 8 && i2 == 888) ||

                            (pairNo == 11 && i1 == 1 && i2 == 111) ||
                            (pairNo == 11 && i1 == 88 && i2 == 22) ||
                            (pairNo == 22 && i1 == 2 && i2 == 222) ||

                            (pairNo == 33 && i1 == 3 && i2 == 333) ||
                            (pairNo == 33 && i1 == 22 && i2 == 44) ||
                            (pairNo == 44 && i1 == 4 && i2 == 444) ||

                            (pairNo == 55 && i1 == 5 && i2 == 555) ||
                            (pairNo == 55 && i1 == 44 && i2 == 66) ||
                            (pairNo == 66 && i1 == 6 && i2 == 666) ||

                            (pairNo == 77 && i1 == 7 && i2 == 777) ||
                            (pairNo == 77 && i1 == 66 && i2 == 88) ||

                            (pairNo == 111 && i1 == 888 && i2 == 222) ||
                            (pairNo == 333 && i1 == 222 && i2 == 444) ||
                            (pairNo == 555 && i1 == 444 && i2 == 666) ||
                            (pairNo == 777 && i1 == 666 && i2 == 888)) {

                        Image neighRe = backCircleGroup.findActor("" + i2);
                        float getX2R = neighRe.getX() + 22.5f;
                        float getY2R = neighRe.getY() + 22.5f;

                        Actor pairReplay = frontCircleGroup.hit(getX2R, getY2R, true);

                        if (pairReplay == null)
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the side to move was blocked and the round ended, so the caller stops.
     */
    public boolean checkForMoves(final Group backCircleGroup, final Group frontCircleGroup,
                              final Stage stage)
    {
        // once all tokens are placed, check whether the current player is out of moves
        if(!PlayScreen2.blackCircle.hasChildren() && !PlayScreen2.whiteCircle.hasChildren())
        {
            // A blocked side loses the round, so the turn flips to the opponent before
            // noMoreMovesPanel credits playerTurn.
            if(!hasMoveLeft(backCircleGroup, frontCircleGroup))
            {
                if (PlayScreen2.playerTurn == 0) {

                    PlayScreen2.playerTurn = 1;
                } else if (PlayScreen2.playerTurn == 1) {
                    PlayScreen2.playerTurn = 0;
                }

                noMoreMovesPanel(backCircleGroup, frontCircleGroup, stage);
                return true;
            }
        }
        return false;
    }

    /**
     * Ends a round in favour of playerTurn. When round is 3 the whole game ends; otherwise a round
     * result is shown. round changes only in roundPanel and in the home button reset in
     * loseOrWinGame.
     */
    public void noMoreMovesPanel(Group backCircleGroup, Group frontCircleGroup, Stage stage)
    {
        if(PlayScreen2.round == 3)
        {
            loseOrWinGame(backCircleGroup,frontCircleGroup, stage);
        }
        else
        {
            loseOrWinRound(backCircleGroup,frontCircleGroup, stage);
        }
    }

    /**
     * Shows the round result, adds one to the winner's score and, 1.5 s later, opens roundPanel.
     * playerTurn must already name the winner.
     */
    public void loseOrWinRound(final Group backCircleGroup, final Group frontCircleGroup, final Stage gameStage)
    {
        final Group loseOrWinRoundGroup = new Group();
        gameStage.addActor(loseOrWinRoundGroup);

        Methods2.getImageOnGroup(loseOrWinRoundGroup, "black_bg.png", 0, 0,
                MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);

        // Two-human mode always uses the win image and success sound; only the text says which
        // player won.
        if(MainPage.humanStatus) {

            if (MainPage.soundStatus) LoadAssets.success.play(1);
            final Image winRoundBG = Methods2.getImageOnGroup(loseOrWinRoundGroup, "round/winRound.png",
                    139.5f, 550, 441, 395);

            String wonRoundText = " ";

            // score1 belongs to black (turn 0) and score2 to white (turn 1), matching the labels
            // updated by updateWonScore.
            if (PlayScreen2.playerTurn == 0) {
                PlayScreen2.score1++;
                updateWonScore();
                wonRoundText = "Player 1 Won This Round";
            } else if (PlayScreen2.playerTurn == 1) {
                PlayScreen2.score2++;
                updateWonScore();
                wonRoundText = "Player 2 Won This Round";
            }

            GlyphLayout wonRoundLayout = new GlyphLayout();
            wonRoundLayout.setText(LoadAssets.bitmapFont, wonRoundText);
            // Centred across the full game width from the width measured at scale 1, while the
            // label itself is drawn at scale 0.8.
            float roundX = (MyGdxGame.GAME_WIDTH - wonRoundLayout.width) / 2f;
            Methods2.getLabelOnGroup(loseOrWinRoundGroup, wonRoundText, LoadAssets.bitmapFont, Color.WHITE, roundX,
                    500, 0.8f);

            // 220.5,197.5 is half of the 441×395 image, so it grows from its centre, then fades
            // for 1 s and takes the overlay with it.
            winRoundBG.setOrigin(220.5f, 197.5f);
            winRoundBG.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.5f),
                    Actions.alpha(0f, 1f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            loseOrWinRoundGroup.remove();
                        }
                    })));


        }
        else if(!(MainPage.humanStatus))
        {
            // In computer mode black (turn 0) is the user and white (turn 1) is the computer, so
            // the image, sound and text follow playerTurn.
            Image myRound = null;

            if (PlayScreen2.playerTurn == 0) {               // user Won

                if (MainPage.soundStatus) LoadAssets.success.play(1);

                myRound = Methods2.getImageOnGroup(loseOrWinRoundGroup, "round/winRound.png",
                        139.5f, 550, 441, 395);

                PlayScreen2.score1++;
                updateWonScore();

                GlyphLayout wonRoundLayout = new GlyphLayout();
                wonRoundLayout.setText(LoadAssets.bitmapFont, "You Won This Round");
                float roundX = (MyGdxGame.GAME_WIDTH - wonRoundLayout.width) / 2f;
                Methods2.getLabelOnGroup(loseOrWinRoundGroup, "You Won This Round", LoadAssets.bitmapFont, Color.WHITE,
                        roundX, 500, 0.8f);
            }
            else if (PlayScreen2.playerTurn == 1) {
                if (MainPage.soundStatus) LoadAssets.failed.play(1);

                myRound = Methods2.getImageOnGroup(loseOrWinRoundGroup, "round/looseRound.png",
                        139.5f, 550, 441, 395);

                PlayScreen2.score2++;
                updateWonScore();

                GlyphLayout lostRoundLayout = new GlyphLayout();
                lostRoundLayout.setText(LoadAssets.bitmapFont, "You Lost This Round");
                float roundX = (MyGdxGame.GAME_WIDTH - lostRoundLayout.width) / 2f;
                Methods2.getLabelOnGroup(loseOrWinRoundGroup, "You Lost This Round", LoadAssets.bitmapFont, Color.WHITE,
                        roundX, 500, 0.8f);
            }

            myRound.setOrigin(220.5f, 197.5f);
            myRound.addAction(Actions.sequence(Actions.scaleTo(0,0), Actions.scaleTo(1,1,0.5f),
                    Actions.alpha(0,1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            loseOrWinRoundGroup.remove();
                        }
                    })));

        }

        // After this 1.5 s delay, roundPanel waits a further 2 s before startRound resets
        // the board.
        gameStage.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                roundPanel(backCircleGroup, frontCircleGroup, gameStage);
            }
        })));
    }

    /**
     * Final screen after the round-3 result: credits the last round, shows the game winner and
     * offers a home button. No new round is scheduled from here.
     */
    public void loseOrWinGame(final Group backCircleGroup, final Group frontCircleGroup, final Stage stage)
    {
        Group loseOrWinGame = new Group();
        stage.addActor(loseOrWinGame);

        Methods2.getImageOnGroup(loseOrWinGame, "black_bg.png", 0, 0,
                MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);

        Methods2.getImageOnGroup(loseOrWinGame, "panel & font/panels/panel.png", 54.5f, 414.5f,
                611, 451);

        final Image homeBtn = Methods2.getImageOnGroup(loseOrWinGame,"panel & font/panels/home.png",
                256, 464.5f,208, 89);

        // The button shrinks to 0.8 and back over 0.1 s each way, with origin 104,44.5 as the
        // centre of its 208×89 image. It then zeroes the scores and round and switches to
        // MainPage.
        homeBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(MainPage.soundStatus) LoadAssets.buttonpress.play(1);
                homeBtn.setOrigin(104,44.5f);
                homeBtn.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f),
                        Actions.scaleTo(1, 1, 0.1f),Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                PlayScreen2.score1 = 0;
                                PlayScreen2.score2 = 0;
                                PlayScreen2.round = 0;

                               ((Game) Gdx.app.getApplicationListener()).setScreen(new MainPage());
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The deciding round is added to the score before the totals are compared below.
        if (PlayScreen2.playerTurn == 0) {
            PlayScreen2.score1++;
            updateWonScore();
        }
        else if (PlayScreen2.playerTurn == 1) {
            PlayScreen2.score2++;
            updateWonScore();
        }

        if(MainPage.humanStatus)
        {
            if (MainPage.soundStatus) LoadAssets.success.play(1);
            Methods2.getImageOnGroup(loseOrWinGame, "round/winRound.png", 285,
                    674.5f, 150, 151);
            // Only a strictly higher score1 selects the first message; equal scores fall to the
            // else branch.
            if(PlayScreen2.score1 > PlayScreen2.score2)
            {
                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Player One Won...");
                // Centres the text within the 611-wide panel at x 54.5; for a 300-wide text, (611
                // - 300) / 2 + 54.5 = 210.
                float appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Player One Won...", LoadAssets.bitmapFont, Color.WHITE, appX,
                        593.5f, 0.7f);

                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen2.score1 + " " + PlayScreen2.score2);
                appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Won by "+PlayScreen2.score1+"-"+PlayScreen2.score2, LoadAssets.bitmapFont, Color.WHITE, appX,
                        543.5f, 0.5f);

            }
            else
            {
                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Player Two Won...");
                float appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Player Two Won...", LoadAssets.bitmapFont, Color.WHITE, appX,
                        593.5f, 0.7f);

                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen2.score2 + " " + PlayScreen2.score1);
                appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Won by "+PlayScreen2.score2+"-"+PlayScreen2.score1, LoadAssets.bitmapFont, Color.WHITE, appX,
                        543.5f, 0.5f);
            }
        }
        else if(!(MainPage.humanStatus))
        {
            // In computer mode score1 is the user's, so a higher score1 means the user won the
            // game.
            if(PlayScreen2.score1 > PlayScreen2.score2)
            {
                if (MainPage.soundStatus) LoadAssets.win.play(1);
                Methods2.getImageOnGroup(loseOrWinGame, "round/winRound.png", 285,
                        674.5f, 150, 151);
                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "You Won This Game...");
                float appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "You Won This Game...", LoadAssets.bitmapFont, Color.WHITE, appX,
                        593.5f, 0.7f);

                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen2.score1 + " " + PlayScreen2.score2);
                appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Won by "+PlayScreen2.score1+"-"+PlayScreen2.score2, LoadAssets.bitmapFont, Color.WHITE, appX,
                        543.5f, 0.5f);
            }
            else
            {
                if (MainPage.soundStatus) LoadAssets.failed.play(1);
                Methods2.getImageOnGroup(loseOrWinGame, "round/looseRound.png", 285,
                        674.5f, 150, 151);
                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "You Lost This Game...");
                float appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "You Lost This Game...", LoadAssets.bitmapFont, Color.WHITE, appX,
                        593.5f, 0.7f);

                PlayScreen2.glyphLayout.setText(LoadAssets.bitmapFont, "Lost by " + PlayScreen2.score2 + " " + PlayScreen2.score1);
                appX = ((611 - PlayScreen2.glyphLayout.width)/2f) +54.5f;
                Methods2.getLabelOnGroup(loseOrWinGame, "Lost by "+PlayScreen2.score1+"-"+PlayScreen2.score2, LoadAssets.bitmapFont, Color.WHITE, appX,
                        543.5f, 0.5f);
            }
        }
    }

}
