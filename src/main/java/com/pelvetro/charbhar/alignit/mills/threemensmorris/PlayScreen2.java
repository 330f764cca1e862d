/*
 * Runs one game screen of a board game on libGDX. show builds a background stage and a game stage
 * with the board, two avatars, nine tappable points and a pause button, and picks at random who
 * moves first. Taps on a point go to Methods2: to moveToken while the black and white groups are
 * both empty, otherwise to listenerOnBoardPointer together with connectNodes. Turn, scores and
 * round are static fields shared by all instances. Pause or Back opens exitGame's quit panel,
 * which either returns to MainPage with scores cleared or closes again.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

public class PlayScreen2 implements Screen {
    /**
     * backCircleGroup holds the tappable points; frontCircleGroup is added after it, so its actors
     * draw above them.
     */
    public Group backCircleGroup, frontCircleGroup;
    public static GlyphLayout glyphLayout;
    public static Group blackCircle, whiteCircle;
    public static Image blackAvatar, whiteAvatar;
    public static Label score1Label, score2Label, roundLabel;
    /**
     * Static, so round and both scores outlive this screen; in this file only the Yes button
     * zeroes them. playerTurn is 0 for black and 1 for white.
     */
    public static int round, score1, score2, playerTurn;
    /**
     * Keyed by point name, the same keys connectNodes uses.
     */
    public static HashMap<String, ClickListener> backCircleListeners;
    public static HashMap<String, ArrayList<Vector3>> connectNodes;
    public static HashMap<String, ArrayList> listenerAndActions;
    /**
     * True while no quit panel is shown. exitGame clears it so pause or Back cannot stack a second
     * panel, and Yes or No set it again.
     */
    public boolean exitPanelStatus = true;

    private Stage bgStage, gameStage;

    @Override
    public void show() {
        // ExtendViewport keeps the GAME_WIDTH by GAME_HEIGHT world visible and extends one axis to
        // fill other aspect ratios.
        gameStage = new Stage(new ExtendViewport(MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT));

        // bgStage uses a default viewport; render only draws it and never acts on it.
        MyGdxGame.drawBg("gameplay_bg.jpg", bgStage = new Stage());

        glyphLayout = new GlyphLayout();

        Methods2.getImageOnStage(gameStage, "board_bg.png", 10, 290, 700, 700);
        Methods2.getImageOnStage(gameStage, "board1.png", 85.5f, 365.5f, 549, 549);

        new Methods2().wonScore(gameStage);

        // nextInt(2) gives 0 or 1, so either colour may start.
        playerTurn = new Random().nextInt(2) + 0;

        blackAvatar = Methods2.getImageOnStage(gameStage, "boy_icon.png", 20, 115, 150, 151);
        // MainPage.humanStatus picks a second human avatar or a robot for white.
        if (MainPage.humanStatus)
            whiteAvatar = Methods2.getImageOnStage(gameStage, "girl_icon.png", 550, 1014, 150, 151);
        else
            whiteAvatar = Methods2.getImageOnStage(gameStage, "robot.png", 550, 1014, 150, 151);

        // The side to move is shown at full opacity and the other at half.
        if (playerTurn == 0) {
            blackAvatar.addAction(alpha(1.0f));
            whiteAvatar.addAction(alpha(0.5f));
        } else if (playerTurn == 1) {
            blackAvatar.addAction(alpha(0.5f));
            whiteAvatar.addAction(alpha(1.0f));
        }

        // The tap listener below treats a child in either of these groups as a token being in
        // play.
        blackCircle = new Group();
        blackCircle.setName("blackgroup");
        gameStage.addActor(blackCircle);

        whiteCircle = new Group();
        whiteCircle.setName("whitegroup");
        gameStage.addActor(whiteCircle);

        connectNodes = new HashMap<>();
        listenerAndActions = new HashMap<>();
        backCircleListeners = new HashMap<>();

        // Fills Constant2.connectingNodes, which is read by index when connectNodes is built
        // below.
        new Constant2().connectingNodes();

        backCircleGroup = new Group();
        gameStage.addActor(backCircleGroup);

        for (int i = 0; i < Constant2.coodinates.length; i++) {

            final Image circle = Methods2.getImageOnGroup(backCircleGroup, "pointer.png", Constant2.coodinates[i].x, Constant2.coodinates[i].y, 45, 45);

            // Index 0 is named "8" and index 8 is named "9", while indexes 1 to 7 keep their
            // number, so the nine points carry the names 1 to 9.
            int k = i;
            if (i == 0)
                k = 8;
            if (i == 8)
                k = 9;

            circle.setName("" + k);

            ClickListener clickListener = new ClickListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Any child in either colour group sends the tap to listenerOnBoardPointer
                    // with the group of the player to move; with both groups empty, moveToken
                    // handles it.
                    if (blackCircle.hasChildren() || whiteCircle.hasChildren()) {
                        if (playerTurn == 0)
                            new Methods2().listenerOnBoardPointer(blackCircle, circle, backCircleGroup, frontCircleGroup, connectNodes, gameStage);
                        else if (playerTurn == 1)
                            new Methods2().listenerOnBoardPointer(whiteCircle, circle, backCircleGroup, frontCircleGroup, connectNodes, gameStage);
                    } else if (!blackCircle.hasChildren() && !whiteCircle.hasChildren())
                        if (!blackCircle.hasChildren() && !whiteCircle.hasChildren())
                            new Methods2().moveToken(backCircleGroup, frontCircleGroup, circle, gameStage);

                    return super.touchDown(event, x, y, pointer, button);
                }

            };

            circle.addListener(clickListener);
            // Stored by name, so code that has a point's name can reach that point's listener.
            backCircleListeners.put(circle.getName(), clickListener);
        }

        frontCircleGroup = new Group();
        gameStage.addActor(frontCircleGroup);

        // Pairs each child's name with connectingNodes[i] by child order, which relies on
        // backCircleGroup holding only the points, in coordinate order; for example, child 0,
        // named "8", gets connectingNodes[0].
        for (int i = 0; i < backCircleGroup.getChildren().size; i++)
            connectNodes.put(backCircleGroup.getChildren().get(i).getName(), Constant2.connectingNodes[i]);

        final Image pause = Methods2.getImageOnStage(gameStage, "btns/pause.png", 20, 1178, 92, 92);
        pause.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(MainPage.soundStatus)
                    LoadAssets.buttonpress.play(1.0f);

                // An origin at the centre of the 92x92 image makes the scale pulse shrink around
                // its middle; exitGame runs only after the 0.2 s pulse ends.
                pause.setOrigin(46,46);
                pause.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1.0f, 1.0f, 0.1f),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            if(exitPanelStatus)
                                exitGame();
                        }
                    })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        new Methods2().roundPanel(backCircleGroup, frontCircleGroup, gameStage);

        // Without catching Back, Android would leave the app instead of delivering the key to the
        // stage.
        Gdx.input.setCatchBackKey(true);

        // Added to the stage root, so key events that reach the stage open the quit panel on Back
        // or Escape unless the panel is already up.
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if((keycode== Input.Keys.BACK || keycode== Input.Keys.ESCAPE) && exitPanelStatus)
                    exitGame();
                return super.keyDown(event, keycode);
            }
        });

        // Only gameStage receives input; bgStage gets none.
        Gdx.input.setInputProcessor(gameStage);
    }

    @Override
    public void render(float delta) {
        // The background is drawn first so the game stage draws over it.
        bgStage.draw();
        // The no-argument act uses Gdx.graphics.getDeltaTime(), capped at 1/30 s.
        gameStage.act();
        // A button's setScreen inside act has already disposed this screen's stages.
        if(((Game) Gdx.app.getApplicationListener()).getScreen() == this)
            gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        gameStage.getViewport().update(width,height);
        // Updating an ExtendViewport without centring leaves the camera where it was, so it is
        // placed at the world centre by hand; for a 720 by 1280 world, that is 360, 640.
        gameStage.getCamera().position.x=MyGdxGame.GAME_WIDTH/2;
        gameStage.getCamera().position.y=MyGdxGame.GAME_HEIGHT/2;
        gameStage.getCamera().update();
        bgStage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Game.setScreen calls hide, so leaving this screen frees both stages at once.
        dispose();
    }

    @Override
    public void dispose() {
        gameStage.dispose();
        bgStage.dispose();
    }

    public void exitGame() {
        // Cleared first, so another Back or pause tap while the panel is up does nothing.
        exitPanelStatus = false;

        // Added last, so the panel draws above the board and is hit-tested before it.
        final Group exitGameGroup = new Group();
        gameStage.addActor(exitGameGroup);

        // A full-size image covers the board, so taps outside the panel land on it instead of on
        // the points.
        Methods.getImageOnGroup(exitGameGroup, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);
        Methods.getImageOnGroup(exitGameGroup, "panel & font/panels/panel.png", 54.5f, 414.5f, 611f, 451f);

        GlyphLayout layout = new GlyphLayout();

        String exitGame = "QUIT GAME";
        layout.setText(LoadAssets.bitmapFont, exitGame);
        // Centres the line; for example, a world 720 wide with text 300 wide gives posX = (720 -
        // 300) / 2 = 210.
        float posX = (MyGdxGame.GAME_WIDTH - layout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup, exitGame, LoadAssets.bitmapFont, Color.WHITE, posX, 770, 1.2f);

        exitGame = "You will lose your progress.";
        layout.setText(LoadAssets.bitmapFont, exitGame);
        posX = (MyGdxGame.GAME_WIDTH - layout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup, exitGame, LoadAssets.bitmapFont, Color.WHITE, posX, 620, 0.6f);

        exitGame = "Do you really want to quit?";
        layout.setText(LoadAssets.bitmapFont, exitGame);
        posX = (MyGdxGame.GAME_WIDTH - layout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup, exitGame, LoadAssets.bitmapFont, Color.WHITE, posX, 570, 0.6f);

        final Image yes = Methods.getImageOnGroup(exitGameGroup, "panel & font/panels/yes.png", 130, 470, 208, 89);
        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(MainPage.soundStatus)
                    LoadAssets.buttonpress.play(1.0f);

                // The origin is the centre of the 208x89 button, so the pulse shrinks around its
                // middle.
                yes.setOrigin(104,44.5f);
                yes.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1.0f, 1.0f, 0.1f),
                    run(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the flag and zeroes the static scores and round, which would
                        // otherwise carry into the next game; setScreen then hides and disposes
                        // this screen.
                        exitPanelStatus = true;
                        score1 = 0;
                        score2 = 0;
                        round = 0;
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainPage());
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        final Image no = Methods.getImageOnGroup(exitGameGroup, "panel & font/panels/no.png", 378, 470, 208, 89);
        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(MainPage.soundStatus)
                    LoadAssets.buttonpress.play(1.0f);
                no.setOrigin(104,44.5f);
                no.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1.0f, 1.0f, 0.1f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                exitPanelStatus = true;
                                // clear removes the panel's actors but leaves the empty group on
                                // the stage; setting exitPanelStatus to true lets the panel open
                                // again.
                                exitGameGroup.clear();
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
