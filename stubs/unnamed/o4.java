// Stand-in for BufferedSource under its short build name.
package unnamed;

public abstract class o4 extends BodySource {
}
