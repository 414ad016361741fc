package t.sdk.tp.ad;

/**
 * Told once when TpApi has finished its init.
 */
public interface InitListener {
    void OnInited(boolean success);
}
