/*
 * Checks the LoopTimer holder's register-and-reload cycle against the SDK's stored unit rows,
 * reading each reload back as a "RewardAdapter" log line. Setup empties the rows for the two type
 * values the tests use and puts a fresh LoopTimer into the holder, so no state carries over
 * between tests. Each test then calls timer.a(1000), advances the main looper one second per tick
 * and compares the logged loads and the stored ids with what it expects.
 * verdictLoadsDropsOrSkipsEachUnit needs two ticks, because the second tick acts on what the first
 * one's loads produced.
 */
package com.mbridge.msdk.c;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mbridge.msdk.foundation.db.f;
import com.mbridge.msdk.foundation.db.n;
import com.mbridge.msdk.foundation.entity.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The reward reload walk, through the holder the SDK calls, on units stored in the SDK's database.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopTimerTest {

    /**
     * The instance the holder hands out, replaced before every test.
     */
    private LoopTimer timer;
    /**
     * Handle to the stored units, used both to seed rows and to read them back.
     */
    private n units;

    /**
     * The database lives as long as the process, so each test takes unit ids of its own.
     */
    @Before
    public void freshTimerAndEmptyUnitTable() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        // Runs before the store is opened, because the store is built from the same application
        // context.
        com.mbridge.msdk.foundation.controller.a_2.b().a(context);
        units = n.a(f.a(context));
        // Only the two type values the tests register under are emptied.
        for (int type : new int[]{94, 287}) {
            List<g> stored = units.a(type);
            // A null result is treated as no rows.
            for (g unit : stored == null ? new ArrayList<g>() : stored) {
                units.a(unit.a());
            }
        }
        // The constructor is private, so reflection makes a new instance that replaces the one the
        // holder already keeps.
        Constructor<LoopTimer> constructor = LoopTimer.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        LoopTimer.a_3.a = constructor.newInstance();
        timer = LoopTimer.a_3.a;
    }

    private static List<String> loads() {
        List<String> loads = new ArrayList<>();
        // Only this tag's messages count as loads; other log output is ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RewardAdapter")) {
            loads.add(item.msg);
        }
        // Clearing the log means each call returns only the loads since the previous call.
        ShadowLog.clear();
        return loads;
    }

    private static void tick() {
        // Runs every main-looper task due within the next second, one timer period at most.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private List<String> stored(int type) {
        List<String> ids = new ArrayList<>();
        for (g unit : units.a(type)) {
            ids.add(unit.a());
        }
        return ids;
    }

    @Test
    public void registeredUnitsAreStoredByType() {
        // The timer is started before registering, and registering writes the rows right away,
        // without a tick.
        timer.a(1000);
        timer.a("p", "101");
        timer.b("p", "201");
        assertEquals(Arrays.asList("101"), stored(94));
        assertEquals(Arrays.asList("201"), stored(287));
    }

    @Test
    public void tickLoadsStoredUnitsOfType94FirstThenBiddingOnes() {
        // Seeded out of order, yet the 287 unit is still expected last and marked bidding.
        units.a("p", "201", 287);
        units.a("p", "101", 94);
        units.a("p", "102", 94);
        timer.a(1000);
        tick();
        assertEquals(Arrays.asList("load p/101", "load p/102", "load p/201 bidding"), loads());
    }

    @Test
    public void verdictLoadsDropsOrSkipsEachUnit() {
        units.a("p", "301", 94);
        units.a("p", "bad", 94);
        // The first tick loads both, which gives each unit a result for the next tick to act on.
        timer.a(1000);
        tick();
        assertEquals(Arrays.asList("load p/301", "load p/bad"), loads());

        timer.a("p", "303");
        tick();
        // 301 is fresh and skipped, bad failed and is dropped, 303 is new and loads
        assertEquals(Arrays.asList("load p/303"), loads());
        // "bad" is gone from the store, while 301 stays although it was not loaded again.
        assertEquals(Arrays.asList("301", "303"), stored(94));
    }
}
