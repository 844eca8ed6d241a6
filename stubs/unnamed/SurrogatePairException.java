// Stand-in for protobuf's Utf8.UnpairedSurrogateException.
package unnamed;

public final class SurrogatePairException extends IllegalArgumentException {
    public SurrogatePairException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
