// Stand-in for the body of a launched coroutine: the target's work with its callback.
package unnamed;

public final class LaunchBlock {
    public final LaunchTarget target;
    public final LaunchCallback callback;
    public final Object continuation;

    public LaunchBlock(LaunchTarget target, LaunchCallback callback, Object continuation) {
        this.target = target;
        this.callback = callback;
        this.continuation = continuation;
    }

    public final void invoke() throws Exception {
        this.target.run(this.callback);
    }
}
