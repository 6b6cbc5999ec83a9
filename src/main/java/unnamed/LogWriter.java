/*
 * Turns character output into debug log lines under a fixed tag. write buffers characters and cuts
 * a line at each newline, while flush and close log whatever partial line remains.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 *
 * A `Writer` implementation which logs to `Log`, using the provided tag.
 *
 * <p>Characters are buffered until a newline, a flush or a close, and each buffered line is
 * logged separately.
 */
public final class LogWriter extends Writer {
    public final String tag;
    /**
     * Holds the current line without its newline; it starts with room for 128 chars and grows as
     * needed.
     */
    public  StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() { // used by `write()` on a newline and by `close()` and `flush()`
        if (buffer.length() > 0) {
            String finalToLog = buffer.toString();
            Log.d(tag, finalToLog);
            // Clearing the builder rather than replacing it keeps its grown capacity for the next
            // line.
            buffer.delete(0, buffer.length());
        }
    }
    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }


    /**
     * Only this overload is overridden; Writer's other write methods delegate to it.
     */
    @Override
    public void write(char[] chArray, int offset, int length) {
        // E.g. writing "ab\n\ncd" logs "ab", logs nothing for the empty line, and leaves "cd"
        // buffered until the next newline, flush or close.
        for (int idx = 0; idx < length; ++idx) {
            char current = chArray[offset + idx];
            // The newline itself is never buffered, and with an empty buffer nothing is logged, so
            // blank lines are dropped.
            if (current == '\n') {
                flushLine();
            } else {
                buffer.append(current);
            }
        }
    }


    public LogWriter(String tag) {
        this.tag = tag;
    }
}
