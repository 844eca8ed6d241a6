// Stand-in for Media3's DecoderInputBuffer that a sample is read into.
package unnamed;

public final class InputReader {
}
