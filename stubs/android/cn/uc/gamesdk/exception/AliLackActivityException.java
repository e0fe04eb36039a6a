/*
 * Stand-in for the UC SDK's error when a call comes without an activity.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
