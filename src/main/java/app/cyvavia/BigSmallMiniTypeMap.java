/*
 * Lookup table for switching on CyvaViaFragment.Type. Indexed by a constant's ordinal, it gives 1
 * for Big, 2 for Small, 3 for Mini and 0 for any other constant.
 */
package app.cyvavia;

import com.elmelin.chat.gp.ui.girl.CyvaViaFragment;

/**
 * switch映射：CyvaViaFragment.Type的序号到分支编号（Big、Small、Mini）
 */
public abstract class BigSmallMiniTypeMap {
	public static final int[] $SwitchMap$com$honey$chat$gp$ui$girl$CyvaViaFragment$Type;

	static {
		int[] ordinals = new int[CyvaViaFragment.Type.values().length];
		// Each assignment sits in its own try, so a constant missing at run time leaves only its
		// own slot at 0 instead of failing class initialisation.
		try {
			ordinals[CyvaViaFragment.Type.Big.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CyvaViaFragment.Type.Small.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CyvaViaFragment.Type.Mini.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$honey$chat$gp$ui$girl$CyvaViaFragment$Type = ordinals;
	}
}
