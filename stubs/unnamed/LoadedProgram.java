// Stand-in for a program loaded by the ads SDK.
package unnamed;

public final class LoadedProgram {
}
