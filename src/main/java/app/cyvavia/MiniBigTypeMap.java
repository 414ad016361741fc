/*
 * Ordinal lookup table like BigSmallMiniTypeMap but numbered differently: Mini gives 1, Big gives
 * 2, and Small or any other constant gives 0, which a switch treats as its default branch.
 */
package app.cyvavia;

import com.elmelin.chat.gp.ui.girl.CyvaViaFragment;

/**
 * switch映射：CyvaViaFragment.Type的序号到分支编号（Mini、Big）
 */
public abstract class MiniBigTypeMap {
	public static final int[] $SwitchMap$com$honey$chat$gp$ui$girl$CyvaViaFragment$Type;

	static {
		// Sized by values().length, so every constant's ordinal is a valid index.
		int[] ordinals = new int[CyvaViaFragment.Type.values().length];
		try {
			ordinals[CyvaViaFragment.Type.Mini.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CyvaViaFragment.Type.Big.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$honey$chat$gp$ui$girl$CyvaViaFragment$Type = ordinals;
	}
}
