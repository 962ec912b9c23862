/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardevo.util_ysy.http.http_base;

public final class NetApiManager$$ExternalSyntheticBackport0 {}
