package t.securit.api.model;

/**
 * Callback with one Boolean result.
 */
public interface WithBool {
    void Call(Boolean value);
}
