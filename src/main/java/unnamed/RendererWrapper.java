/*
 * Wraps a GeneratedMessage by passing it unchanged to Wrapper's constructor.
 */
package unnamed;

public final class RendererWrapper extends Wrapper {
   public RendererWrapper(GeneratedMessage base) {
      super(base);
   }
}
