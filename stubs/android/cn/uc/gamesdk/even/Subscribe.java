/*
 * Stand-in for the UC SDK's handler mark: the stand-in SDK calls a method with the event id it names.
 */
package cn.uc.gamesdk.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
	int event();
}
