package callback;

/** Told when a fragment is attached to its activity. */
public interface AttachListener {
    void onAttach();
}
