/*
 * Reads AnnotationClass from the given class object by reflection and prints its name and id; if
 * the annotation is absent, nothing happens.
 */
package com.gardevo.activity.activity_chat_new.inter;

public class TargUse {

    public void getTag(Class<AnnotationClass> clazz) {
        if (clazz.isAnnotationPresent(AnnotationClass.class)) {
            AnnotationClass aClass = clazz.getAnnotation(AnnotationClass.class);
            String name = aClass.name();
            int id = aClass.id();
            System.out.println("name：" + name + "，id：" + id);
        }
    }
}
