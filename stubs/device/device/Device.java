package device;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.pelvetro.charbhar.alignit.mills.threemensmorris.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device under Robolectric: a GL that draws nothing, and the part of the GL
 * thread that changes the surface and draws frames, with the clock advanced 35 ms a frame. Taps
 * and keys reach the game through libGDX's own input on the game's view.
 */
public final class Device {

    public static final int WIDTH = 720, HEIGHT = 1280;
    private static final long FRAME_MILLIS = 35;

    private static final AtomicInteger names = new AtomicInteger();
    private static final Set<Integer> programs = ConcurrentHashMap.newKeySet();
    private static volatile int error = GL20.GL_NO_ERROR;

    /**
     * Answers every call with its type's default, but gives each created or generated object a
     * new name; shaders compile and programs link. Using a deleted program is an error, as on a
     * device, which glGetError tells once.
     */
    private static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
            (proxy, method, args) -> {
                String name = method.getName();
                if ((name.startsWith("glCreate") || name.startsWith("glGen")) && method.getReturnType() == int.class) {
                    int created = names.incrementAndGet();
                    if (name.equals("glCreateProgram")) {
                        programs.add(created);
                    }
                    return created;
                }
                if (name.equals("glDeleteProgram")) {
                    programs.remove(args[0]);
                }
                if (name.equals("glUseProgram") && (int) args[0] != 0 && !programs.contains(args[0])) {
                    error = GL20.GL_INVALID_VALUE;
                }
                if (name.equals("glGetError")) {
                    int told = error;
                    error = GL20.GL_NO_ERROR;
                    return told;
                }
                if ((name.equals("glGetShaderiv") && (int) args[1] == GL20.GL_COMPILE_STATUS)
                        || (name.equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS)) {
                    ((IntBuffer) args[2]).put(0, 1);
                }
                return defaultOf(method.getReturnType());
            });
    private static final GL10 GL10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> defaultOf(method.getReturnType()));

    private Device() {
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        return null;
    }

    /**
     * Starts the game as Android's launcher does, then gives it its surface and a first frame.
     */
    public static AndroidLauncher launch() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics().setGL20(GL);
        graphics().onSurfaceChanged(GL10, WIDTH, HEIGHT);
        frames(1);
        return activity;
    }

    /**
     * How many shader programs exist, one for each sprite batch not yet disposed.
     */
    public static int programs() {
        return programs.size();
    }

    public static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(FRAME_MILLIS, TimeUnit.MILLISECONDS);
            graphics().onDrawFrame(GL10);
        }
    }

    public static void seconds(float seconds) {
        frames((int) Math.ceil(seconds * 1000 / FRAME_MILLIS));
    }

    /**
     * Touches world point (x, y) and lets go, then runs the frames of a button's 0.2 s press.
     */
    public static void tap(float x, float y) {
        View view = graphics().getView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0));
        frames(1);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, HEIGHT - y, 0));
        frames(8);
    }

    public static void key(int keyCode) {
        View view = graphics().getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(8);
    }
}
