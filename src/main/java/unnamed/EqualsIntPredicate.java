/*
 * IntPredicate that matches only the int given at construction, by plain equality; with value 5,
 * test(5) is true and test(4) is false.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class EqualsIntPredicate implements IntPredicate {
   public final int value;

   public EqualsIntPredicate(int value) {
      this.value = value;
   }

   @Override
   public final boolean test(int candidate) {
      int expected = this.value;
      boolean matches;
      if (candidate == expected) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
