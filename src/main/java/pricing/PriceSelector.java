package pricing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.util.GsonHolder;
import t.sdk.api.PriceInfo;

/**
 * The winner pick of the waterfall: from a JSON array of PriceInfo, the key of the highest price
 * (the first one on a tie). An empty or unreadable list has no winner: "".
 */
public final class PriceSelector {

    public static String selectWinningKey(String priceListJson) {
        List<PriceInfo> prices;
        try {
            prices = GsonHolder.gson.fromJson(priceListJson, new TypeToken<List<PriceInfo>>() { }.getType());
        } catch (RuntimeException e) {
            return "";
        }
        PriceInfo best = null;
        if (prices != null) {
            for (PriceInfo info : prices) {
                if (info != null && info.key != null && (best == null || info.price > best.price)) {
                    best = info;
                }
            }
        }
        return best == null ? "" : best.key;
    }
}
