/*
 * Loads the game's two bitmap fonts and seven sounds from internal files into static fields, and
 * builds textures on request. loadTexture() must run after libGDX has started, since it uses
 * Gdx.files and Gdx.audio. It must also run before any field is read, because the fields stay null
 * until then.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LoadAssets {
    public static BitmapFont bitmapFont;
    public static BitmapFont bitmapFontFor20MoreMovesMsg;

    public static Sound background,buttonpress,win,move,scroll,failed,success;
    public static void loadTexture() {
        bitmapFont = new BitmapFont(Gdx.files.internal("panel & font/panel font/font.fnt"));
        // Linear min and mag filtering smooths the glyph texture when text is drawn scaled.
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        bitmapFontFor20MoreMovesMsg = new BitmapFont(Gdx.files.internal("panel & font/pop up msgs/msg font/font.fnt"));
        bitmapFontFor20MoreMovesMsg.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        background = Gdx.audio.newSound(Gdx.files.internal("sound/background.mp3"));
        buttonpress = Gdx.audio.newSound(Gdx.files.internal("sound/button.mp3"));
        move = Gdx.audio.newSound(Gdx.files.internal("sound/move.mp3"));
        scroll = Gdx.audio.newSound(Gdx.files.internal("sound/scroll.mp3"));
        failed = Gdx.audio.newSound(Gdx.files.internal("sound/failed.mp3"));
        success = Gdx.audio.newSound(Gdx.files.internal("sound/success.mp3"));
        win = Gdx.audio.newSound(Gdx.files.internal("sound/win.mp3"));
    }
    public static Texture getTexture(String path){
        // Each call creates a new Texture. Nothing here caches or disposes it, so the caller owns
        // it.
        Texture texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return texture;
    }
}
