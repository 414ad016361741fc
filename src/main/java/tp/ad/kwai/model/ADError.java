package tp.ad.kwai.model;

/**
 * A load or show failure: a code (1 no network, 3 VAST parse, 5 invalid VAST, 204-206 server
 * reply, 9999 no click-through) and its message.
 */
public class ADError implements ProguardKeep {
    public int code;
    public String msg;

    public ADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", msg=" + msg + "}";
    }
}
