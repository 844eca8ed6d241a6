// Stand-in for the Builder of TranslationRequest (a Wrapper).
package unnamed;

public final class TranslationRequestBuilder extends Wrapper {
    public TranslationRequestBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
