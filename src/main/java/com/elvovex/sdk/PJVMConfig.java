/*
 * Audio constants: 32000 samples per second and 320-sample blocks, which are 10 ms each.
 */
package com.elvovex.sdk;

class PJVMConfig
{
	public static final int SAMPLE_RATE = 32000;
	public static final int BLOCK_LEN = 320;
}
