/*
 * Runs one game of three men's morris. show() builds a background stage and a game stage. It lays
 * out the board, avatars and 9 pointer images, and maps each pointer's name to its neighbor list.
 * Touch handlers on the pointers pass moves to Methods. Which handler runs depends on the static
 * playerTurn and on whether any tokens exist yet. Scores, round, turn, token groups and lookup
 * maps live in static fields, so Methods and later screens can read them. The scores and round are
 * reset only when the player confirms quitting. The pause button and the back key open a quit
 * panel guarded by exitPanelStatus.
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

public class PlayScreen implements Screen {
    private Stage bgStage, gameStage;
    public static Group blackCircle,whiteCircle;
    /**
     * 0 means black's turn and 1 means white's; the avatar at half alpha is the player not to
     * move.
     */
    public static int playerTurn;
    public static Image blackAvatar,whiteAvatar;
    /**
     * Static, so the totals survive from one PlayScreen instance to the next; only the quit
     * panel's yes button sets them back to 0.
     */
    public static int score1=0, score2=0, round=0;
    public static GlyphLayout glyphLayout;
    public static Label roundLabel, score1Label, score2Label;
    /**
     * Maps a pointer's name to the coordinates of the points connected to it; it is rebuilt in
     * each show().
     */
    public static HashMap<String, ArrayList<Vector3>> connectNodes;
    /**
     * Keeps each pointer's touch listener under the pointer's name so other code can find it.
     */
    public static HashMap<String, ClickListener> backCircleListeners;
    public static HashMap<String, ArrayList> listenerAndActions;
    public Group backCircleGroup, frontCircleGroup;

    /**
     * True while no quit panel is open; exitGame clears it, so a second pause or back press cannot
     * stack another panel.
     */
    public  boolean exitPanelStatus = true;
    @Override
    public void show() {
        // The game stage works in the 720x1280 design space; the background stage uses its own
        // default viewport.
        gameStage = new Stage(new ExtendViewport(MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT));
        bgStage = new Stage();
        MyGdxGame.drawBg("gameplay_bg.jpg", bgStage);

        glyphLayout = new GlyphLayout();

        Methods.getImageOnStage(gameStage,"board_bg.png",10, 290,700,700);
        Methods.getImageOnStage(gameStage,"board.png",85.5f, 365.5f,549,549);
        new Methods().wonScore(gameStage);

        Random random = new Random();
        // Picks who moves first at random: nextInt(2) gives 0 or 1 (the + 0 does not change it).
        playerTurn = (random.nextInt(2))+0;

        blackAvatar = Methods.getImageOnStage(gameStage,  "boy_icon.png", 20, 115, 150,151);
        if(MainPage.humanStatus){
            whiteAvatar = Methods.getImageOnStage(gameStage,  "girl_icon.png", MyGdxGame.GAME_WIDTH-170, MyGdxGame.GAME_HEIGHT-266, 150,151);
        }else{
            whiteAvatar = Methods.getImageOnStage(gameStage,  "robot.png", MyGdxGame.GAME_WIDTH-170, MyGdxGame.GAME_HEIGHT-266, 150,151);
        }
        if(playerTurn == 0){
            blackAvatar.addAction(alpha(1));
            whiteAvatar.addAction(alpha(0.5f));
        }else if(playerTurn == 1){
            blackAvatar.addAction(alpha(0.5f));
            whiteAvatar.addAction(alpha(1));
        }

        // Tokens are grouped by color; the pointer handlers test whether these groups have
        // children to tell the first move from later turns.
        blackCircle = new Group();
        blackCircle.setName("blackgroup");
        gameStage.addActor(blackCircle);

        whiteCircle = new Group();
        whiteCircle.setName("whitegroup");
        gameStage.addActor(whiteCircle);

        connectNodes = new HashMap<String, ArrayList<Vector3>>();
        listenerAndActions = new HashMap<String, ArrayList>();
        backCircleListeners = new HashMap<String, ClickListener>();

        Constant constant = new Constant();
        // Fills Constant.connectingNodes, which the loop below reads to build connectNodes.
        constant.connectingNodes();

        backCircleGroup = new Group();
        gameStage.addActor(backCircleGroup);

        // Actors draw in the order they were added, so these pointers sit above the token groups
        // and below frontCircleGroup.
        for (int i =0; i< Constant.coodinates.length; i++){
            Image circle = Methods.getImageOnGroup(backCircleGroup,"pointer.png",Constant.coodinates[i].x,
                    Constant.coodinates[i].y, 45,45);
            // Pointer names follow the loop index, with two swaps: index 0 is named "8" and index
            // 8 is named "9", and the others keep their index.
            int count = i;
            if(count == 0){
                count = 8;
            }else if(count == 8){
                count = 9;
            }
            circle.setName(""+count);
            ClickListener circleListener = new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // No tokens yet on either side, so the touch is sent to moveToken; once any
                    // token exists, the touch goes to listenerOnBoardPointer with the current
                    // player's group.
                    if (!blackCircle.hasChildren() && !whiteCircle.hasChildren()) {
                        if(!blackCircle.hasChildren() && !whiteCircle.hasChildren()) {
                            // frontCircleGroup is read when the pointer is touched, not when the
                            // listener is built, so it is already assigned by the code after this
                            // loop.
                            new Methods().moveToken(backCircleGroup, frontCircleGroup, circle, gameStage);
                        }
                    } else {
                        if (playerTurn == 0) {
                            new Methods().listenerOnBoardPointer(blackCircle, circle, backCircleGroup, frontCircleGroup, connectNodes, gameStage);
                        } else if (playerTurn == 1) {
                            new Methods().listenerOnBoardPointer(whiteCircle, circle, backCircleGroup, frontCircleGroup, connectNodes, gameStage);
                        }
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }
            };
            circle.addListener(circleListener);
            backCircleListeners.put(circle.getName(), circleListener);
        }

        frontCircleGroup = new Group();
        gameStage.addActor(frontCircleGroup);

        // Pairs the i-th child with connectingNodes[i]. This matches the i-th coordinate only
        // while the group's children are exactly the pointers added above, in that order.
        for (int i=0; i<backCircleGroup.getChildren().size; i++){
            connectNodes.put(backCircleGroup.getChildren().get(i).getName(), Constant.connectingNodes[i]);
        }

        Image pause = Methods.getImageOnStage(gameStage,"btns/pause.png", 20,MyGdxGame.GAME_HEIGHT-102,92,92);
        pause.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(MainPage.soundStatus){
                    LoadAssets.buttonpress.play(1);
                }
                // The origin at the center of the 92x92 button makes the 0.8 press-scale shrink
                // toward the middle. The quit check runs after the 0.2 s animation.
                pause.setOrigin(46,46);
                pause.addAction(new SequenceAction(scaleTo(0.8f,0.8f,0.1f), scaleTo(1,1,0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        if(exitPanelStatus){
                            exitGame();
                        }
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        new Methods().roundPanel(backCircleGroup, frontCircleGroup,gameStage);


        // Catching the back key keeps Android's back press from closing the app, so the keyDown
        // listener below can open the quit panel.
        Gdx.input.setCatchBackKey(true);
        gameStage.addListener(new ClickListener(){
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK){
                    if(exitPanelStatus){
                        exitGame();
                    }
                }
                return super.keyDown(event, keycode);
            }
        });
        // Only the game stage receives input; the background stage is draw-only.
        Gdx.input.setInputProcessor(gameStage);
    }

    @Override
    public void render(float delta) {
        // Background is drawn first, so the game stage draws over it.
        bgStage.draw();
        gameStage.act();
        // A button's setScreen inside act has already disposed this screen's stages.
        if(((Game)Gdx.app.getApplicationListener()).getScreen() == this){
            gameStage.draw();
        }

    }

    @Override
    public void resize(int width, int height) {
        gameStage.getViewport().update(width, height);
        // After the ExtendViewport update, the camera is recentered on (360, 640), so the 720x1280
        // design area stays in the middle and any extra world space is split on both sides.
        gameStage.getCamera().position.x = MyGdxGame.GAME_WIDTH / 2;
        gameStage.getCamera().position.y = MyGdxGame.GAME_HEIGHT / 2;
        gameStage.getCamera().update();
        bgStage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * setScreen calls hide on the outgoing screen, so leaving this screen frees both stages; a
     * later show() builds fresh ones.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        gameStage.dispose();

        bgStage.dispose();
    }

    /**
     * Builds a modal quit panel. It is added to the stage last, so it draws above everything, and
     * its full-size black image covers the board.
     */
    public void exitGame(){
        exitPanelStatus = false;
        Group exitGameGroup = new Group();
        gameStage.addActor(exitGameGroup);

        Methods.getImageOnGroup(exitGameGroup,"black_bg.png",0,0,MyGdxGame.GAME_WIDTH,MyGdxGame.GAME_HEIGHT);

        Methods.getImageOnGroup(exitGameGroup,"panel & font/panels/panel.png",54.5f, 414.5f,611,451);

        GlyphLayout glyphLayout = new GlyphLayout();

        glyphLayout.setText(LoadAssets.bitmapFont, "QUIT GAME");
        // Centers text horizontally from the width glyphLayout measures. For a 300 px wide text,
        // qx = (720 - 300)/2 = 210.
        float qx = (MyGdxGame.GAME_WIDTH-glyphLayout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup,"QUIT GAME", LoadAssets.bitmapFont, Color.WHITE, qx,
               MyGdxGame.GAME_HEIGHT - 510, 1.2f);

        glyphLayout.setText(LoadAssets.bitmapFont, "You will lose your progress.");
        float oneX = (MyGdxGame.GAME_WIDTH-glyphLayout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup,"You will lose your progress.", LoadAssets.bitmapFont, Color.WHITE, oneX,
                MyGdxGame.GAME_HEIGHT - 660, 0.6f);

        glyphLayout.setText(LoadAssets.bitmapFont, "Do you really want to quit?");
        float x = (MyGdxGame.GAME_WIDTH-glyphLayout.width)/2;
        Methods.getLabelOnGroup(exitGameGroup,"Do you really want to quit?", LoadAssets.bitmapFont, Color.WHITE, x,
                MyGdxGame.GAME_HEIGHT - 710, 0.6f);

        Image yes = Methods.getImageOnGroup(exitGameGroup,"panel & font/panels/yes.png",130f,
                MyGdxGame.GAME_HEIGHT - 810,208,89);
        yes.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(MainPage.soundStatus){
                    LoadAssets.buttonpress.play(1);
                }
                // The origin is half of the 208x89 button, so the press animation scales about its
                // center.
                yes.setOrigin(104,44.5f);
                yes.addAction(new SequenceAction(scaleTo(0.8f,0.8f,0.1f), scaleTo(1,1,0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        exitPanelStatus = true;
                        // The static score and round fields must be cleared here, or they would
                        // carry over into the next game.
                        score1=0; score2=0; round=0;
                        ((Game)Gdx.app.getApplicationListener()).setScreen(new MainPage());
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        Image no = Methods.getImageOnGroup(exitGameGroup,"panel & font/panels/no.png",378f,
                MyGdxGame.GAME_HEIGHT - 810,208,89);
        no.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(MainPage.soundStatus){
                    LoadAssets.buttonpress.play(1);
                }
                no.setOrigin(104,44.5f);
                no.addAction(new SequenceAction(scaleTo(0.8f,0.8f,0.1f), scaleTo(1,1,0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        exitPanelStatus = true;
                        // Clearing removes the panel's actors, but the now-empty group stays on
                        // the stage. Resetting exitPanelStatus lets the panel be opened again.
                        exitGameGroup.clear();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
