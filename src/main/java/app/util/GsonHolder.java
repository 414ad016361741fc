package app.util;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson instance.
 */
public final class GsonHolder {
    public static final Gson gson = new Gson();
}
