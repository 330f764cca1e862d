/*
 * Builds and runs the title menu, where the player picks a local two-player or computer game,
 * toggles sound and music, opens rate, privacy and share actions, and confirms quitting. show()
 * lays the menu out in the group mainpageGroup on gameStage and wires a click listener to each
 * button. Each button shrinks, grows back, and then runs its action. chooseBoard() and quitGame()
 * push modal overlay groups onto the same stage. The static flags carry the player's sound, music
 * and opponent choices beyond the life of one screen instance.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

/**
 * Screen that owns two stages. bgStage only draws the background and is never acted. gameStage
 * holds every button and overlay and is the input processor.
 */
public class MainPage implements Screen {

    public Stage bgStage, gameStage;
    /**
     * Static so the toggles survive hide(), which disposes this screen, and are read again by the
     * next show(). Every button handler checks soundStatus before playing the click.
     */
    public static boolean soundStatus = true, musicStatus = true;
    public Image sound, music;
    public Group mainpageGroup;
    /**
     * humanStatus records the opponent choice before chooseBoard(): true for local players, false
     * for the computer. quitPanelStatus is true while no quit panel is open, so the back key
     * cannot stack a second panel.
     */
    public static boolean humanStatus, quitPanelStatus = true;

    @Override
    public void show() {
        // ExtendViewport keeps the virtual GAME_WIDTH x GAME_HEIGHT area visible and extends the
        // world on the longer screen axis instead of stretching it.
        gameStage = new Stage(new ExtendViewport(MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT));   // stage creation

        bgStage = new Stage();                                              // background stage creation
        MyGdxGame.drawBg("gameplay_bg.jpg", bgStage);

        mainpageGroup = new Group();
        gameStage.addActor(mainpageGroup);

        // The last four numbers appear to be x, y, width and height in virtual units. The origin
        // set below, 154.5 by 190.5, is half of 309 by 381, so the scale animation pulses around
        // the button's centre.
        final Image localPlayers = Methods.getImageOnGroup(mainpageGroup, "mainpage/local.png", 30, 419, 309, 381);
        localPlayers.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // zoom animation
                localPlayers.setOrigin(154.5f, 190.5f);
                // Shrinks to 80% over 0.1s, then returns over 0.1s. Only then does run() fire, so
                // the action starts about 0.2s after the touch and the press feedback is seen
                // first.
                localPlayers.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Only the flag differs between the two player buttons. Both open
                                // the same board-choice overlay.
                                humanStatus = true;
                                chooseBoard();
                            }
                        })
                ));
                // The base ClickListener handles the touch for the usual press and click tracking.
                // Its return value lets the stage route later touch events for this pointer back
                // to this listener.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        final Image computerPlayer = Methods.getImageOnGroup(mainpageGroup, "mainpage/computer.png", 379, 419, 309, 381);
        computerPlayer.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // zoom animation
                computerPlayer.setOrigin(154.5f, 190.5f);
                computerPlayer.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                humanStatus = false;
                                chooseBoard();
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // sound option
        if(soundStatus == true)
            sound = Methods.getImageOnGroup(mainpageGroup, "mainpage/soundon.png", 20, 1150, 100, 100);
        else
            sound = Methods.getImageOnGroup(mainpageGroup, "mainpage/soundoff.png", 20, 1150, 100, 100);

        // The click plays before the toggle runs. Turning sound off therefore still plays one
        // click, and turning it on plays none.
        sound.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                sound.setOrigin(50f, 50f);
                sound.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // The drawable is swapped to the image for the new state, so the
                                // icon always shows the current value of soundStatus. show() picks
                                // the starting icon from the same flag.
                                if (soundStatus == true) {
                                    sound.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("mainpage/soundoff.png"))));
                                    soundStatus = false;
                                } else {
                                    sound.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("mainpage/soundon.png"))));
                                    soundStatus = true;
                                }
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // music option
        if(musicStatus == true)
            music = Methods.getImageOnGroup(mainpageGroup, "mainpage/musicon.png", 600, 1150, 100, 100);
        else
            music = Methods.getImageOnGroup(mainpageGroup, "mainpage/musicoff.png", 600, 1150, 100, 100);

        // Same press-and-toggle pattern as the sound button. In addition, it stops or starts the
        // looping background track straight away.
        music.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                music.setOrigin(50f, 50f);
                music.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                if(musicStatus == true)
                                {
                                    LoadAssets.background.stop();
                                    music.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("mainpage/musicoff.png"))));
                                    musicStatus = false;
                                }
                                else
                                {
                                    // Loops at half volume. This matches the startup action in
                                    // show(), so the track sounds the same whichever path started
                                    // it.
                                    LoadAssets.background.loop(0.5f);
                                    music.setDrawable(new SpriteDrawable(new Sprite(LoadAssets.getTexture("mainpage/musicon.png"))));
                                    musicStatus = true;
                                }
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Decoration only. The returned image is not kept, and no listener is attached.
        Methods.getImageOnGroup(mainpageGroup,"mainpage/title.png", 110, 875, 500, 226);


        final Image like = Methods.getImageOnGroup(mainpageGroup, "mainpage/like.png", 70, 215, 94, 94);
        like.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                like.setOrigin(47f, 47f);
                like.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Asks the platform to open the rating link supplied by the ads
                                // object on MyGdxGame.
                                Gdx.net.openURI(MyGdxGame.aerservAds.getRateIt());
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        final Image privacy = Methods.getImageOnGroup(mainpageGroup, "mainpage/privacy.png", 194, 215, 328, 94);
        privacy.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                privacy.setOrigin(164f, 47f);
                privacy.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Opens the privacy policy link from the same ads object, after
                                // the press animation.
                                Gdx.net.openURI(MyGdxGame.aerservAds.getPrivacyURL());
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        final Image share = Methods.getImageOnGroup(mainpageGroup, "mainpage/share.png", 552, 215, 94, 94);
        share.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                share.setOrigin(47f, 47f);
                share.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Sharing is left to the ads object on MyGdxGame. This screen only
                                // triggers it.
                                MyGdxGame.aerservAds.shareIt();
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // background music
        gameStage.addAction(new SequenceAction(delay(0.5f, run(new Runnable() {
            @Override
            public void run() {
                if (musicStatus == true) {
                    LoadAssets.background.stop();
                    LoadAssets.background.loop(0.5f);
                }
            }
        }))));
        //back key
        Gdx.input.setCatchBackKey(true);
        // A listener added to the stage sits on its root actor. It receives key presses whenever
        // no actor holds keyboard focus, as on this screen. The quitPanelStatus check stops a
        // second quit panel from opening while one is already showing.
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if ((keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) && quitPanelStatus == true) {
                    quitGame();
                }
                return super.keyDown(event, keycode);
            }
        });
        // Must follow the layout so that touches and keys from now on go to gameStage. bgStage
        // gets no input.
        Gdx.input.setInputProcessor(gameStage);
    }

    @Override
    public void render(float delta) {

        // The background is drawn first so gameStage draws over it. bgStage is never acted because
        // it has no actions or listeners.
        bgStage.draw();
        // act() runs pending actions, including the run() callbacks that may call setScreen. Per
        // the existing comment, such a call has already disposed both stages through hide(). That
        // is why the draw below is skipped unless this is still the current screen.
        gameStage.act();
        // A button's setScreen inside act has already disposed this screen's stages.
        if (((Game)Gdx.app.getApplicationListener()).getScreen() == this)
            gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The ExtendViewport recomputes its world size for the new window before the camera is
        // placed.
        gameStage.getViewport().update(width, height);
        // Pins the camera at 360, 640, overriding the centering that update() does. This is the
        // midpoint of a 720 by 1280 virtual area, which matches the layout coordinates used here.
        gameStage.getCamera().position.x = 360;
        gameStage.getCamera().position.y = 640;
        gameStage.getCamera().update();
        // bgStage keeps its default ScreenViewport, whose camera is only refreshed here and not
        // resized.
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
        // Disposing on hide means a MainPage instance is single-use. Going back to the menu needs
        // a new instance, whose show() rebuilds both stages.
        dispose();
    }

    @Override
    public void dispose() {
        gameStage.dispose();
        bgStage.dispose();
    }

    /**
     * Opens a modal overlay on gameStage above the menu. The full-screen black_bg image is a
     * touchable actor with no listener, so touches land on it and not on the menu buttons
     * underneath. The overlay is not removed here; it stays until play changes the screen.
     */
    public void chooseBoard()
    {
        final Group boardchoose = new Group();
        gameStage.addActor(boardchoose);

        Methods.getImageOnGroup(boardchoose, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);
        // The panel starts at x 54.5 and is 611 wide. With a 720-wide virtual area that leaves
        // 54.5 units on each side, so it is centred.
        Methods.getImageOnGroup(boardchoose, "panel & font/panels/panel.png", 54.5f, 414.5f, 611, 451);

        GlyphLayout glyphLayout = new GlyphLayout();

        String title = "CHOOSE BOARD";
        glyphLayout.setText(LoadAssets.bitmapFont, title);
        // Centres the label horizontally from the measured text width. For example, text 400 wide
        // in a 720-wide area gives X = (720 - 400) / 2 = 160. The width is measured at the font's
        // current scale, not the 0.9 passed to the label.
        float X = (MyGdxGame.GAME_WIDTH - glyphLayout.width)/2;
        Methods.getLabelOnGroup(boardchoose, title, LoadAssets.bitmapFont, Color.WHITE, X, 770, 0.9f);

        // The selection frame is 30 units larger than a board, 220 against 190. It starts at 125,
        // 545, which is 15 units left of and below disks12. So the first board is selected by
        // default.
        final Image selectBoard = Methods.getImageOnGroup(boardchoose, "boardchoose/selection.png", 125, 545, 220, 220);
        final Image disks12 = Methods.getImageOnGroup(boardchoose, "boardchoose/board.png", 140, 560, 190, 190);
        disks12.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                disks12.setOrigin(95f, 95f);
                disks12.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                               // Moves the frame back around this board: 140 - 15 = 125. The play
                               // button reads that 125 as the choice of this board.
                               selectBoard.setPosition(disks12.getX() - 15f, disks12.getY() - 15f);
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        final Image disks9 = Methods.getImageOnGroup(boardchoose, "boardchoose/board1.png", 390, 560, 190, 190);
        disks9.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                disks9.setOrigin(95f, 95f);
                disks9.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Wraps the second board: 390 - 15 = 375. The play button matches
                                // that exact value to choose the second board.
                                selectBoard.setPosition(disks9.getX() - 15f, disks9.getY() - 15f);
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        final Image play = Methods.getImageOnGroup(boardchoose, "boardchoose/play.png", 252, 443, 216, 97);
        play.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                play.setOrigin(108f, 48.5f);
                play.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // The interstitial request is made before the screen switch on
                                // every play press, whichever board is selected.
                                MyGdxGame.aerservAds.showIntersitial();
                                // The frame's x position is the only record of the board choice.
                                // An x of 125 leads to PlayScreen and 375 to PlayScreen2. Both
                                // values are whole numbers reached by subtracting 15 from
                                // whole-number positions, so the float comparison matches exactly.
                                // setScreen hides this screen, which disposes its stages, so
                                // render() skips drawing for that frame.
                                if(selectBoard.getX() == 125)
                                    ((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen());  // 12 disks
                                else if(selectBoard.getX() == 375)
                                    ((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen2());  // 9 disks
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Shows the exit confirmation as another full-screen overlay on gameStage. Its backdrop blocks
     * touches to anything underneath in the same way as the board overlay.
     */
    public void quitGame()
    {
        // Cleared first, so back-key presses while the panel is up do not open another copy. It is
        // set back to true by either button.
        quitPanelStatus = false;

        final Group quitGameGroup = new Group();
        gameStage.addActor(quitGameGroup);

        Methods.getImageOnGroup(quitGameGroup, "black_bg.png", 0, 0, MyGdxGame.GAME_WIDTH, MyGdxGame.GAME_HEIGHT);
        Methods.getImageOnGroup(quitGameGroup, "panel & font/panels/panel.png", 54.5f, 414.5f, 611, 451);

        GlyphLayout glyphLayout = new GlyphLayout();

        String title = "EXIT GAME";
        glyphLayout.setText(LoadAssets.bitmapFont, title);
        float X = (MyGdxGame.GAME_WIDTH - glyphLayout.width)/2;
        // The title is centred from its width at the font's current scale, but drawn at scale 1.2.
        Methods.getLabelOnGroup(quitGameGroup, title, LoadAssets.bitmapFont, Color.WHITE, X, 770, 1.2f);

        // The question is split into two lines at y 620 and 570, and each line is centred on its
        // own.
        String string1 = "Do you really want to";
        glyphLayout.setText(LoadAssets.bitmapFont, string1);
        X = (MyGdxGame.GAME_WIDTH - glyphLayout.width)/2;
        Methods.getLabelOnGroup(quitGameGroup, string1, LoadAssets.bitmapFont, Color.WHITE, X, 620, 0.7f);

        String string2 = "exit the game?";
        glyphLayout.setText(LoadAssets.bitmapFont, string2);
        X = (MyGdxGame.GAME_WIDTH - glyphLayout.width)/2;
        Methods.getLabelOnGroup(quitGameGroup, string2, LoadAssets.bitmapFont, Color.WHITE, X, 570, 0.7f);

        final Image yes = Methods.getImageOnGroup(quitGameGroup, "panel & font/panels/yes.png", 130, 470, 208, 89);
        yes.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                yes.setOrigin(104f, 44.5f);
                yes.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                // Reset before exiting, because the flag is static and would
                                // otherwise keep the back key blocked in a later run of the same
                                // process.
                                quitPanelStatus = true;
                                Gdx.app.exit();                                                                              // for yes option
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        final Image no = Methods.getImageOnGroup(quitGameGroup, "panel & font/panels/no.png", 378, 470, 208, 89);
        no.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soundStatus == true)
                    LoadAssets.buttonpress.play(1.0f);
                // animation
                no.setOrigin(104f, 44.5f);
                no.addAction(new SequenceAction(scaleTo(0.8f, 0.8f, 0.1f), scaleTo(1f, 1f, 0.1f), run(new Runnable() {
                            @Override
                            public void run() {
                                quitPanelStatus = true;
                                // clear() removes the group's children and actions, which removes
                                // the overlay from view and from touch. The empty group itself
                                // stays attached to gameStage.
                                quitGameGroup.clear();            // for no option
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
