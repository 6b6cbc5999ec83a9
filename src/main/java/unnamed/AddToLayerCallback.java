/*
 * One method, called with the picked name as a plain string.
 */
package unnamed;

/** AddToLayerDialog's answer: the layer (or ad set) name the user picked. */
public interface AddToLayerCallback {
    void onLayerSelected(String name);
}
