/*
 * Holds one compile-time constant, ENABLED, fixed at true.
 */
package com.android.lovegolf.ui;

public final class FeatureFlags
{
	public static final boolean ENABLED = true;
}
