// Stand-in for the video re-encoder's chain of GL frame filters, built as its callers build it.
package com.mp4compressor.filter;

public class GlFilterGroup extends GlFilter {

    public GlFilterGroup(GlFilter... filters) {
    }
}
