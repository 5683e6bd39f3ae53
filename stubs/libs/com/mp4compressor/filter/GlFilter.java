// Stand-in for the video re-encoder's GL frame filter; the copying stand-in Mp4Composer draws no frames, so it holds nothing.
package com.mp4compressor.filter;

public class GlFilter {
}
