/*
 * Lets screens handle the start and stop of a Slider touch through a listener typed on Object;
 * forSlider adapts it to the material library's own listener type.
 */
package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Start and end of a touch on a material Slider, with the slider passed as Object (the screens
 * cast it). forSlider turns one into the Slider.OnSliderTouchListener that
 * Slider.addOnSliderTouchListener takes.
 */
public interface SliderTouchListener {
    void onStartTrackingTouch(Object slider);

    void onStopTrackingTouch(Object slider);

    /**
     * The returned object keeps listener and forwards each event unchanged, passing the Slider
     * upcast to Object. A null listener fails only when an event arrives.
     */
    static Slider.OnSliderTouchListener forSlider(SliderTouchListener listener) {
        return new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                listener.onStartTrackingTouch(slider);
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                listener.onStopTrackingTouch(slider);
            }
        };
    }
}
