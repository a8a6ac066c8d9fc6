package app;

import Y7.h_2;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

import stateflow.s_2;
import stateflow.t_2;

public final class AppComponents {
    public final GoldenHourApplication application;
    public final s_2 stream;

    public AppComponents(GoldenHourApplication context) {
        h_2.e("context", context);
        this.application = context;
        this.stream = t_2.a(0, 5);
    }
}
