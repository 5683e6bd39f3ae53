// Stand-in for the video re-encoder's fill modes, named as its callers use them; the copying stand-in Mp4Composer ignores them.
package com.mp4compressor;

public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP
}
