package t.securit.api.model;

/**
 * Callback with one String result (JSON, or "true"/"false").
 */
public interface WithString {
    void Call(String value);
}
