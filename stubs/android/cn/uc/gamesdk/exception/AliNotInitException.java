/*
 * Stand-in for the UC SDK's error when a call comes before initSdk.
 */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
