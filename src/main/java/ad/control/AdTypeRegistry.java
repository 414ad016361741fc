/*
 * Holds every AdType constant as a Kotlin EnumEntries list, built once from AdType.values() when
 * the class loads.
 */
package ad.control;

import com.elmelin.chat.gp.third.ad.model.AdType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class AdTypeRegistry {
    public static final EnumEntries<AdType> adTypes = EnumEntriesKt.enumEntries(AdType.values());
}
