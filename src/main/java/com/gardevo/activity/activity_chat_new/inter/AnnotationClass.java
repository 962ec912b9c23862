/*
 * Marks a class with a required name and an id that falls back to 1 when left out.
 */
package com.gardevo.activity.activity_chat_new.inter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)  //注解会在class中存在，运行时可通过反射获取
@Target(ElementType.TYPE)  //目标是类
public @interface AnnotationClass {
    String name();

    int id() default 1;
}
