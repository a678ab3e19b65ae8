/*
 * write copies the buffer's remaining bytes into a new array, which moves the buffer's position up
 * to its limit, and then writes them to the stream; close closes that stream.
 */
package app.output;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

// Where encoded audio goes: the bytes of each encoded buffer, in order, to a stream.
public final class OutputSink {
    private final OutputStream out;

    public OutputSink(OutputStream out) {
        this.out = out;
    }

    public void write(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        out.write(bytes);
    }

    public void close() throws IOException {
        out.close();
    }
}
