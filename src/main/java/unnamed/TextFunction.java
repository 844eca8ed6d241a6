/*
 * Function type adding no methods of its own.
 */
package unnamed;

import java.util.function.Function;

public interface TextFunction extends Function {
}
