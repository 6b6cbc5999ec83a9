/*
 * Adds or removes emoji handling on a TextView by rewriting its input filters and transformation
 * method. The constructor picks one of two helpers. EnabledTextHelper does the work directly.
 * DisabledTextHelper wraps one and forwards most calls to it only once EmojiSupport reports it is
 * configured. setEnabled is the main entry: it stores the flag, rewraps the transformation and
 * rebuilds the filter array.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewInputHelper {
    public final BaseTextHelper helper;

    public TextViewInputHelper(TextView textView, boolean enabled) {
        NullChecks.checkNotNull(textView, "textView cannot be null");
        // Passing enabled as false picks the delegating DisabledTextHelper, while true uses
        // EnabledTextHelper directly.
        if (!enabled) {
            this.helper = new DisabledTextHelper(textView);
        } else {
            this.helper = new EnabledTextHelper(textView);
        }
    }

    public static class DisabledTextHelper extends BaseTextHelper {
        public final EnabledTextHelper delegate;

        public DisabledTextHelper(TextView textView) {
            this.delegate = new EnabledTextHelper(textView);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            if (shouldBypass()) {
                return filters;
            }
            return this.delegate.applyFilters(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.delegate.enabled;
        }

        @Override
        public void applyTransformation(boolean forceUpdate) {
            if (shouldBypass()) {
                return;
            }
            this.delegate.applyTransformation(forceUpdate);
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (shouldBypass()) {
                // While bypassing, only the flag is stored, so calls forwarded later read the new
                // value.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (shouldBypass()) {
                return transformationMethod;
            }
            return this.delegate.wrapTransformationMethod(transformationMethod);
        }

        // Nothing is applied while emoji support is not configured
        public final boolean shouldBypass() {
            return !EmojiSupport.isConfigured();
        }
    }

    public static class EnabledTextHelper extends BaseTextHelper {
        public final EmojiTextFilter emojiFilter;
        /**
         * Starts true; applyFilters and wrapTransformationMethod read it to decide whether to add
         * or strip emoji handling.
         */
        public boolean enabled;
        public final TextView textView;

        public EnabledTextHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiTextFilter(textView);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            if (!this.enabled) {
                // When disabled, every EmojiTextFilter is removed, not only this helper's own. For
                // example, [A, E, B], with E an EmojiTextFilter, records index 1 and yields [A,
                // B].
                SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
                for (int n = 0; n < filters.length; n++) {
                    if (filters[n] instanceof EmojiTextFilter) {
                        emojiFilters.put(n, filters[n]);
                    }
                }
                // With no emoji filter present, the original array is returned unchanged.
                if (emojiFilters.size() != 0) {
                    int originalLength = filters.length;
                    InputFilter[] newFilters = new InputFilter[(filters.length - emojiFilters.size())];
                    int newIndex = 0;
                    for (int index = 0; index < originalLength; index++) {
                        if (emojiFilters.indexOfKey(index) < 0) {
                            newFilters[newIndex] = filters[index];
                            newIndex++;
                        }
                    }
                    filters = newFilters;
                }
                return filters;
            }
            int originalLength2 = filters.length;
            // The check is by identity, so only this helper's own filter stops the append; for
            // example, [A] becomes [A, emojiFilter].
            for (InputFilter inputFilter : filters) {
                if (inputFilter == this.emojiFilter) {
                    return filters;
                }
            }
            InputFilter[] newFilters2 = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, newFilters2, 0, originalLength2);
            newFilters2[originalLength2] = this.emojiFilter;
            return newFilters2;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void applyTransformation(boolean forceUpdate) {
            // Without forceUpdate nothing is changed.
            if (forceUpdate) {
                this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            // Both the transformation and the filters are read back from the view and rewritten,
            // so the view follows the new flag.
            this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
            this.textView.setFilters(applyFilters(this.textView.getFilters()));
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (this.enabled) {
                // Password transformations are left unwrapped, and an existing EmojiTransformation
                // is not wrapped again.
                return (transformationMethod instanceof EmojiTransformation) || (transformationMethod instanceof PasswordTransformationMethod) ? transformationMethod : new EmojiTransformation(transformationMethod);
            }
            // When disabled, a wrapper is unwrapped one level to the method it holds; anything
            // else passes through.
            if (transformationMethod instanceof EmojiTransformation) {
                return ((EmojiTransformation) transformationMethod).wrappedMethod;
            }
            return transformationMethod;
        }
    }

    /**
     * Each method throws a NullPointerException through throw null, so a subclass must override
     * every method that gets called on it.
     */
    public static class BaseTextHelper {
        public BaseTextHelper() {
        }

        public InputFilter[] applyFilters(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void applyTransformation(boolean forceUpdate) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }
}
