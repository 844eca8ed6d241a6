/*
 * Hands out boxes one at a time, parsing each from a shared byte source between `position` and
 * `limit`. `hasNext` looks ahead by calling `next` and holding the result in `current`, and the
 * following `next` returns that held box. Once the range is used up or a read fails, `current`
 * holds `EOF_MARKER` and `hasNext` reports false from then on.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BoxIterator implements Iterator, Closeable {
    /**
     * Shared sentinel stored in `current` to mark that iteration has ended; it is compared by
     * identity, never parsed.
     */
    public static final MarkerBox EOF_MARKER = new MarkerBox("eof ", 1);
    public IsoBoxParser parser;
    public ByteSource buffer;
    public IsoBox current = null;
    public long position = 0L;
    public long limit = 0L;
    public final ArrayList children = new ArrayList();

    static {
        Loggers.forClass(BoxIterator.class);
    }

    @Override
    public void close() {

    }

    @Override
    public final boolean hasNext() {
        if (this.current == EOF_MARKER) {
            return false;
        }
        if (this.current != null) {
            return true;
        }
        try {
            // Looks ahead by parsing now and keeping the box, so repeated `hasNext` calls parse
            // only once.
            this.current = next();
            return true;
        } catch (NoSuchElementException e) {
            this.current = EOF_MARKER;
            return false;
        }
    }

    @Override
    public final IsoBox next() {
        IsoBox tmp;
        if (this.current != null && this.current != EOF_MARKER) {
            tmp = this.current;
            this.current = null;
            return tmp;
        } else if (this.buffer == null || this.position >= this.limit) {
            this.current = EOF_MARKER;
            DebugLog.log();
            throw new NoSuchElementException();
        }
        try {
            // The read position lives on the shared buffer, so setting it, parsing and reading it
            // back are done under one lock to stop another iterator moving it in between.
            synchronized (this.buffer) {
                ((Buffer) this.buffer.data).position((int) this.position);
                tmp = this.parser.parse(this.buffer, this);
                // The next parse resumes where this one stopped.
                this.position = this.buffer.position();
            }
        } catch (EOFException e) {
            DebugLog.log();
            throw new NoSuchElementException();
        } catch (IOException e) {
            DebugLog.log();
            throw new NoSuchElementException();
        }
        return tmp;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("[");
        for (int i = 0; i < this.children.size(); i++) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(((IsoBox) this.children.get(i)).toString());
        }
        sb.append("]");
        return sb.toString();
    }
}
