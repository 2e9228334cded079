// Stands in for the command library's @Command: marks a method as the handler of a command.
package com.minnymin.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {
	// Words joined by dots: bookfile.save is /bookfile save.
	String name();

	String description() default "";

	String usage() default "";

	String permission() default "";
}
