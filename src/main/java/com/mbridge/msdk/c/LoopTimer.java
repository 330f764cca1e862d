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

public final class LoopTimer {
    private d g;
    private boolean b_3 = false;
    private LinkedList<g> c = new LinkedList<>();
    private LinkedList<g> d_3 = new LinkedList<>();
    private int e = 0;
    private int f_3 = 0;
    private long a;
    /**
     * Message 1 is the periodic tick and message 2 advances to the next unit. All handling holds
     * the LoopTimer lock.
     */
    private Handler k = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (LoopTimer.this) {
                switch (msg.what) {
                    case 1:
                        if (!LoopTimer.this.b_3) {
                            // Start a new pass over both lists when no pass is in progress
                            if (LoopTimer.this.c == null || LoopTimer.this.c.size() <= 0 || LoopTimer.this.e == 0 || LoopTimer.this.c.size() <= LoopTimer.this.e) {
                                if (LoopTimer.this.d_3 == null || LoopTimer.this.d_3.size() <= 0 || LoopTimer.this.f_3 == 0 || LoopTimer.this.d_3.size() == LoopTimer.this.f_3) {
                                    LoopTimer.this.f_3 = 0;
                                    LoopTimer.this.e = 0;
                                    LoopTimer.this.k.sendMessage(LoopTimer.this.k.obtainMessage(2));
                                }
                            }
                            // The tick reschedules itself every a ms while b_3 stays false.
                            sendMessageDelayed(obtainMessage(1), LoopTimer.this.a);
                            return;
                        }
                        return;
                    case 2:
                        try {
                            // Entries in c are walked first; d_3 is reached only once e has passed
                            // the end of c.
                            if (LoopTimer.this.c == null || LoopTimer.this.c.size() <= 0 || LoopTimer.this.e >= LoopTimer.this.c.size()) {
                                if (LoopTimer.this.d_3 != null && LoopTimer.this.d_3.size() > 0 && LoopTimer.this.f_3 < LoopTimer.this.d_3.size()) {
                                    g tempunitid = LoopTimer.this.d_3.get(LoopTimer.this.f_3);
                                    // The cursor advances before the check, so a skipped unit is
                                    // not retried in the same pass.
                                    LoopTimer.this.f_3 = LoopTimer.this.f_3 + 1;
                                    // Units from d_3 load with the bidding flag true, those from c
                                    // with false.
                                    if (LoopTimer.this.a(tempunitid)) {
                                        LoopTimer.this.a(tempunitid.b(), tempunitid.a(), true);
                                        break;
                                    }
                                } else {
                                    // The pass is over; rewinding lets a unit added since then
                                    // start the next pass instead of looking like one in progress.
                                    LoopTimer.this.e = LoopTimer.this.f_3 = 0;
                                    return;
                                }
                            } else {
                                g tempunitid2 = LoopTimer.this.c.get(LoopTimer.this.e);
                                LoopTimer.this.e = LoopTimer.this.e + 1;
                                if (LoopTimer.this.a(tempunitid2)) {
                                    LoopTimer.this.a(tempunitid2.b(), tempunitid2.a(), false);
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            q.a("LoopTimer", e.getMessage(), e);
                            return;
                        }
                }
            }
        }
    };
    private com.mbridge.msdk.videocommon.d.a_2 h;
    private n i;
    private f j;

    /**
     * Holder class: the single instance is created when a_3 is first used.
     */
    static final class a_3 {
        static LoopTimer a = new LoopTimer();
    }


    private LoopTimer() {
    }

    /**
     * Loads stored units of types 287 and 94 into d_3 and c, then starts the tick after j ms.
     */
    public final void a(long j) {
        if (this.j == null) {
            this.j = f.a(com.mbridge.msdk.foundation.controller.a_2.b().d());
        }
        if (this.i == null) {
            this.i = n.a(this.j);
        }
        List<g> list287unit = this.i.a(287);
        if (list287unit != null) {
            this.d_3.addAll(list287unit);
            for (g unit : list287unit) {
                b(unit.b(), unit.a());
            }
        }
        List<g> list94unit = this.i.a(94);
        if (list94unit != null) {
            this.c.addAll(list94unit);
            for (g unit2 : list94unit) {
                a(unit2.b(), unit2.a());
            }
        }

        if (this.g == null) {
            this.g = d.a(this.j);
        }
        if (this.h == null) {
            this.h = com.mbridge.msdk.videocommon.d.b.a().b();
        }
        // The same interval sets the first delay and every later tick.
        this.a = j;
        this.b_3 = false;
        this.k.sendMessageDelayed(this.k.obtainMessage(1), this.a);
    }

    // Returns true when the unit should be loaded; otherwise moves on to the next unit.
    private boolean a(g unitid) {
        boolean needReloadNext = false;
        if (unitid != null && !TextUtils.isEmpty(unitid.a())) {
            String unitstring = unitid.a();
            try {
                if (this.g != null) {
                    long timeoutime = 0;
                    // The timeout stays 0 when h is missing.
                    if (this.h != null) {
                        timeoutime = this.h.d();
                    }
                    // A result of -1 removes the unit from whichever list holds it, stepping that
                    // list's cursor back onto the next unit, and from i; 1 loads the unit. Any
                    // other value skips it. With g missing, or on any exception, the unit is loaded.
                    switch (this.g.a(unitstring, timeoutime)) {
                        case -1:
                            if (!TextUtils.isEmpty(unitstring)) {
                                if (this.c != null && this.c.contains(unitid)) {
                                    this.c.remove(unitid);
                                    this.e = this.e - 1;
                                } else if (this.d_3 != null && this.d_3.contains(unitid)) {
                                    this.d_3.remove(unitid);
                                    this.f_3 = this.f_3 - 1;
                                }
                                if (this.i != null) {
                                    this.i.a(unitstring);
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
            // A skipped unit posts message 2 itself so the walk continues. A unit being loaded
            // advances through the adapter callbacks instead.
            if (!needReloadNext) {
                try {
                    this.k.sendMessage(this.k.obtainMessage(2));
                } catch (Throwable e2) {
                    q.a("LoopTimer", e2.getMessage(), e2);
                }
            }
            return needReloadNext;
        }
        // A null or empty id returns false without posting message 2.
        return false;
    }

    private void a(final String placementid, final String unitid, boolean isbidding) {
        try {
            Context mcontext = com.mbridge.msdk.foundation.controller.a_2.b().d();
            // Without a context nothing loads and no message 2 is posted.
            if (mcontext != null) {
                final com.mbridge.msdk.reward.adapter.d adapter = new com.mbridge.msdk.reward.adapter.d(mcontext, placementid, unitid);
                adapter.b(isbidding);

                // Both result callbacks post message 2 to move to the next unit and detach the
                // listener so it fires only once.
                adapter.a(new com.mbridge.msdk.reward.adapter.b() {
                    @Override
                    public final void b(String pid) {
                        LoopTimer.this.k.sendMessage(LoopTimer.this.k.obtainMessage(2));
                        adapter.a((com.mbridge.msdk.reward.adapter.b) null);
                    }

                    @Override
                    public final void a(String pid) {
                        LoopTimer.this.k.sendMessage(LoopTimer.this.k.obtainMessage(2));
                        adapter.a((com.mbridge.msdk.reward.adapter.b) null);
                    }

                    @Override
                    public final void a() {
                    }
                });
                adapter.a(1, 8000, false);
            }
        } catch (Exception e) {
            q.a("LoopTimer", e.getMessage(), e);
        }
    }

    /**
     * Registers a type-94 unit in c and persists it through i when i exists. The b variant does
     * the same for type 287 in d_3.
     */
    public final void a(String placementid, String unitid) {
        if (!contains(this.c, unitid)) {
            this.c.add(new g(placementid, unitid, 94));
            if (this.i != null) {
                this.i.a(placementid, unitid, 94);
            }
        }
    }

    public final void b(String placementid, String unitid) {
        if (!contains(this.d_3, unitid)) {
            this.d_3.add(new g(placementid, unitid, 287));
            if (this.i != null) {
                this.i.a(placementid, unitid, 287);
            }
        }
    }

    private static boolean contains(List<g> units, String unitid) {
        for (g unit : units) {
            if (unitid.equals(unit.a())) {
                return true;
            }
        }
        return false;
    }
}
