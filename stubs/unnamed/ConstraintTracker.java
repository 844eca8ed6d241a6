// Stand-in for WorkManager's ConstraintTracker (the current state of a constraint).
package unnamed;

public class ConstraintTracker {
    public volatile Object state;
}
