/*
 * Runs one of two loops chosen by the constructor. With the one-argument constructor it repeatedly
 * takes the e_2.h lock, reads the value returned by K3.b_2.e(), and calls j() on it after
 * unlocking. It ends when that value equals e_2.l. The thread-group constructor instead drops to
 * priority 19 and waits until interrupted.
 */
package io.stream;

import java.util.concurrent.locks.ReentrantLock;

public final class WatchdogThread extends Thread {
    // 0: runs the timeout watchdog loop, 1: idles at the lowest priority until interrupted
    public final int priority;

    public WatchdogThread(String str) {
        super(str);
        this.priority = 0;
    }

    public WatchdogThread(ThreadGroup threadGroup , String str) {
        super(threadGroup, str);
        this.priority = 1;
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock reentrantLock = e_2.h;
                        reentrantLock.lock();
                        e_2 timedOut;
                        try {
                            timedOut = K3.b_2.e();
                            // e_2.l is cleared under the lock before returning, so other code
                            // holding e_2.h sees null once this thread has left.
                            if (timedOut == e_2.l) {
                                e_2.l = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        // j() runs after unlock, so e_2.h is not held during it; an
                        // InterruptedException is swallowed and the loop goes on.
                        if (timedOut != null) {
                            timedOut.j();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }
}
