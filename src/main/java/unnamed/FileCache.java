/*
 * Points at one named file through the application context. read wraps a CacheFileReader in
 * Maybe.fromCallable, so nothing is read until subscription and each subscription reads the file
 * again; a null from the callable completes the Maybe empty.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.reactivex.Maybe;

/**
 * A message kept in one private file of the app: read back on a background call, empty when the
 * file is missing or unreadable.
 */
public class FileCache {
    public final Context context;
    public final String fileName;

    public FileCache(Application application, String fileName) {
        this.context = application;
        this.fileName = fileName;
    }

    /** Reads the file with the parser; completes empty when there is nothing to read. */
    public <T> Maybe<T> read(MessageParser<T> parser) {
        return Maybe.fromCallable(new CacheFileReader(this, parser));
    }
}
