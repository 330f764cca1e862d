/*
 * Runs a two-player token game on a board of points, from placing tokens through moving them to
 * scoring rounds and the match. Board point images sit in backCircleGroup and are named by point
 * id; placed tokens sit in frontCircleGroup and are named "black" or "white". Whether a point is
 * occupied is found by hit-testing frontCircleGroup at that point's centre. Lines through a point
 * come from connectNodes triples. Shared state lives in PlayScreen statics (playerTurn 0 for black
 * and 1 for white, round, scores, reserve groups, avatars) and in the MainPage humanStatus and
 * soundStatus flags. A round runs roundPanel, then startRound, then placement through
 * listenerOnBoardPointer, then movement through logicAfterPlaceAllTokensOnBoard, findOutMovePlaces
 * and moveToken, and ends in noMoreMovesPanel.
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
 * Mixes static widget factories with instance game logic; instances hold no fields, so the many
 * new Methods() calls all behave alike.
 */
public class Methods {

    /**
     * Loads the texture through LoadAssets, sets the bottom-left corner and size in the parent's
     * coordinates, attaches it, and returns it so callers can name it, animate it or give it
     * listeners.
     */
    public static Image getImageOnGroup(Group group, String str, float x, float y, float w, float h) {
        Image image = new Image(LoadAssets.getTexture(str));
        image.setBounds(x, y, w, h);
        group.addActor(image);
        return image;
    }

    public static Image getImageOnStage(Stage stage, String str, float x, float y, float w, float h) {
        Image image = new Image(LoadAssets.getTexture(str));
        image.setBounds(x, y, w, h);
        stage.addActor(image);
        return image;
    }

    /**
     * Centre alignment only acts inside the label's own bounds, so callers that want text centred
     * on screen measure it with a GlyphLayout and pass the left x themselves.
     */
    public static Label getLabelOnGroup(Group group, String str, BitmapFont bitmapFont, Color color, float x, float y, float scl) {
        Label label = new Label(str, new Label.LabelStyle(bitmapFont, color));
        label.setPosition(x, y);
        label.setAlignment(Align.center);
        label.setFontScale(scl);
        group.addActor(label);
        return label;
    }

    public static Label getLabelOnStage(Stage stage, String str, BitmapFont bitmapFont, Color color, float x, float y, float scl) {
        Label label = new Label(str, new Label.LabelStyle(bitmapFont, color));
        label.setPosition(x, y);
        label.setAlignment(Align.center);
        label.setFontScale(scl);
        stage.addActor(label);
        return label;
    }

    /**
     * Resets the board for a new round: drops placed tokens, refills both reserves with three
     * tokens each, picks who starts, and lets the computer open if it was drawn.
     */
    public void startRound(Group backCircleGroup, Group frontCircleGroup, Group blackToken, Group whiteToken) {
        // Only the tokens are cleared; backCircleGroup keeps its point images, whose touch state
        // and textures are reset elsewhere.
        frontCircleGroup.clear();
        whiteToken.clear();
        blackToken.clear();
        new Methods().placeToken(blackToken, whiteToken);
        // nextInt((1 - 0) + 1) is nextInt(2), so playerTurn becomes 0 (black starts) or 1 (white
        // starts) with equal chance.
        PlayScreen.playerTurn = 0 + new Random().nextInt((1 - 0) + 1);
        // The player to move gets a fully opaque avatar and the other a half-faded one; every
        // later turn switch repeats this pairing.
        if (PlayScreen.playerTurn == 0) {
            PlayScreen.blackAvatar.addAction(Actions.alpha(1f));
            PlayScreen.whiteAvatar.addAction(Actions.alpha(0.5f));
        } else if (PlayScreen.playerTurn == 1) {
            PlayScreen.blackAvatar.addAction(Actions.alpha(0.5f));
            PlayScreen.whiteAvatar.addAction(Actions.alpha(1f));
        }
        // In computer mode white is the robot, so when white opens it moves at once instead of
        // waiting for a tap.
        if (PlayScreen.playerTurn == 1 && !MainPage.humanStatus) {
            new LogicalMethods().robotAILogic(backCircleGroup, frontCircleGroup);
        }
    }

    /**
     * Shows the "Round N" overlay, bumps the round counter and schedules startRound;
     * loseOrWinRound calls it after each round that does not end the match.
     */
    public void roundPanel(Group backCircleGroup, Group frontCircleGroup, Stage stage) {
        Group roundPanelGroup = new Group();
        stage.addActor(roundPanelGroup);

        getImageOnGroup(roundPanelGroup, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);

        Group circleGroup = new Group();
        circleGroup.setBounds(186, 466, 348, 348);
        roundPanelGroup.addActor(circleGroup);
        getImageOnGroup(circleGroup, "round/round.png", 0, 0, 348, 348);
        // An origin of 174 is half of the 348-unit square, so the scale-in grows from the circle's
        // centre rather than its corner.
        circleGroup.setOrigin(174, 174);

        // Incremented before the label is built so the overlay shows the new number;
        // noMoreMovesPanel compares this counter with 3 to decide between a round result and the
        // match result.
        PlayScreen.round++;

        GlyphLayout gl = new GlyphLayout();
        gl.setText(LoadAssets.bitmapFont, "Round " + PlayScreen.round);
        // Centres the text across the 348-wide circle: a text 148 wide gives (348 - 148) / 2 =
        // 100, and the label is drawn at 110 after the extra 10.
        float xPose = (348 - gl.width) / 2;
        getLabelOnGroup(circleGroup, "Round " + PlayScreen.round, LoadAssets.bitmapFont, Color.WHITE, xPose + 10, 145, 1f);

        // Scale-in takes 0.5 s and the fade 1 s, so the overlay is removed 1.5 s after it appears.
        circleGroup.addAction(new SequenceAction(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.5f), Actions.alpha(0, 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                roundPanelGroup.remove();
            }
        })));

        // The 2 s delay starts the round after the overlay has gone at 1.5 s. It passes the
        // PlayScreen reserve groups that checkForMoves and logicAfterPlaceAllTokensOnBoard later
        // test for emptiness.
        stage.addAction(new SequenceAction(Actions.delay(2), Actions.run(new Runnable() {
            @Override
            public void run() {
                new Methods().startRound(backCircleGroup, frontCircleGroup, PlayScreen.blackCircle, PlayScreen.whiteCircle);
            }
        })));
    }

    /**
     * Builds both score labels and stores them in PlayScreen, so updateWonScore can rewrite them
     * later. The captions depend on whether two people or a person and the computer are playing.
     */
    public void wonScore(Stage stage) {
        if (MainPage.humanStatus) {
            PlayScreen.score1Label = getLabelOnStage(stage, "Player1: " + PlayScreen.score1, LoadAssets.bitmapFont, Color.WHITE, 130, 195, 0.6f);
            PlayScreen.score2Label = getLabelOnStage(stage, "Player2: " + PlayScreen.score2, LoadAssets.bitmapFont, Color.WHITE, 305, 980, 0.6f);
        } else {
            PlayScreen.score1Label = getLabelOnStage(stage, "You Won: " + PlayScreen.score1, LoadAssets.bitmapFont, Color.WHITE, 120, 195, 0.6f);
            PlayScreen.score2Label = getLabelOnStage(stage, "Computer Won: " + PlayScreen.score2, LoadAssets.bitmapFont, Color.WHITE, 140, 980, 0.6f);
        }
    }

    /**
     * Writes through the labels that wonScore stored, using the same captions, so both must pick
     * the same branch of MainPage.humanStatus.
     */
    public void updateWonScore() {
        if (MainPage.humanStatus) {
            PlayScreen.score1Label.setText("Player1: " + PlayScreen.score1);
            PlayScreen.score2Label.setText("Player2: " + PlayScreen.score2);
        } else {
            PlayScreen.score1Label.setText("You Won: " + PlayScreen.score1);
            PlayScreen.score2Label.setText("Computer Won: " + PlayScreen.score2);
        }
    }

    /**
     * Places the current player's next reserve token on the tapped point. After the slide it
     * either ends the round on a line of three or hands the turn over. tokenGroup is the mover's
     * reserve.
     */
    public void listenerOnBoardPointer(final Group tokenGroup, final Image boardCircle, final Group backCircleGroup, final Group frontCircleGroup, final HashMap<String, ArrayList<Vector3>> connectNodes, final Stage gameStage) {
        // An empty reserve means nothing is left to place; the method returns without switching
        // the turn.
        if (!tokenGroup.hasChildren()) {
            return;
        }
        // Takes the last child of the reserve. The cast relies on reserves holding only the Images
        // that placeToken creates.
        final Image img = (Image) tokenGroup.getChildren().get(tokenGroup.getChildren().size - 1);
        // Placed tokens are 67 units, twice the 33.5 used in the reserve.
        img.setSize(67, 67);
        img.toFront();
        // addActor moves the image out of the reserve into the board group. The shrinking reserve
        // is how the code later detects that placement is over.
        frontCircleGroup.addActor(img);
        // Both groups stop taking touches during the 0.3 s slide, so a second tap cannot start
        // another placement mid-move.
        frontCircleGroup.setTouchable(Touchable.disabled);
        backCircleGroup.setTouchable(Touchable.disabled);

        if (MainPage.soundStatus) {
            LoadAssets.move.play(1);
        }
        // Subtracting 11 centres the token on the point: its centre lands at x - 11 + 33.5 = x +
        // 22.5, the same spot the hit probes use for that point.
        img.addAction(new SequenceAction(Actions.moveTo(boardCircle.getX() - 11, boardCircle.getY() - 11, 0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Re-enabled before findPairing because a Group hit with touchable true returns
                // nothing for a disabled group, so every probe would read the points as empty.
                frontCircleGroup.setTouchable(Touchable.enabled);
                backCircleGroup.setTouchable(Touchable.enabled);
                // A completed line ends the round with playerTurn unchanged, so the player who
                // placed the token is credited.
                if (findPairing(backCircleGroup, frontCircleGroup, boardCircle, connectNodes)) {
                    System.out.println("PlayScreen.playerTurn=============" + PlayScreen.playerTurn);
                    whenPlayerHaveTwoTokens(backCircleGroup, frontCircleGroup, gameStage);
                } else {
                    // Hands the turn to the other colour and swaps the avatar fading to match.
                    if (PlayScreen.playerTurn == 0) {
                        PlayScreen.playerTurn = 1;
                        PlayScreen.blackAvatar.addAction(Actions.alpha(0.5f));
                        PlayScreen.whiteAvatar.addAction(Actions.alpha(1f));
                        // True means the round has already been ended and scored, so the turn must
                        // not continue.
                        if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage)) {
                            return;
                        }
                        // In computer mode the robot answers straight after black's placement.
                        if (!MainPage.humanStatus) {
                            new LogicalMethods().robotAILogic(backCircleGroup, frontCircleGroup);
                        }
                    } else if (PlayScreen.playerTurn == 1) {
                        PlayScreen.playerTurn = 0;
                        PlayScreen.blackAvatar.addAction(Actions.alpha(1f));
                        PlayScreen.whiteAvatar.addAction(Actions.alpha(0.5f));
                        if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage)) {
                            return;
                        }
                    }
                    // Does nothing until both reserves are empty; on the placement that empties
                    // them it switches the board to moving tokens.
                    logicAfterPlaceAllTokensOnBoard(frontCircleGroup, backCircleGroup);
                }
            }
        })));
    }

    /**
     * Reports whether the current player owns both other points of some line through hitImg, i.e.
     * has just completed three in a row. Each triple's y and z name the two other points, looked
     * up by name in backCircleGroup.
     */
    public boolean findPairing(Group backCircleGroup, Group frontCircleGroup, Image hitImg, HashMap<String, ArrayList<Vector3>> connectNodes) {
        if (PlayScreen.playerTurn == 0) {
            for (int i = 0; i < connectNodes.get(hitImg.getName()).size(); i++) {
                Vector3 vector3 = connectNodes.get(hitImg.getName()).get(i);
                int b = (int) vector3.y, c = (int) vector3.z;
                Image img2 = backCircleGroup.findActor(b + "");
                // Concatenation turns a null hit into "null" and a token into its toString, which
                // for a named actor is its name. So only a token of the right colour at that point
                // matches.
                String str2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true) + "";
                Image img3 = backCircleGroup.findActor(c + "");
                String str3 = frontCircleGroup.hit(img3.getX() + 22.5f, img3.getY() + 22.5f, true) + "";
                // Only the current player's colour is tested, so the opponent's tokens never count
                // toward this line.
                if (str2.equals("black") && str3.equals("black")) {
                    return true;
                }
            }
        } else if (PlayScreen.playerTurn == 1) {
            for (int i = 0; i < connectNodes.get(hitImg.getName()).size(); i++) {
                Vector3 vector3 = connectNodes.get(hitImg.getName()).get(i);
                int b = (int) vector3.y, c = (int) vector3.z;
                Image img2 = backCircleGroup.findActor(b + "");
                String str2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true) + "";
                Image img3 = backCircleGroup.findActor(c + "");
                String str3 = frontCircleGroup.hit(img3.getX() + 22.5f, img3.getY() + 22.5f, true) + "";
                if (str2.equals("white") && str3.equals("white")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills each reserve with three tokens at the Constant positions. The names "black" and
     * "white" are what every colour test in this class compares against.
     */
    public void placeToken(Group blackToken, Group whiteToken) {
        for (int i = 0; i < 3; i++) {
            Image img = getImageOnGroup(blackToken, "black_puck.png", Constant.blackToken[i].x, Constant.blackToken[i].y, 33.5f, 33.5f);
            img.setName("black");
        }
        for (int i = 0; i < 3; i++) {
            Image img = getImageOnGroup(whiteToken, "white_puck.png", Constant.whiteToken[i].x, Constant.whiteToken[i].y, 33.5f, 33.5f);
            img.setName("white");
        }
    }

    /**
     * Enters the moving phase once both reserves are empty. Every board token gets a pick-up
     * listener, then the opponent's listeners are stripped so only the current player can select.
     */
    public void logicAfterPlaceAllTokensOnBoard(final Group frontCircleGroup, final Group backCircleGroup) {
        if (PlayScreen.blackCircle.hasChildren() || PlayScreen.whiteCircle.hasChildren()) {
            return;
        }
        for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
            Actor actor = frontCircleGroup.getChildren().get(i);
            // A copy of the loop index is needed because the listener can capture only effectively
            // final values.
            final int finalI = i;
            actor.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Stops the pulse on any previously selected token, so at most one token
                    // pulses. moveToken finds the selected token by the fact that it has actions.
                    for (int z = 0; z < frontCircleGroup.getChildren().size; z++) {
                        Actor other = frontCircleGroup.getChildren().get(z);
                        if (other.hasActions()) {
                            other.clearActions();
                            other.addAction(Actions.scaleTo(1, 1));
                        }
                    }
                    // Resets every point to the plain texture, clearing the glow from an earlier
                    // selection.
                    for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
                        Image img = (Image) backCircleGroup.getChildren().get(i);
                        img.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer.png"))));
                    }
                    // 33.5 is half of the 67-unit token, so the pulse scales around its centre.
                    frontCircleGroup.getChildren().get(finalI).setOrigin(33.5f, 33.5f);
                    RepeatAction action = Actions.forever(new SequenceAction(Actions.scaleTo(1.25f, 1.25f, 0.3f), Actions.scaleTo(1, 1, 0.3f)));
                    frontCircleGroup.getChildren().get(finalI).addAction(action);
                    // Blocks further token taps until findOutMovePlaces decides what stays
                    // touchable.
                    frontCircleGroup.setTouchable(Touchable.disabled);
                    // The token's centre (x + 33.5) equals the point's corner plus 22.5, so this
                    // finds the point the token sits on.
                    Image img = (Image) backCircleGroup.hit(actor.getX() + 33.5f, actor.getY() + 33.5f, true);
                    findOutMovePlaces(img, backCircleGroup, frontCircleGroup);
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
        // Runs after the listeners are added, so the opponent's freshly added listeners are
        // removed as well.
        cutOpponentToken(frontCircleGroup);
    }

    /**
     * Removes every listener from the tokens of the colour not on turn, leaving only the mover's
     * tokens selectable.
     */
    public void cutOpponentToken(Group frontCircleGroup) {
        if (PlayScreen.playerTurn == 0) {
            for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
                Image img = (Image) frontCircleGroup.getChildren().get(i);
                if (img.getName().equals("white")) {
                    img.clearListeners();
                }
            }
        } else if (PlayScreen.playerTurn == 1) {
            for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
                Image img = (Image) frontCircleGroup.getChildren().get(i);
                if (img.getName().equals("black")) {
                    img.clearListeners();
                }
            }
        }
    }

    /**
     * Changes only the children's touch state; the group's own state is left as it is.
     */
    public void makeAllTokenOfGroupEnabled(Group group) {
        for (int i = 0; i < group.getChildren().size; i++) {
            group.getChildren().get(i).setTouchable(Touchable.enabled);
        }
    }

    public void makeAllTokenOfGroupDisabled(Group group) {
        for (int i = 0; i < group.getChildren().size; i++) {
            group.getChildren().get(i).setTouchable(Touchable.disabled);
        }
    }

    /**
     * Lights and enables the empty points the picked token can reach; img must be a point in
     * backCircleGroup whose name is a key of PlayScreen.connectNodes.
     */
    public void findOutMovePlaces(Image img, Group backCircleGroup, Group frontCircleGroup) {
        // Collects names of points that should accept taps; a name may be added twice, which only
        // enables that point twice.
        ArrayList<String> arrayList = new ArrayList<>();
        // The group and its tokens must be touchable for the probes below to see them. This also
        // lets the player tap another own token to change the selection.
        frontCircleGroup.setTouchable(Touchable.enabled);
        makeAllTokenOfGroupEnabled(frontCircleGroup);
        for (int i = 0; i < PlayScreen.connectNodes.get(img.getName()).size(); i++) {
            Vector3 vector3 = PlayScreen.connectNodes.get(img.getName()).get(i);
            int a = (int) vector3.x, b = (int) vector3.y, c = (int) vector3.z;
            Image img2 = backCircleGroup.findActor(b + "");
            // No token at the point's centre means the neighbour y is empty and is a legal
            // destination.
            Actor actor2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true);
            if (actor2 == null) {
                img2.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer_glow.png"))));
                arrayList.add(img2.getName());
            }
            // Only the (x, y, z) triples listed here also make point z a destination when it is
            // empty; for every other triple only y counts. The same list appears in
            // hasMoveLeft, and the two must stay identical or the highlighted moves and the
            // out-of-moves test will disagree.
            if ((a == 1 && b == 8 && c == 2) || (a == 3 && b == 2 && c == 4) || (a == 5 && b == 4 && c == 6) || (a == 7 && b == 6 && c == 8)
                    || (a == 88 && b == 8 && c == 888) || (a == 11 && b == 1 && c == 111) || (a == 11 && b == 88 && c == 22) || (a == 22 && b == 2 && c == 222)
                    || (a == 33 && b == 3 && c == 333) || (a == 33 && b == 22 && c == 44) || (a == 44 && b == 4 && c == 444) || (a == 55 && b == 5 && c == 555)
                    || (a == 55 && b == 44 && c == 66) || (a == 66 && b == 6 && c == 666) || (a == 77 && b == 7 && c == 777) || (a == 77 && b == 66 && c == 88)
                    || (a == 111 && b == 888 && c == 222) || (a == 333 && b == 222 && c == 444) || (a == 555 && b == 444 && c == 666) || (a == 777 && b == 666 && c == 888)) {
                Image img3 = backCircleGroup.findActor(c + "");
                actor2 = frontCircleGroup.hit(img3.getX() + 22.5f, img3.getY() + 22.5f, true);
                if (actor2 == null) {
                    img3.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer_glow.png"))));
                    arrayList.add(img3.getName());
                }
            }
        }
        // Also keeps enabled every point under one of the mover's own tokens.
        for (int j = 0; j < backCircleGroup.getChildren().size; j++) {
            Image img2 = (Image) backCircleGroup.getChildren().get(j);
            if (PlayScreen.playerTurn == 0) {
                Actor actor2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true);
                if (actor2 != null && actor2.getName().equals("black")) {
                    arrayList.add(img2.getName());
                }
            } else if (PlayScreen.playerTurn == 1) {
                Actor actor2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true);
                if (actor2 != null && actor2.getName().equals("white")) {
                    arrayList.add(img2.getName());
                }
            }
        }
        // Disables every point and then re-enables only the collected ones, so only reachable and
        // own points take taps until moveToken re-enables them all.
        makeAllTokenOfGroupDisabled(backCircleGroup);
        for (int k = 0; k < arrayList.size(); k++) {
            backCircleGroup.findActor(arrayList.get(k)).setTouchable(Touchable.enabled);
        }
    }

    /**
     * Called when a line of three is made; playerTurn has not been switched yet, so the round
     * result credits the player who made it.
     */
    public void whenPlayerHaveTwoTokens(final Group backCircleGroup, final Group frontCircleGroup, final Stage gameStage) {
        noMoreMovesPanel(backCircleGroup, frontCircleGroup, gameStage);
    }

    /**
     * Slides the selected token to the tapped point, then scores a line or passes the turn. If no
     * token is selected, nothing happens.
     */
    public void moveToken(final Group backCircleGroup, final Group frontCircleGroup, final Image backCircleHitImg, final Stage gameStage) {
        for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
            final Actor actor = frontCircleGroup.getChildren().get(i);
            // The selected token is the one still running its pulse; only the first found is
            // moved, then the loop stops.
            if (actor.hasActions()) {
                actor.clearActions();
                // An instant scale back to 1 undoes any enlargement left by the stopped pulse.
                actor.addAction(Actions.scaleTo(1, 1));
                for (int j = 0; j < backCircleGroup.getChildren().size; j++) {
                    Image img = (Image) backCircleGroup.getChildren().get(j);
                    // Removes the destination glow from every point.
                    img.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("pointer.png"))));
                }
                frontCircleGroup.setTouchable(Touchable.disabled);
                backCircleGroup.hit(actor.getX() + 33.5f, actor.getY() + 33.5f, true);
                frontCircleGroup.setTouchable(Touchable.enabled);
                // The same -11 offset as placement, putting the token's centre on the point's
                // centre.
                float xPose = backCircleHitImg.getX() - 11;
                float yPose = backCircleHitImg.getY() - 11;
                // Input stays locked for the 0.5 s slide.
                frontCircleGroup.setTouchable(Touchable.disabled);
                backCircleGroup.setTouchable(Touchable.disabled);
                if (MainPage.soundStatus) {
                    LoadAssets.scroll.play(1);
                }
                actor.addAction(new SequenceAction(Actions.moveTo(xPose, yPose, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        frontCircleGroup.setTouchable(Touchable.enabled);
                        backCircleGroup.setTouchable(Touchable.enabled);
                        // Clears every token's listeners so the next
                        // logicAfterPlaceAllTokensOnBoard call does not stack a second pick-up
                        // listener on each token.
                        for (int i = 0; i < frontCircleGroup.getChildren().size; i++) {
                            Actor actor = frontCircleGroup.getChildren().get(i);
                            actor.clearListeners();
                        }
                        // Undoes the restriction set by findOutMovePlaces so all points take taps
                        // again.
                        makeAllTokenOfGroupEnabled(backCircleGroup);
                        // Checks lines through the destination only, since only that point gained
                        // a token.
                        if (findPairing(backCircleGroup, frontCircleGroup, backCircleHitImg, PlayScreen.connectNodes)) {
                            whenPlayerHaveTwoTokens(backCircleGroup, frontCircleGroup, gameStage);
                        } else {
                            if (PlayScreen.playerTurn == 0) {
                                PlayScreen.playerTurn = 1;
                                PlayScreen.blackAvatar.addAction(Actions.alpha(0.5f));
                                PlayScreen.whiteAvatar.addAction(Actions.alpha(1f));
                                if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage)) {
                                    return;
                                }
                                if (!MainPage.humanStatus) {
                                    new LogicalMethods().robotAILogic(backCircleGroup, frontCircleGroup);
                                }
                            } else if (PlayScreen.playerTurn == 1) {
                                PlayScreen.playerTurn = 0;
                                PlayScreen.blackAvatar.addAction(Actions.alpha(1f));
                                PlayScreen.whiteAvatar.addAction(Actions.alpha(0.5f));
                                if (checkForMoves(backCircleGroup, frontCircleGroup, gameStage)) {
                                    return;
                                }
                            }

                            // Tests the new mover. If they are blocked, the turn flips back so the
                            // player who just moved is credited with the round.
                            if (hasMoveLeft(backCircleGroup, frontCircleGroup)) {
                                logicAfterPlaceAllTokensOnBoard(frontCircleGroup, backCircleGroup);
                            } else {
                                if (PlayScreen.playerTurn == 0) {
                                    PlayScreen.playerTurn = 1;
                                } else if (PlayScreen.playerTurn == 1) {
                                    PlayScreen.playerTurn = 0;
                                }
                                noMoreMovesPanel(backCircleGroup, frontCircleGroup, gameStage);
                            }
                        }
                    }
                })));
                break;
            }
        }
    }

    /**
     * True when the current player still has at least one legal move (an empty y point, or an
     * empty z point for a listed triple) and false when every token of theirs is blocked.
     */
    public boolean hasMoveLeft(Group backCircleGroup, Group frontCircleGroup) {
        // A turn that is neither 0 nor 1 leaves a name that placeToken never gives, so no token is
        // counted and the result is false.
        String forWhichColor = " ";
        if (PlayScreen.playerTurn == 0) {
            forWhichColor = "black";
        } else if (PlayScreen.playerTurn == 1) {
            forWhichColor = "white";
        }
        for (int i = 0; i < backCircleGroup.getChildren().size; i++) {
            Image img = (Image) backCircleGroup.getChildren().get(i);
            // Finds which points hold the mover's tokens by probing each point's centre.
            Actor actor = frontCircleGroup.hit(img.getX() + 22.5f, img.getY() + 22.5f, true);
            if (actor != null && actor.getName().equals(forWhichColor)) {
                for (int j = 0; j < PlayScreen.connectNodes.get(img.getName()).size(); j++) {
                    Vector3 vector3 = PlayScreen.connectNodes.get(img.getName()).get(j);
                    int a = (int) vector3.x, b = (int) vector3.y, c = (int) vector3.z;
                    Image img2 = backCircleGroup.findActor(b + "");
                    Actor actor2 = frontCircleGroup.hit(img2.getX() + 22.5f, img2.getY() + 22.5f, true);
                    // The first empty neighbour proves a move exists, so the search stops there.
                    if (actor2 == null) {
                        return true;
                    }
                    // For a listed triple such as (1, 8, 2), an occupied 8 with an empty 2 still
                    // returns true. For an unlisted triple the z point is ignored.
                    if ((a == 1 && b == 8 && c == 2) || (a == 3 && b == 2 && c == 4) || (a == 5 && b == 4 && c == 6) || (a == 7 && b == 6 && c == 8)
                            || (a == 88 && b == 8 && c == 888) || (a == 11 && b == 1 && c == 111) || (a == 11 && b == 88 && c == 22) || (a == 22 && b == 2 && c == 222)
                            || (a == 33 && b == 3 && c == 333) || (a == 33 && b == 22 && c == 44) || (a == 44 && b == 4 && c == 444) || (a == 55 && b == 5 && c == 555)
                            || (a == 55 && b == 44 && c == 66) || (a == 66 && b == 6 && c == 666) || (a == 77 && b == 7 && c == 777) || (a == 77 && b == 66 && c == 88)
                            || (a == 111 && b == 888 && c == 222) || (a == 333 && b == 222 && c == 444) || (a == 555 && b == 444 && c == 666) || (a == 777 && b == 666 && c == 888)) {
                        Image img3 = backCircleGroup.findActor(c + "");
                        actor2 = frontCircleGroup.hit(img3.getX() + 22.5f, img3.getY() + 22.5f, true);
                        if (actor2 == null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing while either reserve still holds tokens, so a blocked position only ends the
     * round once all six are on the board. True when it ended the round, so the caller stops.
     */
    public boolean checkForMoves(Group backCircleGroup, Group frontCircleGroup, Stage stage) {
        if (PlayScreen.blackCircle.hasChildren() || PlayScreen.whiteCircle.hasChildren()) {
            return false;
        }
        // In the moving phase a blocked mover loses: the turn flips to the opponent before the
        // round is scored.
        if (!hasMoveLeft(backCircleGroup, frontCircleGroup)) {
            if (PlayScreen.playerTurn == 0) {
                PlayScreen.playerTurn = 1;
            } else if (PlayScreen.playerTurn == 1) {
                PlayScreen.playerTurn = 0;
            }
            noMoreMovesPanel(backCircleGroup, frontCircleGroup, stage);
            return true;
        }
        return false;
    }

    /**
     * Ends the round in favour of playerTurn. After the third roundPanel increment it shows the
     * match result instead of starting another round.
     */
    public void noMoreMovesPanel(Group backCircleGroup, Group frontCircleGroup, Stage gameStage) {
        if (PlayScreen.round == 3) {
            loseOrWinGame(backCircleGroup, frontCircleGroup, gameStage);
        } else {
            loseOrWinRound(backCircleGroup, frontCircleGroup, gameStage);
        }
    }

    /**
     * Shows the round result, credits playerTurn with a point, and after 1.5 s opens the next
     * round panel.
     */
    public void loseOrWinRound(final Group backCircleGroup, final Group frontCircleGroup, final Stage gameStage) {
        final Group loseOrWinRoundGroup = new Group();
        gameStage.addActor(loseOrWinRoundGroup);
        getImageOnGroup(loseOrWinRoundGroup, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);
        Image loseOrWonImg;
        String wonRoundText = " ";
        // With two people there is always a winner to show, so the win image and sound are used
        // for either side.
        if (MainPage.humanStatus) {
            if (MainPage.soundStatus) {
                LoadAssets.success.play(1);
            }
            loseOrWonImg = getImageOnGroup(loseOrWinRoundGroup, "round/winRound.png", 139.5F, 550, 441, 395);
            if (PlayScreen.playerTurn == 0) {
                PlayScreen.score1++;
                updateWonScore();
                wonRoundText = "Player 1 Won This Round";
            } else if (PlayScreen.playerTurn == 1) {
                PlayScreen.score2++;
                updateWonScore();
                wonRoundText = "Player 2 Won This Round";
            }
            GlyphLayout gl = new GlyphLayout();
            gl.setText(LoadAssets.bitmapFont, wonRoundText);
            // Centres the caption across the screen: width minus text width, halved, gives the
            // left x.
            float xPose = (MyGdxGame.GAME_WIDTH - gl.width) / 2;
            getLabelOnGroup(loseOrWinRoundGroup, wonRoundText, LoadAssets.bitmapFont, Color.WHITE, xPose, 500, 0.8f);
            // Half of 441 by 395, so the image scales from its centre.
            loseOrWonImg.setOrigin(220.5f, 197.5f);
            loseOrWonImg.addAction(new SequenceAction(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.5f), Actions.alpha(0, 1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    loseOrWinRoundGroup.remove();
                }
            })));
        } else if (!MainPage.humanStatus) {
            // Against the computer the image and sound follow the winner: black (turn 0) is the
            // person, white (turn 1) the computer.
            loseOrWonImg = null;
            if (PlayScreen.playerTurn == 0) {
                if (MainPage.soundStatus) {
                    LoadAssets.success.play(1);
                }
                loseOrWonImg = getImageOnGroup(loseOrWinRoundGroup, "round/winRound.png", 139.5F, 550, 441, 395);
                PlayScreen.score1++;
                updateWonScore();
                GlyphLayout gl = new GlyphLayout();
                gl.setText(LoadAssets.bitmapFont, "You Won This Round");
                float xPose = (MyGdxGame.GAME_WIDTH - gl.width) / 2;
                getLabelOnGroup(loseOrWinRoundGroup, "You Won This Round", LoadAssets.bitmapFont, Color.WHITE, xPose, 500, 0.8f);
            } else if (PlayScreen.playerTurn == 1) {
                if (MainPage.soundStatus) {
                    LoadAssets.failed.play(1);
                }
                loseOrWonImg = getImageOnGroup(loseOrWinRoundGroup, "round/looseRound.png", 139.5F, 550, 441, 395);
                PlayScreen.score2++;
                updateWonScore();
                GlyphLayout gl = new GlyphLayout();
                gl.setText(LoadAssets.bitmapFont, "You Lost This Round");
                float xPose = (MyGdxGame.GAME_WIDTH - gl.width) / 2;
                getLabelOnGroup(loseOrWinRoundGroup, "You Lost This Round", LoadAssets.bitmapFont, Color.WHITE, xPose, 500, 0.8f);
            }
            loseOrWonImg.setOrigin(220.5f, 197.5f);
            loseOrWonImg.addAction(new SequenceAction(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.5f), Actions.alpha(0, 1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    loseOrWinRoundGroup.remove();
                }
            })));
        }

        // The 1.5 s delay equals the 0.5 s scale plus the 1 s fade, so the next round panel
        // appears as this overlay is removed.
        gameStage.addAction(new SequenceAction(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                roundPanel(backCircleGroup, frontCircleGroup, gameStage);
            }
        })));
    }

    /**
     * Shows the end-of-match panel with a home button, credits the last round's winner, and
     * reports the match winner from the final scores.
     */
    public void loseOrWinGame(final Group backCircleGroup, final Group frontCircleGroup, final Stage gameStage) {
        Group loseOrWinGameGroup = new Group();
        gameStage.addActor(loseOrWinGameGroup);
        getImageOnGroup(loseOrWinGameGroup, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);
        getImageOnGroup(loseOrWinGameGroup, "panel & font/panels/panel.png", 54.5F, 414.5F, 611, 451);
        final Image homeImg = getImageOnGroup(loseOrWinGameGroup, "panel & font/panels/home.png", 256, 464.5F, 208, 89);
        homeImg.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (MainPage.soundStatus) {
                    LoadAssets.buttonpress.play(1);
                }
                // Half of the 208 by 89 button, so the press bounce scales around its centre.
                homeImg.setOrigin(104, 44.5f);
                homeImg.addAction(new SequenceAction(Actions.scaleTo(0.8f, 0.8f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Scores and round are reset before leaving, so the next match starts from
                        // zero.
                        PlayScreen.score1 = 0;
                        PlayScreen.score2 = 0;
                        PlayScreen.round = 0;
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainPage());
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The final round is credited here, because this path does not go through loseOrWinRound.
        if (PlayScreen.playerTurn == 0) {
            PlayScreen.score1++;
            updateWonScore();
        } else if (PlayScreen.playerTurn == 1) {
            PlayScreen.score2++;
            updateWonScore();
        }

        if (MainPage.humanStatus) {
            if (MainPage.soundStatus) {
                LoadAssets.win.play(1);
            }
            getImageOnGroup(loseOrWinGameGroup, "round/winRound.png", 285, 674.5F, 150, 151);
            // Any result other than player one ahead, a tie included, is shown as player two
            // winning.
            if (PlayScreen.score1 > PlayScreen.score2) {
                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Player One Won...");
                // Centres the text inside the 611-wide panel, which starts at x 54.5.
                float xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Player One Won...", LoadAssets.bitmapFont, Color.WHITE, xPose, 593.5F, 0.7f);

                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen.score1 + " " + PlayScreen.score2);
                xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Won by " + PlayScreen.score1 + "-" + PlayScreen.score2, LoadAssets.bitmapFont, Color.WHITE, xPose, 543.5F, 0.5f);
            } else {
                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Player Two Won...");
                float xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Player Two Won...", LoadAssets.bitmapFont, Color.WHITE, xPose, 593.5F, 0.7f);

                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen.score2 + " " + PlayScreen.score1);
                xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Won by " + PlayScreen.score2 + "-" + PlayScreen.score1, LoadAssets.bitmapFont, Color.WHITE, xPose, 543.5F, 0.5f);
            }
        } else if (!MainPage.humanStatus) {
            // A tie falls into the else branch and is shown as a loss.
            if (PlayScreen.score1 > PlayScreen.score2) {
                if (MainPage.soundStatus) {
                    LoadAssets.win.play(1);
                }
                getImageOnGroup(loseOrWinGameGroup, "round/winRound.png", 285, 674.5F, 150, 151);
                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "You Won This Game...");
                float xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "You Won This Game...", LoadAssets.bitmapFont, Color.WHITE, xPose, 593.5F, 0.7f);

                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Won by " + PlayScreen.score1 + " " + PlayScreen.score2);
                xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Won by " + PlayScreen.score1 + "-" + PlayScreen.score2, LoadAssets.bitmapFont, Color.WHITE, xPose, 543.5F, 0.5f);
            } else {
                if (MainPage.soundStatus) {
                    LoadAssets.failed.play(1);
                }
                getImageOnGroup(loseOrWinGameGroup, "round/looseRound.png", 285, 674.5F, 150, 151);
                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "You Lost This Game...");
                float xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "You Lost This Game...", LoadAssets.bitmapFont, Color.WHITE, xPose, 593.5F, 0.7f);

                PlayScreen.glyphLayout.setText(LoadAssets.bitmapFont, "Lost by " + PlayScreen.score2 + " " + PlayScreen.score1);
                xPose = ((611 - PlayScreen.glyphLayout.width) / 2) + 54.5F;
                getLabelOnGroup(loseOrWinGameGroup, "Lost by " + PlayScreen.score1 + "-" + PlayScreen.score2, LoadAssets.bitmapFont, Color.WHITE, xPose, 543.5F, 0.5f);
            }
        }
    }
}
