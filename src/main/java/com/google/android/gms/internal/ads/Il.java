/*
 * Turns an InputStream into a pending result through Ys.S, with the mode set at construction
 * choosing how: 0 and 1 wrap the stream and the held dc in a new Wl; other modes decode yu.a's
 * result with charset Ws.c into the dc.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;

import shared.PendingResult;

public final class Il implements gv {
    public final int a;
    public final dc b;

    public Il(dc dcVar, int i) {
        this.a = i;
        this.b = dcVar;
    }

    @Override
    public final PendingResult l(Object obj) throws IOException {
        int i = this.a;
        InputStream inputStream = (InputStream) obj;
        switch (i) {
            case 0:
                return Ys.S(new Wl(inputStream, this.b));
            case 1:
                return Ys.S(new Wl(inputStream, this.b));
            default:
                String str = new String(yu.a(inputStream), Ws.c);
                dc dcVar = this.b;
                // The held dc is changed in place, so each call in this mode overwrites its G
                // field and returns the same object.
                dcVar.G = str;
                return Ys.S(dcVar);
        }
    }
}
