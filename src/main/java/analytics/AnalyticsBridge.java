/*
 * Implements K0_2 by forwarding every call to the e0 held in measurementService. The void methods
 * u, z, b, a0 and i each build a task object from the service and their arguments and pass it to
 * the service's f method, while d, g, k and a return the service's own results directly. The four
 * String getters share one pattern: a new P_2 is handed inside an m0_2 to f, then its R result is
 * cast to String through P_2.T.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.e0;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.List;
import java.util.Map;

import z2.K0_2;

public final class AnalyticsBridge implements K0_2 {
    public final e0 measurementService;

    /**
     * Creates an instance of AnalyticsBridge
     *
     * @param measurementService The backend that is handling the Analytics Events.
     */
    public AnalyticsBridge(e0 measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final void u(String str) {
        // u and z differ only in the final int given to l0_2, which is 1 here and 0 in z.
        e0 service = measurementService;
        service.f(new l0_2(service, str, 1));
    }

    @Override
    public final void z(String str) {
        e0 service = measurementService;
        service.f(new l0_2(service, str, 0));
    }

    @Override
    public final void b(String str, String str2, Bundle bundle) {
        e0 service = measurementService;
        service.f(new g0_2(service, str, str2, bundle, 1));
    }

    @Override
    public final List d(String str, String str2) {
        return measurementService.d(str, str2);
    }

    @Override
    public final Map g(String str, String str2, boolean z) {
        return measurementService.e(str, str2, z);
    }

    @Override
    public final void a0(Bundle bundle) {
        e0 service = measurementService;
        service.f(new j0_2(service, bundle, 0));
    }

    @Override
    public final void i(String str, String str2, Bundle bundle) {
        // i alone builds an o0_2, with true as its last argument, while b builds a g0_2 tagged 1.
        e0 measurementService = this.measurementService;
        measurementService.f(new o0_2(measurementService, str, str2, bundle, true));
    }

    @Override
    public final int k(String str) {
        return this.measurementService.a(str);
    }

    @Override
    public final long a() {
        return this.measurementService.b();
    }

    @Override
    public final String f() {
        // f, h, e and c differ only in the int tag given to m0_2 (0, 3, 4 and 2) and in the long
        // given to R.
        P_2 receiver = new P_2();
        e0 service = this.measurementService;
        service.f(new m0_2(service, receiver, 0));
        return (String) P_2.T(receiver.R(500L), String.class);
    }

    @Override
    public final String h() {
        P_2 receiver = new P_2();
        e0 service = this.measurementService;
        service.f(new m0_2(service, receiver, 3));
        return (String) P_2.T(receiver.R(500L), String.class);
    }

    @Override
    public final String e() {
        P_2 receiver = new P_2();
        e0 service = this.measurementService;
        service.f(new m0_2(service, receiver, 4));
        return (String) P_2.T(receiver.R(500L), String.class);
    }

    @Override
    public final String c() {
        P_2 receiver = new P_2();
        e0 service = this.measurementService;
        service.f(new m0_2(service, receiver, 2));
        // c passes 50L to R where the other three getters pass 500L.
        return (String) P_2.T(receiver.R(50L), String.class);
    }


}
