// Stand-in for the header of a ResultData.
package unnamed;

public final class ResultHeader {
}
