// Stand-in for Play services Tasks' OnCompleteListener (unnamed in the code; its implementations
// are CompletionAction, CompletionHandler, CompletionListener and ConsentCallbackK).
package unnamed;

public interface CompleteListener {
    void onComplete(e10 task);
}
