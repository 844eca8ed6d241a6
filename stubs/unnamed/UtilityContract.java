// Stand-in for a marker interface of the build-merged static holder AppUtils2.
package unnamed;

public interface UtilityContract {
}
