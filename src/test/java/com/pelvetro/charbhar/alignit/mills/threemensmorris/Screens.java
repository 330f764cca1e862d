package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What the tests read off the running game: its screen, the asset an image shows, the texts on
 * screen, and what the game printed.
 */
final class Screens {

    private Screens() {
    }

    /**
     * A new process's settings, which live in statics.
     */
    static void reset() {
        MainPage.soundStatus = true;
        MainPage.musicStatus = true;
        MainPage.quitPanelStatus = true;
        PlayScreen.score1 = PlayScreen.score2 = PlayScreen.round = 0;
        PlayScreen2.score1 = PlayScreen2.score2 = PlayScreen2.round = 0;
    }

    static Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    static String asset(Image image) {
        Drawable drawable = image.getDrawable();
        Texture texture = drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture()
                : ((TextureRegionDrawable) drawable).getRegion().getTexture();
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
    }

    /**
     * Every label's text under the group, in drawing order, one a line.
     */
    static String texts(Group group) {
        StringBuilder texts = new StringBuilder();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                texts.append(((Label) actor).getText()).append('\n');
            } else if (actor instanceof Group) {
                texts.append(texts((Group) actor));
            }
        }
        return texts.toString();
    }

    /**
     * Runs the action and gives back what it printed.
     */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
