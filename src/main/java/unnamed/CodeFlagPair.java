/*
 * Immutable pair of an int code and a boolean flag, compared and hashed by both fields.
 */
package unnamed;

public final class CodeFlagPair {
   public final int code;
   public final boolean enabled;

   public CodeFlagPair(int code, boolean enabled) {
      this.code = code;
      this.enabled = enabled;
   }

   /**
    * Equal only to an object of exactly this class holding the same code and the same flag.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && CodeFlagPair.class == other.getClass()) {
            CodeFlagPair pair = (CodeFlagPair)other;
            if (this.code != pair.code || this.enabled != pair.enabled) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: code 5 enabled hashes to 5 * 31 + 1 = 156, and code 5 disabled hashes to 155.
      return this.code * 31 + (this.enabled ? 1 : 0);
   }
}
