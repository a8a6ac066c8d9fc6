/*
 * Runnable with two jobs chosen by the mode number x. Mode 0, under the ol's lock and only while
 * its c flag is unset, reports a timeout with the elapsed time to the ol and its l and o members,
 * then fails e with an exception. Any other mode adds an init_finished entry to yk.b and passes
 * each entry to yk.f.a once, when flag P1 is on, then calls o.b() and sets the ol's b flag.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import adflags.FlagStore;
import adruntime.AdRuntime;

public final class ll implements Runnable {
    public final int x;
    public final ol y;

    public ll(ol olVar, int i) {
        this.x = i;
        this.y = olVar;
    }

    private final void a() {
        ol olVar = this.y;
        synchronized (olVar) {
            if (!olVar.c) {
                AdRuntime.instance.clock.getClass();
                // Elapsed milliseconds since the ol's field d, narrowed to int: d=1000 at a clock
                // reading of 31000 gives 30000.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                olVar.d("com.google.android.gms.ads.MobileAds", (int) (elapsedRealtime - olVar.d), "Timeout.", false);
                olVar.l.a("com.google.android.gms.ads.MobileAds", "timeout");
                olVar.o.d("com.google.android.gms.ads.MobileAds", "timeout");
                olVar.e.c(new Exception());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0:
                a();
                return;
            default:
                ol olVar = this.y;
                Yk yk = olVar.l;
                synchronized (yk) {
                    f7_2 flag = i7_2.P1;
                    FlagStore flagStore = FlagStore.instance;
                    if (((Boolean) flagStore.flags.a(flag)).booleanValue()) {
                        if (!yk.d) {
                            HashMap e = yk.e();
                            e.put("action", "init_finished");
                            yk.b.add(e);
                            Iterator it = yk.b.iterator();
                            while (it.hasNext()) {
                                yk.f.a((Map) it.next(), false);
                            }
                            // Set after the entries are passed on, so the init_finished entry and
                            // the pass over yk.b happen at most once per Yk.
                            yk.d = true;
                        }
                    }
                }
                olVar.o.b();
                olVar.b = true;
                return;
        }
    }
}
