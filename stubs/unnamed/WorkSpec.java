// Stand-in for WorkManager's WorkSpec (its constraints).
package unnamed;

public final class WorkSpec {
    public static final class Constraints {
        public int requiredNetworkType;
    }

    public final Constraints constraints = new Constraints();
}
