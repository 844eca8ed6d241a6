// Stand-in for the ads SDK's video controller.
package unnamed;

public final class VideoController {
}
