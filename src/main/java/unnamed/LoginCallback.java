package unnamed;

import com.facebook.FacebookCallback;

/**
 * Outcome of a Facebook login started through PrefsHolder (LoginActivity's sign-in, MainActivity's
 * ads permission request): onSuccess gets the login result, onCancel and onError as in
 * FacebookCallback.
 */
public interface LoginCallback extends FacebookCallback<Object> {
}
