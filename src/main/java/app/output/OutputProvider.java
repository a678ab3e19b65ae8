/*
 * open creates the file named by the id inside the directory, or truncates it if it exists, and
 * wraps its stream in an OutputSink; the caller has to close that sink.
 */
package app.output;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Opens outputs by id: each id names a file in the provider's directory.
public final class OutputProvider {
    public final File directory;

    public OutputProvider(File directory) {
        this.directory = directory;
    }

    public OutputSink open(String outputId) throws IOException {
        return new OutputSink(new FileOutputStream(new File(directory, outputId)));
    }
}
