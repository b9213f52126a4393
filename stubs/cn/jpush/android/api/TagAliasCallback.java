// Stand-in for the JPush Android SDK (not the real library): the callback type of setAlias (the app
// passes none, so it has no members here).
package cn.jpush.android.api;

/**
 * The real interface declares gotResult, which this one lacks.
 */
public interface TagAliasCallback {
}
