package unnamed;

// Stand-in for Play services Tasks' OnCompleteListener (unnamed in the code; its implementations
// are CompletionAction, CompletionHandler, CompletionListener and ConsentCallbackK).
public interface CompleteListener {
    void onComplete(e10 task);
}
