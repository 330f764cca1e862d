package com.pelvetro.charbhar.alignit.mills.threemensmorris;

import android.media.SoundPool;

import com.badlogic.gdx.Gdx;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

/**
 * What the game has played through libGDX's SoundPool, as Robolectric recorded it. Every sound
 * loads as id 0 here, so a sound is told by its volume and loop.
 */
final class Sounds {

    private Sounds() {
    }

    @SuppressWarnings("unchecked")
    static List<ShadowSoundPool.Playback> played() {
        try {
            Field pool = Gdx.audio.getClass().getDeclaredField("soundPool");
            pool.setAccessible(true);
            Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
            played.setAccessible(true);
            return (List<ShadowSoundPool.Playback>) played.get(Shadows.shadowOf((SoundPool) pool.get(Gdx.audio)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True when the last sound played is the background track, looping at half volume.
     */
    static boolean musicLooping() {
        List<ShadowSoundPool.Playback> played = played();
        return !played.isEmpty() && played.get(played.size() - 1).loop == -1 && played.get(played.size() - 1).leftVolume == 0.5f;
    }
}
