/*
 * Pairs a text label with a GirlInfo record and has no behavior.
 */
package app.girl;

import com.elmelin.chat.gp.server.model.GirlInfo;

public final class GirlInfoHolder {
    public String label;
    public GirlInfo girlInfo;
}
