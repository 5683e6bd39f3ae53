// Stand-in for the video re-encoder's output formats, named as its callers use them; the copying stand-in Mp4Composer ignores them.
package com.mp4compressor;

public enum VideoFormatMimeType {
    AVC
}
