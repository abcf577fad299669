/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.melretia.yida;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.melretia.yida.permission.JPUSH_MESSAGE";
	}
}
