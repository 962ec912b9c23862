/*
 * Plain data holder for one custom emoticon: an id, a URL and an int timestamp. It has getters and
 * setters and a static factory that returns a new instance set to 0 and empty strings.
 */
package com.taldalia.sdk.user;

public class CustomEmoticon {
	public int timestamp;
	public String emoticon_id, emoticon_url;
	public CustomEmoticon(){
		timestamp = 0;
		emoticon_id = "";
		emoticon_url = "";
	}
	public int getTimestamp(){		return timestamp;	}
	public String getEmoticon_id(){		return emoticon_id;	}
	public String getEmoticon_url(){		return emoticon_url;	}
	public void setEmoticon_id(String val){		emoticon_id = val;	}
	public void setEmoticon_url(String val){		emoticon_url = val;	}
	public void setTimestamp(int val){		timestamp = val;	}
	
	
	public static CustomEmoticon CreateCustomEmoticonObj(){
		return new CustomEmoticon();
	}
}
