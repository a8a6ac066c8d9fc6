/*
 * Supplies edge positions of a CarouselLayoutManager to EdgeHelper, with each edge computed from
 * the manager's fields and methods. Mode 0 and every other mode answer each edge differently, so
 * one class serves both arrangements.
 */
package app.carousel;

import orientation.EdgeHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBoundsHelper extends EdgeHelper {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselBoundsHelper(CarouselLayoutManager carouselLayoutManager, int mode) {
        // Mode 1 passes 0 as EdgeHelper's first argument and every other mode passes 1, so modes 0
        // and 2 both hand it 1.
        super(mode == 1 ? 0 : 1, 1);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int bottom() {
        // Mode 0 returns field o as is; any other mode subtracts H() from it, so o=800 and H()=24
        // give 776.
        switch (this.mode) {
            case 0:
                return this.layoutManager.o;
            default:
                CarouselLayoutManager manager = this.layoutManager;
                return manager.o - manager.H();
        }
    }

    @Override
    public final int left() {
        // Only mode 0 reads the manager here, through I(); other modes pin this edge at 0.
        switch (this.mode) {
            case 0:
                return this.layoutManager.I();
            default:
                return 0;
        }
    }

    @Override
    public final int right() {
        // Mirrors bottom: mode 0 subtracts J() from n, e.g. n=1080 and J()=16 give 1064, and other
        // modes return n unchanged.
        switch (this.mode) {
            case 0:
                CarouselLayoutManager manager = this.layoutManager;
                return manager.n - manager.J();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int start() {
        // Mode 0 always answers 0; other modes answer n when I0() is true and otherwise break out
        // to the final return of 0.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager manager = this.layoutManager;
                if(manager.I0()) {
                    return manager.n;
                }
                break;
        }

        return 0;
    }

    @Override
    public final int top() {
        // Mode 0 pins this edge at 0; other modes ask the manager's K().
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.K();
        }
    }
}
