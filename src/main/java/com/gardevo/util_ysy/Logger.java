/*
 * Sets up XLog once through init and exposes static v, d, i, w and e helpers that forward a tag, a
 * message and an optional throwable to it. init sends each entry both to logcat and to daily text
 * files under ToolFile.getLogRoot(), with size-based backups and age-based cleanup. The helpers
 * log through whatever configuration init installed.
 */
package com.gardevo.util_ysy;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.gardevo.util_ysy.fileutils.ToolFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Logger {

    public static void init(){
        // At INFO level, calls to v and d are dropped, and entries tagged blacklist1, blacklist2
        // or blacklist3 are filtered out. The file printer rolls a file over at 1024*1024*15 =
        // 15,728,640 bytes and keeps up to 3 backups. It deletes files last modified more than
        // 30L*24*60*60*1000 = 2,592,000,000 ms (30 days) ago. The L matters: that product exceeds
        // Integer.MAX_VALUE and would overflow in int arithmetic.
        XLog.init( // Initialize XLog
                new LogConfiguration.Builder() // Create a log configuration builder instance
                        .logLevel(LogLevel.INFO)     // Specify log level, logs below this level won't be printed

                        .addInterceptor(new BlacklistTagsFilterInterceptor( // Add a log blacklist tags filter
                                "blacklist1","blacklist2", "blacklist3"))
                        .build(), // Create the log configuration
        new Printer[] {
                new AndroidPrinter(true),             // Printer that print the log using android.util.Log
                new FilePrinter                       // Printer that print the log to the file system
                        .Builder(ToolFile.getLogRoot())        // Specify the path to save log file
                        .fileNameGenerator(new  YsyFileNameGenerator())       // Default: ChangelessFileNameGenerator("log")
                        .backupStrategy(new FileSizeBackupStrategy2(1024*1024*15,3))
                        .cleanStrategy(new FileLastModifiedCleanStrategy(30L*24*60*60*1000))     // Default: never clean
                        .flattener(new ClassicFlattener())
                        .build()
        }
        );
    }

    /**
     * Names each log file after the local date of the entry, as OfficeLogFile-yyyy-MM-dd.txt with
     * the date filled in, so all entries of one day share a file.
     */
    public static class YsyFileNameGenerator implements FileNameGenerator {

        /**
         * SimpleDateFormat is not thread-safe, so each logging thread gets its own instance.
         */
        ThreadLocal<SimpleDateFormat> mLocalDateFormat =  new ThreadLocal<SimpleDateFormat>() {
            @Override protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
        };

        @Override
        public boolean isFileNameChangeable() {
            // Returning true makes the file printer ask for a name on each write and switch files
            // when the name changes, as it does at a new date.
            return true;
        }

        @Override
        public String generateFileName(int logLevel, long timestamp) {
            SimpleDateFormat simpleDateFormat = mLocalDateFormat.get();
            // Set on every call so that a change to the device's default time zone also reaches a
            // formatter already cached by the ThreadLocal.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return "OfficeLogFile-"  + simpleDateFormat.format(new Date(timestamp)) + ".txt";
        }
    }

    /**
     * Under the INFO level set in init, verbose entries are discarded.
     */
    public static void v(String tag,String msg){
        XLog.tag(tag).v(msg);
    }

    public static void v(String tag,String msg, Throwable tr){
        XLog.tag(tag).v(msg,tr);
    }


    /**
     * Debug entries are likewise below INFO and are discarded.
     */
    public static void d(String tag,String msg){
        XLog.tag(tag).d(msg);
    }

    public static void d(String tag,String msg, Throwable tr){
        XLog.tag(tag).d(msg,tr);
    }

    public static void i(String tag,String msg){
        XLog.tag(tag).i(msg);
    }
    public static void i(String tag,String msg, Throwable tr){
        XLog.tag(tag).i(msg,tr);
    }

    public static void w(String tag,String msg){
        XLog.tag(tag).w(msg);
    }

    public static void w(String tag,String msg, Throwable tr){
        XLog.tag(tag).w(msg,tr);
    }

    /**
     * Logs only the throwable, with no message text.
     */
    public static void w(String tag,Throwable tr){
        XLog.tag(tag).w(tr);
    }

    public static void e(String tag,String msg){
        XLog.tag(tag).e(msg);
    }

    public static void e(String tag,String msg, Throwable tr){
        XLog.tag(tag).e(msg,tr);
    }
}
