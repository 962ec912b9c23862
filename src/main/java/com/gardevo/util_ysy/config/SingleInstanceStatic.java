/*
 * Builds one shared instance with the holder-class idiom: Inner's static field is created the
 * first time getInstance reaches Inner, and JVM class initialization makes that thread-safe.
 */
package com.gardevo.util_ysy.config;

/**
 * 单例模式推荐 --单例构造器
 */

public class SingleInstanceStatic {

    private SingleInstanceStatic(){
    }

    public static SingleInstanceStatic getInstance(){
        return SingleInstanceStatic.Inner.instance;
    }

    public static class Inner{
        public final static SingleInstanceStatic instance = new SingleInstanceStatic();
    }

}
