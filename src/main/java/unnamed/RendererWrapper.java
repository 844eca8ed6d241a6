package unnamed;

/**
 * Adds nothing to Wrapper and only passes base to the superclass.
 */
public final class RendererWrapper extends Wrapper {
   public RendererWrapper(dc3 base) {
      super(base);
   }
}
