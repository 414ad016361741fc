package ad.control;

import com.elmelin.chat.gp.third.ad.model.AdType;

import enums.EnumEntryList;

public abstract class AdTypeRegistry {
    /**
     * Built once from AdType.values() when this class is first loaded.
     */
    public static final EnumEntryList adTypes = com.facebook.imageutils.hct000i00000I_2.hct00i0000iII(AdType.values());
}
