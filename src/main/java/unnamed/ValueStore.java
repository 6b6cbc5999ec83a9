/*
 * String-keyed store of EvalResult values with lookup, insertion and presence checks.
 */
package unnamed;

public interface ValueStore {

    public boolean contains(String key);

    public void put(String key, EvalResult value);

    public EvalResult get(String key);
}
