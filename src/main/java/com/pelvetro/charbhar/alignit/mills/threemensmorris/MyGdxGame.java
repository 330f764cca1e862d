/*
 * Serves as the libGDX entry point and keeps the platform ads object in a static field, so any
 * screen can reach it. Its create() method loads textures and then opens the main page. drawBg
 * scales a background image to cover the whole screen and adds it, centered, to a stage.
 */
package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyGdxGame extends Game {
	/**
	 * Static so screens can reach the platform ads without holding a reference; the constructor
	 * assigns it, so it stays null until the game object is built.
	 */
	public static MyAds aerservAds;
	/**
	 * Virtual world size that the play screen's viewport and layout coordinates are based on.
	 */
	public static final int GAME_WIDTH = 720;
	public static final int GAME_HEIGHT = 1280;

	public MyGdxGame(MyAds aerservAds) {
		this.aerservAds = aerservAds;
	}


	@Override
	public void create () {
		LoadAssets.loadTexture();
		// Textures are loaded first because setScreen calls the new screen's show(), which builds
		// its actors at once.
		setScreen(new MainPage());
	}

	/**
	 * Loads a new texture from filename on each call and adds it to the stage as an Image, scaled
	 * and centered to fill the screen.
	 */
	public static void drawBg(String filename, Stage stage){
		Texture bgTexture = new Texture(filename);
		bgTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		Image bgImage = new Image(bgTexture);

		float h = bgImage.getHeight();
		float w = bgImage.getWidth();

		float gameH = Gdx.graphics.getHeight();
		float gameW = Gdx.graphics.getWidth();

		float hr = gameH/h;
		float wr = gameW/w;

		// Takes the larger of the two ratios so the image covers the screen fully. With a 720x1280
		// image on a 1080x1800 screen, hr = 1.406 and wr = 1.5, so it scales by 1.5 to 1080x1920.
		if (wr < hr) {
			bgImage.setSize(bgImage.getWidth()*hr,bgImage.getHeight()*hr);

		}else{
			bgImage.setSize(bgImage.getWidth()*wr,bgImage.getHeight()*wr);
		}
		// Centers the scaled image on the screen; in the example above, y = (1800 - 1920)/2 = -60,
		// so 60 px are cropped at the top and at the bottom.
		bgImage.setPosition(Gdx.graphics.getWidth()/2-bgImage.getWidth()/2,Gdx.graphics.getHeight()/2-bgImage.getHeight()/2);
		stage.addActor(bgImage);
	}
}
