// Stand-in for mp4parser's BoxParser: reads the next box at the source's position.
package unnamed;

import java.io.IOException;

public interface IsoBoxParser {
    IsoBox parse(ByteSource source, BoxIterator parent) throws IOException;
}
