// Stand-in for mp4parser's DataSource over a ByteBuffer.
package unnamed;

import java.nio.ByteBuffer;

public final class ByteSource {
    public final ByteBuffer data;

    public ByteSource(ByteBuffer data) {
        this.data = data;
    }

    public final long position() {
        return this.data.position();
    }
}
