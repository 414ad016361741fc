/*
 * Builds, at class load, a map from Android permission names to description strings read through
 * StringUtils from string resources.
 */
package app.permission;

import com.blankj.utilcode.util.StringUtils;

import app.tracking.TypedHashMap;

import java.util.AbstractMap;
import java.util.ArrayList;

import t.device.api.R;

/**
 * 权限描述（构建后未保留）
 */
public abstract class PermissionDescriptions {
	public static final int defaultCode;

	static {
		defaultCode = 0;
		new ArrayList<>();
		// Mode 1 keeps TypedHashMap on its plain HashMap path; in mode 0, get and containsKey
		// would ignore these String keys.
		AbstractMap map = new TypedHashMap(1);
		map.put("android.permission.READ_PHONE_STATE", StringUtils.getString(R.string.Permission_Desc_Phone));
		map.put("android.permission.ACCESS_WIFI_STATE", "");
		map.put("android.permission.ACCESS_FINE_LOCATION", StringUtils.getString(R.string.Permission_Desc_Local));
	}
}
