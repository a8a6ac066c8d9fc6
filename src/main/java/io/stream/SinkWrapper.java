/*
 * Passes writes, flushes and closes to one of two targets chosen by the constructor. In mode 0
 * each call is forwarded to another SinkWrapper between timeout.h() and timeout.i(). When i()
 * returns true, the outcome is replaced by an exception from timeout.k. In mode 1 bytes are taken
 * from the source buffer's head segments and written to an OutputStream, with timeout.f() called
 * before each chunk.
 */
package io.stream;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkWrapper implements w_2 {
    public final Object target;
    /**
     * Mode 0 calls h, i and k on it around each forwarded call; mode 1 only calls f before each
     * write.
     */
    public final x_2 timeout;
    // 0: forwards to another sink under the timeout, 1: writes to an OutputStream
    public final int mode;

    public SinkWrapper(x_2 timeoutResolver, SinkWrapper target) {
        this.mode = 0;
        this.timeout = timeoutResolver;
        this.target = target;
    }

    public SinkWrapper(OutputStream target, x_2 timeout) {
        this.mode = 1;
        this.target = target;
        this.timeout = timeout;
    }

    @Override
    public final A_2 b() {
        switch (this.mode) {
            case 0:
                return this.timeout;
            default:
                return this.timeout;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                SinkWrapper sinkWrapper = (SinkWrapper) this.target;
                x_2 asyncTimeout = this.timeout;
                // h() precedes the forwarded close, and i() follows it on every path, whether the
                // close succeeds or fails.
                asyncTimeout.h();
                try {
                    try {
                        sinkWrapper.close();
                    } catch (IOException e) {
                        // An IOException is replaced by k(e) when i() returns true; otherwise the
                        // original is rethrown.
                        throw asyncTimeout.i() ? asyncTimeout.k(e) : e;
                    }
                } catch (Throwable t) {
                    asyncTimeout.i();
                    throw t;
                }
                // Even a close that succeeded raises k(null) if i() returns true.
                if (asyncTimeout.i()) {
                    throw asyncTimeout.k(null);
                }
                return;
            default:
                ((OutputStream) this.target).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.mode) {
            case 0:
                SinkWrapper sinkWrapper = (SinkWrapper) this.target;
                x_2 asyncTimeout = this.timeout;
                asyncTimeout.h();
                try {
                    try {
                        sinkWrapper.flush();
                    } catch (IOException e) {
                        throw asyncTimeout.i() ? asyncTimeout.k(e) : e;
                    }
                } catch (Throwable t) {
                    asyncTimeout.i();
                    throw t;
                }
                if (asyncTimeout.i()) {
                    throw asyncTimeout.k(null);
                }
                return;
            default:
                ((OutputStream) this.target).flush();
                return;
        }
    }

    @Override
    public final void d(h_2 source, long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                Y7.h_2.e("source", source);
                G8.b_2.e(source.y, 0L, byteCount);
                // Works through byteCount in passes, and each pass forwards at most the bytes
                // gathered by the segment walk below.
                long remaining = byteCount;
                while (true) {
                    long toWrite = 0L;
                    if (remaining > 0) {
                        t_2 segment = source.x;
                        Y7.h_2.b(segment);
                        // collect whole segments, up to 64 KiB, for one timed write
                        while (true) {
                            if (toWrite < 65536L) {
                                // Adds each segment's readable span c - b. Example with 8192-byte
                                // segments and remaining 100000: eight segments reach 65536 and
                                // stop the walk, so 65536 bytes are written and 34464 remain. The
                                // next pass adds five segments to reach 40960, which exceeds
                                // 34464, so toWrite is cut to 34464.
                                toWrite += (long) (segment.c - segment.b);
                                if (toWrite >= remaining) {
                                    toWrite = remaining;
                                    break;
                                } else {
                                    segment = segment.f;
                                    Y7.h_2.b(segment);
                                }
                            } else {
                                break;
                            }
                        }
                        SinkWrapper sinkWrapper = (SinkWrapper) this.target;
                        x_2 asyncTimeout = this.timeout;
                        asyncTimeout.h();
                        try {
                            try {
                                // The walk only inspected segments; the inner write is what
                                // removes the bytes, and the next pass starts again from source.x.
                                sinkWrapper.d(source, toWrite);
                            } catch (IOException e) {
                                throw asyncTimeout.i() ? asyncTimeout.k(e) : e;
                            }
                        } catch (Throwable t) {
                            asyncTimeout.i();
                            throw t;
                        }
                        if (asyncTimeout.i()) {
                            throw asyncTimeout.k(null);
                        }
                        remaining -= toWrite;
                    } else {
                        return;
                    }
                }
            default:
                Y7.h_2.e("source", source);
                G8.b_2.e(source.y, 0L, byteCount);
                while (byteCount > 0) {
                    // timeout.f() runs before every chunk, not once per call.
                    this.timeout.f();
                    t_2 head = source.x;
                    Y7.h_2.b(head);
                    // Writes at most one segment's readable span per loop. For byteCount 10000 and
                    // a full 8192-byte head, 8192 bytes go now and 1808 go on the next pass from
                    // the new head.
                    int count = (int) Math.min(byteCount, head.c - head.b);
                    ((OutputStream) this.target).write(head.a, head.b, count);
                    int pos = head.b + count;
                    head.b = pos;
                    long written = count;
                    byteCount -= written;
                    source.y -= written;
                    // Once a segment is drained, the buffer head becomes head.a() and the drained
                    // segment is handed to u_2.a.
                    if (pos == head.c) {
                        source.x = head.a();
                        u_2.a(head);
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.sink(" + ((SinkWrapper) this.target) + ")";
            default:
                return "sink(" + ((OutputStream) this.target) + ")";
        }
    }
}
