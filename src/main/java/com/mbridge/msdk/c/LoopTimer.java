/*
 * Keeps two lists of ad units, type 94 in units and type 287 in biddingUnits, and preloads them
 * one at a time from a Handler. a(long) fills both lists from unitDao and posts tick message 1,
 * which then repeats every interval ms; a tick starts a pass by posting message 2 when neither
 * list is mid-walk. Message 2 takes the next unit, from units first and then from biddingUnits,
 * and asks checkNeedReload about it. That method either lets the unit load through a reward
 * adapter, whose result callback posts 2 again, or posts 2 itself to move on. The two cursor
 * fields carry progress between messages, and each message runs with the LoopTimer monitor held.
 */
package com.mbridge.msdk.c;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.db.d;
import com.mbridge.msdk.foundation.db.f;
import com.mbridge.msdk.foundation.db.n;
import com.mbridge.msdk.foundation.entity.g;
import com.mbridge.msdk.foundation.tools.q;

import java.util.LinkedList;
import java.util.List;

/**
 * The only instance is a_3.a, and the private constructor stops any other from being made.
 */
public final class LoopTimer {
    /**
     * Gives checkNeedReload a verdict per unit id; created lazily in a(long) from database.
     */
    private d campaignDao;
    /**
     * Read on each tick; while true the tick stops rescheduling itself, and a(long) sets it back
     * to false.
     */
    private boolean stopped = false;
    /**
     * Type-94 units, loaded with the bidding flag false and walked by unitIndex.
     */
    private LinkedList<g> units = new LinkedList<>();
    private LinkedList<g> biddingUnits = new LinkedList<>();
    /**
     * Index of the next entry to take from units. Message 2 advances it before checking a unit, so
     * during a check it points one past that unit.
     */
    private int unitIndex = 0;
    /**
     * Same role for biddingUnits; when both cursors are 0, no pass is running.
     */
    private int biddingUnitIndex = 0;
    /**
     * Tick period in milliseconds, set by a(long).
     */
    private long interval;
    /**
     * Handler() with no Looper argument binds to the thread that creates the LoopTimer and throws
     * if that thread has no Looper. Message 1 is the tick and message 2 steps to the next unit.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (LoopTimer.this) {
                switch (msg.what) {
                    case 1:
                        if (!LoopTimer.this.stopped) {
                            // Start a new pass over both lists when no pass is in progress
                            if (LoopTimer.this.units == null || LoopTimer.this.units.size() <= 0 || LoopTimer.this.unitIndex == 0 || LoopTimer.this.units.size() <= LoopTimer.this.unitIndex) {
                                // Trace: units has size 3 with unitIndex 3, and biddingUnits has
                                // size 2 with biddingUnitIndex 0. Both tests pass, so the cursors
                                // reset and a pass starts. With biddingUnitIndex at 1, the bidding
                                // list is mid-pass and nothing is posted.
                                if (LoopTimer.this.biddingUnits == null || LoopTimer.this.biddingUnits.size() <= 0 || LoopTimer.this.biddingUnitIndex == 0 || LoopTimer.this.biddingUnits.size() == LoopTimer.this.biddingUnitIndex) {
                                    LoopTimer.this.biddingUnitIndex = 0;
                                    LoopTimer.this.unitIndex = 0;
                                    LoopTimer.this.handler.sendMessage(LoopTimer.this.handler.obtainMessage(2));
                                }
                            }
                            // The tick reschedules itself every interval ms while stopped stays
                            // false.
                            sendMessageDelayed(obtainMessage(1), LoopTimer.this.interval);
                            return;
                        }
                        return;
                    case 2:
                        try {
                            // Entries in units are walked first; biddingUnits is reached only once
                            // unitIndex has passed the end of units.
                            if (LoopTimer.this.units == null || LoopTimer.this.units.size() <= 0 || LoopTimer.this.unitIndex >= LoopTimer.this.units.size()) {
                                if (LoopTimer.this.biddingUnits != null && LoopTimer.this.biddingUnits.size() > 0 && LoopTimer.this.biddingUnitIndex < LoopTimer.this.biddingUnits.size()) {
                                    g tempunitid = LoopTimer.this.biddingUnits.get(LoopTimer.this.biddingUnitIndex);
                                    // The cursor moves before the check, so a skip that posts 2
                                    // reads the next entry; a removal in checkNeedReload steps it
                                    // back by one.
                                    LoopTimer.this.biddingUnitIndex = LoopTimer.this.biddingUnitIndex + 1;
                                    // Units from biddingUnits load with the bidding flag true, those
                                    // from units with false.
                                    if (LoopTimer.this.checkNeedReload(tempunitid)) {
                                        // The walk goes on only when the adapter calls back and
                                        // posts 2.
                                        LoopTimer.this.load(tempunitid.b(), tempunitid.a(), true);
                                        break;
                                    }
                                } else {
                                    // The pass is over; rewinding lets a unit added since then
                                    // start the next pass instead of looking like one in progress.
                                    LoopTimer.this.unitIndex = LoopTimer.this.biddingUnitIndex = 0;
                                    return;
                                }
                            } else {
                                g tempunitid2 = LoopTimer.this.units.get(LoopTimer.this.unitIndex);
                                LoopTimer.this.unitIndex = LoopTimer.this.unitIndex + 1;
                                if (LoopTimer.this.checkNeedReload(tempunitid2)) {
                                    LoopTimer.this.load(tempunitid2.b(), tempunitid2.a(), false);
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            // No message 2 follows an exception, so the walk halts here until a
                            // tick restarts it.
                            q.a("LoopTimer", e.getMessage(), e);
                            return;
                        }
                }
            }
        }
    };
    /**
     * Source of the timeout that checkNeedReload passes to campaignDao; fetched once in a(long).
     */
    private com.mbridge.msdk.videocommon.d.a_2 rewardSetting;
    /**
     * Persists registered units by type; it also deletes a unit when campaignDao answers -1.
     */
    private n unitDao;
    /**
     * Built from the controller's Context on the first a(long) call and shared by both DAOs.
     */
    private f database;

    /**
     * Holder class: the single LoopTimer, and with it its Handler, is created on whichever thread
     * first touches a_3.
     */
    static final class a_3 {
        static LoopTimer a = new LoopTimer();
    }


    private LoopTimer() {
    }

    /**
     * Loads stored units of types 287 and 94 into biddingUnits and units, then starts the tick
     * after interval ms.
     */
    public final void a(long interval) {
        if (this.database == null) {
            this.database = f.a(com.mbridge.msdk.foundation.controller.a_2.b().d());
        }
        if (this.unitDao == null) {
            this.unitDao = n.a(this.database);
        }
        // The stored type decides the list, and so the bidding flag at load time: 287 goes to
        // biddingUnits and 94 goes to units.
        List<g> list287unit = this.unitDao.a(287);
        if (list287unit != null) {
            this.biddingUnits.addAll(list287unit);
            for (g unit : list287unit) {
                b(unit.b(), unit.a());
            }
        }
        List<g> list94unit = this.unitDao.a(94);
        if (list94unit != null) {
            this.units.addAll(list94unit);
            for (g unit2 : list94unit) {
                a(unit2.b(), unit2.a());
            }
        }

        if (this.campaignDao == null) {
            this.campaignDao = d.a(this.database);
        }
        if (this.rewardSetting == null) {
            this.rewardSetting = com.mbridge.msdk.videocommon.d.b.a().b();
        }
        // interval is stored before the first tick is posted, because each tick reschedules itself
        // from this field.
        this.interval = interval;
        this.stopped = false;
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.interval);
    }

    // Returns true when the unit should be loaded; otherwise moves on to the next unit.
    private boolean checkNeedReload(g unitid) {
        boolean needReloadNext = false;
        // A null unit or an empty id returns false without posting 2, unlike every other unit that
        // is not loaded.
        if (unitid != null && !TextUtils.isEmpty(unitid.a())) {
            String unitstring = unitid.a();
            try {
                if (this.campaignDao != null) {
                    long timeoutime = 0;
                    // The timeout stays 0 when rewardSetting is missing.
                    if (this.rewardSetting != null) {
                        timeoutime = this.rewardSetting.d();
                    }
                    // A result of -1 removes the unit from whichever list holds it, stepping that
                    // list's cursor back onto the next unit, and from unitDao; 1 loads the unit.
                    // Any other value skips it. With campaignDao missing, or on any exception, the
                    // unit is loaded.
                    switch (this.campaignDao.a(unitstring, timeoutime)) {
                        // Example: units is [A,B,C] and A has been taken, so unitIndex is 1.
                        // Removing A leaves [B,C] with unitIndex 0, and the next message 2 reads B
                        // instead of jumping to C.
                        case -1:
                            if (!TextUtils.isEmpty(unitstring)) {
                                if (this.units != null && this.units.contains(unitid)) {
                                    this.units.remove(unitid);
                                    this.unitIndex = this.unitIndex - 1;
                                } else if (this.biddingUnits != null && this.biddingUnits.contains(unitid)) {
                                    this.biddingUnits.remove(unitid);
                                    this.biddingUnitIndex = this.biddingUnitIndex - 1;
                                }
                                if (this.unitDao != null) {
                                    this.unitDao.a(unitstring);
                                    break;
                                }
                            }
                            break;
                        case 1:
                            needReloadNext = true;
                            break;
                    }
                }else{
                    needReloadNext=true;
                }
            } catch (Throwable e) {
                q.a("LoopTimer", e.getMessage(), e);
                needReloadNext = true;
            }
            // A unit that is not loaded makes the next one be requested at once, so a run of skips
            // is walked message by message without waiting for a tick.
            if (!needReloadNext) {
                try {
                    this.handler.sendMessage(this.handler.obtainMessage(2));
                } catch (Throwable e2) {
                    q.a("LoopTimer", e2.getMessage(), e2);
                }
            }
            return needReloadNext;
        }
        return false;
    }

    private void load(final String placementid, final String unitid, boolean isbidding) {
        try {
            Context mcontext = com.mbridge.msdk.foundation.controller.a_2.b().d();
            if (mcontext != null) {
                // Each load gets a fresh adapter for this placement and unit.
                final com.mbridge.msdk.reward.adapter.d adapter = new com.mbridge.msdk.reward.adapter.d(mcontext, placementid, unitid);
                adapter.b(isbidding);

                // Both result callbacks post 2 to move the walk on, then detach the listener so
                // this adapter no longer reports here; a() does nothing.
                adapter.a(new com.mbridge.msdk.reward.adapter.b() {
                    @Override
                    public final void b(String pid) {
                        LoopTimer.this.handler.sendMessage(LoopTimer.this.handler.obtainMessage(2));
                        adapter.a((com.mbridge.msdk.reward.adapter.b) null);
                    }

                    @Override
                    public final void a(String pid) {
                        LoopTimer.this.handler.sendMessage(LoopTimer.this.handler.obtainMessage(2));
                        adapter.a((com.mbridge.msdk.reward.adapter.b) null);
                    }

                    @Override
                    public final void a() {
                    }
                });
                adapter.a(1, 8000, false);
            }
        } catch (Exception e) {
            // A failure while starting the load is logged and posts no 2.
            q.a("LoopTimer", e.getMessage(), e);
        }
    }

    /**
     * Registers a type-94 unit in units and persists it through unitDao when unitDao exists. The b
     * variant does the same for type 287 in biddingUnits.
     */
    public final void a(String placementid, String unitid) {
        // Duplicates are found by unit id alone; the placement id is not compared, so the same
        // unit under another placement is ignored.
        if (!contains(this.units, unitid)) {
            this.units.add(new g(placementid, unitid, 94));
            // Before a(long) has run, unitDao is null and the unit lives only in memory.
            if (this.unitDao != null) {
                this.unitDao.a(placementid, unitid, 94);
            }
        }
    }

    public final void b(String placementid, String unitid) {
        if (!contains(this.biddingUnits, unitid)) {
            this.biddingUnits.add(new g(placementid, unitid, 287));
            if (this.unitDao != null) {
                this.unitDao.a(placementid, unitid, 287);
            }
        }
    }

    /**
     * Linear scan that compares unitid with each entry's a(); a null unitid throws
     * NullPointerException when the list is not empty.
     */
    private static boolean contains(List<g> units, String unitid) {
        for (g unit : units) {
            if (unitid.equals(unit.a())) {
                return true;
            }
        }
        return false;
    }
}
