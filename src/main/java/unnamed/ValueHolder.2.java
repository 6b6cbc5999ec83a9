/*
 * Abstract holder for a name, a count and a label, which subclasses supply.
 */
package unnamed;

public abstract class ValueHolder {
   public abstract String getName();

   public abstract int getCount();

   public abstract String getLabel();
}
