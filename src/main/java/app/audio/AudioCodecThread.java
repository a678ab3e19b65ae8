/*
 * Runs an audio encoder on its own looper thread. CodecCallback copies each encoded output buffer
 * to the OutputSink, and every failure goes to Listener instead of being thrown. codec and output
 * are volatile and are only set or read through those fields. shutdown clears each field before
 * stopping or closing what it held, so a callback that comes later finds output null and writes
 * nothing. bytesPerMicrosecond is plain state left to whoever sets it.
 */
package app.audio;

import app.installations.MultiActionRunnable;
import app.output.OutputProvider;
import app.output.OutputSink;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

import java.io.IOException;
import java.nio.ByteBuffer;

// The thread an audio encoder runs on: it starts the encoder once its looper is ready
// (MultiActionRunnable 7), and the codec's callbacks arrive on it.
public final class AudioCodecThread extends HandlerThread {
    public static final class Config {
        public final String outputId;

        public Config(String outputId) {
            this.outputId = outputId;
        }
    }

    // Keeps the last error that the encoder reported.
    public static class Listener {
        /**
         * Volatile so that a thread other than the codec thread sees the latest error; each new
         * error overwrites the one before.
         */
        public volatile Exception lastError;

        public void onError(Exception e) {
            lastError = e;
        }
    }

    public final MediaFormat format;
    public final String codecName;
    public final Config config;
    public final OutputProvider outputProvider;
    public final Listener listener;
    /**
     * Null again after shutdown.
     */
    public volatile MediaCodec codec;
    public volatile OutputSink output;
    public volatile boolean failed;
    public float bytesPerMicrosecond;

    public AudioCodecThread(MediaFormat format, String codecName, Config config, OutputProvider outputProvider, Listener listener) {
        super("AudioCodecThread");
        this.format = format;
        this.codecName = codecName;
        this.config = config;
        this.outputProvider = outputProvider;
        this.listener = listener;
    }

    @Override
    protected void onLooperPrepared() {
        new MultiActionRunnable(7, this).run();
    }

    // Stops and releases the codec, closes the output and ends the thread.
    public void shutdown() {
        // Copies the field to a local and clears it first, so a second shutdown finds null and
        // does not stop or release the codec twice.
        MediaCodec c = codec;
        codec = null;
        if (c != null) {
            // The codec is stopped before it is released, because release frees its resources and
            // a stop after that would throw IllegalStateException.
            c.stop();
            c.release();
        }
        OutputSink o = output;
        output = null;
        if (o != null) {
            // A failed close goes to the listener, so quitSafely below still runs.
            try {
                o.close();
            } catch (IOException e) {
                listener.onError(e);
            }
        }
        // quitSafely lets messages that are already due be handled before the looper stops.
        quitSafely();
    }

    /**
     * An inner class, so its callbacks can reach this thread's output and listener fields.
     */
    public class CodecCallback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
            // Raw audio is queued by whoever feeds the encoder.
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
            try {
                // getOutputBuffer may return null, and in that case the index is only released.
                ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                // Empty buffers, a missing buffer or no open output write nothing, but each still
                // reaches the release below.
                if (info.size > 0 && buffer != null && output != null) {
                    // Narrows the view to the encoded bytes: with offset 16 and size 100, position
                    // 16 and limit 116 make write copy exactly 100 bytes.
                    buffer.position(info.offset).limit(info.offset + info.size);
                    output.write(buffer);
                }
                // Every index has to go back to the codec or it runs out of output buffers; false
                // means nothing is rendered.
                mediaCodec.releaseOutputBuffer(index, false);
            } catch (IOException | IllegalStateException e) {
                listener.onError(e);
            }
        }

        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
            listener.onError(e);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {
        }
    }
}
