/*
 * Reads the type argument from the subclass's generic superclass at construction. For
 * TopicListType, a subclass of TypeReference<ArrayList<TTCModel>>, type becomes
 * ArrayList<TTCModel>.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JsonMapper.fromJson: a subclass (often anonymous, as in
 * new TypeReference<ArrayList<InterestModel>>() {}) names the type as its type argument, and
 * type holds it.
 */
public abstract class TypeReference<T> {
    public final Type type;

    protected TypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass has a plain Class as its superclass, not a ParameterizedType, so
        // construction throws.
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
