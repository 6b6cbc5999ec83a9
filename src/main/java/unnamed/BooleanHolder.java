/*
 * Wraps a single mutable boolean so it can be shared and changed by reference.
 */
package unnamed;

/**
 * 布尔值持有器 <br>
 * 把一个布尔值封装起来
 */
public final class BooleanHolder {
    public boolean value;
    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
