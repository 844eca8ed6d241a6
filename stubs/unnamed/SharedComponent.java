// Stand-in for a marker interface of the build-merged static holder AppUtils.
package unnamed;

public interface SharedComponent {
}
