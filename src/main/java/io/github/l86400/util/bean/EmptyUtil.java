package io.github.l86400.util.bean;

import cn.hutool.core.util.ObjectUtil;

public class EmptyUtil {

	/**
	 * Null, empty text and empty collections are empty.
	 */
	public static boolean isEmpty(Object obj) {
		return ObjectUtil.isEmpty(obj);
	}
}
