/*
 * Reads feature switches from JVM system properties; Boolean.getBoolean ignores case, so "TRUE"
 * also counts, and a missing property reads false.
 */
package com.game.utils;

/**
 * A feature is on only when the system property "feature.<name>" is "true".
 */
public class FeatureFlags {

	public static boolean isEnabled(String name) {
		return Boolean.getBoolean("feature." + name);
	}
}
