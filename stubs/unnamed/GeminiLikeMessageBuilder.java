// Stand-in for the Builder of GeminiLikeMessage (a Wrapper).
package unnamed;

public final class GeminiLikeMessageBuilder extends Wrapper {
    public GeminiLikeMessageBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
