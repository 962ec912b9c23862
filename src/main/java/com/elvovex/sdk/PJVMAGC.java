/*
 * Boosts recorded 16-bit samples by _volume/256, starting at 1280/256 (five times), once the
 * speaker has been on for one second of samples. PJVM toggles it, and the recorder thread calls
 * process on each block. Each clipped sample is clamped and lowers the gain by one.
 */
package com.elvovex.sdk;

class PJVMAGC
{
	public final static PJVMAGC instance = new PJVMAGC();

	boolean _speaker_on = false;
	int _speaker_time = 0;
	int _volume = PJVMConfig.SAMPLE_RATE/25;

	public void setSpeakerOn(boolean b)
	{
		if(_speaker_on!=b)
		{
			_speaker_on = b;
			_speaker_time = 0;
		}
	}

	public void process(short[] pv, int len)
	{
		if(!_speaker_on)
			return;

		_speaker_time += len;
		if( _speaker_time < PJVMConfig.SAMPLE_RATE)
			return;

		int v = _volume;
		for(int i=0;i<len;++i)
		{
			int x = ((int)pv[i]) * v >>8;
			if(x<=Short.MAX_VALUE && x>=Short.MIN_VALUE)
			{
				pv[i] =(short)x;
			}
			else
			{
				--v;
				if(x > Short.MAX_VALUE)
					pv[i] = Short.MAX_VALUE;
				else if(x < Short.MIN_VALUE)
					pv[i] = Short.MIN_VALUE;
			}
		}
		_volume = v;
	}
}
