/*
 * Gates android.util.Log calls by a static threshold. Each of e, w, i, d and v logs only when
 * LOG_LEVEL is at or below its own level, so a lower setting lets more output through.
 * changeLogLevel maps a LogLevel to that number.
 */
package com.taldalia.sdk.util;

import android.util.Log;

public class LogUtil {	
	
	public native static void SaveLog(String level,String msg);
	public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NOLOG } 
	/**
	 * Each method logs only when LOG_LEVEL is at most its threshold: e 5, w 4, i 3, d 2, v 1. The
	 * default 6 suppresses all output.
	 */
	private static int LOG_LEVEL = 6;   
	public static void e(String tag, String msg) { if (LOG_LEVEL <= 5){ 
			Log.e(tag, msg);      
			} }       
	public static void e(String tag, String msg, Throwable tr) {         
		if (LOG_LEVEL <= 5) {             
			Log.e(tag, msg, tr);}     
	}      
	public static void w(String tag, String msg) { 
		if (LOG_LEVEL <= 4){	Log.w(tag, msg);   
		}     
	} 
	public static void w(String tag, String msg, Throwable tr) { 
		if (LOG_LEVEL <= 4) { 
			Log.w(tag, msg, tr); 
		}     
	}  
	public static void i(String tag, String msg) { 
		if (LOG_LEVEL <= 3){	Log.i(tag, msg);
		}      
	} 
	public static void i(String tag, String msg, Throwable tr) { 
		if (LOG_LEVEL <= 3){	Log.i(tag, msg, tr);} 
	}
	public static void d(String tag, String msg) { 
		if (LOG_LEVEL <= 2){	Log.d(tag, msg);}     
	} 
	public static void d(String tag, String msg, Throwable tr) { 
		if (LOG_LEVEL <= 2){	Log.d(tag, msg, tr);
		}     
	} 
	public static void v(String tag, String msg) {
		if (LOG_LEVEL <= 1){	Log.v(tag, msg);}   
	}   
	public static void v(String tag, String msg, Throwable tr) { 
		if (LOG_LEVEL <= 1){ Log.v(tag, msg, tr);  }
	} 
	public static void changeLogLevel(LogLevel level) { 
		// VERBOSE maps to 1 so every method logs, ERROR to 5 so only e logs, and NOLOG to 6 so
		// none does. A null level throws NullPointerException at this switch.
		switch (level) {
		case VERBOSE:		LOG_LEVEL = 1;		break; 
		case DEBUG:		LOG_LEVEL = 2;		break; 
		case ERROR:		LOG_LEVEL = 5;		break;
		case INFO:			LOG_LEVEL = 3;		break;
		case WARN:		LOG_LEVEL = 4;		break; 
		case NOLOG:		LOG_LEVEL = 6;		break;  
		// A value of 0 would also let every method log.
		default:                		LOG_LEVEL = 0;		break; 
		}  
 
	}  
}
