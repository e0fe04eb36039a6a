/*
 * Stand-in for the UC SDK's event receiver base: subclasses mark their handlers with @Subscribe.
 */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
