/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.gardevo.util_ysy.eventbus;

public class EmojDeledeDelete
{
}
