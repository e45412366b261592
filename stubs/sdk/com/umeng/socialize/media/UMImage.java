// Stand-in for the Umeng share SDK: an image to share, from a resource, named by its resource name.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String name;

    public UMImage(Context context, int resId) {
        // Only the resource name is kept; the SDK loads the image itself.
        name = context.getResources().getResourceName(resId);
    }

    @Override
    public String toString() {
        return name;
    }
}
