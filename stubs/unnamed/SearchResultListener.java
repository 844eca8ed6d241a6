// Stand-in for Play services Tasks' OnSuccessListener as translation names it.
package unnamed;

public interface SearchResultListener extends vr {
    void onTranslationResult(Object result);

    @Override
    default void f(Object result) {
        onTranslationResult(result);
    }
}
