// Stand-in for Media3's ExtractorOutput: hands out a TrackOutput per track.
package unnamed;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
