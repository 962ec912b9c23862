package com.gardevo.activity.localimage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the picker hands to its preview: the media picked so far, which kinds are shown, and how
 * many may be picked.
 */
public class ImagePack implements Serializable {
    public ArrayList<ImageBean> picked;
    public boolean showImage;
    public boolean showVideo;
    public int maxCount;

    public ImagePack(ArrayList<ImageBean> picked, boolean showImage, boolean showVideo, int maxCount) {
        this.picked = picked;
        this.showImage = showImage;
        this.showVideo = showVideo;
        this.maxCount = maxCount;
    }
}
