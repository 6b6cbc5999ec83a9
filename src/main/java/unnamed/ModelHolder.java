/*
 * Wraps a model and detaches it through the model's manager on request.
 */
package unnamed;

public class ModelHolder {

    public final Host<?> model;

    public ModelHolder(Host<?> model) {
        this.model = model;
    }

    public void detach() {
        model.manager.detach();
    }
}
