/*
 * Reads into a buffer from one of two places chosen by mode. In mode 0, reads and closes are
 * forwarded to another SourceWrapper between h() and i() calls on the stored x_2 value, and k
 * supplies the exception when i() returns true. In any other mode, bytes are read from an
 * InputStream straight into a sink segment after f() is called on the timeout. b() returns the x_2
 * value in mode 0 and the timeout otherwise.
 */
package io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements y_2 {
    // mode 0: source holds the timeout and timeout the wrapped source; otherwise an InputStream and its timeout
    public final Object source;
    public final Object timeout;
    public final int mode;

    public SourceWrapper(Object syncSource, int mode, Object outerTimeout) {
        // The caller picks mode. Only 0 is special; every other value means the InputStream
        // layout.
        this.mode = mode;
        this.source = syncSource;
        this.timeout = outerTimeout;
    }

    @Override
    public final A_2 b() {
        switch (this.mode) {
            case 0:
                return (x_2) this.source;
            default:
                return (A_2) this.timeout;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                SourceWrapper sourceWrapper = (SourceWrapper) this.timeout;
                x_2 asyncTimeout = (x_2) this.source;
                asyncTimeout.h();
                try {
                    try {
                        sourceWrapper.close();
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
                ((InputStream) this.source).close();
                return;
        }
    }

    @Override
    public final long n(h_2 sink, long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                Y7.h_2.e("sink", sink);
                SourceWrapper sourceWrapper = (SourceWrapper) this.timeout;
                x_2 asyncTimeout = (x_2) this.source;
                asyncTimeout.h();
                long bytesRead;
                try {
                    try {
                        bytesRead = sourceWrapper.n(sink, byteCount);
                    } catch (IOException e) {
                        throw asyncTimeout.i() ? asyncTimeout.k(e) : e;
                    }
                } catch (Throwable t) {
                    asyncTimeout.i();
                    throw t;
                }
                // A read that returned normally still ends in k(null) when i() returns true.
                if (asyncTimeout.i()) {
                    throw asyncTimeout.k(null);
                }
                return bytesRead;
            default:
                Y7.h_2.e("sink", sink);
                try {
                    ((A_2) this.timeout).f();
                    t_2 segment = sink.K(1);
                    // The read is capped at byteCount and at the room left below offset 8192 in
                    // the segment from K(1).
                    int read = ((InputStream) this.source).read(segment.a, segment.c, (int) Math.min(byteCount, 8192 - segment.c));
                    // End of stream: if the segment received no bytes (b equals c), sink.x is set
                    // to segment.a() and the segment goes to u_2.a before -1 is returned.
                    if (read == -1) {
                        if (segment.b == segment.c) {
                            sink.x = segment.a();
                            u_2.a(segment);
                        }
                        return -1L;
                    }
                    // Example: with c at 3000 and byteCount 100000, at most 5192 bytes can be
                    // read. If 5192 arrive, c becomes 8192 and sink.y grows by 5192.
                    segment.c += read;
                    long count = read;
                    sink.y += count;
                    return count;
                } catch (AssertionError e) {
                    // An AssertionError for which Y0.A_2.p returns true is rethrown as an
                    // IOException; any other propagates unchanged.
                    if (Y0.A_2.p(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.source(" + ((SourceWrapper) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) this.source) + ")";
        }
    }
}
